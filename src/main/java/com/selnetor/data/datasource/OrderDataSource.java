/*
 * Serves order list, order detail and order submission through the OrderInet API, handing each
 * call's Observable straight back to the caller.
 */
package com.selnetor.data.datasource;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.OrderDataInteractor;
import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;
import com.selnetor.data.net.inet.OrderInet;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;

/**
 * 订单数据远程相关操作实现接口
 */
public class OrderDataSource implements OrderDataInteractor {
    private final OrderInet restApi;

    private final ObjectCache objectCache;

    public OrderDataSource(OrderInet api, ObjectCache objectCache) {
        this.restApi = api;
        this.objectCache = objectCache;
    }

    /**
     * Returns an action that puts each non-null value it receives into objectCache under key; null
     * values are skipped.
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

    /**
     * The request parameters go to the API untouched and nothing is cached.
     */
    @Override
    public Observable<OrdersListEntity> orderListData(HashMap<String, Object> applyParams) {
        return restApi.orderListData(applyParams);
    }

    @Override
    public Observable<OrdersInfoDataEntity> orderInfoData(HashMap<String, Object> applyParams) {
        return restApi.orderInfoData(applyParams);
    }

    /**
     * Submission emits an untyped Object, so callers must cast or inspect the result themselves.
     */
    @Override
    public Observable<Object> submitOrderData(HashMap<String, Object> applyParams) {
        return restApi.submitOrderData(applyParams);
    }
}
