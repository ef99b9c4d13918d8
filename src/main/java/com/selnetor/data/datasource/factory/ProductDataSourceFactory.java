/*
 * Builds product data interactors from one ObjectCache. createProductData asks the cache whether
 * the URL is stored. If it is, the caller gets a ProductDataDiskSource over that cache. If not,
 * the caller gets createDataStore's result: a ProductDataSource that combines a new ProductInet,
 * built on the application context, with the same cache. Both constructors end in the second one,
 * so its null check covers every instance.
 */
package com.selnetor.data.datasource.factory;

import android.content.Context;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.cache.ObjectCacheImpl;
import com.selnetor.data.datasource.ProductDataDiskSource;
import com.selnetor.data.datasource.ProductDataSource;
import com.selnetor.data.datasource.interactor.ProductDataInteractor;
import com.selnetor.data.net.inet.ProductInet;

public class ProductDataSourceFactory {

    private final Context context;
    private ObjectCache objectCache;

    public ProductDataSourceFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Both arguments must be non-null or construction fails; keeping the application context means
     * the factory does not hold on to the caller's context.
     */
    public ProductDataSourceFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.objectCache = objectCache;
    }

    public ProductDataInteractor createProductData(String url) {
        ProductDataInteractor dataInteractor;
        // For example, a URL the cache reports as stored returns the disk source, and any other
        // URL returns a network-backed source.
        if (!this.objectCache.isCached(url)) {
            //create network.data interactor
            dataInteractor = createDataStore();
        } else {
            //create cache.data interactor
            dataInteractor = new ProductDataDiskSource(this.objectCache);
        }
        return dataInteractor;
    }

    /**
     * Public entry for a network-backed source regardless of cache contents; a new ProductInet is
     * made per call.
     */
    public ProductDataInteractor createDataStore() {
        final ProductInet restApi = new ProductInet(context);
        return new ProductDataSource(restApi, this.objectCache);
    }
}
