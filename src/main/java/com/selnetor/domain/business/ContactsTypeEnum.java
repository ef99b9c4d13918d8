/*
 * Maps contact-type ids 1, 2 and 3 to display labels for the ADULT, CHILDREN and BABY constants.
 * Both static getName overloads scan values() in declaration order and return the ADULT label when
 * no id matches or the string is null or empty.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum ContactsTypeEnum {

    ADULT(1, "成人"),
    CHILDREN(2, "儿童"),
    BABY(3, "婴儿");

    private int contactsTypeId;

    private String contactsTypeName;

    ContactsTypeEnum(int contactsTypeId, String contactsTypeName) {
        this.contactsTypeId = contactsTypeId;
        this.contactsTypeName = contactsTypeName;
    }

    public int getContactsTypeId() {
        return contactsTypeId;
    }

    /**
     * Setters mutate the shared constant, so a change is seen by every caller in the process.
     */
    public void setContactsTypeId(int contactsTypeId) {
        this.contactsTypeId = contactsTypeId;
    }

    public String getContactsTypeName() {
        return contactsTypeName;
    }

    public void setContactsTypeName(String contactsTypeName) {
        this.contactsTypeName = contactsTypeName;
    }

    public static String getName(int contactsTypeId) {
        for (ContactsTypeEnum contactsTypeEnum : ContactsTypeEnum.values()) {
            if (contactsTypeId == contactsTypeEnum.getContactsTypeId()) {
                return contactsTypeEnum.getContactsTypeName();
            }
        }
        return "成人";
    }

    public static String getName(String contactsTypeId) {
        if (!StringUtil.isEmpty(contactsTypeId)) {
            // A non-numeric string throws NumberFormatException here rather than reaching the
            // ADULT fallback.
            int contactsTypeIdInt = Integer.parseInt(contactsTypeId);
            return getName(contactsTypeIdInt);
        }
        return "成人";
    }
}
