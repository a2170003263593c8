/*
 * Saves insurance plans and builds the display data around them. createPlan updates the insured
 * person, upserts the policy holder, stores or updates the plan, and adjusts its project's premium
 * total and plan count. The read methods (getPlanInfoMap, getProjectGoodsInfo, getModel) gather
 * the plan's person, details, risks, clauses, goods, company and broker into nested maps or pojos.
 * Risk text is filled in a shared way: each detail's JSON options are parsed, normalised by
 * DataUtil.handleOptionValue and copied into a RiskCalculateParamDTO, which RiskCalculateUtils
 * uses to fill templated risk strings. getBenefit turns stored rates into cash values, and
 * freemarker2Pdf stamps a cover onto a downloaded PDF and uploads the merged result.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.dao.InsGoodsDao;
import com.alravio.product.dao.InsProductBenefitValueDao;
import com.alravio.product.dao.InsProductRiskDao;
import com.alravio.product.dao.InsuranceCompanyDao;
import com.alravio.product.dao.ProductDao;
import com.alravio.product.dao.ProductTypeDao;
import com.alravio.product.dao.TbPlanDao;
import com.alravio.product.dao.TbPlanDetailDao;
import com.alravio.product.dao.TbPlanPersonDao;
import com.alravio.product.dao.TbProjectDao;
import com.alravio.product.dao.TbProjectTopicDao;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.InsProductBenefitValue;
import com.alravio.product.entity.InsProductRisk;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductClause;
import com.alravio.product.entity.ProductType;
import com.alravio.product.entity.TbPlan;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.entity.TbPlanPerson;
import com.alravio.product.entity.TbProject;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.entity.TbProjectPersonHolder;
import com.alravio.product.entity.TbProjectTopic;
import com.alravio.product.enums.InsRiskTypeEnum;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.enums.ProductTypeEnum;
import com.alravio.product.pojo.BenefitQueryPojo;
import com.alravio.product.pojo.BrokerCard;
import com.alravio.product.pojo.CompanyPojo;
import com.alravio.product.pojo.CreatePlanPojo;
import com.alravio.product.pojo.GoodsDetailListPojo;
import com.alravio.product.pojo.GoodsProductInfoPojo;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.pojo.PlanDetailListPojo;
import com.alravio.product.pojo.PdfGroupComPojo;
import com.alravio.product.pojo.PlanAmountAndPremium;
import com.alravio.product.pojo.ProductBenefitMap;
import com.alravio.product.pojo.ProjectGoodsInfoPojo;
import com.alravio.product.pojo.RiskCalculateParamDTO;
import com.alravio.product.service.BrokerService;
import com.alravio.product.service.TbPlanService;
import com.alravio.product.service.TbProjectPersonHolderService;
import com.alravio.product.service.TbProjectPersonService;
import com.alravio.product.strategy.riskStrategry.AbstractRiskFun;
import com.alravio.product.utils.DataUtil;
import com.alravio.product.utils.NumFormatUtil;
import com.alravio.product.utils.RiskCalculateUtils;
import com.alravio.product.utils.qiniu.QiNiuUtil;
import com.alravio.product.utils.transfer.Html2PdfUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 方案表 服务实现类
 * </p>
 */
@Service
public class TbPlanServiceImpl extends ServiceImpl<TbPlanDao, TbPlan> implements TbPlanService {

    /**
     * Product type codes walked in order by getRiskDetails; each code yields one section in its
     * result, even when that type has no rows and its company list stays empty.
     */
    private static final int[] product_type_array = {1,2,3,4,5,6};


    @Autowired
    TbPlanDao planDao;

    @Autowired
    private TbPlanPersonDao planPersonDao;
    @Autowired
    private TbProjectPersonService projectPersonService;
    @Autowired
    private InsGoodsDao goodsDao;
    @Autowired
    private BrokerService brokerService;
    @Autowired
    private InsuranceCompanyDao insuranceCompanyDao;
    @Autowired
    private TbPlanDetailDao planDetailDao;
    @Autowired
    private InsProductBenefitValueDao benefitValueDao;
    @Autowired
    private ProductDao productDao;

    @Autowired
    private ProductTypeDao productTypeDao;
    @Autowired
    private InsProductRiskDao insProductRiskDao;
    @Autowired
    private TbProjectTopicDao topicDao;
    @Autowired
    private TbProjectDao projectDao;
    /**
     * Used both to save holders in createPlan and, in getModel, to read the product-to-goods pairs
     * and holders of a project.
     */
    @Autowired
    private TbProjectPersonHolderService tbProjectPersonHolderService;
    
