/*
 * Holds the one OkHttpClient shared by all requests, created lazily under double-checked locking
 * in getOkHttpClientFactory. The first call's timeout, in milliseconds, sets the connect, write
 * and read timeouts; later calls get the same client whatever timeout they pass. The client
 * retries on connection failure, follows redirects, and keeps cookies in a PersistentCookieStore
 * accepting all of them. It also tries to set up a disk cache at Constants.CACHE_PATH. The static
 * mContext must be set before the constructor runs, because the cookie store is built from it.
 */
package com.selnetor.data.okhttp;

import android.content.Context;
import android.util.Log;

import com.selnetor.data.Constants;
import com.selnetor.data.okhttp.cookie.PersistentCookieStore;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class OkHttpFactory {
    private static OkHttpClient mOkHttpClient;
    /**
     * volatile so the double-checked null test in getOkHttpClientFactory sees a fully built
     * instance.
     */
    private static volatile OkHttpFactory mInstance;
    private static Context mContext;
    private String tag = OkHttpFactory.class.getName();

    private OkHttpFactory(int timeout) {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(timeout, TimeUnit.MILLISECONDS);
        mOkHttpClient.setWriteTimeout(timeout, TimeUnit.MILLISECONDS);
        mOkHttpClient.setReadTimeout(timeout, TimeUnit.MILLISECONDS);
        mOkHttpClient.setRetryOnConnectionFailure(true);
        mOkHttpClient.setFollowRedirects(true);
        mOkHttpClient.setCookieHandler(new CookieManager(new PersistentCookieStore(mContext), CookiePolicy.ACCEPT_ALL));


        // If the cache can't be set up, the error is only logged and the client works without a
        // disk cache.
        try {
            setCacheResponse(mOkHttpClient, new File(Constants.CACHE_PATH));
        } catch (Exception ex) {
            Log.e(tag, ex.getMessage());
        }
    }

    public static void initOkHttpFactory(Context context) {
        mContext = context;
    }

    public static OkHttpClient getOkHttpClientFactory(int timeout, Context context) {
        // Replaced on every call, but the cookie store keeps whichever context the first call
        // supplied.
        mContext = context;
        if (mInstance == null) {
            synchronized (OkHttpFactory.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpFactory(timeout);
                }
            }
        }
        return mOkHttpClient;
    }


    /**
     * 设置缓存
     */
    public void setCacheResponse(OkHttpClient mOkHttpClient, File cacheDirectory) throws Exception {
        // 10 * 1024 * 1024 = 10,485,760 bytes as the cache's size limit.
        int cacheSize = 10 * 1024 * 1024;
        final Cache cache = new Cache(cacheDirectory, cacheSize);
        mOkHttpClient.setCache(cache);
    }


    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        OkHttpFactory.mContext = mContext;
    }
}
