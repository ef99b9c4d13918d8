/*
 * Local counterpart of the order data source, built on the ObjectCache it is given, for the same
 * list, detail and submit operations that the network-backed order source serves.
 */
package com.selnetor.data.datasource;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.OrderDataInteractor;
import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * 订单数据本地相关操作实现接口
 */
public class OrderDataDiskSource implements OrderDataInteractor {

    /**
     * Cache supplied by whoever constructs this source; it is not created here.
     */
    private final ObjectCache objectCache;

    public OrderDataDiskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<OrdersListEntity> orderListData(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<OrdersInfoDataEntity> orderInfoData(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> submitOrderData(HashMap<String, Object> applyParams) {
        return null;
    }
}
