/*
 * Supplies one banner page. createView makes the ImageView, and UpdateUI loads that page's picture
 * into it with Glide, showing a loading drawable until the picture arrives. One instance serves
 * one page, since it keeps a single view.
 */
package cn.taldatec.mobile.view.product.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.taldatec.mobile.R;

import com.bumptech.glide.Glide;
import com.selnetor.common.view.convenientbanner.holder.Holder;
import com.selnetor.domain.model.product.ProductPicsModel;

/**
 * One page of the product detail banner: the picture, cropped to fill the page.
 */
public class LocalImageHolderView implements Holder<ProductPicsModel> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductPicsModel data) {
        // createView must run first, because imageView is null before it.
        Glide.with(context).load(data.getImgUrl()).placeholder(R.drawable.loading_normal_icon)
                .centerCrop().into(imageView);
    }
}
