// Stand-in for the Umeng social SDK (not served): a shared image, from a bitmap or a URL; the
// stand-in shares nothing outside, so it keeps neither.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
