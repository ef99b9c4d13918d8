/*
 * Maps system-type ids 0 (IN) and 1 (OUT) to display labels. Both getName overloads return an
 * empty string for unmatched ids, and the String form also does so for null or empty input.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum SystemTypeEnum {

    IN(0, "国内"),
    OUT(1, "出境");

    private int systemTypeId;

    private String systemTypeName;

    SystemTypeEnum(int systemTypeId, String systemTypeName) {
        this.systemTypeId = systemTypeId;
        this.systemTypeName = systemTypeName;
    }

    public int getSystemTypeId() {
        return systemTypeId;
    }

    /**
     * Changing the id on a constant alters what getName matches for every later caller.
     */
    public void setSystemTypeId(int systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public String getSystemTypeName() {
        return systemTypeName;
    }

    public void setSystemTypeName(String systemTypeName) {
        this.systemTypeName = systemTypeName;
    }

    public static String getName(int systemTypeId) {
        for (SystemTypeEnum systemTypeEnum : SystemTypeEnum.values()) {
            if (systemTypeId == systemTypeEnum.getSystemTypeId()) {
                return systemTypeEnum.getSystemTypeName();
            }
        }
        return "";
    }

    public static String getName(String systemTypeId) {
        if (!StringUtil.isEmpty(systemTypeId)) {
            // Example: "1" parses to 1 and yields the OUT label; "2" parses but matches nothing,
            // giving "".
            int systemTypeInt = Integer.parseInt(systemTypeId);
            return getName(systemTypeInt);
        }
        return "";
    }
}