    /**
     * Builds a probe entity carrying only planId, so selectOne matches on that column alone; when
     * no row matches, the caller gets null.
     */
    @Override
    public TbPlan queryByPlanId(String planId) {
        TbPlan plan = new TbPlan();
        plan.setPlanId(planId);
        return planDao.selectOne(plan);
    }

    /**
     * The plan must already carry planId, goodsId and createId, because the person, risks,
     * details, clauses, goods and broker are all looked up from them. Keys in the result:
     * personInfo, riskInfo, clauseList, topImg, thumbImg, features, goodsName, type, company,
     * brokerCard and planId.
     */
    @Override
    public Map<String, Object> getPlanInfoMap(TbPlan plan) {
        Map<String , Object > map = new HashMap<>();
        Map<String, Object> person_map = getPlanPersonMap(plan);
        map.put("personInfo",person_map);

        List<InsProductRisk> risks = planDao.queryPlanRiskList(plan.getPlanId());
        List<PlanDetailListPojo> products = planDetailDao.queryPlanDetailList(plan.getPlanId());
        // Risks are grouped first by risk type here, and then by product inside each type, in
        // getRisksByProduct.
        List<Map<String , Object>> risk_map_list = getRiskListMap(risks,products); 
        map.put("riskInfo",risk_map_list);

        //条款信息
        List<ProductClause> clauses = planDao.queryPlanClauses(plan.getPlanId());
        map.put("clauseList",clauses);
        //商品信息
        InsGoods goods = goodsDao.selectById(plan.getGoodsId());
        map.put("topImg",goods.getTopImg());
        map.put("thumbImg",goods.getThumbImg());
        map.put("features", goods.getFeatures());
        map.put("goodsName",goods.getGoodsName());
        //产品信息
        List<ProductType> types = productTypeDao.queryProductTypeList(goods.getProductId());
        // Only the first product type returned for the goods' product is used; when the list is
        // empty, type falls back to 1.
        if(types != null && types.size() >0){
            map.put("type",types.get(0).getProductType());
        }else{
            map.put("type",1);
        }
        //保险公司信息
        CompanyPojo company = insuranceCompanyDao.queryCompanyDescByCode(goods.getCompanyCode());
        map.put("company",company);
        //经纪人信息
        BrokerCard brokerCard = brokerService.getBrokerById(plan.getCreateId());
        map.put("brokerCard",brokerCard);

        map.put("planId",plan.getPlanId());

        return map;
    }

    /**
     * Returns one map per risk type that has at least one risk, in the declaration order of
     * InsRiskTypeEnum rather than the order of the risks. Each map holds the type code, the type
     * name and the per-product breakdown.
     */
    private List<Map<String, Object>> getRiskListMap(List<InsProductRisk> risks, List<PlanDetailListPojo> products) {
        List<Map<String , Object>> map_list  = new ArrayList<>();
        HashMap<Integer , List<InsProductRisk>> riskType2RiskList = new HashMap<>();
        // Every enum code gets an empty bucket first, so the add below needs no null check. Each
        // risk's riskType must be one of these codes, because the lookup has no fallback.
        for (InsRiskTypeEnum riskType : InsRiskTypeEnum.values()) {
            riskType2RiskList.put(riskType.getCode(),new ArrayList<>());
        }
        risks.forEach(risk->{
            riskType2RiskList.get(risk.getRiskType()).add(risk);
        });
        for (InsRiskTypeEnum riskType : InsRiskTypeEnum.values()) {
            List<InsProductRisk> planRisks = riskType2RiskList.get(riskType.getCode());
            if(CollectionUtils.isNotEmpty(planRisks)){
                Map<String,Object> map = new HashMap<>();
                map.put("riskType",riskType.getCode());
                map.put("riskName",riskType.getName());

                // 这里返回的是 产品信息与责任的关系
                List<Map<String, Object>> productRisks = getRisksByProduct(planRisks,products);
                map.put("productRisks",productRisks);
                map_list.add(map);
            }
        }
        return map_list;
    }

