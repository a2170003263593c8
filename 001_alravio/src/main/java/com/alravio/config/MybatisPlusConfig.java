package com.alravio.config;

import com.baomidou.mybatisplus.mapper.BaseMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * 只扫描 MyBatis-Plus 的 Mapper（SnapShootDao、TbPlanDetailSnapshootDao 是 MongoRepository）
 */
@Configuration
@MapperScan(basePackages = "com.alravio.product.dao", markerInterface = BaseMapper.class)
public class MybatisPlusConfig {
}
