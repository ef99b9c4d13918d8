/*
 * Home-screen repository for the two HomeCase hooks, home products and past events. Each hook
 * delegates to a method that gets a HomeDataInteractor from HomeDataSourceFactory, calls the
 * matching interactor method and maps every emitted HomeDataEntity into a HomeDataModel with
 * HomeMapper. The factory and mapper are fixed at construction and shared by both requests. The
 * two paths differ only in the path string and the interactor method, and both yield the same
 * model type.
 */
package com.selnetor.domain.repository;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.datasource.factory.HomeDataSourceFactory;
import com.selnetor.data.datasource.interactor.HomeDataInteractor;
import com.selnetor.data.entity.home.HomeDataEntity;
import com.selnetor.domain.interactor.HomeCase;
import com.selnetor.domain.mapper.HomeMapper;
import com.selnetor.domain.model.home.HomeDataModel;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class HomeRepository extends HomeCase {

    private HomeDataSourceFactory homeSourceFactory;
    private HomeMapper homeMapper;

    /**
     * Builds the default factory from the Context and a fresh mapper, then delegates to the
     * two-argument constructor, which accepts any factory and mapper.
     */
    public HomeRepository(Context appContext) {
        this(new HomeDataSourceFactory(appContext), new HomeMapper());
    }

    public HomeRepository(HomeDataSourceFactory homeSourceFactory, HomeMapper homeMapper) {
        this.homeSourceFactory = homeSourceFactory;
        this.homeMapper = homeMapper;
    }

    /**
     * Returns homeProducts' result as a raw Observable, so its element type is not checked at the
     * call site; the parameter map is passed on unchanged.
     */
    @Override
    protected Observable buildHomeCaseObservable(HashMap<String, Object> parameterMap) {
        return homeProducts(parameterMap);
    }

    @Override
    protected Observable buildPastEventsCaseObservable(HashMap<String, Object> parameterMap) {
        return pastEvents(parameterMap);
    }

    /**
     * 获取首页产品列表
     */
    protected Observable<HomeDataModel> homeProducts(final HashMap<String, Object> parameterMap) {
        // The factory gets the path followed by the fastjson text of the parameters, so a map
        // holding only page=1 gives /m/home{"page":1}. With several keys the order follows HashMap
        // iteration. The interactor is created when this method runs, before any subscription.
        HomeDataInteractor dataInteractor = homeSourceFactory.createHomeData("/m/home" + JSON.toJSONString(parameterMap));
        // map applies the mapper once per emitted entity. An exception thrown inside it reaches
        // subscribers through onError instead of being thrown to this caller.
        return dataInteractor.homeProducts(parameterMap)
                .map(new Func1<HomeDataEntity, HomeDataModel>() {
                    @Override
                    public HomeDataModel call(HomeDataEntity homeEntity) {
                        return homeMapper.getHomeDataMapper(homeEntity);
                    }
                });
    }

    /**
     * 获取往期活动列表
     */
    protected Observable<HomeDataModel> pastEvents(final HashMap<String, Object> parameterMap) {
        // Same pattern as homeProducts with its own path prefix and interactor method; the result
        // goes through the same getHomeDataMapper.
        HomeDataInteractor dataInteractor = homeSourceFactory.createHomeData("/m/previous" + JSON.toJSONString(parameterMap));
        return dataInteractor.pastEvents(parameterMap)
                .map(new Func1<HomeDataEntity, HomeDataModel>() {
                    @Override
                    public HomeDataModel call(HomeDataEntity homeEntity) {
                        return homeMapper.getHomeDataMapper(homeEntity);
                    }
                });
    }
}