    /**
     * Returns one map per plan detail, in detail order, but only for details that own at least one
     * of the given risks. The risk objects are changed in place, so their amounts and descriptions
     * hold filled text after the call.
     */
    private List<Map<String, Object>> getRisksByProduct(List<InsProductRisk> planRisks, List<PlanDetailListPojo> products) {
        List<Map<String , Object>> list = new ArrayList<>();
        HashMap<Long , List<InsProductRisk>> product2RiskList = new HashMap<>();

        for (PlanDetailListPojo planCombination : products) {
            product2RiskList.put(planCombination.getProductId(), new ArrayList<>());
        }
        //填充risk
        for (InsProductRisk riskDomain : planRisks) {
            // Each risk's productId must match one of the plan details, since buckets exist only
            // for those product ids.
            product2RiskList.get(riskDomain.getProductId()).add(riskDomain);
        }
        for (PlanDetailListPojo planDetail : products) {
            String paramData = planDetail.getParamData();
            // paramData holds a JSON array of option objects; getOptionMap turns it into a
            // name-to-value map before the values are normalised.
            List<OptionPojo> optionList = JSONArray.parseArray(paramData, OptionPojo.class);
            Map<String,Object> param_map = OptionPojo.getOptionMap(optionList);
            DataUtil.handleOptionValue(param_map); // 处理缴费年限
            List<InsProductRisk> productRisks = product2RiskList.get(planDetail.getProductId());

            // 实现责任金额相关计算
            RiskCalculateParamDTO main = new RiskCalculateParamDTO();
            // Each optional value is copied only when present; a missing key leaves the DTO field
            // at its default.
            if(param_map.get("pension_age") != null){
                main.setPensionAge(Integer.valueOf(param_map.get("pension_age").toString()));
            }
            if(param_map.get("security_age") != null){
                main.setSecurityAge(Integer.valueOf(param_map.get("security_age").toString()));
            }
            if(param_map.get("security_sex") != null){
                main.setSex(param_map.get("security_sex").toString());
            }
            if(param_map.get("security_period") != null){
                main.setSecurityPeriod(Integer.valueOf(String.valueOf(param_map.get("security_period"))));
            }
            // Amount and premium are scaled by 100 into cents: 1234.56 becomes 123456.
            main.setAmount(BigDecimal.valueOf(planDetail.getAmount()).multiply(new BigDecimal(100)).longValue());
            main.setPrice(BigDecimal.valueOf(planDetail.getPremium()).multiply(new BigDecimal(100)).longValue());
            main.setPayPeriod(DataUtil.getPayDur(planDetail.getPayDur()));
            // main and self point to the same object, so both template slots of getRiskRealStr see
            // the same values.
            RiskCalculateParamDTO self = main;
            // Fills the amounts, short description and detailed description of each risk from its
            // template, using this product's parameters.
            for (InsProductRisk riskDomain : productRisks) {
                riskDomain.setAmounts(RiskCalculateUtils.getRiskRealStr(riskDomain.getAmounts(), main, self));
                riskDomain.setRiskDesc(RiskCalculateUtils.getRiskRealStr(riskDomain.getRiskDesc(), main, self));
                riskDomain.setRiskDescDetail(RiskCalculateUtils.getRiskRealStr(riskDomain.getRiskDescDetail(), main, self));
            }
            // Groups on the description after it has been filled, so risks whose filled text is
            // the same share one entry. Collectors.groupingBy rejects a null key, so every
            // riskDesc must be non-null here.
            Map<String, List<InsProductRisk>> risksMap = productRisks.stream().collect(Collectors.groupingBy(InsProductRisk::getRiskDesc));
            if(CollectionUtils.isNotEmpty(productRisks)){
                Map<String, Object> map = new HashMap<>();
                map.put("productId",planDetail.getProductId());
                map.put("productName",planDetail.getProductName());
                map.put("risksMap",risksMap);
                // "attach" carries the detail's type value unchanged, so callers can tell the
                // product entries apart by it.
                map.put("attach",planDetail.getType());
                list.add(map);
            }
        }
        return list;
    }

    /**
     * The insured person is found through the plan-person link for this planId. The map also
     * carries the plan's total price and all of its detail rows.
     */
    private Map<String, Object> getPlanPersonMap(TbPlan plan) {
        Map<String ,Object> person_map = new HashMap<>();
        TbProjectPerson person = planPersonDao.queryPerson(plan.getPlanId());
        person_map.put("personName",person.getSecurityName());
        person_map.put("personAge",person.getSecurityAge());
        person_map.put("personSex",person.getSecuritySex());
        person_map.put("totalPrice",plan.getTotalPrice());
        List<PlanDetailListPojo> details = planDetailDao.queryPlanDetailList(plan.getPlanId());
        person_map.put("planList",details);

        return person_map;
    }

