/*
 * Converts order entities to domain models through a fastjson round trip. Each method writes its
 * input to a JSON string and parses that string as the target class, so fields carry over by JSON
 * name.
 */
package com.selnetor.domain.mapper;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.entity.order.OrdersInfoDataEntity;
import com.selnetor.data.entity.order.OrdersListEntity;
import com.selnetor.domain.model.order.OrdersInfoDataModel;
import com.selnetor.domain.model.order.OrdersListModel;

public class OrderMapper {
    public OrderMapper() {
    }

    ;

    public OrdersListModel getOrderListDataMapper(OrdersListEntity ordersListEntity) {
        OrdersListModel dataModel = new OrdersListModel();
        String jsonStr = JSON.toJSONString(ordersListEntity);
        dataModel = JSON.parseObject(jsonStr, OrdersListModel.class);
        return dataModel;
    }

    public OrdersInfoDataModel getOrderInfoDataMapper(OrdersInfoDataEntity infoDataEntity){
        OrdersInfoDataModel dataModel = new OrdersInfoDataModel();
        String jsonStr = JSON.toJSONString(infoDataEntity);
        dataModel = JSON.parseObject(jsonStr, OrdersInfoDataModel.class);
        return dataModel;
    }

    public Object getOrderSubmitDataMapper(Object object) {
        Object dataModel = new Object();
        String jsonStr = JSON.toJSONString(object);
        // Parsing as Object.class gives no model type, so the caller receives fastjson's generic
        // representation of the submit result.
        dataModel = JSON.parseObject(jsonStr, Object.class);
        return dataModel;
    }
}
