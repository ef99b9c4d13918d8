/*
 * Builds order data interactors by checking the shared ObjectCache for a URL. createOrderData
 * returns an OrderDataDiskSource reading that cache when the URL is cached. Otherwise it defers to
 * createDataStore, which pairs a fresh OrderInet on the application context with the same cache
 * inside an OrderDataSource. The cache instance is the one link between the disk and network
 * paths.
 */
package com.selnetor.data.datasource.factory;

import android.content.Context;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.cache.ObjectCacheImpl;
import com.selnetor.data.datasource.OrderDataDiskSource;
import com.selnetor.data.datasource.OrderDataSource;
import com.selnetor.data.datasource.interactor.OrderDataInteractor;
import com.selnetor.data.net.inet.OrderInet;

public class OrderDataSourceFactory {
    private final Context context;
    private ObjectCache objectCache;

    public OrderDataSourceFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Throws IllegalArgumentException if either argument is null, so createOrderData can assume a
     * cache exists; stores getApplicationContext() instead of the context passed in.
     */
    public OrderDataSourceFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.objectCache = objectCache;
    }

    public OrderDataInteractor createOrderData(String url) {
        OrderDataInteractor dataInteractor;
        // A single isCached check on the given URL decides which concrete source the caller gets
        // back.
        if (!this.objectCache.isCached(url)) {
            //create network.data interactor
            dataInteractor = createDataStore();
        } else {
            //create cache.data interactor
            dataInteractor = new OrderDataDiskSource(this.objectCache);
        }
        return dataInteractor;
    }

    /**
     * Skips the cache test entirely and is also the miss branch of createOrderData; every call
     * builds a new OrderInet.
     */
    public OrderDataInteractor createDataStore() {
        final OrderInet restApi = new OrderInet(context);
        return new OrderDataSource(restApi, this.objectCache);
    }
}
