/*
 * Provides only the inherited MyBatis-Plus BaseMapper CRUD operations for InsProductPropertyArea
 * entities.
 */
package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsProductPropertyArea;

public interface InsProductPropertyAreaDao extends BaseMapper<InsProductPropertyArea> {

}