    @Override
    public void createPlan(CreatePlanPojo createPlan) {
        Date date = new Date();
        //保存被保人
        TbProjectPerson person = projectPersonService.selectById(createPlan.getPersonId());
        Assert.isNull(person, MessageEnum.CUSTOMER_NOT_EXIST.getMsg());
        person.setProjectId(createPlan.getProjectId());
        person.setSecurityName(createPlan.getSecurityName());
        person.setSecurityAge(DataUtil.getZhouAge(createPlan.getSecurityAge()));
        person.setSecuritySex(createPlan.getSecuritySex());
        person.setSecurityBirthday(createPlan.getSecurityBirthday());
        person.setUpdateTime(date);
        person.updateById();

        // The holder is keyed by person and goods, so it is saved for the submitted goods before
        // the plan is touched.
        saveOrUpdateProjectPersonHolder(createPlan);

        //获取当前商品 总保费
        double totalPrem = planDetailDao.countPrem(createPlan.getPlanId());
        //投保方案 总保费
        TbPlan plan  = new TbPlan();
        plan.setPlanId(createPlan.getPlanId());
        // The plan fetched here decides the branch: null means this planId is being saved for the
        // first time.
        plan = planDao.selectOne(plan);
        //已保存过的方案：项目只计差额，不再计数
        double oldPrem = plan != null ? plan.getTotalPrice() : 0d;
        int newPlanNum = plan != null ? 0 : 1;
        //保存商品
        if(plan != null){
            // An existing plan keeps its createId and createTime; only the goods id and the total
            // premium are replaced.
            plan.setGoodsId(createPlan.getGoodsId().longValue()); //覆盖 商品id
            plan.setTotalPrice(totalPrem); //覆盖 总保费
            planDao.updateById(plan);
        }else{
            plan = new TbPlan();
            plan.setGoodsId(createPlan.getGoodsId().longValue());
            plan.setTotalPrice(totalPrem);
            plan.setCreateTime(date);
            plan.setCreateId(createPlan.getCreateId());
            plan.setPlanId(createPlan.getPlanId());
            planDao.insert(plan);
            // The link between the plan and the insured person is written only on the first save,
            // so saving the same plan again does not duplicate it.
            TbPlanPerson planPerson = new TbPlanPerson();
            planPerson.setPersonId(person.getId());
            planPerson.setPlanId(createPlan.getPlanId());
            planPerson.insertAllColumn();
        }


        //保存项目总数
        TbProject queryProject = new TbProject();
        queryProject.setProjectId(createPlan.getProjectId());
        TbProject resProject = projectDao.selectOne(queryProject);
        if (null != resProject ){
           // The project total takes this plan's premium less what an earlier save of the same plan
           // had added, so saving an updated plan again does not count it twice.
           double sumPrem = new BigDecimal(resProject.getTotalPrice()).add(new BigDecimal(totalPrem)).subtract(new BigDecimal(oldPrem)).doubleValue();
           resProject.setTotalPrice(sumPrem);
           Integer productNum = resProject.getProductNum()==null ? 0 : resProject.getProductNum();
           // productNum grows by one for a newly saved plan only, with a missing count treated as 0;
           // it is not recounted from stored plans.
           resProject.setProductNum(productNum + newPlanNum);
           projectDao.updateById(resProject);
        }

    }

    /**
     *投保人
     * @param createPlan
     */
    private void saveOrUpdateProjectPersonHolder(CreatePlanPojo createPlan) {
        // One holder row is kept per pair of person and goods; the lookup decides whether a new
        // row is built or the existing one is refreshed.
        TbProjectPersonHolder holder = tbProjectPersonHolderService.getHolderByPersonIdAndGoodsId(createPlan.getPersonId(), createPlan.getGoodsId());
        // A new holder gets the create fields and the key ids, while an existing one gets the
        // update fields; both then receive the submitted holder details below.
        if(holder == null){
            holder = new TbProjectPersonHolder();
            holder.setCreateDate(new Date());
            holder.setCreateId(createPlan.getCreateId());
            holder.setGoodsId(createPlan.getGoodsId());
            holder.setPersonId(createPlan.getPersonId());
            //插入动作
        }else{
            //insert or update
            holder.setUpdateDate(new Date());
            holder.setUpdateId(createPlan.getCreateId());
        }
        holder.setHolderName(createPlan.getHolderName());
        // The holder age is replaced only when a non-blank age is supplied, so a blank age keeps
        // the stored one. Name, birthday, sex and status are overwritten even when they are empty.
        if(StringUtils.isNotBlank(createPlan.getHolderAge())){
            holder.setHolderAge(DataUtil.getZhouAge(createPlan.getHolderAge()));
        }
        holder.setHolderBirthday(createPlan.getHolderBirthday());
        holder.setHolderSex(createPlan.getHolderSex());
        holder.setSecurityHolderStatus(createPlan.getSecurityHolderStatus());
        // MyBatis-Plus insertOrUpdate decides between insert and update itself, so neither branch
        // above has to call insert or update.
        holder.insertOrUpdate();
    }

