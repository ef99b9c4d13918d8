/*
 * One page of orders with its paging. OrdersListModel holds the same pair using model types.
 */
package com.selnetor.data.entity.order;

import com.selnetor.data.entity.base.PageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of /m/myOrders.
 */
public class OrdersListEntity implements Serializable {
    public PageEntity page;
    public List<OrdersInfoDataEntity> orders;
}
