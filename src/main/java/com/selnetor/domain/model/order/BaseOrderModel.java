/*
 * Order fields, each with one getter and setter and no checks or derived values. It carries the
 * same nine fields as BaseOrderEntity.
 */
package com.selnetor.domain.model.order;

import java.io.Serializable;

/**
 * The fields every order answer carries.
 */
public class BaseOrderModel implements Serializable {
    /**
     * A new instance has id 0, totalFee 0.0, both counts 0 and null strings until the setters run.
     */
    private int id;
    private double totalFee;
    private String contactName;
    private String contactTel;
    private String contactEmail;
    /**
     * The adult and child counts are separate ints. Nothing here adds them, so a caller that needs
     * the total must sum them.
     */
    private int adultAmount;
    private int childAmount;
    /**
     * Both times stay strings in whatever form they are given; nothing here parses or compares
     * them.
     */
    private String departureTime;
    private String createTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public double getTotalFee() { return totalFee; }
    public void setTotalFee(double totalFee) { this.totalFee = totalFee; }
    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactTel() { return contactTel; }
    public void setContactTel(String contactTel) { this.contactTel = contactTel; }
    public String getContactEmail() { return contactEmail; }
    public void setContactEmail(String contactEmail) { this.contactEmail = contactEmail; }
    public int getAdultAmount() { return adultAmount; }
    public void setAdultAmount(int adultAmount) { this.adultAmount = adultAmount; }
    public int getChildAmount() { return childAmount; }
    public void setChildAmount(int childAmount) { this.childAmount = childAmount; }
    public String getDepartureTime() { return departureTime; }
    public void setDepartureTime(String departureTime) { this.departureTime = departureTime; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
