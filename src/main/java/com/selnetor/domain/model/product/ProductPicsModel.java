/*
 * Serializable holder of one image address string, null until set, with no checks.
 */
package com.selnetor.domain.model.product;

import java.io.Serializable;

public class ProductPicsModel implements Serializable {
    private String imgUrl;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
