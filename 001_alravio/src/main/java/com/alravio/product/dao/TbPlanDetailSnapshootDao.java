/*
 * Persists TbPlanDetailSnapshoot documents in MongoDB through Spring Data's MongoRepository, with
 * String identifiers.
 */
package com.alravio.product.dao;

import com.alravio.product.entity.TbPlanDetailSnapshoot;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface TbPlanDetailSnapshootDao extends MongoRepository<TbPlanDetailSnapshoot,String> {
}
