/*
 * Keyed object cache: lookups return Observables, and put stores one object under a key.
 */
package com.selnetor.data.cache;

import rx.Observable;

public interface ObjectCache<T> {
    Observable<T> get(String key,Class<?> classOfT);

    Observable<T> getList(String key,Class<?> typeOfT);

    void put(T obj,String key);

    boolean isCached(String key);
}
