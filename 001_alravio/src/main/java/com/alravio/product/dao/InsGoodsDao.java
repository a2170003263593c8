package com.alravio.product.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.Product;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 套餐信息表 Mapper 接口
 * </p>
 *
 */
public interface InsGoodsDao extends BaseMapper<InsGoods> {

    /**
     * 查询套餐列表
     * @param companyCode
     * @param productName
     * @param productType
     * @param saleContition
     * @return
     */
    List<Map<String,Object>> queryGoodsList(@Param("companyCode") String companyCode, @Param("productName") String productName, @Param("productType") Integer productType, @Param("saleContition") Integer saleContition);

    /**
     * 查询套餐包含产品
     * @param goodsId
     * @return
     */
    List<Product> queryProductList(Integer goodsId);
}
