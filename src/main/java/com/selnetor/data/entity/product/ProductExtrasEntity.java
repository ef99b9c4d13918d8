/*
 * A product extra's name and description as plain public fields.
 */
package com.selnetor.data.entity.product;

import java.io.Serializable;

public class ProductExtrasEntity implements Serializable {
    public String name;
    public String description;
}
