/*
 * Seven pay parameters, all strings including timestamp, with no logic. WeixinPayModel holds the
 * same seven behind getters and setters.
 */
package com.selnetor.data.entity.pay;

import java.io.Serializable;

/**
 * Pay parameters of /m/pay/weixin.
 */
public class WeixinPayEntity implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;
}
