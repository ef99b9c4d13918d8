/*
 * Repository for user-account and payment requests behind UserCase: two login variants, Alipay and
 * WeChat pay parameters, subscription create, delete and list, order count, nationality and
 * card-type reference data, registration, password change and recovery, and verification codes.
 * Every method follows one pattern: get a UserDataInteractor from UserDataSourceFactory.createUser
 * with a path-plus-JSON string, call the interactor method for that request, and map each
 * emission. Typed results go through UserMapper, write-style requests pass the raw Object through
 * unchanged, and the order count is parsed locally. Some hooks forward to named helpers, while
 * others build their Observable inline.
 */
package com.selnetor.domain.repository;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selnetor.common.string.StringUtil;
import com.selnetor.data.datasource.factory.UserDataSourceFactory;
import com.selnetor.data.datasource.interactor.UserDataInteractor;
import com.selnetor.data.entity.pay.AlipayBisEntity;
import com.selnetor.data.entity.pay.WeixinPayEntity;
import com.selnetor.data.entity.user.LogInEntity;
import com.selnetor.data.entity.user.MySubscribeListEntity;
import com.selnetor.data.entity.user.NationalitieCredentialsEntity;
import com.selnetor.domain.interactor.UserCase;
import com.selnetor.domain.mapper.UserMapper;
import com.selnetor.domain.model.pay.AlipayBisModel;
import com.selnetor.domain.model.pay.WeixinPayModel;
import com.selnetor.domain.model.user.LogInModel;
import com.selnetor.domain.model.user.MySubscribeListModel;
import com.selnetor.domain.model.user.NationalitieCredentialsModel;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class UserRepository extends UserCase {

	private UserDataSourceFactory dataSourceFactory;
	private UserMapper userMapper;

	/**
	 * Creates the default factory from the Context and a new UserMapper, then delegates to the
	 * injecting constructor.
	 */
	public UserRepository(Context appContext) {
		this(new UserDataSourceFactory(appContext), new UserMapper());
	}

	/**
	 * Every request method below shares this factory and mapper. Neither is null-checked, so a
	 * null here fails only when the first request is built.
	 */
	public UserRepository(UserDataSourceFactory dataSourceFactory,
			UserMapper userMapper) {
		this.dataSourceFactory = dataSourceFactory;
		this.userMapper = userMapper;
	}

	/**
	 * Hooks from here down to buildMyOrderCountCaseObservable only forward the map to a named
	 * helper and return its result as a raw Observable.
	 */
	@Override
	protected Observable buildUserLogInCaseObservable(
			HashMap<String, Object> parameterMap) {
		return userLogIn(parameterMap);
	}

	@Override
	protected Observable buildAppAlipayCaseObservable(
			HashMap<String, Object> parameterMap) {
		return appAlipay(parameterMap);
	}

	@Override
	protected Observable buildAppWeiXinPayCaseObservable(
			HashMap<String, Object> parameterMap) {
		return appWeiXinPay(parameterMap);
	}

	@Override
	protected Observable buildCreateSubscribeCaseObservable(
			HashMap<String, Object> parameterMap) {
		return postCreateSubscribe(parameterMap);
	}

	@Override
	protected Observable buildDeleteSubscribeCaseObservable(
			HashMap<String, Object> parameterMap) {
		return postDeleteSubscribe(parameterMap);
	}

	@Override
	protected Observable buildMySubscribeCaseObservable(
			HashMap<String, Object> parameterMap) {
		return getMySubscribeList(parameterMap);
	}

	@Override
	protected Observable buildMyOrderCountCaseObservable(
			HashMap<String, Object> parameterMap) {
		return getMyOrderCount(parameterMap);
	}

	/**
	 * 登陆
	 */
	protected Observable<LogInModel> userLogIn(
			final HashMap<String, Object> parameterMap) {

		// The string passed to createUser is the path with the JSON form of the map appended, e.g.
		// /m/login{"id":5} for a map holding id=5. The interactor is created at call time, not on
		// subscription.
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/login"
						+ JSON.toJSONString(parameterMap));
		// getLogInModelMapper converts each LogInEntity into a LogInModel. The phone-code login
		// further down reuses the same mapping.
		return dataInteractor.userLogIn(parameterMap).map(
				new Func1<LogInEntity, LogInModel>() {
					@Override
					public LogInModel call(LogInEntity entity) {
						return userMapper.getLogInModelMapper(entity);
					}
				});
	}

	/**
	 * 支付宝支付
	 */
	protected Observable<AlipayBisModel> appAlipay(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/pay/alipay"
						+ JSON.toJSONString(parameterMap));
		// Each AlipayBisEntity becomes an AlipayBisModel carrying the payment parameter string.
		return dataInteractor.appAlipay(parameterMap).map(
				new Func1<AlipayBisEntity, AlipayBisModel>() {
					@Override
					public AlipayBisModel call(AlipayBisEntity entity) {
						return userMapper.getAlipayMapper(entity);
					}
				});
	}

	/**
	 * 微信支付
	 */
	protected Observable<WeixinPayModel> appWeiXinPay(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/pay/weixin"
						+ JSON.toJSONString(parameterMap));
		// Same flow as appAlipay, but the WeixinPayEntity is converted by getWeixinPayMapper.
		return dataInteractor.appWeiXinPay(parameterMap).map(
				new Func1<WeixinPayEntity, WeixinPayModel>() {
					@Override
					public WeixinPayModel call(WeixinPayEntity entity) {
						return userMapper.getWeixinPayMapper(entity);
					}
				});
	}

	/**
	 * 获取国籍证件列表
	 */
	@Override
	protected Observable<NationalitieCredentialsModel> buildNationalitieCredentialsCaseObservable(
			HashMap<String, Object> parameterMap) {
		// Unlike the helpers above, this hook builds its Observable inline and declares the typed
		// NationalitieCredentialsModel result.
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/baseData"
						+ JSON.toJSONString(parameterMap));
		return dataInteractor
				.getNationalitieCredentials(parameterMap)
				.map(new Func1<NationalitieCredentialsEntity, NationalitieCredentialsModel>() {

					@Override
					public NationalitieCredentialsModel call(
							NationalitieCredentialsEntity entity) {
						// The mapper fills the nationality list and the card-type list from the
						// entity.
						return userMapper.getNationalitieCredentialsMapper(entity);
					}
				});
	}

	/**
	 * 创建增量订阅
	 */
	protected Observable<Object> postCreateSubscribe(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/createSubscribe"
						+ JSON.toJSONString(parameterMap));
		// Identity map: the response object reaches subscribers unchanged, so its meaning is
		// whatever the interactor emits.
		return dataInteractor.createSubscribe(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * 创建删除订阅
	 */
	protected Observable<Object> postDeleteSubscribe(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/deleteSubscribe"
						+ JSON.toJSONString(parameterMap));
		// As with creation, no mapper is involved and the raw response is passed through.
		return dataInteractor.deleteSubscribe(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * 我的订阅
	 */
	protected Observable<MySubscribeListModel> getMySubscribeList(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/deleteSubscribe"
						+ JSON.toJSONString(parameterMap));
		// The mapper produces the subscription list together with its paging info.
		return dataInteractor.mySubscribeList(parameterMap).map(
				new Func1<MySubscribeListEntity, MySubscribeListModel>() {
					@Override
					public MySubscribeListModel call(
							MySubscribeListEntity entity) {
						return userMapper.getMySubscribeListMapper(entity);
					}
				});
	}

	/**
	 * 我的订单数量
	 */
	protected Observable<Integer> getMyOrderCount(
			final HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/deleteSubscribe"
						+ JSON.toJSONString(parameterMap));
		// Unlike the other methods, this one converts the response itself rather than calling
		// UserMapper.
		return dataInteractor.myOrderCount(parameterMap).map(
				new Func1<Object, Integer>() {
					@Override
					public Integer call(Object ojb) {
						// Goes through the response's string form: empty text yields 0 and "7"
						// yields 7. Text that is not an integer makes Integer.parseInt throw
						// NumberFormatException, and a null emission throws NullPointerException
						// at toString; RxJava delivers either one to onError.
						return StringUtil.isEmpty(ojb.toString()) ? 0
								: Integer.parseInt(ojb.toString());
					}
				});
	}

	/**
	 * 注册
	 */
	@Override
	protected Observable buildMyRegisteredCaseObservable(
			HashMap<String, Object> parameterMap) {
		// Registration is built inline and returns the response unchanged through an identity map.
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/regist"
						+ JSON.toJSONString(parameterMap));
		return dataInteractor.myRegistered(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * (修改密码)
	 */
	@Override
	protected Observable buildModifyPasswordCaseObservable(
			HashMap<String, Object> parameterMap) {
		// The password change likewise passes the raw response through without mapping.
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/updatepwd"
						+ JSON.toJSONString(parameterMap));
		return dataInteractor.modifyPassword(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * 获取验证码
	 */
	@Override
	protected Observable buildCodeCaseObservable(
			HashMap<String, Object> parameterMap) {
		// The verification-code request also returns the interactor's output as is.
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/regverificationCode"
						+ JSON.toJSONString(parameterMap));
		return dataInteractor.regverificationCode(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * 登录(输入验证码)
	 */
	@Override
	protected Observable<LogInModel> buildUserLogInPhoneCaseObservable(
			HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/regverificationCode"
						+ JSON.toJSONString(parameterMap));
		// Calls userLogInPhone but maps the result with the same getLogInModelMapper as the
		// password login, so both logins yield a LogInModel.
		return dataInteractor.userLogInPhone(parameterMap).map(
				new Func1<LogInEntity, LogInModel>() {
					@Override
					public LogInModel call(LogInEntity entity) {
						return userMapper.getLogInModelMapper(entity);
					}
				});
	}

	/**
	 * 获取验证码(忘记密码)
	 */
	@Override
	protected Observable buildPwdCodeCaseObservable(
			HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/regverificationCode"
						+ JSON.toJSONString(parameterMap));
		// The forgot-password code request passes its response through unchanged.
		return dataInteractor.pwdCode(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

	/**
	 * 找回密码
	 */
	@Override
	protected Observable buildRetrievePasswordCaseObservable(
			HashMap<String, Object> parameterMap) {
		UserDataInteractor dataInteractor = dataSourceFactory
				.createUser("/m/account/regverificationCode"
						+ JSON.toJSONString(parameterMap));
		// Password recovery also returns the raw response. Callers receive an untyped Observable
		// and must interpret the object themselves.
		return dataInteractor.retrievePassword(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object ojb) {
						return ojb;
					}
				});
	}

}
