/*
 * Shows a list of ProductExtrasModel entries, each bound to item_order_detail through a
 * BindingOrderProductItem data binding. The list starts null and is supplied later through
 * setProductExtras, which redraws all rows; until then the adapter reports zero items.
 */
package cn.taldatec.mobile.view.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingOrderProductItem;
import cn.taldatec.mobile.R;

import com.selnetor.domain.model.product.ProductExtrasModel;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<ProductExtrasModel> productExtras;
    private Context mContext;

    public OrderDetailAdapter(Context context) {
        mContext =context;
        // The inflater is fetched once from the context's system service and reused for every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so the list is non-null whenever
        // this runs.
        holder.bind(productExtras.get(position));
    }

    @Override
    public int getItemCount() {
        return productExtras !=null? productExtras.size():0;
    }

    public List<ProductExtrasModel> getProductExtras() {
        return productExtras;
    }

    public void setProductExtras(List<ProductExtrasModel> productExtras) {
        this.productExtras = productExtras;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingOrderProductItem orderProductItem;
        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is attached once per inflated row, so bind only has to set the model
            // variable.
            orderProductItem= DataBindingUtil.bind(itemView);
        }
        public void bind(@NonNull ProductExtrasModel extrasModel){
            orderProductItem.setInfoModel(extrasModel);
        }

    }



}