    @Override
    public void delPlan(String planId, Integer personId, String projectId) {
        if(!StringUtils.isEmpty(projectId)){
            planPersonDao.deletePlanByProjectId(projectId);
        }else if(personId != null){
            planPersonDao.deletePlan(planId,personId);
        }
    }

    @Override
    public List<ProductBenefitMap> getBenefit(TbPlan plan) {
        List<ProductBenefitMap> list_map = new ArrayList<>();
        //查询所有的 产品信息，查询计费信息，查询存储的险额或险费
        List<TbPlanDetail> details = planDetailDao.queryDetailList(plan.getPlanId());
        for (TbPlanDetail detail : details) {
            Product product = productDao.selectById(detail.getProductId());
            double value_price = 0;
            // Prints every detail row to standard error each time benefits are computed.
            System.err.println("------------" + detail.toString());
            // calType 2 bases the values on the premium and calType 1 on the amount; any other
            // calType leaves the base at 0, so every value comes out as 0.00.
            if(product.getCalType() == 2){
                value_price = detail.getPremium();
            }else if(product.getCalType() == 1){
                value_price = detail.getAmount();
            }
            String name = detail.getProductName();
            String paramData = detail.getParamData();
            List<OptionPojo> options = JSONArray.parseArray(paramData, OptionPojo.class);
            Map<String,Object> option_map = OptionPojo.getOptionMap(options);
            DataUtil.handleOptionValue(option_map);
            BenefitQueryPojo query = new BenefitQueryPojo();
            // security_age, security_sex, pay_period and security_period must all be present after
            // handleOptionValue, since toString is called on each without a null check;
            // pension_age alone is optional.
            query.setAge(Integer.valueOf(option_map.get("security_age").toString()));
            query.setSex(Integer.valueOf(option_map.get("security_sex").toString()));
            query.setPayDur(Integer.valueOf(option_map.get("pay_period").toString()));
            query.setInsDur(option_map.get("security_period").toString());
            if(option_map.get("pension_age")!=null){
                query.setGetYear(Integer.valueOf(option_map.get("pension_age").toString()));
            }
            query.setProductId(detail.getProductId());
            List<InsProductBenefitValue> values = benefitValueDao.queryBenefitValueList(query);
            // A product with no matching benefit rows adds no entry, so the result can be shorter
            // than the detail list.
            if(values != null && values.size() > 0){
                // 为每一个年龄段 设置利益
                ProductBenefitMap benefitMap = new ProductBenefitMap();
                benefitMap.setProductName(detail.getProductName());
                benefitMap.setAge(query.getAge());
                for(InsProductBenefitValue benefitValue : values){
                    // A blank rates field means the single rate applies. Example: base 100000 and
                    // rate 12 give 100000 * 12 / 1000 = 1200.00. The one product name matched
                    // below divides by 10000 instead, giving 120.00.
                    if(StringUtils.isBlank(benefitValue.getRates())){
                        Map<String,String> liyi_map = new HashMap<>();
                        double xianjia = 0;
                        // 稳驾保 按万分比计算
                        if("稳驾保".equals(name)){
                            xianjia = value_price * benefitValue.getRate() / 10000 ;
                        }else{
                            xianjia = value_price * benefitValue.getRate() / 1000 ;
                        }
                        liyi_map.put("现价",String.format("%.2f",xianjia));
                        benefitMap.getLiyi().add(liyi_map);
                    }else{
                        // Each comma-separated entry is parsed as a double and applied per
                        // thousand of the base, adding one value per entry in list order. Example:
                        // "1.5,2" with base 10000 gives 15.00 and 20.00.
                        String[] currents = benefitValue.getRates().split(",");
                        for(int i = 0;i < currents.length;i++){
                            double rate = Double.valueOf(currents[i]);
                            Map<String,String> map = new HashMap<>();
                            double xianjia = value_price * rate / 1000 ;
                            map.put("现价",String.format("%.2f",xianjia));
                            benefitMap.getLiyi().add(map);
                        }
                    }
                }
                list_map.add(benefitMap);
            }

        }
        return list_map;
    }

    /**
     * These four helpers only forward to the DAOs; getProjectGoodsInfo uses them for each goods
     * plan of a person.
     */
    private List<ProductClause> queryPlanClauses(String planId) {
        return planDao.queryPlanClauses(planId);
    }

    private List<PlanDetailListPojo> queryPlanDetailList(String planId){
        return planDetailDao.queryPlanDetailList(planId);
    }

    private List<InsProductRisk> queryPlanRiskList(String planId){
        return planDao.queryPlanRiskList(planId);
    }

