/*
 * Stores TbSnapShoot documents in MongoDB through Spring Data, keyed by String id.
 */
package com.alravio.product.dao;

import com.alravio.product.entity.TbSnapShoot;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SnapShootDao extends MongoRepository<TbSnapShoot,String> {

}
