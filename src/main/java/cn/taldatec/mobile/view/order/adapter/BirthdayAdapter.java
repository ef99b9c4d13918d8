/*
 * Lists BaseDataModel rows, binds each one to item_birthday, and marks as selected the row whose
 * code matches the adapter's code. A tap passes the row and its position to the abstract
 * onItemClick, so a subclass decides what selecting means. setData replaces the list and the
 * selected code together and redraws every row.
 */
package cn.taldatec.mobile.view.order.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BundungBirthday;
import cn.taldatec.mobile.R;

import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.model.base.BaseDataModel;

import java.util.List;

/**
 * Subclasses receive row taps through onItemClick. The row whose code equals the adapter's
 * code is drawn as selected.
 */
public abstract class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.ViewHolder> {
    private List<BaseDataModel>baseDataModels;
    private  String code;

    public BirthdayAdapter(List<BaseDataModel> baseDataModels,String code) {
        this.baseDataModels = baseDataModels;
        this.code= code;
    }

    @Override
    public BirthdayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_birthday, parent, false);
        return new BirthdayAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BirthdayAdapter.ViewHolder holder, final int position) {
        // The final position and row are captured by the click listener, so a tap reports the
        // values bound at this moment.
        final BaseDataModel dataModel =baseDataModels.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(dataModel,position);
            }
        });
        holder.bind(dataModel);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return baseDataModels==null? 0:baseDataModels.size();
    }

    public void setData(List<BaseDataModel>baseDataModels, String code){
        this.baseDataModels =baseDataModels;
        this.code= code;
        // A full refresh is needed because a changed code can alter the selected state of any row.
        notifyDataSetChanged();
    }

    public abstract void onItemClick(BaseDataModel dataModel,int index);

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BundungBirthday bundungBirthday;
        public ViewHolder(View viewItem) {
            super(viewItem);
            bundungBirthday = DataBindingUtil.bind(viewItem);
        }
        public void bind(@NonNull BaseDataModel dataModel){
            // When code is empty, no row is selected; otherwise, for example with code "02", only
            // the row whose getCode() is "02" is selected.
            bundungBirthday.setIsSelector( StringUtil.isEmpty(code)?false:code.equals(dataModel.getCode()));
            bundungBirthday.setDataModel(dataModel);
        }
    }
}
