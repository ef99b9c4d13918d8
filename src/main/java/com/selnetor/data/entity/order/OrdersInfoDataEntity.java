/*
 * Serializable order detail: the fields of BaseOrderEntity plus the ordered product, its extras
 * and its contacts. Each field is null until its setter runs. Getters return the stored list
 * references and setters keep the lists passed in, so changing a list outside also changes the
 * entity.
 */
package com.selnetor.data.entity.order;

import com.selnetor.data.entity.product.ProductExtrasEntity;
import com.selnetor.data.entity.product.ProductInfoEntity;

import java.io.Serializable;
import java.util.List;

public class OrdersInfoDataEntity extends BaseOrderEntity implements Serializable {
    private ProductInfoEntity product;
    private List<ProductExtrasEntity> productExtras;
    /**
     * Contacts are stored as PedestriansEntity elements, not as a separate contact type.
     */
    private List<PedestriansEntity> contacts;
    public List<ProductExtrasEntity> getProductExtras() {
        return productExtras;
    }

    public void setProductExtras(List<ProductExtrasEntity> productExtras) {
        this.productExtras = productExtras;
    }

    public ProductInfoEntity getProduct() {
        return product;
    }

    public void setProduct(ProductInfoEntity product) {
        this.product = product;
    }

    public List<PedestriansEntity> getContacts() {
        return contacts;
    }

    public void setContacts(List<PedestriansEntity> contacts) {
        this.contacts = contacts;
    }
}
