/*
 * Serializable holder for one page of home-screen data: paging info, a product list and a city
 * list. HomeRepository fills it through the same mapper for both the home-products and past-events
 * requests.
 */
package com.selnetor.domain.model.home;

import com.selnetor.domain.model.base.CitysModel;
import com.selnetor.domain.model.base.PageModel;
import com.selnetor.domain.model.product.ProductInfoModel;

import java.io.Serializable;
import java.util.List;

public class HomeDataModel implements Serializable {
	private PageModel page;

	private List<ProductInfoModel> products;

	/**
	 * Each list is kept as the reference the setter received, with no copy or null check, so the
	 * getter can return null.
	 */
	private List<CitysModel> citys;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<ProductInfoModel> getProducts() {
		return products;
	}

	public void setProducts(List<ProductInfoModel> products) {
		this.products = products;
	}

	public List<CitysModel> getCitys() {
		return citys;
	}

	public void setCitys(List<CitysModel> citys) {
		this.citys = citys;
	}

}
