/*
 * Lists an order's passengers, inflating one item layout per row and handing each PedestriansModel
 * to that row's data binding. The list is held by reference; setContacts swaps it and redraws
 * every row.
 */
package cn.taldatec.mobile.view.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingDisplayPassengerInfoItem;
import cn.taldatec.mobile.R;

import com.selnetor.domain.model.order.PedestriansModel;

import java.util.List;

/**
 * The order's passengers, one row each. It shows nothing until setContacts is called.
 */
public class DisplayPassengerInfoListAdapter extends RecyclerView.Adapter<DisplayPassengerInfoListAdapter.ViewHolder> {
    private List<PedestriansModel> contacts;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_passenger_info_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setContacts is
        // called.
        return contacts == null ? 0 : contacts.size();
    }

    public void setContacts(List<PedestriansModel> contacts) {
        this.contacts = contacts;
        // Redraws all rows, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingDisplayPassengerInfoItem passengerInfoItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused each time a recycled row is bound
            // to another passenger.
            passengerInfoItem = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull PedestriansModel pedestriansModel) {
            passengerInfoItem.setPedestriansModel(pedestriansModel);
        }
    }
}
