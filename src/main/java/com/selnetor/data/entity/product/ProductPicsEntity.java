/*
 * One picture of a product, given only by its image URL.
 */
package com.selnetor.data.entity.product;

import java.io.Serializable;

public class ProductPicsEntity implements Serializable {
    public String imgUrl;
}
