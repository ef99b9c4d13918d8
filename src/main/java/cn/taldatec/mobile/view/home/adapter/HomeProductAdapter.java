/*
 * RecyclerView adapter that binds product models to item_home_product rows through data binding.
 * Each row forwards a row tap to one optional listener, and also a subscribe-button tap for
 * products not yet subscribed. A buying-page flag, shared by all rows, both toggles the time tag
 * view and is passed into the row binding.
 */
package cn.taldatec.mobile.view.home.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.taldatec.mobile.BundungItemHome;
import cn.taldatec.mobile.R;
import cn.taldatec.mobile.view.home.view.HomeTypeTimeView;

import com.selnetor.common.view.image.RequestImageView;
import com.selnetor.domain.model.product.ProductInfoModel;

import java.util.List;

public class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.ViewHolder> {
    private List<ProductInfoModel> productList;
    private onItemClickListener onItemClickListener;
    /**
     * Read at bind time only, so changing it through setIsBuyIngPage has no effect until rows are
     * bound again.
     */
    private boolean isBuyIngPage = true;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ProductInfoModel infoModel = productList.get(position);
        // Shows the previous price struck through.
        holder.tvPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The label follows getSubscribed: true gives the already-booked text, false gives the
        // free-booking prompt.
        holder.btnYuYue.setText(infoModel.getSubscribed() ? "已预约" : "免费预约,等短信!");
        holder.btnYuYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the button are ignored for subscribed products, so a booking is
                // requested only while the model is unsubscribed.
                if (HomeProductAdapter.this.onItemClickListener != null && !infoModel.getSubscribed()) {
                    HomeProductAdapter.this.onItemClickListener.onSubscribe(v, infoModel);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeProductAdapter.this.onItemClickListener != null) {
                    // Passes the row's image view, not the tapped row, along with the model.
                    HomeProductAdapter.this.onItemClickListener.onItem(holder.imageView, infoModel);
                }
            }
        });
        holder.timeView.setVisibility(isBuyIngPage ? View.VISIBLE : View.GONE);
        holder.bind(infoModel);
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as empty.
        return productList != null ? productList.size() : 0;
    }

    public boolean isBuyIngPage() {
        return isBuyIngPage;
    }

    public void setIsBuyIngPage(boolean isBuyIngPage) {
        this.isBuyIngPage = isBuyIngPage;
    }

    public void setOnItemClickListener(HomeProductAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setProductListModel(List<ProductInfoModel> list) {
        // The list is kept by reference and every row is rebound.
        this.productList = list;
        notifyDataSetChanged();
    }

    public List<ProductInfoModel> getProductList() {
        return productList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private BundungItemHome itemHomeBinding;
        TextView btnYuYue;
        TextView tvPricePre;
        RequestImageView imageView;
        HomeTypeTimeView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the row that is already inflated instead of inflating it again.
            itemHomeBinding = DataBindingUtil.bind(itemView);
            btnYuYue = itemHomeBinding.btnYuyue;
            tvPricePre = itemHomeBinding.tvPrePrice;
            imageView = itemHomeBinding.image;
            timeView = itemHomeBinding.rlLeft;
        }

        public void bind(@NonNull ProductInfoModel model) {
            // Uses the adapter's flag as it is at this bind.
            itemHomeBinding.setIsBuyIngPage(isBuyIngPage);
            itemHomeBinding.setModel(model);
        }
    }

    /**
     * Callbacks for row taps and subscribe taps; both stay unused until setOnItemClickListener is
     * called with a listener.
     */
    public interface onItemClickListener {
        void onItem(View view, ProductInfoModel productInfoModel);

        void onSubscribe(View view, ProductInfoModel productInfoModel);
    }
}
