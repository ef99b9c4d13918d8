/*
 * Picks, per request URL, whether home data is read from the object cache or fetched over the
 * network. createHomeData asks the shared ObjectCache whether the URL is cached: a hit yields a
 * HomeDataDiskSource over that cache, and a miss calls createDataStore, which builds a HomeInet on
 * the application context and wraps it in a HomeDataSource given the same cache. Either
 * constructor leaves both fields non-null.
 */
package com.selnetor.data.datasource.factory;

import android.content.Context;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.cache.ObjectCacheImpl;
import com.selnetor.data.datasource.HomeDataDiskSource;
import com.selnetor.data.datasource.HomeDataSource;
import com.selnetor.data.datasource.interactor.HomeDataInteractor;
import com.selnetor.data.net.inet.HomeInet;

public class HomeDataSourceFactory {
    private final Context context;
    private ObjectCache objectCache;

    public HomeDataSourceFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Null arguments fail here rather than at the first isCached call; only the application
     * context is kept, not the caller's own context object.
     */
    public HomeDataSourceFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.objectCache = objectCache;
    }

    public HomeDataInteractor createHomeData(String url) {
        HomeDataInteractor homeInteractor;
        // The choice is made once, when the interactor is created; the returned object keeps its
        // source even if the cache state changes later.
        if (!this.objectCache.isCached(url)) {
            //create network.data interactor
            homeInteractor = createDataStore();
        } else {
            //create cache.data interactor
            homeInteractor = new HomeDataDiskSource(this.objectCache);
        }
        return homeInteractor;
    }

    /**
     * Public, so callers can force a network-backed source whatever the cache holds; each call
     * builds a new HomeInet.
     */
    public HomeDataInteractor createDataStore() {
        final HomeInet restApi = new HomeInet(context);
        return new HomeDataSource(restApi, this.objectCache);
    }
}
