/*
 * Sends user requests, such as login, payment, subscriptions, order count, registration and
 * password actions, through the UserInet API and returns the API's Observables to the caller. Only
 * the nationality and credentials lookup adds a step: each fetched result is written into the
 * ObjectCache under a key built from the request, which UserDataDiskSource reads back. Every other
 * call passes its parameters through and caches nothing.
 */
package com.selnetor.data.datasource;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.datasource.interactor.UserDataInteractor;
import com.selnetor.data.entity.pay.AlipayBisEntity;
import com.selnetor.data.entity.pay.WeixinPayEntity;
import com.selnetor.data.entity.user.LogInEntity;
import com.selnetor.data.entity.user.MySubscribeListEntity;
import com.selnetor.data.entity.user.NationalitieCredentialsEntity;
import com.selnetor.data.net.inet.UserInet;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Action1;

/**
 * 用户数据远程相关操作实现接口
 */
public class UserDataSource implements UserDataInteractor {
    private final UserInet restApi;

    private final ObjectCache objectCache;

    public UserDataSource(UserInet api, ObjectCache objectCache) {
        this.restApi = api;
        this.objectCache = objectCache;
    }

    /**
     * Builds the side-effect action for doOnNext: each non-null emitted value is put into
     * objectCache under key, and null values are skipped so no entry is written for them.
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

    @Override
    public Observable<LogInEntity> userLogIn(HashMap<String, Object> applyParams) {
        // Login parameters pass straight to the API and the result is not cached.
        return restApi.userLogIn(applyParams);
    }

    @Override
    public Observable<AlipayBisEntity> appAlipay(HashMap<String, Object> applyParams) {
        return restApi.appAlipay(applyParams);
    }

    @Override
    public Observable<WeixinPayEntity> appWeiXinPay(HashMap<String, Object> applyParams) {
        return restApi.appWeiXinPay(applyParams);
    }

    @Override
    public Observable<NationalitieCredentialsEntity> getNationalitieCredentials(HashMap<String, Object> applyParams) {
        Observable<NationalitieCredentialsEntity> apiCall = restApi.getNationalitieCredentials(applyParams);
        // The key must equal the one UserDataDiskSource builds, /m/baseData plus the parameters as
        // JSON, or cached results are never found.
        String url = "/m/baseData" + JSON.toJSONString(applyParams);

        // doOnNext stores each value as it passes to the subscriber; if the API call errors or
        // emits nothing, the cache is left unchanged.
        return apiCall.doOnNext(saveToCacheAction(url));
    }

    @Override
    public Observable<Object> createSubscribe(HashMap<String, Object> applyParams) {
        return restApi.createSubscribe(applyParams);
    }

    @Override
    public Observable<Object> deleteSubscribe(HashMap<String, Object> applyParams) {
        return restApi.deleteSubscribe(applyParams);
    }

    @Override
    public Observable<MySubscribeListEntity> mySubscribeList(HashMap<String, Object> applyParams) {
        return restApi.mySubscribeList(applyParams);
    }

    @Override
    public Observable<Object> myOrderCount(HashMap<String, Object> applyParams) {
        return restApi.myOrderCount(applyParams);
    }

    @Override
    public Observable<Object> myRegistered(HashMap<String, Object> applyParams) {
        return restApi.myRegistered(applyParams);
    }

    @Override
    public Observable<Object> modifyPassword(HashMap<String, Object> applyParams) {
        return restApi.modifyPassword(applyParams);
    }

    @Override
    public Observable<Object> regverificationCode(HashMap<String, Object> applyParams) {
        return restApi.regverificationCode(applyParams);
    }

    @Override
    public Observable<LogInEntity> userLogInPhone(HashMap<String, Object> applyParams) {
        return restApi.userLogInPhone(applyParams);
    }

    @Override
    public Observable<Object> pwdCode(HashMap<String, Object> applyParams) {
        return restApi.pwdCode(applyParams);
    }

    @Override
    public Observable<Object> retrievePassword(HashMap<String, Object> applyParams) {
        // Like the other calls here, the API Observable is returned without caching.
        return restApi.retrievePassword(applyParams);
    }
}
