package com.alravio.product.service;

import com.alravio.product.pojo.BrokerCard;
import com.alravio.product.pojo.BrokerPojo;

public interface BrokerService {

    /**
     * Looks up by broker code, while getBrokerById looks up by id.
     */
    BrokerPojo getBroker(String brokerCode);

    BrokerCard getBrokerById(String brokerId);


}
