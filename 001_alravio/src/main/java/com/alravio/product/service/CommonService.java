package com.alravio.product.service;

import com.alravio.product.pojo.BrokerPojo;

/**
 * 公共部分接口
 */
public interface CommonService {

    /**
     * 获取用户信息
     *
     * @param token
     * @return
     */
    public BrokerPojo getUserInfo(String token);



}
