/*
 * Plain public fields with no logic. BaseOrderModel carries the same nine fields behind getters
 * and setters, with both times kept as strings.
 */
package com.selnetor.data.entity.order;

import java.io.Serializable;

/**
 * The fields every order answer carries.
 */
public class BaseOrderEntity implements Serializable {
    public int id;
    public double totalFee;
    public String contactName;
    public String contactTel;
    public String contactEmail;
    public int adultAmount;
    public int childAmount;
    public String departureTime;
    public String createTime;
}
