/*
 * Builds the option choices shown on a product's quote form and prices a chosen set of option
 * values. Option rows are grouped by option code into lists of value and name pairs, each with a
 * default taken from the caller's values; getPersonInfo fills the insurer_info and holder_info
 * groups, while getGroupOptions and getEditGroupOptions fill product_info. getProductList maps
 * each chosen value to a ProductOption id, loads the one scheme matched by those ids, and appends
 * a computed premium or sum insured to the option list. getEditGroupOptions also resets an edited
 * selection to valid values when the rate table has no row for it, then rewrites the caller's
 * list. The limit-rule helpers turn grouped rule rows into conditions and limits that narrow the
 * allowed values of an option.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.common.exception.RRException;
import com.alravio.product.dao.ProductLimitRulesDao;
import com.alravio.product.dao.ProductOptionDao;
import com.alravio.product.dao.ProductSchemeDao;
import com.alravio.product.dao.ProductSchemeOptionDao;
import com.alravio.product.dao.TbInsRateDao;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.entity.ProductOption;
import com.alravio.product.entity.ProductScheme;
import com.alravio.product.entity.TbInsRate;
import com.alravio.product.enums.LimitedRuleControlTypeEnum;
import com.alravio.product.enums.LimitedRuleShowTypeEnum;
import com.alravio.product.pojo.BenefitQueryPojo;
import com.alravio.product.pojo.LimitRuleConditionVO;
import com.alravio.product.pojo.LimitRuleLimitedVO;
import com.alravio.product.pojo.LimitRuleResult;
import com.alravio.product.pojo.LimitRuleVO;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.service.ProductOptionService;
import com.alravio.product.utils.DataUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 因子项值(ProductOption)表服务实现类
 *
 */
@Service
public class ProductOptionServiceImpl extends ServiceImpl<ProductOptionDao, ProductOption> implements ProductOptionService {
    /**
     * The two person groups, in the order getPersonInfo writes them; group_map takes its first two
     * keys from this array, so the keys stay in step with it.
     */
    private static final String[] group_array={"insurer_info","holder_info"};
    /**
     * Maps each group name to a comma-separated list of option codes. The order inside each string
     * is the order the options appear in the output lists. The map is public and mutable.
     */
    public static final Map<String,String> group_map=new HashMap<String,String>(){
        {
            put(group_array[0],"security_age,security_sex,security_birthday");
            put(group_array[1],"security_age_holder,security_sex_holder,security_birthday_holder");
            put("product_info","plan_code,pay_period,security_period,insur_amount,insur_price,insured_job_level,insured_job,insur_area_level,insur_area,pension_age,social_security");
        }
    };
    private Logger logger = LoggerFactory.getLogger(ProductOptionServiceImpl.class);
    @Autowired
    private ProductOptionDao optionDao;
    @Autowired
    private ProductSchemeOptionDao schemeOptionDao;
    @Autowired
    private ProductSchemeDao schemeDao;
    @Autowired
    private ProductLimitRulesDao limitRulesDao;
    @Autowired
    private TbInsRateDao insRateDao;




    /**
     * Inserts all given options in one call inside a transaction, so a runtime failure rolls back
     * every insert of the batch.
     */
    @Override
    @Transactional
    public void batch(List<ProductOption> options) {
        this.insertBatch(options);
    }

