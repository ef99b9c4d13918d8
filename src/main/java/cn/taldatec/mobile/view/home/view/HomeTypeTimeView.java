/*
 * Linear layout that shows a list of timetable models as tags in a TagFlowLayout. Every
 * constructor inflates that flow layout, adds it and attaches an adapter over one internal list.
 * setTimetablesModels refills that list in place and notifies the adapter, and the view hides
 * itself when it is given nothing.
 */
package cn.taldatec.mobile.view.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.taldatec.mobile.BundungTimeType;
import cn.taldatec.mobile.R;

import com.selnetor.common.view.tagtext.FlowLayout;
import com.selnetor.common.view.tagtext.TagAdapter;
import com.selnetor.common.view.tagtext.TagFlowLayout;
import com.selnetor.domain.model.home.TimetablesModel;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeTimeView extends LinearLayout {
    private LayoutInflater mInflater;
    private TagAdapter<TimetablesModel> mTagAdapter;
    /**
     * The adapter is built on this same instance, so the list must be cleared and refilled, never
     * reassigned.
     */
    private List<TimetablesModel> timetablesModels = new ArrayList<>();

    public HomeTypeTimeView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    public HomeTypeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    public HomeTypeTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTypeTimeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    public void initView() {
        // Inflated with no parent, then added with this layout's default layout params.
        TagFlowLayout tagView = (TagFlowLayout) mInflater.inflate(R.layout.view_left_tag, null);
        addView(tagView);
        tagView.setAdapter(mTagAdapter = new TagAdapter<TimetablesModel>(timetablesModels) {
            @Override
            public View getView(FlowLayout parent, int position, TimetablesModel model) {
                // Each tag gets a newly inflated row bound to its model.
                LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.item_tv_tag_left,
                        null, false);
                BundungTimeType bundungTimeType = DataBindingUtil.bind(ll);
                bundungTimeType.setViewModel(model);
                return ll;
            }
        });
    }

    public List<TimetablesModel> getTimetablesModels() {
        // Returns the live list the adapter reads, not a copy.
        return timetablesModels;
    }

    /**
     * The old entries are always dropped first.
     */
    public void setTimetablesModels(List<TimetablesModel> timetablesModels) {
        this.timetablesModels.clear();
        // Null or empty input hides the view and leaves the list empty; a list of 3 instead shows
        // the view with 3 tags.
        if (timetablesModels == null || timetablesModels.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.timetablesModels.addAll(timetablesModels);
        }
        // Notifies the adapter so the tags follow the refilled list.
        if (mTagAdapter != null) {
            mTagAdapter.notifyDataChanged();
        }
    }
}
