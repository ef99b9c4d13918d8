/*
 * A departure city as a code and its display name, set through the two-argument constructor or the
 * setters. The no-argument constructor leaves both null.
 */
package com.selnetor.domain.model.base;

import java.io.Serializable;

/**
 * A departure city of the home list.
 */
public class CitysModel implements Serializable {
    private String city;
    private String cityName;

    public CitysModel() {
    }

    public CitysModel(String city, String cityName) {
        this.city = city;
        this.cityName = cityName;
    }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public void setCityName(String cityName) { this.cityName = cityName; }
}
