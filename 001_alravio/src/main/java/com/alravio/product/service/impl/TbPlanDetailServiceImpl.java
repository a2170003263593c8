/*
 * Stores and reads the per-product rows of a plan, one row per plan id and product id pair.
 * createPlan and editPlan both flatten the option list with OptionPojo.getOptionMap, keep the full
 * list as JSON in paramData, and copy four known option values into typed columns. editPlan falls
 * back to createPlan when no row exists yet. Reads, the premium total and deletion are passed to
 * TbPlanDetailDao.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductDao;
import com.alravio.product.dao.TbPlanDetailDao;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.pojo.PlanDetailListPojo;
import com.alravio.product.service.TbPlanDetailService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * 方案详细表 服务实现类
 *
 *
 */
@Service
public class TbPlanDetailServiceImpl extends ServiceImpl<TbPlanDetailDao, TbPlanDetail> implements TbPlanDetailService {

    @Autowired
    private TbPlanDetailDao planDetailDao;

    @Autowired
    private ProductDao productDao;

    /**
     * 方案选择时 保存参数
     * @param planId
     * @param product
     * @param options
     * @return
     */
    @Override
    public String createPlan(String planId, Product product,List<OptionPojo> options) {
        // Upserts the row for this plan and product: selectOne matches on the two fields set below
        // and expects at most one row. Both branches fill the same columns, and the method returns
        // the planId it was given.
        Map<String, Object> map = OptionPojo.getOptionMap(options);
        TbPlanDetail detail = new TbPlanDetail();
        detail.setProductId(product.getId());
        detail.setPlanId(planId);
        detail = planDetailDao.selectOne(detail);
        if (detail != null) {
            detail.setProductName(product.getProductName());
            detail.setType(product.getAttatch());
            detail.setParamData(JSONArray.toJSONString(options));
            // insur_amount and insur_price are parsed from their string form as doubles, and a
            // missing key leaves that column unchanged. pay_period and security_period are cast,
            // so they must already be strings.
            if (map.get("insur_amount") != null) {
                detail.setAmount(Double.valueOf(map.get("insur_amount").toString()));
            }
            if (map.get("insur_price") != null) {
                detail.setPremium(Double.valueOf(map.get("insur_price").toString()));
            }
            if (map.get("pay_period") != null) {
                detail.setPayDur((String) map.get("pay_period"));
            }
            if (map.get("security_period") != null) {
                detail.setInsurDuration((String) map.get("security_period"));
            }
            planDetailDao.updateById(detail);
        } else {
            detail = new TbPlanDetail();
            detail.setProductId(product.getId());
            detail.setPlanId(planId);
            detail.setProductName(product.getProductName());
            detail.setType(product.getAttatch());
            detail.setParamData(JSONArray.toJSONString(options));
            if (map.get("insur_amount") != null) {
                detail.setAmount(Double.valueOf(map.get("insur_amount").toString()));
            }
            if (map.get("insur_price") != null) {
                detail.setPremium(Double.valueOf(map.get("insur_price").toString()));
            }
            if (map.get("pay_period") != null) {
                detail.setPayDur((String) map.get("pay_period"));
            }
            if (map.get("security_period") != null) {
                detail.setInsurDuration((String) map.get("security_period"));
            }
            planDetailDao.insert(detail);
        }
        return planId;
    }

    /**
     * 查看方案详情
     * @param planId
     * @return
     */
    @Override
    public List<PlanDetailListPojo> queryPlanDetailList(String planId) {
        return planDetailDao.queryPlanDetailList(planId);
    }

    @Override
    public Double countPrem(String planId) {
        return planDetailDao.countPrem(planId);
    }

    /**
     * 已保存的方案编辑 可重新选择附加险等
     * @param productId
     * @param planId
     * @param options
     */
    @Override
    public void editPlan(Long productId, String planId, List<OptionPojo> options) {
        // Loaded only for the createPlan fallback; the update branch never changes productName or
        // type.
        Product product = productDao.selectById(productId);
        Map<String, Object> map = OptionPojo.getOptionMap(options);
        TbPlanDetail detail = new TbPlanDetail();
        detail.setProductId(productId);
        detail.setPlanId(planId);
        detail = planDetailDao.selectOne(detail);
        if (detail != null) {
            detail.setParamData(JSONArray.toJSONString(options));
            if (map.get("insur_amount") != null) {
                detail.setAmount(Double.valueOf(map.get("insur_amount").toString()));
            }
            if (map.get("insur_price") != null) {
                detail.setPremium(Double.valueOf(map.get("insur_price").toString()));
            }
            if (map.get("pay_period") != null) {
                detail.setPayDur((String) map.get("pay_period"));
            }
            if (map.get("security_period") != null) {
                detail.setInsurDuration((String) map.get("security_period"));
            }
            // updateAllColumnById writes every column of the loaded row, including null ones.
            planDetailDao.updateAllColumnById(detail);
        } else {
            // No row exists yet, so createPlan inserts one, taking name and type from the product
            // loaded above.
            createPlan(planId,product,options);
        }
    }

    @Override
    public List<TbPlanDetail> queryDetailList(String planId) {
        return planDetailDao.queryDetailList(planId);
    }

    @Override
    public void delExtInsPlanDetail(Long productId, String planId) {
        // Deletes every row whose plan_id and product_id both match; the map keys are column
        // names.
        Map<String, Object> map = new HashMap<>();
        map.put("plan_id",planId);
        map.put("product_id",productId);
        planDetailDao.deleteByMap(map);
    }

    @Override
    public PlanDetailListPojo queryPlanDetail(String planId, long mainProductId) {
        return planDetailDao.queryPlanDetail(planId,mainProductId);
    }
}