    @Override
    public Map<String, Object> getGroupOptions(Product product,Map<String,Object> param_map) {
        Map<String,Object> map=new HashMap<>();

        map.put("productId",product.getId());
        map.put("productName",product.getProductName());
        map.put("type",product.getAttatch());


        // The rows are grouped by option code once here, so each product_info code below costs a
        // map lookup instead of another query.
        List<ProductOption> productOptionList=optionDao.queryByOptionCode(product.getId(),null);
        Map<String,List<ProductOption>> collectMap=productOptionList.stream().collect(Collectors.groupingBy(ProductOption::getOptionCode));

        List<Map<String,Object>> map_list=new ArrayList<>();
        // The loop follows group_map's code order, not the grouping map's order, which fixes the
        // output order and ignores codes missing from product_info.
        String[] optionCodes=group_map.get("product_info").split(",");
        for(String optionCode:optionCodes){
            List<ProductOption> productOptions=collectMap.get(optionCode);
            // A code with no rows for this product is left out of the result entirely rather than
            // emitted with an empty list.
            if(productOptions!=null&&productOptions.size()>0){

                Map<String, Object> option_map = new HashMap<>();
                option_map.put("optionCode",optionCode);
                List<Map<String, Object>> map_sub_list = new ArrayList<>();

                for(ProductOption option:productOptions){
                    Map<String, Object> option_sub_map = new HashMap<>();
                    option_sub_map.put("optionValue", option.getOptionValue());
                    option_sub_map.put("valueName",option.getValueName());
                    map_sub_list.add(option_sub_map);
                }
                // Name, visibility and type come from the first row only; rows of one code are
                // expected to agree on them.
                option_map.put("optionName", productOptions.get(0).getOptionName());
                option_map.put("isShow", productOptions.get(0).getIsShow());
                option_map.put("optionType", productOptions.get(0).getOptionType());
                // The default is whatever the caller passed for this code, or null when the key is
                // absent.
                option_map.put("defaultValue", param_map.get(optionCode));
                // The value list is stored under the key "optios", as every builder in this class
                // does; readers of the map must use the same spelling.
                option_map.put("optios", map_sub_list);
                map_list.add(option_map);

            }
        }

        map.put("product_info",map_list);

        return map;
    }

