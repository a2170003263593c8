package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.Product;
import com.alravio.product.pojo.CheckPlanPojo;

import java.util.List;
import java.util.Map;

public interface InsGoodsService extends IService<InsGoods> {

    /**
     * Filters goods by city, goods type, power and group flag.
     */
    List<Map<String, Object>> queryGoodsList(String currentCity, String goodsType, Integer power, Integer groupFlag);

    List<Product> queryProductList(Integer goodsId);

    /**
     * Returns whether the given age passes the age and sex rules held in the check pojo.
     */
    boolean checkAgeAndSex(Integer age, CheckPlanPojo checkPlanPojo);

}
