/*
 * Fetches product data through the ProductInet API and returns its Observable as is, with an
 * ObjectCache held for storing results.
 */
package com.selnetor.data.datasource;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.ProductDataInteractor;
import com.selnetor.data.entity.product.ProductDataEntity;
import com.selnetor.data.net.inet.ProductInet;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;

/**
 * 产品数据远程相关操作实现接口
 */
public class ProductDataSource implements ProductDataInteractor {
    private final ProductInet restApi;

    private final ObjectCache objectCache;

    public ProductDataSource(ProductInet api, ObjectCache objectCache) {
        this.restApi = api;
        this.objectCache = objectCache;
    }

    /**
     * Produces an action that stores each non-null value in the cache under key; nulls are
     * skipped.
     */
    private Action1<Object> saveToCacheAction(final String key) {
        return new Action1<Object>() {
            @Override
            public void call(Object userData) {
                if (userData != null) {
                    objectCache.put(userData, key);
                }
            }
        };
    }

    @Override
    public Observable<ProductDataEntity> productData(HashMap<String, Object> applyParams) {
        // The interface method productData maps onto the API's productsData; results are not
        // cached.
        return restApi.productsData(applyParams);
    }
}
