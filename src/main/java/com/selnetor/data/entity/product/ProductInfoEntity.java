/*
 * Plain public product fields. price and marketPrice are strings, timetables lists the product's
 * departures as ProductTimetablesEntity, and subscribed and overseas are a boolean and an int.
 */
package com.selnetor.data.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * A product as lists and the detail page show it.
 */
public class ProductInfoEntity implements Serializable {
    public int id;
    public String title;
    public String imgUrl;
    public String supplierTitle;
    public String price;
    public String marketPrice;
    public boolean subscribed;
    public List<ProductTimetablesEntity> timetables;
    public String type;
    public String departureCityName;
    public String arrivalCityName;
    public String supplierContact;
    public String feature;
    public int overseas;
}
