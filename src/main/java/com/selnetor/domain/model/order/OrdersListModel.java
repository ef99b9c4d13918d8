/*
 * One page of orders: page holds the paging and orders holds the items, both null until set. The
 * fields match OrdersListEntity one for one but use model types.
 */
package com.selnetor.domain.model.order;

import com.selnetor.domain.model.base.PageModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of my orders.
 */
public class OrdersListModel implements Serializable {
    private PageModel page;
    private List<OrdersInfoDataModel> orders;

    public PageModel getPage() { return page; }
    public void setPage(PageModel page) { this.page = page; }
    public List<OrdersInfoDataModel> getOrders() { return orders; }
    public void setOrders(List<OrdersInfoDataModel> orders) { this.orders = orders; }
}
