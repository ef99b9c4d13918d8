/*
 * Passenger fields with one getter and setter each and no checks. It holds the eleven fields of
 * PedestriansEntity plus hintName.
 */
package com.selnetor.domain.model.order;

import java.io.Serializable;

/**
 * A passenger of an order; hintName is the label of its row before it is filled in.
 */
public class PedestriansModel implements Serializable {
    private String name;
    private String engName;
    /**
     * gender and type are ints with no range check here, and a new instance has 0 for both.
     */
    private int gender;
    private String birthday;
    private String mobile;
    /**
     * nationality is a code and nationalityName is its display text. They are set separately, so
     * changing one does not update the other.
     */
    private String nationality;
    private String nationalityName;
    /**
     * cardType is an int code paired with cardTypeName for display. As with the nationality pair,
     * only callers keep the two in step.
     */
    private int cardType;
    private String cardTypeName;
    private String idcardNumber;
    private int type;
    /**
     * hintName has no counterpart in PedestriansEntity, so it exists only on this side and stays
     * null unless set.
     */
    private String hintName;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEngName() { return engName; }
    public void setEngName(String engName) { this.engName = engName; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getNationality() { return nationality; }
    public void setNationality(String nationality) { this.nationality = nationality; }
    public String getNationalityName() { return nationalityName; }
    public void setNationalityName(String nationalityName) { this.nationalityName = nationalityName; }
    public int getCardType() { return cardType; }
    public void setCardType(int cardType) { this.cardType = cardType; }
    public String getCardTypeName() { return cardTypeName; }
    public void setCardTypeName(String cardTypeName) { this.cardTypeName = cardTypeName; }
    public String getIdcardNumber() { return idcardNumber; }
    public void setIdcardNumber(String idcardNumber) { this.idcardNumber = idcardNumber; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getHintName() { return hintName; }
    public void setHintName(String hintName) { this.hintName = hintName; }
}
