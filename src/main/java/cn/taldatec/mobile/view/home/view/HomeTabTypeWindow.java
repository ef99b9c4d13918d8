/*
 * Popup window listing cities in a four-column grid that slides in when shown and closes when the
 * mask or a city is tapped. getPopupView inflates the content and finds the mask and list views,
 * and the constructor then wires the grid to an inner adapter over the given city list. The city
 * set through setCitysModel is shown selected, and when none is set the entry named 上海 is selected
 * instead. A tap reports its position and city to the optional listener before the window is
 * dismissed.
 */
package cn.taldatec.mobile.view.home.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.taldatec.mobile.R;

import com.selnetor.common.view.basepopup.BasePopupWindow;
import com.selnetor.common.view.decoration.DividerDecoration;
import com.selnetor.domain.model.base.CitysModel;

import java.util.List;

public class HomeTabTypeWindow extends BasePopupWindow {
    private View popupView;
    private View maskView;
    private RecyclerView searchTabList;
    private SearchTabTypeAdapter searchTabTypeAdapter;
    private SearchTabTypeItemOnClick typeItemOnClick;
    private List<CitysModel> mCityList;
    private CitysModel citysModel;

    public HomeTabTypeWindow(Activity context, List<CitysModel> cityList) {
        super(context);
        mContext = context;
        this.mCityList = cityList;
        // searchTabList is assigned only in initView, which is reached from getPopupView, so that
        // must already have run when bindEvent uses it.
        bindEvent();
    }

    private void bindEvent() {
        // Four cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        searchTabList.setLayoutManager(layoutManager);
        searchTabList.setHasFixedSize(true);

        DividerDecoration decoration = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.spacing)
                .setColor(Color.TRANSPARENT).build();
        searchTabList.addItemDecoration(decoration);
        searchTabTypeAdapter = new SearchTabTypeAdapter();
        searchTabList.setAdapter(searchTabTypeAdapter);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(-500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Taps on the mask view close the window.
        return maskView;
    }

    @Override
    public View getPopupView() {
        // Each call inflates a new view and replaces the stored mask and list views.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.view_home_pop_tab, null);
        initView(popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return searchTabList;
    }

    private void initView(View popupView) {
        maskView = popupView.findViewById(R.id.mask_view);
        searchTabList = (RecyclerView) popupView.findViewById(R.id.search_tab_list);
    }

    public void setCitysModel(CitysModel citysModel) {
        this.citysModel = citysModel;
        // Rebinds all cells so the selection moves to the new city.
        searchTabTypeAdapter.notifyDataSetChanged();
    }

    public void setSearchTabTypeItemOnClick(SearchTabTypeItemOnClick itemOnClick) {
        this.typeItemOnClick = itemOnClick;
    }

    public interface SearchTabTypeItemOnClick {
        /**
         * item carries the tapped CitysModel, typed as Object.
         */
        void ItemOnClick(int position, Object item);
    }


    public class SearchTabTypeAdapter extends RecyclerView.Adapter<SearchTabTypeAdapter.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_tab_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            final CitysModel filterItem = mCityList.get(position);
            viewHolder.textTab.setText(filterItem.getCity());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeItemOnClick != null) {
                        // position is the one captured when this cell was bound, and the window
                        // closes even when no listener is set.
                        typeItemOnClick.ItemOnClick(position, filterItem);
                    }
                    dismiss();
                }
            });
            // Reset first, because recycled cells keep the selected state of the last city they
            // showed.
            viewHolder.textTab.setSelected(false);
            if (citysModel != null) {
                // Cities match by name; for example, a selected model with city 上海 highlights the
                // 上海 cell.
                if (citysModel.getCity().equals(filterItem.getCity())) {
                    viewHolder.textTab.setSelected(true);
                }
            } else if ("上海".equals(filterItem.getCity())) {
                viewHolder.textTab.setSelected(true);
            }
        }

        @Override
        public int getItemCount() {
            // With no city list the grid is empty.
            return mCityList != null ? mCityList.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textTab;

            public ViewHolder(View view) {
                super(view);
                textTab = (TextView) view.findViewById(R.id.text_tab);

            }
        }
    }
}
