/*
 * Reads home page data from the ObjectCache given at construction instead of the network, keying
 * each entry by request path plus parameters.
 */
package com.selnetor.data.datasource;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.HomeDataInteractor;
import com.selnetor.data.entity.home.HomeDataEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * 首页数据本地相关操作实现接口
 */
public class HomeDataDiskSource implements HomeDataInteractor {

    private final ObjectCache objectCache;

    public HomeDataDiskSource(ObjectCache homeDataCache) {
        this.objectCache = homeDataCache;
    }

    /**
     * 首页所有商品数据
     *
     * @param applyParams 请求参数
     * @return Observable
     */
    @Override
    public Observable<HomeDataEntity> homeProducts(HashMap<String, Object> applyParams) {
        // The key is the path followed by the parameters as JSON, e.g. {"page":1} gives
        // /m/home{"page":1}, so each parameter set has its own entry.
        String url = "/m/home" + JSON.toJSONString(applyParams);

        return objectCache.get(url, HomeDataEntity.class);
    }

    /**
     * 已参加过的活动列表
     *
     * @param applyParams 请求参数
     * @return Observable
     */
    @Override
    public Observable<HomeDataEntity> pastEvents(HashMap<String, Object> applyParams) {

        return null;
    }

}
