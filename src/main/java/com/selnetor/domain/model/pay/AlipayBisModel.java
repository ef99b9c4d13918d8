/*
 * Serializable wrapper for the one string that UserRepository.appAlipay maps out of an
 * AlipayBisEntity with UserMapper.
 */
package com.selnetor.domain.model.pay;

import java.io.Serializable;

public class AlipayBisModel implements Serializable {
	private String payParam; // 支付宝支付参数

	public String getPayParam() {
		return payParam;
	}

	public void setPayParam(String payParam) {
		this.payParam = payParam;
	}
}
