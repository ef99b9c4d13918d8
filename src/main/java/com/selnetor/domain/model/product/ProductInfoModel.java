/*
 * Serializable bean with one product's display data: title, image, supplier, prices, timetables,
 * cities, contact, feature and flags, each stored as set with no checks or conversion.
 */
package com.selnetor.domain.model.product;

import com.selnetor.domain.model.home.TimetablesModel;

import java.io.Serializable;
import java.util.List;

/**
 * A product as lists and the detail page show it.
 */
public class ProductInfoModel implements Serializable {
    private int id;
    private String title;
    private String imgUrl;
    private String supplierTitle;
    /**
     * Prices are text, not numbers; this class never parses or formats them, so they come back
     * exactly as they were set.
     */
    private String price;
    private String marketPrice;
    /**
     * Read through getSubscribed rather than isSubscribed; anything that looks the property up by
     * name depends on that spelling.
     */
    private boolean subscribed;
    /**
     * Holds the home package's TimetablesModel, not ProductTimetablesModel; the setter stores the
     * caller's list itself, so later changes to that list show here.
     */
    private List<TimetablesModel> timetables;
    private String type;
    private String departureCityName;
    private String arrivalCityName;
    private String supplierContact;
    private String feature;
    /**
     * An int, not a boolean, so any value is kept unchecked.
     */
    private int overseas;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getSupplierTitle() { return supplierTitle; }
    public void setSupplierTitle(String supplierTitle) { this.supplierTitle = supplierTitle; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getMarketPrice() { return marketPrice; }
    public void setMarketPrice(String marketPrice) { this.marketPrice = marketPrice; }
    public boolean getSubscribed() { return subscribed; }
    public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }
    public List<TimetablesModel> getTimetables() { return timetables; }
    public void setTimetables(List<TimetablesModel> timetables) { this.timetables = timetables; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDepartureCityName() { return departureCityName; }
    public void setDepartureCityName(String departureCityName) { this.departureCityName = departureCityName; }
    public String getArrivalCityName() { return arrivalCityName; }
    public void setArrivalCityName(String arrivalCityName) { this.arrivalCityName = arrivalCityName; }
    public String getSupplierContact() { return supplierContact; }
    public void setSupplierContact(String supplierContact) { this.supplierContact = supplierContact; }
    public String getFeature() { return feature; }
    public void setFeature(String feature) { this.feature = feature; }
    public int getOverseas() { return overseas; }
    public void setOverseas(int overseas) { this.overseas = overseas; }
}
