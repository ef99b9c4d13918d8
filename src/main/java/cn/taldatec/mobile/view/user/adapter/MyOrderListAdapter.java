/*
 * Lists the member's orders, one data-bound row per OrdersInfoDataModel, and reports a tapped
 * row's order and position to an ItemClickListener. The list is held by reference, and getOrders
 * returns that same list. Items added to it appear once the adapter is notified.
 */
package cn.taldatec.mobile.view.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingOrderListItem;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.listener.ItemClickListener;

import com.selnetor.domain.model.order.OrdersInfoDataModel;

import java.util.List;

/**
 * The member's orders. A tap hands the row's order and position to the ItemClickListener.
 */
public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    private List<OrdersInfoDataModel> orders;
    private ItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrdersInfoDataModel infoModel = orders.get(position);
        // The listener field is read at tap time, so it must be set before the first tap. The
        // position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, infoModel, position);
            }
        });
        holder.bind(infoModel);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setOrders is called.
        return orders == null ? 0 : orders.size();
    }

    public List<OrdersInfoDataModel> getOrders() {
        return orders;
    }

    /**
     * The list is kept by reference; MyOrderListViewModel appends later pages to it.
     */
    public void setOrders(List<OrdersInfoDataModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingOrderListItem orderListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Created once per holder and reused for each order a recycled row shows.
            orderListItem = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull OrdersInfoDataModel infoModel) {
            orderListItem.setInfoModel(infoModel);
        }
    }
}
