/*
 * Contract for home data: each method takes request parameters as a HashMap and returns an rx
 * Observable emitting a HomeDataEntity.
 */
package com.selnetor.data.datasource.interactor;

import com.selnetor.data.entity.home.HomeDataEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * Home DataSource Interface 首页数据源 Interface
 */
public interface HomeDataInteractor {

    Observable<HomeDataEntity> homeProducts(HashMap<String, Object> paramsMap);

    Observable<HomeDataEntity> pastEvents(HashMap<String, Object> paramsMap);
}
