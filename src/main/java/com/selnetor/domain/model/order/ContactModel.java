/*
 * The same three contact strings that BaseOrderModel carries, held on their own with one getter
 * and setter each and no checks. Each is null until set.
 */
package com.selnetor.domain.model.order;

import java.io.Serializable;

/**
 * The contact person of an order being filled in.
 */
public class ContactModel implements Serializable {
    private String contactName;
    private String contactTel;
    private String contactEmail;

    public String getContactName() { return contactName; }
    public void setContactName(String contactName) { this.contactName = contactName; }
    public String getContactTel() { return contactTel; }
    public void setContactTel(String contactTel) { this.contactTel = contactTel; }
    public String getContactEmail() { return contactEmail; }
    public void setContactEmail(String contactEmail) { this.contactEmail = contactEmail; }
}
