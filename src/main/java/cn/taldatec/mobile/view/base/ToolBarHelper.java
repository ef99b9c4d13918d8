/*
 * Inserts a toolbar, inflated from its own layout, as the first child of the container with id
 * page inside a given layout, then exposes the toolbar's parts. The constructor must find the
 * container before building the toolbar, because the build step checks the container and adds the
 * toolbar to it. The right-side setters switch the text button and the icon between visible and
 * gone.
 */
package cn.taldatec.mobile.view.base;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.taldatec.mobile.R;

import com.selnetor.common.sys.RuleUtils;

public class ToolBarHelper {
    private View mToolBarView;
    private LayoutInflater mInflater;
    private Context mContext;
    private Toolbar mToolBar;
    private RelativeLayout toolbarLayout;
    private ViewGroup mContentView;
    private ImageView toolbarBack, toolbarRight;
    private TextView toolbarTitle, toolbarTextRight, dividerLine;

    /**
     * The view is the inflated layout root. Construction throws NullPointerException when it holds
     * no view with id page, or when that view is not a LinearLayout.
     */
    public ToolBarHelper(Context context, View view) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initUserView(view);
        initToolBar();
    }

    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        mToolBarView = mInflater.inflate(R.layout.toolbar_title_view, null);
        mToolBar = (Toolbar) mToolBarView.findViewById(R.id.toolbar);
        toolbarLayout = (RelativeLayout) mToolBarView.findViewById(R.id.toolbar_layout);
        toolbarBack = (ImageView) mToolBarView.findViewById(R.id.toolbar_back);
        toolbarTitle = (TextView) mToolBarView.findViewById(R.id.toolbar_title);
        toolbarRight = (ImageView) mToolBarView.findViewById(R.id.toolbar_right);
        toolbarTextRight = (TextView) mToolBarView.findViewById(R.id.toolbar_text_right);
        dividerLine = (TextView) mToolBarView.findViewById(R.id.divider_line);
        // The divider starts hidden until setIsShownDividerLine(true).
        dividerLine.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later: the top padding equals the status-bar height, so the toolbar
            // content sits below the translucent status bar. Earlier versions instead get a fixed
            // height from the app_title_height dimension; the cast assumes the toolbar's parent in
            // its layout is a LinearLayout.
            mToolBar.setPadding(0, RuleUtils.getStatusBarHeight(mContext), 0, 0);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mToolBar.getLayoutParams();
            linearParams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.app_title_height);
            mToolBar.setLayoutParams(linearParams);
            mToolBar.setPadding(0, 0, 0, 0);
        }
        // Both checks throw NullPointerException, even when the container has the wrong type.
        if (mContentView == null)
            throw new NullPointerException("在需要添加标题栏的根布局需要设置唯一ID page!");
        if (!(mContentView instanceof LinearLayout))
            throw new NullPointerException("需要添加标题栏的布局暂时只能为LinearLayout!");
        // Index 0 puts the toolbar above all existing children of the container.
        mContentView.addView(mToolBarView, 0);
    }

    private void initUserView(View view) {
        mContentView = (ViewGroup) view.findViewById(R.id.page);
    }

    public View getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public ImageView getToolbarRight() {
        return toolbarRight;
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    /**
     * Null-checked, unlike the right-side setters, which dereference their views directly.
     */
    public void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public ImageView getToolbarBack() {
        return toolbarBack;
    }

    public RelativeLayout getToolbarLayout() {
        return toolbarLayout;
    }

    public View getmToolBarView() {
        return mToolBarView;
    }

    public TextView getToolbarTextRight() {
        return toolbarTextRight;
    }

    /**
     * 设置右边TextView的文字
     */
    public void setToolbarTextRight(String textRight) {
        toolbarTextRight.setText(textRight); // TextView类型
    }

    /**
     * 设置右边TextView文本是否可见
     */
    public void setToolbarTextRightVisibility(int visibility) {
        // Showing the text hides the icon, but hiding the text does not bring the icon back.
        // Example: VISIBLE gives text shown and icon gone; a later GONE leaves both hidden.
        toolbarTextRight.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            toolbarRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边TextView与图片是否可见
     */
    public void setToolbarRightAllVisibility(int visibility) {
        // Applies one visibility to both the text and the icon, for example to restore the icon
        // after the text was shown.
        toolbarTextRight.setVisibility(visibility);
        toolbarRight.setVisibility(visibility);
    }

    /**
     * 右边TextView点击事件
     */
    public void setToolbarTextRightOnClickListener(View.OnClickListener listener) {
        toolbarTextRight.setOnClickListener(listener);
    }
    /**
     * 分隔线是否显示
     */
    public void setIsShownDividerLine(boolean isShownDividerLine){
        // true shows the line, false removes it from layout.
        dividerLine.setVisibility(isShownDividerLine ? View.VISIBLE : View.GONE);
    }

}
