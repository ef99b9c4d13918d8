/*
 * Feeds a RecyclerView with the member's subscriptions. setMemberSubsribes hands over the list and
 * redraws, getItemCount reports its size, and each row's ViewHolder binds one SubscribeInfoModel
 * into the item layout through data binding. The adapter keeps the caller's list object itself, so
 * remove and any outside appends change the same list the adapter reads.
 */
package cn.taldatec.mobile.view.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingMySubscribeItem;
import cn.taldatec.mobile.R;

import com.selnetor.domain.model.user.SubscribeInfoModel;

import java.util.List;

/**
 * The member's subscriptions. It shows nothing until setMemberSubsribes is called.
 */
public class MySubscribeListAdapter extends RecyclerView.Adapter<MySubscribeListAdapter.ViewHolder> {
    /**
     * Null until the first setMemberSubsribes call. getItemCount turns that into zero rows, so no
     * row is bound before a list arrives.
     */
    private List<SubscribeInfoModel> memberSubsribes;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscribe_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(memberSubsribes.get(position));
    }

    @Override
    public int getItemCount() {
        return memberSubsribes == null ? 0 : memberSubsribes.size();
    }

    public List<SubscribeInfoModel> getMemberSubsribes() {
        return memberSubsribes;
    }

    /**
     * The list is kept by reference; MySubscribeListViewModel appends later pages to it.
     */
    public void setMemberSubsribes(List<SubscribeInfoModel> memberSubsribes) {
        this.memberSubsribes = memberSubsribes;
        // A full redraw, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The row leaves the shared list before the notify, so the count RecyclerView reads next
        // already lacks it. For example, removing position 2 of 5 leaves 4 rows, and the old rows
        // 3 and 4 move up by one.
        memberSubsribes.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingMySubscribeItem subscribeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding is attached once per inflated row, so later binds only swap
            // the model.
            subscribeItem = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull SubscribeInfoModel infoModel) {
            subscribeItem.setInfoModel(infoModel);
        }
    }
}
