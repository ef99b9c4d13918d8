/*
 * Enumerates product types by numeric id 0 through 6, each with a display label. getEnum resolves
 * an id to its constant and getName resolves it to its label. Both scan values() in declaration
 * order, and their String overloads parse the id first. Unmatched ids give null from getEnum but
 * an empty string from getName.
 */
package com.selnetor.domain.business;

import com.selnetor.common.string.StringUtil;

public enum ProductTypeEnum {

    TEAM(0, "团队游"),
    PTICK_HOTEL(1, "机加酒"),
    HOTEL(2, "酒店"),
    PTICK(3, "机票"),
    SELF_DRIVING(4, "自驾"),
    CRUISE(5, "邮轮"),
    OTHER(6, "其它");

    private int productTypeId;

    private String productTypeName;

    ProductTypeEnum(int productTypeId, String productTypeName) {
        this.productTypeId = productTypeId;
        this.productTypeName = productTypeName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    /**
     * Returns null for ids outside 0 to 6, so callers must null-check before switching on the
     * result.
     */
    public static ProductTypeEnum getEnum(int productTypeId) {
        for (ProductTypeEnum productTypeEnum : ProductTypeEnum.values()) {
            if (productTypeId == productTypeEnum.getProductTypeId()) {
                return productTypeEnum;
            }
        }
        return null;
    }

    public static ProductTypeEnum getEnum(String productTypeId) {
        if (!StringUtil.isEmpty(productTypeId)) {
            // Integer.parseInt does not trim, so " 3" throws NumberFormatException rather than
            // yielding PTICK.
            int productTypeIdInt = Integer.parseInt(productTypeId);
            return getEnum(productTypeIdInt);
        }
        return null;
    }

    public static String getName(int productTypeId) {
        for (ProductTypeEnum productTypeEnum : ProductTypeEnum.values()) {
            if (productTypeId == productTypeEnum.getProductTypeId()) {
                return productTypeEnum.getProductTypeName();
            }
        }
        return "";
    }

    /**
     * Example: "5" parses to 5 and returns the CRUISE label; "" skips parsing and returns an empty
     * string.
     */
    public static String getName(String productTypeId) {
        if (!StringUtil.isEmpty(productTypeId)) {
            int productTypeIdInt = Integer.parseInt(productTypeId);
            return getName(productTypeIdInt);
        }
        return "";
    }
}
