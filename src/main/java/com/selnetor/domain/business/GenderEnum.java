/*
 * Maps gender ids 1 and 2 to display labels for MALE and FEMALE; both getName overloads return the
 * FEMALE label for any unmatched id, and the String overload also does so for null or empty input.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum GenderEnum {

    MALE(1, "男"),
    FEMALE(2, "女");

    private int genderId;

    private String genderName;

    GenderEnum(int genderId, String genderName) {
        this.genderId = genderId;
        this.genderName = genderName;
    }

    public int getGenderId() {
        return genderId;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public String getGenderName() {
        return genderName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public static String getName(int genderId) {
        for (GenderEnum genderEnum : GenderEnum.values()) {
            if (genderId == genderEnum.getGenderId()) {
                return genderEnum.getGenderName();
            }
        }
        return "女";
    }

    public static String getName(String genderId) {
        if (!StringUtil.isEmpty(genderId)) {
            // Non-numeric input such as "m" throws NumberFormatException instead of reaching the
            // FEMALE fallback.
            int genderIdInt = Integer.parseInt(genderId);
            return getName(genderIdInt);
        }
        return "女";
    }
}
