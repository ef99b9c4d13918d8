/*
 * Contract for order data: each method takes request parameters as a HashMap and returns an rx
 * Observable.
 */
package com.selnetor.data.datasource.interactor;

import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;

import java.util.HashMap;

import rx.Observable;

public interface OrderDataInteractor {

    /**
     * Emits untyped Object, so callers must cast or ignore the submit result.
     */
    Observable<Object> submitOrderData(HashMap<String, Object> paramsMap);

    Observable<OrdersInfoDataEntity> orderInfoData(HashMap<String, Object> paramsMap);

    Observable<OrdersListEntity> orderListData(HashMap<String, Object> paramsMap);
}
