package com.selnetor.data.cache;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selnetor.common.cache.ACache;

import rx.Observable;

/**
 * ObjectCache kept in ACache: a String is stored as it is (so the "Authorization" token is the one
 * ACache.getAsString reads), any other object as its JSON.
 */
public class ObjectCacheImpl implements ObjectCache<Object> {
    private final ACache aCache;

    public ObjectCacheImpl(Context context) {
        aCache = ACache.get(context);
    }

    @Override
    public Observable<Object> get(String key, Class<?> classOfT) {
        return Observable.just(JSON.parseObject(aCache.getAsString(key), classOfT));
    }

    @Override
    public Observable<Object> getList(String key, Class<?> typeOfT) {
        return Observable.just(JSON.parseArray(aCache.getAsString(key), typeOfT));
    }

    @Override
    public void put(Object obj, String key) {
        aCache.put(key, obj instanceof String ? (String) obj : JSON.toJSONString(obj));
    }

    @Override
    public boolean isCached(String key) {
        return aCache.getAsString(key) != null;
    }

    public String getAsString(String key) {
        return aCache.getAsString(key);
    }
}
