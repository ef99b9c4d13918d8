/*
 * Local counterpart of the product data source, holding the ObjectCache given at construction to
 * answer product requests by parameters.
 */
package com.selnetor.data.datasource;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.ProductDataInteractor;
import com.selnetor.data.entity.product.ProductDataEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * 产品数据本地相关操作实现接口
 */
public class ProductDataDiskSource implements ProductDataInteractor {

    /**
     * Supplied by the caller; this class never creates or clears it.
     */
    private final ObjectCache objectCache;

    public ProductDataDiskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<ProductDataEntity> productData(HashMap<String, Object> applyParams) {
        return null;
    }
}
