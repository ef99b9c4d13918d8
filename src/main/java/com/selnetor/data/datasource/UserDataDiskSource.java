/*
 * Answers user data requests from the ObjectCache given at construction rather than the network.
 * The nationality and credentials lookup reads what UserDataSource stores after a network fetch,
 * when both are built with the same ObjectCache, so the two classes must build that entry's key
 * identically or lookups miss it.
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

import java.util.HashMap;

import rx.Observable;

/**
 * 用户数据本地相关操作实现接口
 */
public class UserDataDiskSource implements UserDataInteractor {

    /**
     * Cache supplied by the caller, shared with the network-backed user source when the same
     * instance is passed to both.
     */
    private final ObjectCache objectCache;

    public UserDataDiskSource(ObjectCache objectCache) {
        this.objectCache = objectCache;
    }

    @Override
    public Observable<LogInEntity> userLogIn(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<AlipayBisEntity> appAlipay(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<WeixinPayEntity> appWeiXinPay(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<NationalitieCredentialsEntity> getNationalitieCredentials(HashMap<String, Object> applyParams) {
        // Key is /m/baseData plus the parameters as JSON, matching the key UserDataSource uses
        // when saving; e.g. {"type":"nation"} gives /m/baseData{"type":"nation"}. Changing either
        // side alone breaks the link between saved and read entries.
        String url = "/m/baseData" + JSON.toJSONString(applyParams);
        // The cache's Observable is returned as is; what it emits when no entry exists for the key
        // depends on the ObjectCache implementation.
        return objectCache.get(url,NationalitieCredentialsEntity.class);
    }

    @Override
    public Observable<Object> createSubscribe(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> deleteSubscribe(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<MySubscribeListEntity> mySubscribeList(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> myOrderCount(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> myRegistered(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> modifyPassword(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> regverificationCode(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<LogInEntity> userLogInPhone(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> pwdCode(HashMap<String, Object> applyParams) {
        return null;
    }

    @Override
    public Observable<Object> retrievePassword(HashMap<String, Object> applyParams) {
        return null;
    }
}
