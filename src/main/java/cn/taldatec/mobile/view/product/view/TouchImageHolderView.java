/*
 * Fills one page of a banner with a product picture in a TouchImageView and tints the page behind
 * it with a colour taken from the loaded image. createView builds the image view, where a single
 * tap triggers the navigator's back action. UpdateUI reuses that view, so createView must run
 * before it. UpdateUI shows a placeholder and loads the picture through Glide. On success it swaps
 * in the bitmap and runs an asynchronous Palette pass, whose light muted colour goes to the
 * container passed to setPageView, if there is one.
 */
package cn.taldatec.mobile.view.product.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.taldatec.mobile.R;
import cn.taldatec.mobile.app.ActivityNavigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selnetor.common.image.ImageUtil;
import com.selnetor.common.image.PaletteColorType;
import com.selnetor.common.string.StringUtil;
import com.selnetor.common.view.convenientbanner.holder.Holder;
import com.selnetor.common.view.image.TouchImageView;
import com.selnetor.domain.model.product.ProductPicsModel;

/**
 * 页面详情页面中滑块容器
 */

public class TouchImageHolderView implements Holder<ProductPicsModel> {
    private TouchImageView imageView;
    /**
     * Page container to tint; optional, set through setPageView.
     */
    private ViewGroup viewGroup;

    @Override
    public View createView(Context context) {
        imageView = new TouchImageView(context);
        imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                // A confirmed single tap, meaning one that did not turn into a double tap, leaves
                // the page through the navigator's back action.
                ActivityNavigator.navigator().onBackPressed();
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return false;
            }
        });
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductPicsModel data) {
        String url = data.getImgUrl();
        // The placeholder is shown centred and only scaled down until the load finishes.
        imageView.setImageResource( R.drawable.loading_normal_icon);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // An empty URL is replaced by a non-empty string so the request still runs and, when it
        // cannot load, the error drawable is shown.
        if (StringUtil.isEmpty(url)) {
            url = "There is no picture";
        }

        // Loaded as a bitmap into a plain target rather than straight into the view, so the
        // callback can change the scale type and hand the bitmap to Palette.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error( R.drawable.loading_normal_icon ).fitCenter().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        // The container is optional, so the colour is dropped when setPageView was
                        // never called.
                        if (viewGroup != null) {
                            viewGroup.setBackgroundColor(ImageUtil.getBackgroundColor(palette,PaletteColorType.LIGHT_MUTED));
                        }
                    }
                });

            }
        });
    }
    public void setPageView(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
