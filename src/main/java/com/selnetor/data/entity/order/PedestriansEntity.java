/*
 * Public passenger fields, where each coded value (nationality, cardType) comes with its display
 * name. PedestriansModel mirrors them and adds hintName.
 */
package com.selnetor.data.entity.order;

import java.io.Serializable;

/**
 * A passenger (contact) of an order.
 */
public class PedestriansEntity implements Serializable {
    public String name;
    public String engName;
    public int gender;
    public String birthday;
    public String mobile;
    public String nationality;
    public String nationalityName;
    public int cardType;
    public String cardTypeName;
    public String idcardNumber;
    public int type;
}
