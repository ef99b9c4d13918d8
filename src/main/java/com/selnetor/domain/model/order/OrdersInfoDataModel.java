/*
 * Order-detail result that OrderRepository.getOrderInfoData builds from an OrdersInfoDataEntity
 * through OrderMapper. On top of the fields inherited from BaseOrderModel it carries the product,
 * its extras list and the contact list, all stored by reference through plain accessors.
 */
package com.selnetor.domain.model.order;

import com.selnetor.domain.model.product.ProductExtrasModel;
import com.selnetor.domain.model.product.ProductInfoModel;

import java.io.Serializable;
import java.util.List;

public class OrdersInfoDataModel extends BaseOrderModel implements Serializable {

	private List<ProductExtrasModel> productExtras; // 拓展信息

	/**
	 * Same ProductInfoModel type that HomeDataModel and ProductDataModel hold.
	 */
	private ProductInfoModel product;

	private List<PedestriansModel> contacts; // 联系人列表

	public List<ProductExtrasModel> getProductExtras() {
		return productExtras;
	}

	public void setProductExtras(List<ProductExtrasModel> productExtras) {
		this.productExtras = productExtras;
	}

	public ProductInfoModel getProduct() {
		return product;
	}

	public void setProduct(ProductInfoModel product) {
		this.product = product;
	}

	public List<PedestriansModel> getContacts() {
		return contacts;
	}

	public void setContacts(List<PedestriansModel> contacts) {
		this.contacts = contacts;
	}

}
