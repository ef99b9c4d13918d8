/*
 * Product-detail result that ProductRepository.getProductData builds from a ProductDataEntity with
 * ProductMapper: one ProductInfoModel plus lists of extras, pictures and timetables. Each field is
 * a plain reference that is set and read through accessors with no validation or copying.
 */
package com.selnetor.domain.model.product;

import java.io.Serializable;
import java.util.List;

public class ProductDataModel implements Serializable {
    private ProductInfoModel product;

    /**
     * Lists may be null or empty. Their contents depend only on what the mapper put there, and
     * callers should check them before iterating.
     */
    private List<ProductExtrasModel> productExtras;

    private List<ProductPicsModel> productPics;

    private List<ProductTimetablesModel> productTimetables;

    public ProductInfoModel getProduct() {
        return product;
    }

    public void setProduct(ProductInfoModel product) {
        this.product = product;
    }

    public List<ProductExtrasModel> getProductExtras() {
        return productExtras;
    }

    public void setProductExtras(List<ProductExtrasModel> productExtras) {
        this.productExtras = productExtras;
    }

    public List<ProductPicsModel> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<ProductPicsModel> productPics) {
        this.productPics = productPics;
    }

    public List<ProductTimetablesModel> getProductTimetables() {
        return productTimetables;
    }

    public void setProductTimetables(List<ProductTimetablesModel> productTimetables) {
        this.productTimetables = productTimetables;
    }
}
