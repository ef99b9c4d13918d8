package com.selnetor.data.entity.product;

import java.io.Serializable;

/**
 * A bookable departure of a product; status 1 is valid.
 */
public class ProductTimetablesEntity implements Serializable {
    public int id;
    public String title;
    public String departureDate;
    public double price;
    public int stock;
    public int status;
    public int unitType;
    public int bookMinAmount;
    public int bookMaxAmount;
    public double priceDifference;
}
