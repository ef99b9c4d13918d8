/*
 * Serializable product detail: one ProductInfoEntity plus lists of extras, pictures and
 * timetables. Each field stays null until set. Getters return the stored list references and
 * setters keep the lists passed in, so edits made through either change this entity. The product
 * and extras use the same types that OrdersInfoDataEntity uses.
 */
package com.selnetor.data.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductDataEntity implements Serializable{
    private ProductInfoEntity product;
    private List<ProductExtrasEntity> productExtras;
    /**
     * Pictures and timetables exist only here; the order detail entity carries just product and
     * extras.
     */
    private List<ProductPicsEntity> productPics;
    private List<ProductTimetablesEntity> productTimetables;

    public ProductInfoEntity getProduct() {
        return product;
    }

    public void setProduct(ProductInfoEntity product) {
        this.product = product;
    }

    public List<ProductExtrasEntity> getProductExtras() {
        return productExtras;
    }

    public void setProductExtras(List<ProductExtrasEntity> productExtras) {
        this.productExtras = productExtras;
    }

    public List<ProductPicsEntity> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<ProductPicsEntity> productPics) {
        this.productPics = productPics;
    }

    public List<ProductTimetablesEntity> getProductTimetables() {
        return productTimetables;
    }

    public void setProductTimetables(List<ProductTimetablesEntity> productTimetables) {
        this.productTimetables = productTimetables;
    }
}