    @Override
    public List<OptionPojo> getProductList(Product product,Map<String,Object> param_map) {
        String sex="";
        String age="";

        // When attatch is 1 and holderExemptFlag is 0, the holder's sex and age stand in for the
        // insured's security_sex and security_age during lookup. Both parameters are cast to
        // String, so any other type throws ClassCastException.
        if(product.getHolderExemptFlag()==0&&product.getAttatch()==1){
            sex= (String) param_map.get("security_sex_holder");
            age=(String) param_map.get("security_age_holder");
        }

        List<Long> ids=new ArrayList<>();
        Double price=0d;
        Double amount=0d;
        List<OptionPojo> options=new ArrayList<>();

        // DataUtil.toList fills options from param_map before the loop reads it.
        DataUtil.toList(options,param_map);
        System.err.println(options.toString());
        for(OptionPojo option:options){
            // The amount and price are parsed as doubles; a non-numeric value throws
            // NumberFormatException and aborts the pricing.
            if("insur_amount".equals(option.getOptionCode())){
                 amount=Double.valueOf(option.getOptionValue());
            }else if("insur_price".equals(option.getOptionCode())){
                price=Double.valueOf(option.getOptionValue());
            }
            else if(!"security_age_holder".equals(option.getOptionCode())&&!"security_sex_holder".equals(option.getOptionCode())){
                ProductOption productOption=null;
                if(product.getAttatch()==1&&product.getHolderExemptFlag()==0){

                    if("security_sex".equals(option.getOptionCode())){
                         productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),sex);
                    }else if("security_age".equals(option.getOptionCode())){
                        productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),age);
                    } else{
                        productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),option.getOptionValue());
                    }

                }else{
                    productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),option.getOptionValue());
                }

                // A value with no matching option row is dropped from ids without error, so the
                // scheme lookup then runs on fewer ids.
                if(productOption!=null){
                    ids.add(productOption.getId());
                }
            }
            // plan_code is also resolved as an option id above; a digit-only plan code
            // additionally sets the amount, for example "50000" gives 50000.0, while "12.5" is not
            // numeric and leaves it alone. Whichever of insur_amount and a numeric plan_code comes
            // later in the list wins.
            if("plan_code".equals(option.getOptionCode())){
                if(StringUtils.isNumeric(option.getOptionValue())){
                    amount= Double.valueOf(option.getOptionValue());
                }
            }
        }
        logger.info("算费因子集合为：{}",ids);
        // The collected ids select a single scheme id, and the scheme row carries the rate points
        // used below.
        Long schemeId=schemeOptionDao.querySchemeByOptions(ids);
        ProductScheme scheme=schemeDao.selectById(schemeId);
        logger.info("获取到费率为：{}",scheme);
        // A combination that matches no scheme yields null here and the request is refused with
        // code 500.
        if(scheme==null){
            logger.error("算费因子集合为：{}",ids);
            throw new RRException("选项不符合投保规则，请重新选择",500);
        }
        // For calType 2 the sum insured is derived from the premium: amount = dynamicAmountPoint ×
        // price / 1000, so a point of 2000 and a price of 300 give "600.00".
        if(product.getCalType()==2){
            amount=scheme.getDynamicAmountPoint()*price/1000;
            OptionPojo pojo=new OptionPojo();
            pojo.setOptionCode("insur_amount");
            pojo.setOptionValue(String.format("%.2f",amount));
            options.add(pojo);
        }else if(product.getCalType()==1){
            if(null!=scheme.getPrice()){//固定价格
                // A fixed scheme price is stored in hundredths, so 12345 becomes 123.45; dividing
                // by 100 always terminates, and ROUND_DOWN only sets the scale to two places.
                price=(new BigDecimal(scheme.getPrice().longValue())).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            }else if(product.getProductCode().equals("OLD_MUTUAL_CHN_ENERGY_1591260335451")){
                price=scheme.getDynamicPricePoint()*amount/10000+(scheme.getDynamicPrice()==null?0.0:scheme.getDynamicPrice().longValue());
            }else if(product.getProductCode().equals("TAIKANG_1593601038972")){
                // For this product the price is the rate point itself, the amount does not enter
                // the formula, and the amount is echoed back as an insur_amount entry.
                price= (double) scheme.getDynamicPricePoint();
                OptionPojo pojo=new OptionPojo();
                pojo.setOptionCode("insur_amount");
                pojo.setOptionValue(String.format("%.2f",amount));
                options.add(pojo);
            } else{
                // Default formula: point × amount / 1000 plus the fixed dynamic part, so a point
                // of 3, an amount of 200000 and a dynamic price of 10 give "610.00".
                price=scheme.getDynamicPricePoint()*amount/1000+(scheme.getDynamicPrice()==null?0.0:scheme.getDynamicPrice().longValue());
            }
            // insur_price is appended after every calType 1 branch, not replaced, so a list that
            // already held insur_price now holds two entries for it.
            OptionPojo pojo=new OptionPojo();
            pojo.setOptionCode("insur_price");
            pojo.setOptionValue(String.format("%.2f",price));
            options.add(pojo);
        }
        // Any calType other than 1 or 2 returns the options with nothing appended.
        return options;
    }

    /**
     * Filters the given list in place and returns the same list object, so the caller's list is
     * changed too.
     */
    private List<ProductOption> getResultOptions(List<ProductOption> product_options, LimitRuleLimitedVO limitedVO) {


        if("not_allowed".equals(limitedVO.getLimitedOptionType())){//禁止
           // "not_allowed" removes the values listed in the limited value, a JSON array of strings.
           // Any other type leaves the list unchanged.
           product_options.removeIf(option -> JSONArray.parseArray(limitedVO.getLimitedOptionValue(),String.class).contains(option.getOptionValue()));
        }


        return product_options;
    }


    /**
     * Only the "in" symbol is handled: optionValue must be a JSON array of strings such as
     * ["1","2"], and the condition holds when value is one of them. The match uses equals, so an
     * Integer 1 does not match "1". Every other symbol returns false, which fails the condition.
     */
    private boolean checkCondition(String optionValue,String optionValueSymbol,Object value){

        if("in".equals(optionValueSymbol)){
            List<String> options= JSONArray.parseArray(optionValue,String.class);
            return options.contains(value);
        }


        return false;
    }

    /**
     * Loads the product's limit rules, groups them into rule objects, checks each rule's
     * conditions against the chosen option values and, for each rule that fires, computes the
     * allowed values of each limited code.
     */
    private void getLimitResult(List<LimitRuleResult> ruleResults, Product product, List<OptionPojo> options) {
        //获取限制性规则
        List<LimitRuleVO> planLimitRuleVOS = new ArrayList<>();


        List<ProductLimitRules> limitRules=limitRulesDao.queryLimitRules(product.getId());

        // The rows are turned into LimitRuleVO objects, one per group code, before any condition
        // is checked.
        getLimitRuleVOS(planLimitRuleVOS,LimitedRuleShowTypeEnum.PAGE,product,limitRules);

        // Conditions read the chosen values from this map by option code.
        Map<String,Object> map=OptionPojo.getOptionMap(options);

        for (LimitRuleVO ruleVO : planLimitRuleVOS) {
            // A rule fires only if some condition matched and none failed. A missing value clears
            // the flag but does not stop the loop, so a later match can set it again.
            boolean flag=false;
            for (LimitRuleConditionVO conditionVO : ruleVO.getConditionRules()) {
                Object value=map.get(conditionVO.getOptionCode());
                if(value==null){
                    flag=false;
                }else{
                    boolean b=checkCondition(conditionVO.getOptionValue(),conditionVO.getOptionValueSymbol(),value);
                    if(b==false){
                        // The first condition that is present but not satisfied ends checking, and
                        // the rule does not fire.
                        flag=false;
                        break;
                    }else{
                        flag=true;
                    }
                }

            }

            if (!flag)
                continue;

            LimitRuleResult ruleResult = new LimitRuleResult();

            // The same result object is overwritten on each pass, so after the loop it holds the
            // last limited entry's code, list and default.
            for (LimitRuleLimitedVO limitedVO : ruleVO.getLimitedRules()) {
                List<ProductOption> product_options=optionDao.queryByOptionCode(product.getId(),limitedVO.getLimitedOptionCode());
                product_options=getResultOptions(product_options,limitedVO);//获取最终的结果数据
                ruleResult.setOptionCode(limitedVO.getLimitedOptionCode());
                ruleResult.setList(product_options);
                // At least one value must survive the filter; if every value is removed, get(0)
                // throws IndexOutOfBoundsException.
                ruleResult.setDefaultValue(product_options.get(0).getOptionValue());//默认值（第一个值作为默认值）
            }
        }
    }

    /**
     * Groups the rows by group code and builds one LimitRuleVO per group: CONDITION rows become
     * conditions, LIMITED_OPERATE rows become limits, and rows of any other control type are
     * ignored. groupingBy builds a HashMap, so rules come out in hash order, not sorted by orders,
     * and a row with a null group code throws NullPointerException.
     */
    private void getLimitRuleVOS(List<LimitRuleVO> planLimitRuleVOS, LimitedRuleShowTypeEnum showTypeEnum, Product product, List<ProductLimitRules> limitRules) {

        Map<String,List<ProductLimitRules>> collectMap=limitRules.stream()
                .collect(Collectors.groupingBy(ProductLimitRules::getGroupCode));
        for (String key : collectMap.keySet()) {
            List<ProductLimitRules> productLimitRulesGroup=collectMap.get(key);
            List<LimitRuleConditionVO> conditionVOS = new ArrayList<>();
            List<LimitRuleLimitedVO> limitedVOS = new ArrayList<>();
            LimitRuleVO planLimitRuleVO = new LimitRuleVO();
            for (ProductLimitRules f : productLimitRulesGroup) {
                // The control type is compared with equals on the row's value, so a row with a
                // null control type throws NullPointerException.
                if (f.getControlType().equals(LimitedRuleControlTypeEnum.CONDITION.getValue())) {
                    LimitRuleConditionVO conditionVO = new LimitRuleConditionVO();
                    conditionVO.setSalesCode(product.getSalesCode());
                    conditionVO.setGroupCode(f.getGroupCode());
                    conditionVO.setOptionCode(f.getOptionCode());
                    conditionVO.setOptionValue(f.getOptionValue());
                    conditionVO.setOptionControl(f.getOptionControl());
                    conditionVO.setOptionValueSymbol(f.getOptionValueSymbol());
                    conditionVOS.add(conditionVO);
                } else if (f.getControlType().equals(LimitedRuleControlTypeEnum.LIMITED_OPERATE.getValue())) {
                        LimitRuleLimitedVO limitedVO = new LimitRuleLimitedVO();
                        limitedVO.setOptionCode(f.getOptionCode());
                        limitedVO.setGroupCode(f.getGroupCode());
                        limitedVO.setSalesCode(product.getSalesCode());
                        limitedVO.setLimitedSalesCode(product.getSalesCode());
                        limitedVO.setLimitedObject(f.getLimitedObject());
                        limitedVO.setLimitedOptionSymbol(f.getLimitedOptionSymbol());
                        limitedVO.setLimitedOptionType(f.getLimitedOptionType());
                        limitedVO.setLimitedOptionCode(f.getLimitedOptionCode());
                        limitedVO.setLimitedOptionValue(f.getLimitedOptionValue());
                        limitedVO.setLimitedOptionOperator(f.getLimitedOptionOperator());
                        limitedVO.setLimitedOptionOperatorValue(f.getLimitedOptionOperatorValue());
                        limitedVOS.add(limitedVO);

                }
                // These setters run for every row with the same two lists, so the rule ends up
                // with all of the group's entries and with the orders of the group's last row.
                planLimitRuleVO.setConditionRules(conditionVOS);
                planLimitRuleVO.setLimitedRules(limitedVOS);
                planLimitRuleVO.setOrders(f.getOrders());
            }
            planLimitRuleVOS.add(planLimitRuleVO);
        }
    }

    /**
     * For each person group, queries each listed code separately and puts the built list into the
     * caller's map under the group name. Both keys are written on each call, with an empty list
     * when the product has none of the codes.
     */
    @Override
    public void getPersonInfo(Product product, Map<String, Object> param_map, Map<String, Object> map) {

        for (String group:group_array){
            List<Map<String,Object>> map_list=new ArrayList<>();
            String[] optionCodes=group_map.get(group).split(",");
            for(String optionCode:optionCodes){
                List<ProductOption> productOptions=optionDao.queryByOptionCode(product.getId(),optionCode);
                if(productOptions!=null&&productOptions.size()>0){

                    Map<String, Object> option_map = new HashMap<>();
                    option_map.put("optionCode",optionCode);
                    List<Map<String, Object>> map_sub_list = new ArrayList<>();

                    for(ProductOption option:productOptions){

                        Map<String, Object> option_sub_map = new HashMap<>();
                        option_sub_map.put("optionValue", option.getOptionValue());
                        option_sub_map.put("valueName",option.getValueName());
                        map_sub_list.add(option_sub_map);
                    }
                    option_map.put("optionName", productOptions.get(0).getOptionName());
                    option_map.put("isShow", productOptions.get(0).getIsShow());
                    option_map.put("optionType", productOptions.get(0).getOptionType());
                    // The default is the caller's value for this code, or null when it is absent.
                    option_map.put("defaultValue", param_map.get(optionCode));
                    option_map.put("optios", map_sub_list);
                    map_list.add(option_map);

                }
            }
            map.put(group,map_list);
        }



    }

    @Override
    public List<OptionPojo> getProductList(Product product, List<OptionPojo> options) {
        String sex="";
        String age="";

        if(product.getHolderExemptFlag()==0&&product.getAttatch()==1){
            // When the holder values are needed, both security_sex_holder and security_age_holder
            // must be present; a missing one makes get(0) throw IndexOutOfBoundsException, and of
            // duplicates the first is used.
            sex= options.stream().filter(optionPojo -> "security_sex_holder".equals(optionPojo.getOptionCode())).collect(Collectors.toList()).get(0).getOptionValue();
            age=options.stream().filter(optionPojo -> "security_age_holder".equals(optionPojo.getOptionCode())).collect(Collectors.toList()).get(0).getOptionValue();
        }

        List<Long> ids=new ArrayList<>();
        Double price=0d;
        Double amount=0d;

        for(OptionPojo option:options){
            if("insur_amount".equals(option.getOptionCode())){
                 amount=Double.valueOf(option.getOptionValue());
            }else if("insur_price".equals(option.getOptionCode())){
                price=Double.valueOf(option.getOptionValue());
            }
            else if(!"security_age_holder".equals(option.getOptionCode())&&!"security_sex_holder".equals(option.getOptionCode())){
                ProductOption productOption=null;
                if(product.getAttatch()==1&&product.getHolderExemptFlag()==0){

                    if("security_sex".equals(option.getOptionCode())){
                         productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),sex);
                    }else if("security_age".equals(option.getOptionCode())){
                        productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),age);
                    } else{
                        productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),option.getOptionValue());
                    }

                }else{
                    productOption=optionDao.queryOptionByParam(product.getId(),option.getOptionCode(),option.getOptionValue());
                }

                if(productOption!=null){
                    ids.add(productOption.getId());
                }
            }
            // Only a digit-only plan code sets the amount; whichever of it and insur_amount comes
            // later in the list wins.
            if("plan_code".equals(option.getOptionCode())){
                if(StringUtils.isNumeric(option.getOptionValue())){
                    amount= Double.valueOf(option.getOptionValue());
                }
            }
        }
        logger.info("算费因子集合为：{}",ids);
        // As in the parameter-map form, a combination with no scheme has no rate and is refused.
        Long schemeId=schemeOptionDao.querySchemeByOptions(ids);
        ProductScheme scheme=schemeDao.selectById(schemeId);
        logger.info("获取到费率为：{}",scheme);
        if(scheme==null){
            logger.error("算费因子集合为：{}",ids);
            throw new RRException("选项不符合投保规则，请重新选择",500);
        }

        // Calling this twice with the same list appends the computed entries twice, since existing
        // ones are never removed.
        if(product.getCalType()==2){
            amount=scheme.getDynamicAmountPoint()*price/1000;
            OptionPojo pojo=new OptionPojo();
            pojo.setOptionCode("insur_amount");
            pojo.setOptionValue(String.format("%.2f",amount));
            options.add(pojo);
        }else if(product.getCalType()==1){
            if(null!=scheme.getPrice()){//固定价格
                // 12345 stored hundredths becomes 123.45; the scale is fixed to two places.
                price=(new BigDecimal(scheme.getPrice().longValue())).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            }else if(product.getProductCode().equals("OLD_MUTUAL_CHN_ENERGY_1591260335451")){
                price=scheme.getDynamicPricePoint()*amount/10000+(scheme.getDynamicPrice()==null?0.0:scheme.getDynamicPrice().longValue());
            }else if(product.getProductCode().equals("TAIKANG_1593601038972")){
                price= (double) scheme.getDynamicPricePoint();
                OptionPojo pojo=new OptionPojo();
                pojo.setOptionCode("insur_amount");
                pojo.setOptionValue(String.format("%.2f",amount));
                options.add(pojo);
            }else{
                price=scheme.getDynamicPricePoint()*amount/1000+(scheme.getDynamicPrice()==null?0.0:scheme.getDynamicPrice().longValue());
            }
            OptionPojo pojo=new OptionPojo();
            pojo.setOptionCode("insur_price");
            pojo.setOptionValue(String.format("%.2f",price));
            options.add(pojo);
        }
        return options;
    }




    @Override
    public void getEditGroupOptions(Product product,List<OptionPojo> optionList, Map<String, Object> map) {

        Map<String,Object> option_map=OptionPojo.getOptionMap(optionList);
        // The raw security_period and security_age are saved before DataUtil.handleOptionValue
        // changes the map. Both keys must be present, or toString throws NullPointerException.
        String security_period_1=option_map.get("security_period").toString();
        String security_age_1=option_map.get("security_age").toString();

        // DataUtil.handleOptionValue changes option_map in place; security_period is restored
        // straight after, while the integer parses below read the handled values.
        DataUtil.handleOptionValue(option_map);

        option_map.put("security_period",security_period_1);
        // security_age, security_sex and pay_period must parse as integers after handling, or
        // NumberFormatException is thrown.
        Integer security_age=Integer.valueOf(option_map.get("security_age").toString());
        Integer security_sex=Integer.valueOf(option_map.get("security_sex").toString());
        String security_period=option_map.get("security_period").toString();
        Integer pay_period=Integer.valueOf(option_map.get("pay_period").toString());


        // With any attatch other than 0 or 1 neither branch runs, and the handled values, with the
        // raw security_period, are what gets written back.
        if(product.getAttatch() == 0){
            // query_1 describes the exact submitted combination; it is used below to test whether
            // that selection has a rate.
            BenefitQueryPojo query_1 = new BenefitQueryPojo();
            query_1.setAge(security_age);
            query_1.setSex(security_sex);
            query_1.setInsDur(security_period);
            query_1.setPayDur(pay_period);
            query_1.setProductId(product.getId());

            //传参更精确
            if(option_map.get("pension_age") != null){
                Integer person_age=Integer.valueOf(option_map.get("pension_age").toString());
                query_1.setGetYear(person_age);
            }
            if(option_map.get("plan_code") != null){
                String planCode=option_map.get("plan_code").toString();
                query_1.setPlanCode(planCode);
            }



            // This broader query filters only by age, sex and product, returning every rate open
            // to this person, from which the valid choices are collected.
            BenefitQueryPojo query = new BenefitQueryPojo();
            query.setAge(Integer.valueOf(option_map.get("security_age").toString()));
            query.setSex(Integer.valueOf(option_map.get("security_sex").toString()));
            query.setProductId(product.getId());
            List<TbInsRate> list = insRateDao.queryListByParam(query);
            List<String> pay_period_list = new ArrayList<>();
            List<String> person_age_list = new ArrayList<>();
            List<String> security_period_list = new ArrayList<>();

            List<String> insur_price_list = new ArrayList<>();
            List<String> insur_amount_list = new ArrayList<>();
            List<String> plan_code_list = new ArrayList<>();
            // Social security is always offered as "1" and "0".
            List<String> social_security_list = Arrays.asList("1","0");

            if (list != null && list.size() > 0) {
                for (TbInsRate rate : list) {
                    // A rate with a plan code adds it to the plan list, but its periods are
                    // collected only when it matches the selected plan_code; rates without a plan
                    // code always contribute. A selection without plan_code throws
                    // NullPointerException here once any rate has a plan code.
                    if(StringUtils.isNotBlank(rate.getPlanCode())){
                        plan_code_list.add(rate.getPlanCode());
                        if(rate.getPlanCode().equals(option_map.get("plan_code").toString())){
                            String insDur=rate.getInsDur();
                            if(insDur == null){
                                // A rate with no insurance duration contributes the value "t999y".
                                security_period_list.add("t999y");
                            }else{
                                security_period_list.add(insDur);
                            }
                            // Pay durations get a "y" suffix, so 10 becomes "10y".
                            String payDur=rate.getPayDur()+"y";
                            pay_period_list.add(payDur);
                            if(rate.getGetYear() != null){
                                String  getYear=rate.getGetYear()+"y";
                                person_age_list.add(getYear);
                            }
                        }
                    }else{
                        String insDur=rate.getInsDur();
                        if(insDur == null){
                            security_period_list.add("t999y");
                        }else{
                            security_period_list.add(insDur);
                        }
                        String payDur=rate.getPayDur()+"y";
                        pay_period_list.add(payDur);
                        if(rate.getGetYear() != null){
                            String  getYear=rate.getGetYear()+"y";
                            person_age_list.add(getYear);
                        }
                    }

                }
            }
            // Each list is passed through DataUtil.getDistinctList before values are picked from
            // it by position below.
            security_period_list=DataUtil.getDistinctList(security_period_list);
            pay_period_list=DataUtil.getDistinctList(pay_period_list);
            person_age_list=DataUtil.getDistinctList(person_age_list);
            // Plan codes are de-duplicated too, since several rates can share one plan.
            plan_code_list=DataUtil.getDistinctList(plan_code_list);

            // This is an exact lookup for the submitted combination. An empty result means that
            // selection has no rate, so defaults are picked from the valid lists. With no rate at
            // all for the age and sex there is nothing to pick, and the selection is kept.
            List<TbInsRate> list_1 = insRateDao.queryListByParam(query_1);
            if(list_1.isEmpty() && pay_period_list.size() > 0){
                // The fallback period is the last collected one, and the pay period is the first.
                option_map.put("security_period",security_period_list.get(security_period_list.size()-1));
                option_map.put("pay_period",pay_period_list.get(0));
                if(person_age_list.size() > 0){
                    option_map.put("pension_age",person_age_list.get(0));
                }

                if(plan_code_list.size() > 0){
                    option_map.put("plan_code",plan_code_list.get(0));
                }
                // The raw security_age saved earlier replaces the handled one, so only the reset
                // fields differ from the submitted selection.
                option_map.put("security_age",security_age_1);
            }else{
                // When the selection has a rate, the map is rebuilt from the original list,
                // dropping every value DataUtil.handleOptionValue changed.
                option_map=OptionPojo.getOptionMap(optionList);
            }

            // map_1 holds the candidate values per code; getProductMap emits only codes that have
            // a non-empty list here.
            Map<String, Object> map_1 = new HashMap<>();
            map_1.put("security_period",security_period_list);//保险期间
            map_1.put("pay_period",pay_period_list);
            map_1.put("pension_age",person_age_list);

            // Price and amount get a single empty-string candidate, which getProductMap replaces
            // with the stored option's value.
            if(option_map.get("insur_price") != null){
                insur_price_list.add("");
                map_1.put("insur_price",insur_price_list);
            }
            if(option_map.get("insur_amount") != null){
                insur_amount_list.add("");
                map_1.put("insur_amount",insur_amount_list);
            }
            // Plan code and social security choices are offered only when the selection has those
            // codes; the period lists are always passed, and an empty one produces no entry.
            if(option_map.get("plan_code") != null){
                map_1.put("plan_code",plan_code_list);
            }
            if(option_map.get("social_security") != null){
                map_1.put("social_security",social_security_list);
            }



            getProductMap(product,map_1,option_map,map);//过滤出最终结果
            System.err.println("----------------------"+map);
        }else if(product.getAttatch() == 1){
            // Attached products keep the submitted selection unchanged, without any reset.
            option_map=OptionPojo.getOptionMap(optionList);

            Map<String,Object> queryMap=new HashMap<>();
            queryMap.put("product_id",product.getId());
            queryMap.put("is_show",1);
            // Only rows with is_show set to 1 are listed.
            List<ProductOption> productOptions=optionDao.selectByMap(queryMap);

            map.put("productId",product.getId());
            map.put("productName",product.getProductName());
            map.put("type",product.getAttatch());

            List<Map<String,Object>> map_list=new ArrayList<>();

            // The TreeSet keyed by option code keeps the first row seen per code and sorts the
            // codes alphabetically, giving one header row per code.
            ArrayList<ProductOption> options = productOptions.stream()
                    .collect(Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ProductOption::getOptionCode))), ArrayList::new));
            if(options!=null&&options.size()>0){
                for(ProductOption productOption:options){
                    Map<String, Object> productInfoMap = new HashMap<>();
                    productInfoMap.put("optionCode", productOption.getOptionCode());
                    productInfoMap.put("optionName", productOption.getOptionName());
                    productInfoMap.put("isShow", productOption.getIsShow());
                    productInfoMap.put("optionType", productOption.getOptionType());
                    productInfoMap.put("defaultValue", option_map.get(productOption.getOptionCode()));
                    List<Map<String, Object>> map_sub_list = new ArrayList<>();
                    // Each code's values are gathered from the full productOptions list, in query
                    // order.
                    productOptions.stream().filter(result->result.getOptionCode().equals(productOption.getOptionCode()))
                            .forEach(one-> {
                                Map<String,Object> option_sub_map=new HashMap<>();
                                option_sub_map.put("optionValue",one.getOptionValue());
                                option_sub_map.put("valueName",one.getValueName());
                                map_sub_list.add(option_sub_map);
                            });
                    productInfoMap.put("optios",map_sub_list);
                    map_list.add(productInfoMap);
                }
            }

            map.put("product_info",map_list);
        }
        // The caller's list is cleared before refilling, so it ends up holding exactly the entries
        // of option_map, including any reset defaults.
        optionList.clear();
        DataUtil.toList(optionList,option_map);
    }

    /**
     * For each product_info code that has a candidate list, looks up the option row of each
     * candidate value to get its display name. Each candidate must have a row for this product and
     * code, or getValueName throws NullPointerException. Name, visibility and type come from the
     * last row looked up.
     */
    private void getProductMap(Product product,Map<String,Object> valueLists, Map<String, Object> defaultValues,Map<String, Object> map) {
        map.put("productId",product.getId());
        map.put("productName",product.getProductName());
        map.put("type",product.getAttatch());

        List<Map<String,Object>> map_list=new ArrayList<>();
        String[] optionCodes=group_map.get("product_info").split(",");
        for(String optionCode:optionCodes){
            // Only codes that have a candidate list in valueLists appear, in product_info order.
            if(valueLists.get(optionCode) != null){


                List<Map<String, Object>> map_sub_list = new ArrayList<>();
                List<String> list= (List<String>) valueLists.get(optionCode);
                ProductOption option_1 = new ProductOption();
                for (String str : list) {
                    Map<String, Object> option_sub_map = new HashMap<>();
                    ProductOption option = optionDao.queryProductOptionByParam(product.getId(),optionCode,str);
                    // An empty candidate, as used for insur_price and insur_amount, is shown with
                    // the stored row's own value; any other candidate is shown as given.
                    option_sub_map.put("optionValue", str.equals("")?option.getOptionValue():str);
                    option_sub_map.put("valueName", option.getValueName());
                    option_1 = option;
                    map_sub_list.add(option_sub_map);
                }
                // An empty candidate list leaves map_sub_list empty, so that code gets no entry in
                // the output.
                if(map_sub_list!=null&&map_sub_list.size()>0){
                    Map<String,Object> option_map=new HashMap<>();
                    option_map.put("optionCode",optionCode);
                    option_map.put("optionName", option_1.getOptionName());
                    option_map.put("isShow", option_1.getIsShow());
                    option_map.put("optionType", option_1.getOptionType());
                    option_map.put("defaultValue",defaultValues.get(optionCode));
                    option_map.put("optios",map_sub_list);
                    map_list.add(option_map);
                }

            }
        }

        map.put("product_info",map_list);



    }

    @Override
    public List<ProductOption> findListByParam(long productId,String optionCode) {
        Map<String,Object> columnMap=new HashMap<>();
        columnMap.put("product_id",productId);
        columnMap.put("option_code",optionCode);
        return optionDao.selectByMap(columnMap);
    }

}
