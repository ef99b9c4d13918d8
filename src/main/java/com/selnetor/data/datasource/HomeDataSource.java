/*
 * Serves home page data from the HomeInet API and returns the API's Observables to the caller
 * unchanged; it also holds an ObjectCache for storing results.
 */
package com.selnetor.data.datasource;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.HomeDataInteractor;
import com.selnetor.data.entity.home.HomeDataEntity;
import com.selnetor.data.net.inet.HomeInet;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;

/**
 * 首页数据远程相关操作实现接口
 */
public class HomeDataSource implements HomeDataInteractor {
    private final HomeInet restApi;

    private final ObjectCache objectCache;

    public HomeDataSource(HomeInet api, ObjectCache homeDataCache) {
        this.restApi = api;
        this.objectCache = homeDataCache;
    }

    /**
     * Builds an action that stores each non-null value under the given key; null values are
     * skipped, so put is never called with them.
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
     * 首页所有商品数据
     *
     * @param applyParams 请求参数
     * @return Observable
     */
    @Override
    public Observable<HomeDataEntity> homeProducts(HashMap<String, Object> applyParams) {

        // No caching step is attached, so results reach the caller without being stored.
        return restApi.homeProducts(applyParams);
    }

    /**
     * 已参加过的活动列表
     *
     * @param applyParams 请求参数
     * @return Observable
     */
    @Override
    public Observable<HomeDataEntity> pastEvents(HashMap<String, Object> applyParams) {

        return restApi.pastEvents(applyParams);
    }

}
