/*
 * Serializable bean for one subscribed product in a subscription list: the subscription's creation
 * time plus the product's title, image, price, supplier and departure city.
 */
package com.selnetor.domain.model.user;

import java.io.Serializable;

/**
 * One subscription of my subscriptions.
 */
public class SubscribeInfoModel implements Serializable {
    private int id;
    /**
     * city has a setter but no getter, so it is only ever filled in and nothing reads it through
     * this class.
     */
    private String city;
    /**
     * createTime and price are plain strings, passed on as received without parsing.
     */
    private String createTime;
    private String title;
    private String imgUrl;
    private String price;
    private String supplierTitle;
    private String departureCityName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setCity(String city) { this.city = city; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getSupplierTitle() { return supplierTitle; }
    public void setSupplierTitle(String supplierTitle) { this.supplierTitle = supplierTitle; }
    public String getDepartureCityName() { return departureCityName; }
    public void setDepartureCityName(String departureCityName) { this.departureCityName = departureCityName; }
}
