/*
 * Opens a share panel for WeChat, WeChat Moments, QZone and QQ, in that order, and reports each
 * outcome as a toast. A product share builds a link from the default base URL and the product id,
 * then passes it to setShareContent(String, BaseShare), which picks the image and text and opens
 * the panel. initShareManage hands back one lazily created instance but replaces the shared
 * context on every call. Call it from the activity that is about to share before calling any
 * setShareContent method.
 */
package cn.taldatec.mobile.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import cn.taldatec.mobile.R;

import com.selnetor.common.dialog.MToast;
import com.selnetor.common.string.StringUtil;
import com.selnetor.data.URLenu;
import com.selnetor.domain.business.ProductTypeEnum;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

/**
 * Holds one shared instance and a static context that every share call uses. The context must be
 * an Activity, because each ShareAction casts it to one; it is held weakly, so a destroyed
 * activity is not kept alive.
 */
public class ShareManage {
    /**
     * The single instance, created on the first initShareManage call and reused afterwards.
     */
    private static ShareManage shareManage;
    /**
     * Static, so the constructor and initShareManage both overwrite it and the latest caller wins.
     * get() returns null once that activity has been collected, so every share call expects the
     * most recently passed activity to still be alive.
     */
    private static WeakReference<Context> context;
    /**
     * Platforms and their order on the share panel; both panels that open pass this array to
     * setDisplayList.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ
    };
    /**
     * Both panels use this one listener, and each callback shows a success, failure or cancel
     * toast on whatever context is current at callback time.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MToast.showToast(context.get(), "分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MToast.showToast(context.get(), "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MToast.showToast(context.get(), "分享取消了");
        }
    };

    /**
     * Also replaces the shared static context, so building an instance directly changes the
     * context the singleton uses.
     */
    public ShareManage(Context _context) {
        context = new WeakReference<>(_context);
    }

    /**
     * Example: the first call from activity A creates the instance. A later call from activity B
     * returns that same instance, but from then on every share uses B.
     */
    public static ShareManage initShareManage(Context _context) {
        if (shareManage == null) {
            shareManage = new ShareManage(_context);
        }
        context = new WeakReference<>(_context);
        return shareManage;
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            new ShareAction((Activity) context.get()).setPlatform(share_media).setCallback(umShareListener)
                .withText("多平台分享").share();
        }
    };

    /**
     * The link is the DEFAULT_URL base, then the product id, then "?app=1"; for product id 42 that
     * gives base + "42?app=1". The switch has only a default branch, so every product type takes
     * this path.
     */
    public void setShareContent(BaseShare baseShare) {
        StringBuffer _url = new StringBuffer(URLenu.DEFAULT_URL.getName());
        String productTypeId = baseShare.getProductTypeId();
        switch (ProductTypeEnum.getEnum(productTypeId)) {
            default:
                _url.append(baseShare.getProductId());
                _url.append("?app=1");
                setShareContent(_url.toString(), baseShare);
                break;
        }
    }

    /**
     * Shares a fixed promotional text under the given title, with the app icon as image and a
     * fixed target link instead of a product link.
     */
    public void setShareContent(String title) {
        Resources res = context.get().getResources();
        UMImage image = new UMImage(context.get(), BitmapFactory.decodeResource(res, R.mipmap.ic_app));

        new ShareAction((Activity) context.get()).setDisplayList(displaylist)
            .withText("这条线路价格超划算，是旅游尾单，有时间快看看！").withTitle(title).withTargetUrl("http://www.travel-app.example").withMedia(image)
            .setListenerList(umShareListener, umShareListener).open();

    }

    /**
     * The image comes from the remote imgSrc when it is non-empty, and otherwise from the launcher
     * icon decoded from resources. The body text falls back to the title when the description is
     * empty. open() shows the panel, and the user's pick decides the platform.
     */
    public void setShareContent(String url, BaseShare baseShare) {
        UMImage image;
        if (!StringUtil.isEmpty(baseShare.getImgSrc())) {
            image = new UMImage(context.get(), baseShare.getImgSrc());
        } else {
            Resources res = context.get().getResources();
            image = new UMImage(context.get(), BitmapFactory.decodeResource(res, R.mipmap.ic_launcher));
        }
        new ShareAction((Activity) context.get()).setDisplayList(displaylist)
            .withText(StringUtil.isEmpty(baseShare.getDescription()) ? baseShare.getTitle() : baseShare.getDescription())
            .withTitle(baseShare.getTitle()).withTargetUrl(url).withMedia(image)
            .setListenerList(umShareListener, umShareListener).open();
    }

}
