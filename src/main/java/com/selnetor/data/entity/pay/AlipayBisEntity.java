/*
 * Serializable holder for one string, payParam, returned by the Alipay call.
 */
package com.selnetor.data.entity.pay;

import java.io.Serializable;

/**
 * 支付宝支付接口
 */
public class AlipayBisEntity implements Serializable{

    private String payParam;

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }
}
