/*
 * Product repository with one ProductCase hook, which delegates to getProductData. That method
 * gets a ProductDataInteractor from ProductDataSourceFactory, requests the product data and maps
 * each ProductDataEntity into a ProductDataModel with ProductMapper. The factory and mapper are
 * fixed at construction and reused on every request.
 */
package com.selnetor.domain.repository;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.datasource.factory.ProductDataSourceFactory;
import com.selnetor.data.datasource.interactor.ProductDataInteractor;
import com.selnetor.data.entity.product.ProductDataEntity;
import com.selnetor.domain.interactor.ProductCase;
import com.selnetor.domain.mapper.ProductMapper;
import com.selnetor.domain.model.product.ProductDataModel;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class ProductRepository extends ProductCase {

    private ProductDataSourceFactory dataSourceFactory;
    private ProductMapper productMapper;

    /**
     * Builds the default factory from the Context and a new mapper, then hands both to the second
     * constructor.
     */
    public ProductRepository(Context appContext) {
        this(new ProductDataSourceFactory(appContext), new ProductMapper());
    }

    public ProductRepository(ProductDataSourceFactory dataSourceFactory, ProductMapper productMapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.productMapper = productMapper;
    }

    /**
     * Forwards the parameter map and returns a raw Observable whose elements are ProductDataModel.
     */
    @Override
    protected Observable buildProductCaseObservable(HashMap<String, Object> parameterMap) {
        return getProductData(parameterMap);
    }

    /**
     * 获取产品详情信息
     */
    protected Observable<ProductDataModel> getProductData(final HashMap<String, Object> parameterMap) {
        // The factory receives /m/products followed by the fastjson text of the map, e.g. {"id":5}
        // for a map holding id=5. The interactor is created when this method is called.
        ProductDataInteractor dataInteractor = dataSourceFactory.createProductData("/m/products" + JSON.toJSONString(parameterMap));
        return dataInteractor.productData(parameterMap)
                .map(new Func1<ProductDataEntity, ProductDataModel>() {
                    @Override
                    public ProductDataModel call(ProductDataEntity productDataEntity) {
                        // Runs once per emitted entity; an exception here reaches subscribers as
                        // onError.
                        return productMapper.getProductDataMapper(productDataEntity);
                    }
                });
    }
}
