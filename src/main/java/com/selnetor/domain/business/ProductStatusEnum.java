/*
 * Describes product status codes 0, 1 and 2, each with a display label and a validity flag; only
 * VALID (id 1) is marked valid. getName and isValid each scan values() linearly. Their String
 * overloads parse the id first and return an empty label or false for null, empty or unmatched
 * input.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum ProductStatusEnum {

    SOLD(2, "已售罄", false),
    VALID(1, "正常", true),
    NVALID(0, "无效", false);

    private int productStatusId;

    private String productStatusName;

    /**
     * Whether a product in this status counts as usable; SOLD and NVALID both carry false.
     */
    private boolean isValid;

    ProductStatusEnum(int productStatusId, String productStatusName, boolean isValid) {
        this.productStatusId = productStatusId;
        this.productStatusName = productStatusName;
        this.isValid = isValid;
    }

    public int getProductStatusId() {
        return productStatusId;
    }

    public void setProductStatusId(int productStatusId) {
        this.productStatusId = productStatusId;
    }

    public String getProductStatusName() {
        return productStatusName;
    }

    public void setProductStatusName(String productStatusName) {
        this.productStatusName = productStatusName;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Mutates the shared constant, changing what isValid(int) returns for all later callers.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }

    public static String getName(int productStatusId) {
        for (ProductStatusEnum productStatusEnum : ProductStatusEnum.values()) {
            if (productStatusId == productStatusEnum.getProductStatusId()) {
                return productStatusEnum.getProductStatusName();
            }
        }
        return "";
    }

    public static String getName(String productStatusId) {
        if (!StringUtil.isEmpty(productStatusId)) {
            int productStatusIdInt = Integer.parseInt(productStatusId);
            return getName(productStatusIdInt);
        }
        return "";
    }

    /**
     * Example: isValid(2) matches SOLD and returns false; isValid(7) matches nothing and also
     * returns false, so callers cannot tell an unknown code from an invalid one.
     */
    public static boolean isValid(int productStatusId) {
        for (ProductStatusEnum productStatusEnum : ProductStatusEnum.values()) {
            if (productStatusId == productStatusEnum.getProductStatusId()) {
                return productStatusEnum.isValid();
            }
        }
        return false;
    }

    public static boolean isValid(String productStatusId) {
        if (!StringUtil.isEmpty(productStatusId)) {
            // Throws NumberFormatException for text like "1.0" instead of returning false.
            int productStatusIdInt = Integer.parseInt(productStatusId);
            return isValid(productStatusIdInt);
        }
        return false;
    }
}
