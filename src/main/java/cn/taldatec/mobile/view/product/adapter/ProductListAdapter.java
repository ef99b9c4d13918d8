/*
 * RecyclerView adapter for a product's timetable rows with single selection. mPosition holds the
 * selected row index. bind marks a row selected only when it is that index and its status passes
 * ProductStatusEnum.isValid, and the click listener moves the selection and refreshes the old and
 * new rows. getModel returns the timetable at mPosition, and setProductTimetables swaps the whole
 * list and redraws it without changing mPosition.
 */
package cn.taldatec.mobile.view.product.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.taldatec.mobile.BindingProductList;
import cn.taldatec.mobile.R;

import com.selnetor.common.string.StringUtil;
import com.selnetor.domain.business.ProductStatusEnum;
import com.selnetor.domain.model.product.ProductTimetablesModel;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private List<ProductTimetablesModel> productTimetables;
    /**
     * Index of the selected row; starts at the first row.
     */
    private int mPosition =0;

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductTimetablesModel timetablesModel = productTimetables.get(position);
        holder.bind(timetablesModel, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValid = ProductStatusEnum.isValid(timetablesModel.getStatus());

                // The current selection is always refreshed. For example, with row 0 selected,
                // tapping valid row 3 notifies 0, moves mPosition to 3, then notifies 0 and 3.
                // Tapping row 3 when it is invalid, or tapping row 0 again, leaves mPosition at 0.
                notifyItemChanged(mPosition);
                if (mPosition != position && isValid) {
                    int last = mPosition;
                    ProductListAdapter.this.mPosition = position;

                    notifyItemChanged(last);
                    notifyItemChanged(mPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productTimetables == null ? 0 : productTimetables.size();
    }

    /**
     * Builds the row's subtitle: an empty date gives only "剩余" plus the count, so 5 gives "剩余5",
     * while a date D gives "D 出发 | 剩余5".
     */
    public static String getString(String date, int surplusNumber) {
        String out = "";
        if (!StringUtil.isEmpty(date)) {
            out = date + " 出发 | ";
        }
        return out + "剩余" + surplusNumber;
    }

    public List<ProductTimetablesModel> getProductTimetables() {
        return productTimetables;
    }

    public void setProductTimetables(List<ProductTimetablesModel> productTimetables) {
        this.productTimetables = productTimetables;
        notifyDataSetChanged();
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public ProductTimetablesModel getModel(){
        // Returns null for a missing or empty list instead of indexing into it.
        if (productTimetables == null || productTimetables.size() == 0){
            return null;
        }
        return productTimetables.get(mPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BindingProductList bindingProductList;

        public ViewHolder(View viewItem) {
            super(viewItem);
            bindingProductList = DataBindingUtil.bind(viewItem);
        }

        public void bind(@NonNull ProductTimetablesModel timetablesModel, int position) {
            bindingProductList.setTimetablesModel(timetablesModel);
            boolean has = ProductStatusEnum.isValid(timetablesModel.getStatus());
            // A row whose status is not valid is never shown as selected, even if mPosition points
            // at it.
            if (position == mPosition && has){
                bindingProductList.setIsSelected(true);
            }else {
                bindingProductList.setIsSelected(false);
            }
            bindingProductList.setIsHas(has);
        }
    }
}
