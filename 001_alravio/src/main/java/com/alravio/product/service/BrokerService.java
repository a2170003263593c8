package com.alravio.product.service;

import com.alravio.product.pojo.BrokerCard;
import com.alravio.product.pojo.BrokerPojo;

public interface BrokerService {

    /**
     * Reads the logged-in broker that the login service keeps under the token, while getBrokerById
     * asks the broker service by id.
     */
    BrokerPojo getBroker(String token);

    BrokerCard getBrokerById(String brokerId);


}