    private PlanAmountAndPremium getPlanAmountAndPremium(String planId){
        return planDetailDao.queryAmountAndPremium(planId);
    }
    @Override
    public ProjectGoodsInfoPojo getProjectGoodsInfo(Integer personId) {
        ProjectGoodsInfoPojo projectGoodsInfoPojo = new ProjectGoodsInfoPojo();
        List<GoodsDetailListPojo> goodsList = planDetailDao.queryGoodsPlanDetailList(personId);
        List<GoodsProductInfoPojo> goodsProductList = new ArrayList<>();
        for(GoodsDetailListPojo goodsDetailListPojo : goodsList){
            PlanAmountAndPremium amountAndPremium = getPlanAmountAndPremium(goodsDetailListPojo.getPlanId());
            // A null amount or premium total becomes 0, but the PlanAmountAndPremium row itself
            // must be returned for every planId.
            goodsDetailListPojo.setAmount(amountAndPremium.getAmount()==null? 0d : amountAndPremium.getAmount());
            goodsDetailListPojo.setPremium(amountAndPremium.getPremium()==null? 0d : amountAndPremium.getPremium());
            GoodsProductInfoPojo goodsProductInfoPojo = new GoodsProductInfoPojo();
            goodsProductInfoPojo.setGoodsId(goodsDetailListPojo.getGoodsId());
            goodsProductInfoPojo.setGoodsName(goodsDetailListPojo.getGoodsName());
            goodsProductInfoPojo.setPlanId(goodsDetailListPojo.getPlanId());
            List<InsProductRisk> risks = queryPlanRiskList(goodsDetailListPojo.getPlanId());
            List<PlanDetailListPojo> products = queryPlanDetailList(goodsDetailListPojo.getPlanId());
            List<Map<String , Object>> riskMapList = getRisksByProduct(risks,products);
            goodsProductInfoPojo.setRiskMapList(riskMapList);
            List<ProductClause> clauses = queryPlanClauses(goodsDetailListPojo.getPlanId());
            goodsProductInfoPojo.setClauses(clauses);
            goodsProductList.add(goodsProductInfoPojo);
        }
        projectGoodsInfoPojo.setGoodsList(goodsList);
        projectGoodsInfoPojo.setGoodsProductList(goodsProductList);
        return projectGoodsInfoPojo;
    }

    @Override
    public String freemarker2Pdf(Integer topicId ,String name, String pdf) {

        TbProjectTopic topic = topicDao.selectById(topicId);

        // 输入流 InputStream
        InputStream coversIs = QiNiuUtil.download(topic.getTemplate());
        byte[] coversBytes = Html2PdfUtil.addTitle(name, coversIs, topic.getTitleRgb() , topic.getMarginTop());

        InputStream pdfIs = QiNiuUtil.download(pdf);
        byte[] pdfBytes = Html2PdfUtil.mergePdf(new ByteArrayInputStream(coversBytes), pdfIs);

        // A UUID without its dashes gives 32 hex characters, so each upload gets its own name.
        String pdfName =  UUID.randomUUID().toString().replaceAll("-","") + ".pdf";
        QiNiuUtil.upload(pdfBytes,pdfName);
        return pdfName;
    }

