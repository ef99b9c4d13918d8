/*
 * Serializable name and description pair with plain getters and setters and no checks; either
 * field stays null until set.
 */
package com.selnetor.domain.model.product;

import java.io.Serializable;

public class ProductExtrasModel implements Serializable {
    private String name;
    private String description;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
