/*
 * Contract for product data: one method maps request parameters to an Observable
 * ProductDataEntity.
 */
package com.selnetor.data.datasource.interactor;

import com.selnetor.data.entity.product.ProductDataEntity;

import java.util.HashMap;

import rx.Observable;

public interface ProductDataInteractor {
    Observable<ProductDataEntity> productData(HashMap<String, Object> paramsMap);
}
