/*
 * Serves goods lists and their products straight from InsGoodsDao, and checks whether a requested
 * insured age falls inside a goods item's allowed age range.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsGoodsDao;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.Product;
import com.alravio.product.pojo.CheckPlanPojo;
import com.alravio.product.service.InsGoodsService;
import com.alravio.product.utils.DataUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 商品 服务实现类
 * </p>
 *
 */
@Service
public class InsGoodsServiceImpl extends ServiceImpl<InsGoodsDao, InsGoods> implements InsGoodsService {

    @Autowired
    private InsGoodsDao goodsDao;

    @Override
    public List<Map<String, Object>> queryGoodsList(String companyCode, String productName, Integer productType, Integer saleContition) {
        return goodsDao.queryGoodsList(companyCode, productName, productType, saleContition);
    }

    @Override
    public List<Product> queryProductList(Integer goodsId) {
        return goodsDao.queryProductList(goodsId);
    }

    @Override
    public boolean checkAgeAndSex(Integer goodsId, CheckPlanPojo planPojo){
        InsGoods goods=goodsDao.selectById(goodsId);
        // Only the text before the first "-" of the requested age is checked, so a request "30-40"
        // is tested by its lower bound.
        String age=planPojo.getSecurityAge().split("-")[0];
        //正则替换保留数字
        age= DataUtil.regNum(age);
        // The goods age text must split into at least two parts on "-"; with one part ageRange[1]
        // throws, and non-numeric parts make Integer.valueOf throw.
        String[] ageRange=goods.getSecurityAgeStr().split("-");
        String min=ageRange[0];
        String max=ageRange[1];
        //保险购买年龄
        int int_age=Integer.valueOf(age);
        int int_min=Integer.valueOf(min);
        int int_max=Integer.valueOf(max);

        // Both bounds are inclusive: with a range "18-60", ages 18 and 60 pass and 17 fails.
        if((int_min<=int_age)&&(int_age<=int_max))
            return true;
        return false;
    }


}
