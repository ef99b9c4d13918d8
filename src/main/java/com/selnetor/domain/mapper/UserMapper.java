/*
 * Converts login, payment, credential and subscription-list entities into domain models. Every
 * method uses the same fastjson round trip: write the entity to a JSON string, then parse that
 * string as the model class. Fields whose JSON names match between the two classes are copied; the
 * rest keep the values the model's construction gives them.
 */
package com.selnetor.domain.mapper;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.entity.pay.AlipayBisEntity;
import com.selnetor.data.entity.pay.WeixinPayEntity;
import com.selnetor.data.entity.user.LogInEntity;
import com.selnetor.data.entity.user.MySubscribeListEntity;
import com.selnetor.data.entity.user.NationalitieCredentialsEntity;
import com.selnetor.domain.model.pay.AlipayBisModel;
import com.selnetor.domain.model.pay.WeixinPayModel;
import com.selnetor.domain.model.user.LogInModel;
import com.selnetor.domain.model.user.MySubscribeListModel;
import com.selnetor.domain.model.user.NationalitieCredentialsModel;

public class UserMapper {

    public UserMapper() {
    }

    ;

    public LogInModel getLogInModelMapper(LogInEntity logInEntity) {
        // This instance is replaced by the parse result two lines below, so the returned object is
        // always the one fastjson builds.
        LogInModel logInModel = new LogInModel();
        String jsonStr = JSON.toJSONString(logInEntity);
        logInModel = JSON.parseObject(jsonStr, LogInModel.class);
        return logInModel;
    }

    /**
     * Payment entities go through the same copy, so a field renamed on only one side drops out of
     * the model without an error.
     */
    public AlipayBisModel getAlipayMapper(AlipayBisEntity alipayBisEntity) {
        AlipayBisModel alipayBisModel = new AlipayBisModel();
        String jsonStr = JSON.toJSONString(alipayBisEntity);
        alipayBisModel = JSON.parseObject(jsonStr, AlipayBisModel.class);
        return alipayBisModel;
    }

    public WeixinPayModel getWeixinPayMapper(WeixinPayEntity weixinPayEntity) {
        WeixinPayModel weixinPayModel = new WeixinPayModel();
        String jsonStr = JSON.toJSONString(weixinPayEntity);
        weixinPayModel = JSON.parseObject(jsonStr, WeixinPayModel.class);
        return weixinPayModel;
    }

    public NationalitieCredentialsModel getNationalitieCredentialsMapper(NationalitieCredentialsEntity nationalitieCredentialsEntity) {
        NationalitieCredentialsModel nationalitieCredentialsModel = new NationalitieCredentialsModel();
        String jsonStr = JSON.toJSONString(nationalitieCredentialsEntity);
        nationalitieCredentialsModel = JSON.parseObject(jsonStr, NationalitieCredentialsModel.class);
        return nationalitieCredentialsModel;
    }

    public MySubscribeListModel getMySubscribeListMapper(MySubscribeListEntity mySubscribeListEntity) {
        MySubscribeListModel mySubscribeListModel = new MySubscribeListModel();
        String jsonStr = JSON.toJSONString(mySubscribeListEntity);
        mySubscribeListModel = JSON.parseObject(jsonStr, MySubscribeListModel.class);
        return mySubscribeListModel;
    }

}
