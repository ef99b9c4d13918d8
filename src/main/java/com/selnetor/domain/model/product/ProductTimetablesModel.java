/*
 * Serializable bean for one dated departure of a product: its price, stock, booking limits and
 * price difference, with plain accessors and no validation.
 */
package com.selnetor.domain.model.product;

import java.io.Serializable;

/**
 * A bookable departure of a product; status 1 is valid.
 */
public class ProductTimetablesModel implements Serializable {
    private int id;
    private String title;
    /**
     * The date is kept as text, so comparing or sorting departures needs the reader to parse it.
     */
    private String departureDate;
    /**
     * Unlike ProductInfoModel, prices here are doubles, so sums can carry binary rounding;
     * priceDifference is held the same way.
     */
    private double price;
    private int stock;
    private int status;
    private int unitType;
    /**
     * Both booking limits are stored unchecked; nothing here keeps the minimum at or below the
     * maximum, or either one non-negative.
     */
    private int bookMinAmount;
    private int bookMaxAmount;
    private double priceDifference;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDepartureDate() { return departureDate; }
    public void setDepartureDate(String departureDate) { this.departureDate = departureDate; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getStock() { return stock; }
    public void setStock(int stock) { this.stock = stock; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getUnitType() { return unitType; }
    public void setUnitType(int unitType) { this.unitType = unitType; }
    public int getBookMinAmount() { return bookMinAmount; }
    public void setBookMinAmount(int bookMinAmount) { this.bookMinAmount = bookMinAmount; }
    public int getBookMaxAmount() { return bookMaxAmount; }
    public void setBookMaxAmount(int bookMaxAmount) { this.bookMaxAmount = bookMaxAmount; }
    public double getPriceDifference() { return priceDifference; }
    public void setPriceDifference(double priceDifference) { this.priceDifference = priceDifference; }
}
