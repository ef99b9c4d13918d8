/*
 * Holds the product type, product id, title, description and image source to share. It offers
 * getters only; the class has no setter or constructor that assigns these fields.
 */
package cn.taldatec.mobile.share;

/**
 * 分享内容
 */
public class BaseShare {
    private String productTypeId;
    private String productId;
    private String title;
    private String description;
    private String imgSrc;

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgSrc() {
        return imgSrc;
    }
}
