/*
 * Converts a product entity to the product domain model by serializing it to JSON with fastjson
 * and parsing that text as the model class.
 */
package com.selnetor.domain.mapper;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.entity.product.ProductDataEntity;
import com.selnetor.domain.model.product.ProductDataModel;

public class ProductMapper {
    public ProductMapper() {
    }

    ;

    public ProductDataModel getProductDataMapper(ProductDataEntity productDataEntity) {
        ProductDataModel dataModel = new ProductDataModel();
        String jsonStr = JSON.toJSONString(productDataEntity);
        dataModel = JSON.parseObject(jsonStr, ProductDataModel.class);
        return dataModel;
    }


}
