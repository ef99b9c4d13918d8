/*
 * Static entry points that turn a method, a path and optional parameters into an HttpThread ready
 * to run. The get and post overloads fill in a null URLenu and Constants.REQ_TIMEOUT, and replace
 * null params with an empty RequestParams. Each one ends in executeRequest, which adds the cache
 * and Authorization headers and joins base URL and path. No network call happens here: the caller
 * still sets a subscriber and runs requestSyncCall, or runs call.
 */
package com.selnetor.data.okhttp;

import android.content.Context;
import android.util.Log;

import com.selnetor.data.Constants;
import com.selnetor.data.URLenu;
import com.selnetor.data.cache.ObjectCacheImpl;

public class HttpRequest extends RopSignature {

    /**
     * Sets the global flag that HttpThread checks before logging URLs, parameters, status and
     * HasError.
     */
    public static void setDebug(boolean debug) {
        Constants.DEBUG = debug;
    }

    public static HttpThread get(Context context, String url) {
        return get(context, url, null);
    }

    public static HttpThread get(Context context, String url, RequestParams params) {
        return get(context, null, url, params, Constants.REQ_TIMEOUT);
    }

    public static HttpThread get(final Context context, final URLenu urLenu, final String url, final RequestParams params) {
        return get(context, urLenu, url, params, Constants.REQ_TIMEOUT);
    }

    public static HttpThread get(final Context context, final URLenu urLenu, final String url, final RequestParams params, int timeOut) {
        RequestParams requestParams;
        if (params == null) {
            requestParams = new RequestParams();
        } else {
            requestParams = params;
        }


        // max-stale counts seconds: 20 * 60 gives 1200, twenty minutes. executeRequest puts the
        // same header again, so POST gets it too.
        requestParams.putHeader("Cache-Control", "max-stale=" + 20 * 60);
        return executeRequest(context, urLenu, "GET", url, requestParams, timeOut);
    }

    public static HttpThread post(final Context context, final String url) {
        return post(context, url, null);
    }

    public static HttpThread post(final Context context, final String url, final RequestParams params) {
        return post(context, null, url, params, Constants.REQ_TIMEOUT);
    }

    public static HttpThread post(final Context context, final URLenu urLenu, final String url, final RequestParams params) {
        return post(context, urLenu, url, params, Constants.REQ_TIMEOUT);
    }

    public static HttpThread post(final Context context, final URLenu urLenu, final String url, final RequestParams params, int timeOut) {
        RequestParams requestParams;
        if (params == null) {
            requestParams = new RequestParams();
        } else {
            requestParams = params;
        }
        Log.e("HttpLog","post");
        return executeRequest(context, urLenu, "POST", url, requestParams, timeOut);
    }


    /**
     * Headers are written into the caller's RequestParams object itself, so a reused params
     * instance carries them into its next request.
     */
    private static HttpThread executeRequest(final Context context, final URLenu urLenu, final String method, final String url, RequestParams params, int timeout) {
        params.putHeader("Cache-Control", "max-stale=" + 20 * 60);
        // With no URLenu given, the default base is used: getName() + "/m/home" gives the full
        // address, so url must be a path, not a full URL.
        String fullUrl = (urLenu == null ? URLenu.DEFAULT_URL : urLenu).getName() + url;
        ObjectCacheImpl objectCache = new ObjectCacheImpl(context);
        // A new ObjectCacheImpl is opened on each request, so a token stored after login is sent
        // by the very next request built.
        params.putHeader("Authorization", objectCache.getAsString("Authorization"));
        return new HttpThread(context, method, fullUrl, params, timeout);
    }
}
