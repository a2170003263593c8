/*
 * Looks up the logged-in user's record, stored in Redis as JSON, and parses it into a BrokerPojo.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.pojo.BrokerPojo;
import com.alravio.product.redis.RedisUtil;
import com.alravio.product.service.CommonService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceImpl implements CommonService {

    @Autowired
    private RedisUtil redis;

    @Override
    public BrokerPojo getUserInfo(String token) {
        // The key is the token with a "TOKEN-" prefix; a missing or expired entry gives null
        // rather than an error.
        Object obj = redis.get("TOKEN-"+token);
        if(obj != null){
            return JSONObject.parseObject(obj.toString(),BrokerPojo.class);
        }
        return null;
    }

}
