/*
 * Name and code of one base-data item, with getters and setters. The empty constructor leaves both
 * null, and the two-argument constructor sets both at once.
 */
package com.selnetor.domain.model.base;

import java.io.Serializable;

/**
 * A nationality or card type of /m/baseData.
 */
public class BaseDataModel implements Serializable {
    private String name;
    private String code;

    public BaseDataModel() {
    }

    public BaseDataModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
