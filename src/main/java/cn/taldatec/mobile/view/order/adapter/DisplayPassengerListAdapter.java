/*
 * Shows the passengers being booked, from a list given at construction, one data-bound row each. A
 * tapped row is reported to an ItemClickListener. Each bind sets a fresh click listener that
 * captures that row's passenger and position.
 */
package cn.taldatec.mobile.view.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingDisplayPassengerItem;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.listener.ItemClickListener;

import com.selnetor.domain.model.order.PedestriansModel;

import java.util.List;

/**
 * The passengers being booked, one row each. A tap hands the row's passenger and position to the
 * ItemClickListener.
 */
public class DisplayPassengerListAdapter extends RecyclerView.Adapter<DisplayPassengerListAdapter.ViewHolder> {
    private List<PedestriansModel> pedestriansModels;
    private ItemClickListener itemClickListener;

    /**
     * The list must not be null, because getItemCount calls size on it with no null check.
     */
    public DisplayPassengerListAdapter(List<PedestriansModel> pedestriansModels) {
        this.pedestriansModels = pedestriansModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_passenger_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PedestriansModel pedestriansModel = pedestriansModels.get(position);
        // The listener field is read at tap time. setItemClickListener must have run before any
        // tap, but it may run after rows are bound. The position passed is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, pedestriansModel, position);
            }
        });
        holder.bind(pedestriansModel);
    }

    @Override
    public int getItemCount() {
        return pedestriansModels.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingDisplayPassengerItem passengerItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Bound once per holder; recycled rows reuse it.
            passengerItem = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull PedestriansModel pedestriansModel) {
            passengerItem.setPassengerInfo(pedestriansModel);
        }
    }
}
