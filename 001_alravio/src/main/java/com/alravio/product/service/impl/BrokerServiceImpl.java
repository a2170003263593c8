package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alravio.config.ParamConfig;
import com.alravio.product.common.exception.RRException;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.pojo.BrokerCard;
import com.alravio.product.pojo.BrokerPojo;
import com.alravio.product.redis.RedisUtil;
import com.alravio.product.service.BrokerService;
import com.alravio.product.utils.HttpClientUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BrokerServiceImpl implements BrokerService {

    @Autowired
    private RedisUtil redis;

    @Autowired
    private ParamConfig config;

    @Override
    public BrokerPojo getBroker(String token) {
        // The token is used as the Redis key exactly as given, with no prefix. A missing key
        // (an expired login) is refused as a login request.
        Object broker_obj = redis.get(token);
        if (broker_obj == null) {
            throw new RRException(MessageEnum.PLEASE_RELOGIN.getMsg(), 401);
        }
        return JSONObject.parseObject(broker_obj.toString(), BrokerPojo.class);
    }


    @Override
    public BrokerCard getBrokerById(String brokerId) {
        BrokerCard brokerCard = new BrokerCard();

        JSONObject params = new JSONObject();
        params.put("brokerId",brokerId);

        String result = "";
        try {
            // This posts {"brokerId": brokerId} as JSON to the configured base URL plus
            // "api/common/broker". Any network or parse failure falls to the catch below.
            result = HttpClientUtil.sendPostByJson(config.getBxxurl() + "api/common/broker", params.toJSONString());
            JSONObject json = JSONObject.parseObject(result);
            Integer code = json.getInteger("code");
            // The card is filled only when the response code is 200. Any other code, like any
            // exception, yields an empty BrokerCard rather than null.
            if(code == 200){
                BrokerPojo brokerPojo = JSONObject.parseObject(json.getString("result"), BrokerPojo.class);
                brokerCard.setBrokeGrade(brokerPojo.getBrokeGrade());
                // The broker's name is used when present, otherwise the nick name.
                brokerCard.setBrokerName(brokerPojo.getName() == null?brokerPojo.getNickName():brokerPojo.getName());
                brokerCard.setBrokeRole(brokerPojo.getBrokeRole());
                brokerCard.setHeadImg(brokerPojo.getHeadImg());
                brokerCard.setRegMobile(brokerPojo.getRegMobile());
                brokerCard.setWechat(brokerPojo.getWechat());
                brokerCard.setId(brokerPojo.getId());
                brokerCard.setGender(brokerPojo.getGender());
            }
            return brokerCard;
        } catch (Exception e) {
            return brokerCard;
        }

    }
}
