/*
 * Wraps two home-screen GET endpoints as lazy RxJava Observables. When an Observable is
 * subscribed, its method builds a RequestParams from the caller's map and issues an HttpRequest
 * with the stored Context. It hands over the subscriber and names HomeDataEntity as the JSON
 * class. Both methods share only the Context field. Nothing is sent until subscription, and each
 * subscription sends its own request.
 */
package com.selnetor.data.net.inet;

import android.content.Context;

import com.selnetor.data.entity.home.HomeDataEntity;
import com.selnetor.data.okhttp.HttpRequest;
import com.selnetor.data.okhttp.RequestParams;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Cloud
 */

public class HomeInet {
    
    /**
     * Context passed to every HttpRequest call here; set once in the constructor and never
     * replaced.
     */
    private final Context context;
    
    public HomeInet(Context context){
        this.context = context;
    }
    
    /**
     * homeProducts
     * @return a {@link Observable} which, when subscribed to, request cloud product from API.
     */
    public Observable<HomeDataEntity>  homeProducts(final HashMap<String, Object> hashMap){
        // 定义一个可被订阅的事件源，返回可观察序列
        return Observable.create(new Observable.OnSubscribe<HomeDataEntity>(){
            // Runs once per subscription, on the subscribing thread unless a subscribeOn scheduler
            // moves it, so the network work happens wherever the caller subscribes.
            @Override
            public void call(Subscriber<? super HomeDataEntity> subscriber) {       //订阅事件
                RequestParams params = new RequestParams();
                // The map is handed over here at subscription time, not when homeProducts was
                // called, so edits made to it before subscribing are what get sent.
                params.putAllObj(hashMap);
                // The subscriber goes to HttpRequest, so emitting results, errors and completion
                // is its job; this call itself emits nothing.
                HttpRequest.get(context, "/m/home", params)
                        .setSubscriber(subscriber).setJsonClass(HomeDataEntity.class).requestSyncCall();
            }

        });
    }

    /**
     * 往期活动
     * @return a {@link Observable} which, when subscribed to, request pastEvents data from API.
     */
    public Observable<HomeDataEntity>  pastEvents(final HashMap<String, Object> hashMap){
        // 定义一个可被订阅的事件源，返回可观察序列
        return Observable.create(new Observable.OnSubscribe<HomeDataEntity>(){
            @Override
            public void call(Subscriber<? super HomeDataEntity> subscriber) {       //订阅事件
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Same flow as homeProducts, only against the previous-events path, with
                // HomeDataEntity reused as the result type.
                HttpRequest.get(context, "/m/previous", params)
                        .setSubscriber(subscriber).setJsonClass(HomeDataEntity.class).requestSyncCall();
            }

        });
    }
    
}
