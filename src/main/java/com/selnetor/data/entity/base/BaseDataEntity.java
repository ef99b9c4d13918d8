package com.selnetor.data.entity.base;

import java.io.Serializable;

/**
 * A nationality or card type of /m/baseData.
 */
public class BaseDataEntity implements Serializable {
    public String name;
    public String code;
}
