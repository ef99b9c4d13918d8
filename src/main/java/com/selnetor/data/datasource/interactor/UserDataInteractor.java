/*
 * Contract for user and account requests, each taking request parameters as a HashMap and
 * returning an rx Observable. Login, the nationality and credential lists, subscription listing
 * and the two payment calls emit typed entities; the rest emit plain Object.
 */
package com.selnetor.data.datasource.interactor;

import com.selnetor.data.entity.pay.AlipayBisEntity;
import com.selnetor.data.entity.pay.WeixinPayEntity;
import com.selnetor.data.entity.user.LogInEntity;
import com.selnetor.data.entity.user.MySubscribeListEntity;
import com.selnetor.data.entity.user.NationalitieCredentialsEntity;

import java.util.HashMap;

import rx.Observable;

public interface UserDataInteractor {
    /**
     * Both login variants emit the same LogInEntity type and differ only in the parameters the
     * caller supplies.
     */
    Observable<LogInEntity> userLogIn(HashMap<String, Object> paramsMap);

    Observable<LogInEntity> userLogInPhone(HashMap<String, Object> paramsMap);

    Observable<NationalitieCredentialsEntity> getNationalitieCredentials(HashMap<String, Object> paramsMap);

    /**
     * From here through deleteSubscribe the results are typed Object, so callers must cast or
     * ignore what they emit.
     */
    Observable<Object> myOrderCount(HashMap<String, Object> paramsMap);

    Observable<Object> modifyPassword(HashMap<String, Object> paramsMap);

    Observable<Object> pwdCode(HashMap<String, Object> paramsMap);

    Observable<Object> retrievePassword(HashMap<String, Object> paramsMap);

    Observable<Object> regverificationCode(HashMap<String, Object> paramsMap);

    Observable<Object> myRegistered(HashMap<String, Object> paramsMap);

    Observable<Object> createSubscribe(HashMap<String, Object> paramsMap);

    Observable<Object> deleteSubscribe(HashMap<String, Object> paramsMap);

    Observable<MySubscribeListEntity> mySubscribeList(HashMap<String, Object> paramsMap);

    /**
     * Each payment call emits its own entity type, with AlipayBisEntity or WeixinPayEntity.
     */
    Observable<AlipayBisEntity> appAlipay(HashMap<String, Object> paramsMap);
    Observable<WeixinPayEntity> appWeiXinPay(HashMap<String, Object> paramsMap);
}
