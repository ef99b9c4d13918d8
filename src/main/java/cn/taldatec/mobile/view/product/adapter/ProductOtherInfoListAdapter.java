/*
 * RecyclerView adapter for a product's extra-information rows, each with a title that expands or
 * collapses its row. setProductExtras replaces the list and redraws everything, and an unset list
 * counts as zero rows. The expanded flag lives only in each holder's binding, not in the
 * ProductExtrasModel, so it is reset whenever a row is bound.
 */
package cn.taldatec.mobile.view.product.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingProductOtherInfo;
import cn.taldatec.mobile.R;

import com.selnetor.domain.model.product.ProductExtrasModel;

import java.util.List;

public class ProductOtherInfoListAdapter extends RecyclerView.Adapter<ProductOtherInfoListAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductExtrasModel> productExtras;

    public ProductOtherInfoListAdapter(Context context) {
        this.mContext = context;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_other_info, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(productExtras.get(position));
        // A fresh listener is attached on each bind, replacing the holder's previous one. It flips
        // the flag on this holder's binding: expanded true becomes collapsed false, and a second
        // tap opens the row again.
        holder.bindingProductOtherInfo.layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.bindingProductOtherInfo.setIsExpandable(!holder.bindingProductOtherInfo.getIsExpandable());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productExtras == null ? 0 : productExtras.size();
    }


    public void setProductExtras(List<ProductExtrasModel> productExtras) {
        this.productExtras = productExtras;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the adapter's click listener can read and set the expanded flag.
         */
        public BindingProductOtherInfo bindingProductOtherInfo;

        public ViewHolder(View viewItem) {
            super(viewItem);
            bindingProductOtherInfo = DataBindingUtil.bind(viewItem);
            // New holders start expanded, and bind expands a recycled holder again, so a row never
            // shows the state of its previous row.
            bindingProductOtherInfo.setIsExpandable(true);
        }

        public void bind(@NonNull ProductExtrasModel extrasModel) {
            bindingProductOtherInfo.setIsExpandable(true);
            bindingProductOtherInfo.setExtrasModel(extrasModel);
        }
    }
}
