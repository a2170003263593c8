package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.Product;
import com.alravio.product.pojo.CheckPlanPojo;

import java.util.List;
import java.util.Map;

public interface InsGoodsService extends IService<InsGoods> {

    /**
     * Filters goods by company code, product name, product type and sale condition.
     */
    List<Map<String, Object>> queryGoodsList(String companyCode, String productName, Integer productType, Integer saleContition);

    List<Product> queryProductList(Integer goodsId);

    /**
     * Returns whether the insured age held in the check pojo passes the age rule of the given goods.
     */
    boolean checkAgeAndSex(Integer goodsId, CheckPlanPojo checkPlanPojo);

}
