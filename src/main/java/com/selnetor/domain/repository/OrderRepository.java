/*
 * Order repository implementing OrderCase's three hooks: order list, order detail and order
 * submission. Each hook delegates to a method that asks OrderDataSourceFactory for an
 * OrderDataInteractor, using an order path with the JSON-serialized parameters appended. That
 * method then calls the matching interactor method and converts each emission with OrderMapper.
 * The factory and mapper are set once in the constructor and shared by all three requests.
 */
package com.selnetor.domain.repository;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.datasource.factory.OrderDataSourceFactory;
import com.selnetor.data.datasource.interactor.OrderDataInteractor;
import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;
import com.selnetor.domain.interactor.OrderCase;
import com.selnetor.domain.mapper.OrderMapper;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.model.order.OrdersListModel;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class OrderRepository extends OrderCase {

	private OrderDataSourceFactory dataSourceFactory;
	private OrderMapper orderMapper;

	/**
	 * Creates the default factory from the Context and a new OrderMapper, then delegates to the
	 * injecting constructor.
	 */
	public OrderRepository(Context appContext) {
		this(new OrderDataSourceFactory(appContext), new OrderMapper());
	}

	public OrderRepository(OrderDataSourceFactory dataSourceFactory,
			OrderMapper orderMapper) {
		this.dataSourceFactory = dataSourceFactory;
		this.orderMapper = orderMapper;
	}

	/**
	 * Each build hook only forwards the map to its typed helper and returns the result as a raw
	 * Observable.
	 */
	@Override
	protected Observable buildOrderListCaseObservable(
			HashMap<String, Object> parameterMap) {
		return getOrderListData(parameterMap);
	}

	@Override
	protected Observable buildOrderInfoCaseObservable(
			HashMap<String, Object> parameterMap) {
		return getOrderInfoData(parameterMap);
	}

	@Override
	protected Observable buildOrderSubmitCaseObservable(
			HashMap<String, Object> parameterMap) {
		return postSubmitOrderData(parameterMap);
	}

	/**
	 * 订单列表
	 */
	protected Observable<OrdersListModel> getOrderListData(
			final HashMap<String, Object> parameterMap) {
		// A map holding only page=2 gives the string /m/myOrders{"page":2}. The interactor is
		// built at call time, not on subscription.
		OrderDataInteractor dataInteractor = dataSourceFactory
				.createOrderData("/m/myOrders"
						+ JSON.toJSONString(parameterMap));
		// The mapper runs for each emitted OrdersListEntity, and a failure inside it is delivered
		// to subscribers as onError.
		return dataInteractor.orderListData(parameterMap).map(
				new Func1<OrdersListEntity, OrdersListModel>() {
					@Override
					public OrdersListModel call(OrdersListEntity entity) {
						return orderMapper.getOrderListDataMapper(entity);
					}
				});
	}

	/**
	 * 订单详情信息
	 */
	protected Observable<OrdersInfoDataModel> getOrderInfoData(
			final HashMap<String, Object> parameterMap) {
		OrderDataInteractor dataInteractor = dataSourceFactory
				.createOrderData("/m/order"
						+ JSON.toJSONString(parameterMap));
		// getOrderInfoDataMapper produces the OrdersInfoDataModel with product, extras and
		// contacts.
		return dataInteractor.orderInfoData(parameterMap).map(
				new Func1<OrdersInfoDataEntity, OrdersInfoDataModel>() {
					@Override
					public OrdersInfoDataModel call(OrdersInfoDataEntity entity) {
						return orderMapper.getOrderInfoDataMapper(entity);
					}
				});
	}

	/**
	 * 提交订单信息,返回订单Id
	 */
	protected Observable<Object> postSubmitOrderData(
			final HashMap<String, Object> parameterMap) {
		OrderDataInteractor dataInteractor = dataSourceFactory
				.createOrderData("/m/bookOrder"
						+ JSON.toJSONString(parameterMap));
		// Both the interactor's emission and the mapped value are typed Object, so any caller
		// reading the result must cast it to whatever getOrderSubmitDataMapper returns.
		return dataInteractor.submitOrderData(parameterMap).map(
				new Func1<Object, Object>() {
					@Override
					public Object call(Object entity) {
						return orderMapper.getOrderSubmitDataMapper(entity);
					}
				});
	}

}
