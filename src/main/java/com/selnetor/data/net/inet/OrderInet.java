/*
 * Exposes order list, order detail and order submission endpoints as lazy RxJava Observables. Each
 * method captures the caller's map, and on subscription builds a RequestParams from it. It then
 * sends a GET or POST through HttpRequest with the shared Context, passing the subscriber and a
 * JSON class for the response. Nothing is sent before subscription, and each subscription sends a
 * new request.
 */
package com.selnetor.data.net.inet;

import android.content.Context;

import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;
import com.selnetor.data.okhttp.HttpRequest;
import com.selnetor.data.okhttp.RequestParams;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Cloud
 */
public class OrderInet {
    
    /**
     * Shared by all three request methods; fixed at construction.
     */
    private final Context context;
    
    public OrderInet(Context context){
        // Stored without a null check; a null Context is only passed on later, when a request is
        // built at subscription time.
        this.context = context;
    }
    
    /**
     * 订单列表页
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<OrdersListEntity> orderListData(final HashMap<String, Object> hashMap){
        // Observable.create defers the GET until subscription, so building this Observable and
        // never subscribing sends nothing.
        return Observable.create(new Observable.OnSubscribe<OrdersListEntity>(){
            @Override
            public void call(Subscriber<? super OrdersListEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // The list result is typed OrdersListEntity, while orderInfoData below uses
                // OrdersInfoDataEntity for the single-order path.
                HttpRequest.get(context, "/m/myOrders", params)
                        .setSubscriber(subscriber).setJsonClass(OrdersListEntity.class).requestSyncCall();
            }
        });
    }
    
    /**
     * 订单详⾯
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<OrdersInfoDataEntity> orderInfoData(final HashMap<String, Object> hashMap){
        return Observable.create(new Observable.OnSubscribe<OrdersInfoDataEntity>(){
            @Override
            public void call(Subscriber<? super OrdersInfoDataEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                HttpRequest.get(context, "/m/order", params)
                        .setSubscriber(subscriber).setJsonClass(OrdersInfoDataEntity.class).requestSyncCall();
            }
        });
    }
    
    /**
     * 提交订单
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> submitOrderData(final HashMap<String, Object> hashMap){
        // Typed Object because the JSON class is null, so this code does not describe the shape of
        // what the subscriber receives.
        return Observable.create(new Observable.OnSubscribe<Object>(){
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // The only POST in this class; every subscription re-sends it, so subscribe once
                // per submission to avoid booking twice.
                HttpRequest.post(context, "/m/bookOrder", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }
    
}
