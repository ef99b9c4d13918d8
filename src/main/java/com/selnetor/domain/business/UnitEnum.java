/*
 * Describes pricing units by id 1 to 3, each with a label and an isPart flag; the flag is true for
 * QUANTITV and ROOM and false for PERSON. Static getName and isPart find a unit by scanning
 * values(). Their String overloads parse the id and fall back to "" or false.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum UnitEnum {

    PERSON(1, "人", false),
    QUANTITV(2, "份", true),
    ROOM(3, "间", true);

    /**
     * Boxed Integer, unlike the int ids in the sibling enums; lookups unbox it when comparing.
     */
    private Integer unitId;

    private String unitName;

    private boolean isPart;

    UnitEnum(Integer unitId, String unitName, boolean isPart) {
        this.unitId = unitId;
        this.unitName = unitName;
        this.isPart = isPart;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isPart() {
        return isPart;
    }

    public void setPart(boolean part) {
        isPart = part;
    }

    public static String getName(int unitId) {
        for (UnitEnum unitEnum : UnitEnum.values()) {
            // getUnitId() is auto-unboxed to int here, so the comparison is by value, not by
            // Integer identity.
            if (unitId == unitEnum.getUnitId()) {
                return unitEnum.getUnitName();
            }
        }
        return "";
    }

    public static String getName(String unitId) {
        if (!StringUtil.isEmpty(unitId)) {
            int unitIdInt = Integer.parseInt(unitId);
            return getName(unitIdInt);
        }
        return "";
    }

    /**
     * Example: isPart(3) matches ROOM and returns true; isPart(1) returns false for PERSON, as
     * does any unknown id.
     */
    public static boolean isPart(int unitId) {
        for (UnitEnum unitEnum : UnitEnum.values()) {
            if (unitId == unitEnum.getUnitId()) {
                return unitEnum.isPart();
            }
        }
        return false;
    }

    public static boolean isPart(String unitId) {
        if (!StringUtil.isEmpty(unitId)) {
            int unitIdInt = Integer.parseInt(unitId);
            return isPart(unitIdInt);
        }
        return false;
    }
}
