package com.selnetor.data.entity.home;

import com.selnetor.data.entity.base.PageEntity;
import com.selnetor.data.entity.product.ProductInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /m/home and /m/previous.
 */
public class HomeDataEntity implements Serializable {
    public PageEntity page;
    public List<ProductInfoEntity> products;
    public List<City> citys;

    /** A departure city: the list is filtered by its city. */
    public static class City implements Serializable {
        public String city;
        public String cityName;
    }
}
