/*
 * Holds app-wide flags, timeouts, relative folder paths, and a connectivity check built on
 * ConnectivityManager.
 */
package com.selnetor.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class Constants {
    public static boolean DEBUG = true;

    /**
     * 1000 * 60 * 10 = 600,000 milliseconds, ten minutes.
     */
    public static final int REQ_TIMEOUT = 1000 * 60 * 10;

    /**
     * 1000 * 60 * 20 = 1,200,000 milliseconds, twenty minutes.
     */
    public static final int CACHE_TIMEOUT = 1000 * 60 * 20;

    public static boolean isThereInternetConnection(Context context) {
        boolean isConnected = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the method returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            isConnected = true;
        }
        return isConnected;
    }

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    public static final String CACHE_PATH = File.separator + "springtour" + File.separator;

}
