/*
 * Converts a home entity to the domain model with fastjson: it serializes the entity to JSON and
 * parses that text as the model class, matching fields by name.
 */
package com.selnetor.domain.mapper;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.entity.home.HomeDataEntity;
import com.selnetor.domain.model.home.HomeDataModel;

public class HomeMapper {
    public HomeMapper() {
    }

    ;

    public HomeDataModel getHomeDataMapper(HomeDataEntity homeEntity) {
        HomeDataModel homeDataModel = new HomeDataModel();
            String jsonStr = JSON.toJSONString(homeEntity);
            homeDataModel = JSON.parseObject(jsonStr, HomeDataModel.class);
        return homeDataModel;
    }
}
