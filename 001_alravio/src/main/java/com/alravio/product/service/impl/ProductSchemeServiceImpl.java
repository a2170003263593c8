/*
 * Turns a list of rate rows into pricing schemes for one product. Each row becomes its own
 * inserted ProductScheme. That scheme is then linked to the product's existing options that match
 * the row's age band, pay period, sex, plan, cover period, pension age, job level and social
 * security values. Options are found through ProductOptionDao and links written through
 * ProductSchemeOptionDao; a value with no matching option adds no link.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductDao;
import com.alravio.product.dao.ProductOptionDao;
import com.alravio.product.dao.ProductSchemeDao;
import com.alravio.product.dao.ProductSchemeOptionDao;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductOption;
import com.alravio.product.entity.ProductScheme;
import com.alravio.product.enums.OptionCodeEnum;
import com.alravio.product.pojo.InsRatePojo;
import com.alravio.product.service.ProductSchemeService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 保险项目-保单方案 服务实现类
 * </p>
 *
 */
@Service
public class ProductSchemeServiceImpl extends ServiceImpl<ProductSchemeDao, ProductScheme> implements ProductSchemeService {




    @Autowired
    ProductSchemeDao schemeDao;

    @Autowired
    ProductOptionDao optionDao;

    @Autowired
    ProductSchemeOptionDao schemeOptionDao;


    @Autowired
    ProductDao productDao;

    /**
     * The product must exist, since its calType is read for each row; the whole batch runs in one
     * transaction, so a runtime failure rolls back every scheme and link made so far.
     */
    @Override
    @Transactional
    public void batchRate(List<InsRatePojo> rates,long productId) {

        //查询当前产品信息
        Product product=productDao.selectById(productId);
        //同一方案级别的
        for (int i =0;i<rates.size();i++) {
            InsRatePojo rate=rates.get(i);
            System.err.println("-------"+rate.toString());
            //年龄
            String security_age = OptionCodeEnum.security_age.name();
            // Age 30 gives "30y-31y", the one-year band the age option must carry exactly for a
            // link.
            String security_age_value=rate.getAge()+"y-"+(rate.getAge()+1)+"y";

            //缴费期
            String pay_period = OptionCodeEnum.pay_period.name();
            // A pay duration of 20 gives "20y".
            String pay_period_value = rate.getPayDur() + "y";
            //性别
            String security_sex = OptionCodeEnum.security_sex.name();
            // sex is a primitive int, so a row without a sex reads as 0 and links the "0" (男) option.
            String security_sex_value = rate.getSex() + "";
            //方案  默认PLAN1
            String plan_code = OptionCodeEnum.plan_code.name();
            // A null, empty or blank plan code falls back to PLAN1.
            String plan_code_value = "PLAN1";
            if(StringUtils.isNotBlank(rate.getPlanCode())){
                plan_code_value = rate.getPlanCode();
            }
            //保障期限
            String security_period = OptionCodeEnum.security_period.name();
            // Cover period, pension age, job level and social security are used as given; a null
            // or blank one skips its lookup below.
            String security_period_value = rate.getInsDur();
            //领取年龄
            String pension_age = OptionCodeEnum.pension_age.name();
            String pension_age_value = rate.getGetYear();

            //职业类别
            String insured_job_level_value = rate.getInsuredJobLevel();
            String insured_job_level = OptionCodeEnum.insured_job_level.name();
            //社保属性
            String social_security_value = rate.getSocialSecurity();
            // Unlike the others, this option code is a literal rather than an OptionCodeEnum name.
            String social_security = "social_security";
            // A fresh scheme per row; calType 1 stores the rate as its price point, calType 2 as
            // its amount point, and any other value stores no rate.
            ProductScheme scheme = new ProductScheme();
            //费率为动态费率且保单方案编号等于费率条件中参数编码，维护分项保费点数
            if (product.getCalType() == 1) {
                scheme.setDynamicPricePoint(rate.getRate());
            }
            //费率为动态费率，保单方案编号等于费率条件中保险金额编码，维护分项保额点数
            if (product.getCalType() == 2) {
                scheme.setDynamicAmountPoint(rate.getRate());
            }
            //同级别方案编码相同
            scheme.setSchemeCode("scheme"+i);
            // Codes and sort order follow the row's list position, so the third row becomes
            // scheme2 with order 2.
            scheme.setProductId(productId);
            //前端sort
            scheme.setOrderNum(i);

            // Inserting first is required: the insert fills in the generated id that every option
            // link below refers to.
            schemeDao.insert(scheme);
            long schemeId=scheme.getId();
            // Age, pay period and sex values are built by concatenation and are never blank, so
            // their lookups always run.
            if(StringUtils.isNotBlank(security_age_value)) {
                // The option must match product, code and value exactly as built above; null means
                // the product lacks that option and the row simply gets no link for it.
                ProductOption option_1 =optionDao.queryOptionByParam(productId, security_age, security_age_value);
                if (option_1 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_1.getId());
                }
            }
            //缴费
            if(StringUtils.isNotBlank(pay_period_value)) {
                ProductOption option_2 = optionDao.queryOptionByParam(productId, pay_period, pay_period_value);
                if (option_2 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_2.getId());
                }
            }
            //性别
            if (StringUtils.isNotBlank(security_sex_value)) {
                ProductOption option_3 = optionDao.queryOptionByParam(productId, security_sex, security_sex_value);
                if (option_3 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_3.getId());
                }
            }

            //套餐
            if (StringUtils.isNotBlank(plan_code_value)) {
                // Every row has a plan value, so every scheme is tied to a plan option whenever
                // the product defines one.
                ProductOption option_4 = optionDao.queryOptionByParam(productId, plan_code, plan_code_value);
                if (option_4 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_4.getId());
                }
            }

            //保障期限
            if (StringUtils.isNotBlank(security_period_value)) {
                ProductOption option_5 = optionDao.queryOptionByParam(productId, security_period, security_period_value);
                if (option_5 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_5.getId());
                }
            }

            //领取
            if (StringUtils.isNotBlank(pension_age_value)) {
                ProductOption option_6 = optionDao.queryOptionByParam(productId, pension_age, pension_age_value);
                if (option_6 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_6.getId());
                }
            }
            //职业类别
            if (StringUtils.isNotBlank(insured_job_level_value)) {
                ProductOption option_6 = optionDao.queryOptionByParam(productId, insured_job_level, insured_job_level_value);
                if (option_6 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_6.getId());
                }
            }
            //社保
            if (StringUtils.isNotBlank(social_security_value)) {
                ProductOption option_6 = optionDao.queryOptionByParam(productId, social_security, social_security_value);
                if (option_6 != null) {
                    schemeOptionDao.insertSchemeOption(schemeId, option_6.getId());
                }
            }


        }


    }
}
