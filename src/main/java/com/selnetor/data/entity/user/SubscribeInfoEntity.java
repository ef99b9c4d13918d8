/*
 * Public fields of one subscription. price is a string, and times such as createTime are unparsed
 * strings.
 */
package com.selnetor.data.entity.user;

import java.io.Serializable;

/**
 * One subscription of /m/subscribes.
 */
public class SubscribeInfoEntity implements Serializable {
    public int id;
    public String city;
    public String createTime;
    public String title;
    public String imgUrl;
    public String price;
    public String supplierTitle;
    public String departureCityName;
}
