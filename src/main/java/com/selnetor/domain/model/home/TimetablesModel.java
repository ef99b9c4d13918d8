/*
 * Two fields of a departure: its date, kept as an unparsed string, and its stock count, which is 0
 * until set.
 */
package com.selnetor.domain.model.home;

import java.io.Serializable;

/**
 * A departure shown on a home row.
 */
public class TimetablesModel implements Serializable {
    private String departureDate;
    private int stock;

    public String getDepartureDate() { return departureDate; }
    public void setDepartureDate(String departureDate) { this.departureDate = departureDate; }
    public int getStock() { return stock; }
    public void setStock(int stock) { this.stock = stock; }
}
