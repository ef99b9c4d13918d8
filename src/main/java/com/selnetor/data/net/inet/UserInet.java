/*
 * Exposes login, account, payment and subscription paths as lazy RxJava Observables backed by
 * HttpRequest. Every method follows one pattern. On subscription it builds a RequestParams from
 * the caller's map and issues a GET or POST with the shared Context. It passes the subscriber
 * along with a JSON class for the response. Only the two login methods also call setIsLogin(true).
 * Nothing is sent until an Observable is subscribed, and each subscription sends a fresh request,
 * so re-subscribing repeats POSTs such as registration, password changes or payment calls.
 */
package com.selnetor.data.net.inet;

import android.content.Context;

import com.selnetor.data.entity.pay.AlipayBisEntity;
import com.selnetor.data.entity.pay.WeixinPayEntity;
import com.selnetor.data.entity.user.LogInEntity;
import com.selnetor.data.entity.user.MySubscribeListEntity;
import com.selnetor.data.entity.user.NationalitieCredentialsEntity;
import com.selnetor.data.okhttp.HttpRequest;
import com.selnetor.data.okhttp.RequestParams;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Cloud
 */
public class UserInet {

    /**
     * Context shared by every request built in this class; fixed at construction.
     */
    private final Context context;

    /**
     * No null check: a null Context is stored and only passed on later, at subscription time.
     */
    public UserInet(Context context) {
        this.context = context;
    }

    /**
     * 登录
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<LogInEntity> userLogIn(final HashMap<String, Object> hashMap) {
        // Observable.create defers the POST until subscription; a second subscriber triggers a
        // second login request.
        return Observable.create(new Observable.OnSubscribe<LogInEntity>() {
            @Override
            public void call(Subscriber<? super LogInEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // setIsLogin(true) flags this request for HttpRequest as a login call;
                // userLogInPhone does the same, and no other method here does.
                HttpRequest.post(context, "/m/login", params)
                        .setSubscriber(subscriber).setJsonClass(LogInEntity.class).setIsLogin(true).requestSyncCall();
            }
        });
    }

    /**
     * 国籍证件类型
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<NationalitieCredentialsEntity> getNationalitieCredentials(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<NationalitieCredentialsEntity>() {
            @Override
            public void call(Subscriber<? super NationalitieCredentialsEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Fetches lookup data by GET, with NationalitieCredentialsEntity as the JSON class
                // for the response.
                HttpRequest.get(context, "/m/baseData", params)
                        .setSubscriber(subscriber).setJsonClass(NationalitieCredentialsEntity.class).requestSyncCall();
            }
        });
    }
    /**
     * Alipay
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<AlipayBisEntity> appAlipay(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<AlipayBisEntity>() {
            @Override
            public void call(Subscriber<? super AlipayBisEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // POST to the Alipay path with AlipayBisEntity as the result type; any failure
                // reaches the subscriber only through HttpRequest, since this call emits nothing
                // itself.
                HttpRequest.post(context, "/m/pay/alipay", params)
                        .setSubscriber(subscriber).setJsonClass(AlipayBisEntity.class).requestSyncCall();
            }
        });
    }


    /**
     * 微信支付
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<WeixinPayEntity> appWeiXinPay(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<WeixinPayEntity>() {
            @Override
            public void call(Subscriber<? super WeixinPayEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Same pattern as appAlipay against the weixin path, typed WeixinPayEntity;
                // re-subscribing re-posts the payment request.
                HttpRequest.post(context, "/m/pay/weixin", params)
                        .setSubscriber(subscriber).setJsonClass(WeixinPayEntity.class).requestSyncCall();
            }
        });
    }

    /**
     * 创建订阅
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> createSubscribe(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Passes Object.class as the JSON class, while deleteSubscribe and the other
                // Object-typed methods pass null; the Observable is typed Object either way, so
                // callers should not rely on a particular element type.
                HttpRequest.post(context, "/m/createSubscribe", params)
                        .setSubscriber(subscriber).setJsonClass(Object.class).requestSyncCall();
            }
        });
    }

    /**
     * 删除订阅
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> deleteSubscribe(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Subscription removal is a POST with a null JSON class; the map must carry
                // whatever identifies the entry, as nothing else is added here.
                HttpRequest.post(context, "/m/deleteSubscribe", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }

    /**
     * 我的订阅列表
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<MySubscribeListEntity> mySubscribeList(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<MySubscribeListEntity>() {
            @Override
            public void call(Subscriber<? super MySubscribeListEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // GET whose response is typed MySubscribeListEntity; each subscription re-fetches
                // rather than reusing an earlier result.
                HttpRequest.get(context, "/m/subscribes", params)
                        .setSubscriber(subscriber).setJsonClass(MySubscribeListEntity.class).requestSyncCall();
            }
        });
    }

    /**
     * 各状态订单数
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> myOrderCount(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Typed Object with a null JSON class, so the structure of the counts is not
                // described by this code; callers must inspect what HttpRequest emits.
                HttpRequest.get(context, "/m/myOrderCount", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }

    /**
     * 注册
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> myRegistered(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Registration is a POST with a null JSON class; each subscription re-sends it, so
                // subscribe once per attempt.
                HttpRequest.post(context, "/m/account/regist", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }

    /**
     * modify Password
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> modifyPassword (final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Password change follows the same POST pattern; the map alone carries the old and
                // new values, because nothing else is added to the params here.
                HttpRequest.post(context, "/m/account/updatepwd", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }



    /**
     * 验证码
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> regverificationCode(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // GET to the registration code path; every subscription repeats the request, so
                // re-subscribing asks for another code.
                HttpRequest.get(context, "/m/account/regverificationCode", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }

    /**
     * 登录信息（获取用户个⼈信息）
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<LogInEntity> userLogInPhone(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<LogInEntity>() {
            @Override
            public void call(Subscriber<? super LogInEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Posts to the account login path and, like userLogIn, sets setIsLogin(true) with
                // LogInEntity as the result type, so both login routes yield the same entity.
                HttpRequest.post(context, "/m/account/login", params)
                        .setSubscriber(subscriber).setJsonClass(LogInEntity.class).setIsLogin(true).requestSyncCall();
            }
        });
    }


    /**
     * 重置密码验证码
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> pwdCode(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // Uses a separate path from regverificationCode; the two code requests differ only
                // in path, not in how params or the subscriber are handled.
                HttpRequest.get(context, "/m/account/pwdverificationCode", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }


    /**
     * 重置密码
     *
     * @return a {@link Observable} which, when subscribed to, create user cloud api.
     */
    public Observable<Object> retrievePassword(final HashMap<String, Object> hashMap) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                // No call order is enforced here: retrievePassword can be subscribed without
                // pwdCode having run, so any required sequence must be kept by the caller.
                HttpRequest.post(context, "/m/account/resetLpwd", params)
                        .setSubscriber(subscriber).setJsonClass(null).requestSyncCall();
            }
        });
    }



}