    @Override
    public List<Map<String, Object>> getModel(String projectId) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("project_id", projectId);
        // Maps each product id to its goods id so detail premiums can be added up per goods; if
        // two rows share a product id, the later one wins.
        List<Map<String, Integer>> goodsAndProductIdList = tbProjectPersonHolderService.getGoodsAndProductIdByProjectId(projectId);
        Map<Long, Integer> productIdGoodsIdMap = new HashMap<>();
        if(null != goodsAndProductIdList && goodsAndProductIdList.size() > 0 ){
            goodsAndProductIdList.forEach(map->{
                 productIdGoodsIdMap.put(Long.valueOf(map.get("productId")), map.get("goodsId"));
            });
        }
        return projectPersonService.selectByMap(queryMap).stream().map(person -> {
            Map<Integer, Double> goodsIdPremiumMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            //被保人
            person.setSecuritySex(DataUtil.getSex(person.getSecuritySex()));
            person.setSecuritySexHolder(DataUtil.getSex(person.getSecuritySexHolder()));
            map.put("person", person);
            //保险方案
            Map<String, Object> insPlan = new HashMap<>();
            insPlan.put("securityName", person.getSecurityName());
            //方案对应产品详细信息
            List<TbPlanDetail> tbPlanDetails = planDetailDao.queryPlanDetailsByPersonId(person.getId());
            List<Map<String, Object>> planDetails = tbPlanDetails.stream().map(tbPlanDetail -> {
                Map<String, Object> planDetailMap = new HashMap<>();
                planDetailMap.put("productName", tbPlanDetail.getProductName());
                planDetailMap.put("amount", NumFormatUtil.getAmountStr(tbPlanDetail.getAmount()));
                planDetailMap.put("insDur", DataUtil.getInsDur(tbPlanDetail.getInsurDuration()));
                planDetailMap.put("payDur", DataUtil.getInsDur(tbPlanDetail.getPayDur()));
                // The premium is appended to its Double's default text, so 100 shows as "100.0元",
                // unlike the two-decimal total below.
                planDetailMap.put("premium", tbPlanDetail.getPremium() + "元");
                // Premiums are added up per goods while the details are mapped. Example: premiums
                // 100 and 50 on two products of goods 7 leave 150.0 under key 7. A product missing
                // from the map adds up under the null key.
                Integer goodsId = productIdGoodsIdMap.get(tbPlanDetail.getProductId());
                Double aDouble = goodsIdPremiumMap.get(goodsId);
                if(null == aDouble){
                    aDouble = tbPlanDetail.getPremium();
                }else{
                    aDouble+=tbPlanDetail.getPremium();
                }
                goodsIdPremiumMap.put(goodsId, aDouble);
                return planDetailMap;
            }).collect(Collectors.toList());

            insPlan.put("planDetails", planDetails);
            map.put("insPlan", insPlan);
            //总保费
            double sum = tbPlanDetails.stream().mapToDouble(TbPlanDetail::getPremium).sum();
            String totalPrice = String.format("%.2f", sum);
            map.put("totalPrice", totalPrice + "元");

            //风险保障
            List<Map<String, Object>> riskDetails = getRiskDetails(person);
            map.put("riskDetails", riskDetails);

            //被保与投保人关系 关于列表
            List<Map> familyMember = new ArrayList<>();
            List<Map> premiumDetails =  new ArrayList<>();

            //被保人
            Map  securityInfo = new HashMap<>();
            securityInfo.put("name", person.getSecurityName());
            securityInfo.put("age", person.getSecurityAge());
            securityInfo.put("sex", person.getSecuritySex());
            securityInfo.put("type", "被保人");
            familyMember.add(securityInfo);
            //投保人

            List<TbProjectPersonHolder> holderList = tbProjectPersonHolderService.getHolderByPersonId(person.getId());

            // With holders present, each holder adds one family member and one premium line priced
            // at the premium total of that holder's goods. Without holders, the holder fields of
            // the person row are used and the premium line shows the whole sum.
            if(null != holderList && holderList.size() > 0){
                holderList.forEach(holder ->{
                    Map m = new HashMap<>();
                    m.put("name", holder.getHolderName());
                    m.put("age", holder.getHolderAge());
                    m.put("sex", DataUtil.getSex(holder.getHolderSex()));
                    m.put("type", "投保人");
                    familyMember.add(m);

                    //保费详情
                    Map detail = new HashMap<>();
                    detail.put("securityName", person.getSecurityName());
                    detail.put("holderName", holder.getHolderName());
                    detail.put("premium", String.format("%.2f", goodsIdPremiumMap.get(holder.getGoodsId())));
                    premiumDetails.add(detail);
                });
            }else{
                Map  holder = new HashMap<>();
                holder.put("name", person.getHolderName());
                holder.put("age", person.getSecurityAgeHolder());
                holder.put("sex", person.getSecuritySexHolder());
                holder.put("type", "投保人");
                familyMember.add(holder);

                //保费详情
                Map detail = new HashMap<>();
                detail.put("securityName", person.getSecurityName());
                detail.put("holderName", person.getHolderName());
                detail.put("premium", String.format("%.2f", sum));
                premiumDetails.add(detail);
            }

            map.put("familyMember", familyMember);
            map.put("premiumDetails", premiumDetails);
            return map;
        }).collect(Collectors.toList());

    }

    /**
     * For each of the six product types, the person's grouped rows are split by company and then
     * by goods. Each goods entry lists its product names, its risks grouped by description, its
     * premium sum and its payment duration.
     */
    private List<Map<String, Object>> getRiskDetails(TbProjectPerson person) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int proType:product_type_array){
            Map<String,Object> map = new HashMap<>();
            map.put("proTypeCode", ProductTypeEnum.getName(proType));
            map.put("proTypeName", ProductTypeEnum.getDesc(proType));
            List<Map<String,Object>> companyList = new ArrayList<>();
            //每个类型下面有多家保险公司
            List<PdfGroupComPojo> pdfGroupComPojos = planDetailDao.queryGroupComByPersonId(person.getId(),proType);
            // distinct keeps company names in the order they first appear; the rows are then
            // filtered again per company, so rows repeated for the same goods produce repeated
            // goods entries.
            pdfGroupComPojos.stream().map(PdfGroupComPojo::getCompanyName).distinct().forEach(companyName -> {
                Map<String,Object> companyMap = new HashMap<>();
                companyMap.put("companyName",companyName);
                List<Map<String,Object>> goodsList = new ArrayList<>();
                //每家保险公司下面有多个商品
                pdfGroupComPojos.stream().filter(pdfGroupComPojo -> companyName.equals(pdfGroupComPojo.getCompanyName()))
                        .forEach(pdfGroupComPojo -> {
                    Map<String,Object> goodsMap = new HashMap<>();
                    goodsMap.put("goodsName", pdfGroupComPojo.getGoodsName());
                    //每个商品下面有多个产品
                    List<PlanDetailListPojo> planDetails = planDetailDao.queryPlanDetailList(pdfGroupComPojo.getPlanId());
                    List<String> productList = planDetails.stream().map(PlanDetailListPojo::getProductName).collect(Collectors.toList());

                    goodsMap.put("productList", productList);
                    //每个产品下面有多个责任
                    Map<String, List<InsProductRisk>> risksMap = planDetails.stream().flatMap(planDetailListPojo -> {

                        Map<String,Object> queryMap = new HashMap<>();
                        queryMap.put("product_id", planDetailListPojo.getProductId());

                        String paramData = planDetailListPojo.getParamData();
                        List<OptionPojo> optionList = JSONArray.parseArray(paramData, OptionPojo.class);
                        Map<String,Object> param_map = OptionPojo.getOptionMap(optionList);
                        DataUtil.handleOptionValue(param_map); // 处理缴费年限
                        //责任详情
                        RiskCalculateParamDTO main = new RiskCalculateParamDTO();
                        if(param_map.get("pension_age") != null){
                            main.setPensionAge(Integer.valueOf(param_map.get("pension_age").toString()));
                        }
                        if(param_map.get("security_age") != null){
                            main.setSecurityAge(Integer.valueOf(param_map.get("security_age").toString()));
                        }
                        if(param_map.get("security_sex") != null){
                            main.setSex(param_map.get("security_sex").toString());
                        }
                        if(param_map.get("security_period") != null){
                            main.setSecurityPeriod(Integer.valueOf(String.valueOf(param_map.get("security_period"))));
                        }
                        main.setAmount(BigDecimal.valueOf(planDetailListPojo.getAmount()).multiply(new BigDecimal(100)).longValue());
                        main.setPrice(BigDecimal.valueOf(planDetailListPojo.getPremium()).multiply(new BigDecimal(100)).longValue());
                        main.setPayPeriod(DataUtil.getPayDur(planDetailListPojo.getPayDur()));
                        RiskCalculateParamDTO self = main;
                        return insProductRiskDao.selectByMap(queryMap).stream().filter(risk -> null != risk.getRiskDescDetail())
                                .map(risk -> {
                                    risk.setAmounts(RiskCalculateUtils.getRiskRealStr(risk.getAmounts(), main, self));
                                    // When typeCode is set, the description is replaced by the
                                    // value of the constant named CODE_ plus the code; for
                                    // example, typeCode 3 gives CODE_3. Otherwise the description
                                    // template is filled like the other fields.
                                    if(null != risk.getTypeCode()){
                                        risk.setRiskDesc(AbstractRiskFun.Code.valueOf("CODE_" + risk.getTypeCode()).getVal());
                                    }else{
                                        risk.setRiskDesc(RiskCalculateUtils.getRiskRealStr(risk.getRiskDesc(), main, self));
                                    }

                                    risk.setRiskDescDetail(RiskCalculateUtils.getRiskRealStr(risk.getRiskDescDetail(), main, self));
                                    return risk;
                                });
                    }).collect(Collectors.groupingBy(InsProductRisk::getRiskDesc));

                    goodsMap.put("risksMap", risksMap);
                    //商品对应详细保费
                    double sum = planDetails.stream().mapToDouble(PlanDetailListPojo::getPremium).sum();
                    String premium = String.format("%.2f", sum);
                    goodsMap.put("premium", premium + "元");
                    goodsMap.put("payDur", DataUtil.getInsDur(pdfGroupComPojo.getPayDur()) +"交");

                    goodsList.add(goodsMap);
                });
                companyMap.put("goodsList", goodsList);
                companyList.add(companyMap);
            });
            map.put("companyList", companyList);
            list.add(map);
        }
        return list;
    }


}
