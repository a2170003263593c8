/*
 * Assembles and stores broker insurance proposals, called projects. getInsurancePlanMap builds one
 * nested map per project: header totals, topic image, broker card, and for each insured person the
 * coverage totals, duty views and product lists. saveSnapShoot turns that map into JSON, and also
 * each plan's info, benefit and disease data. It saves these under one random id that getSnapShoot
 * and getPlanDetailSn later parse back. saveProject, delProductNum and addPersonNum keep the
 * project's person count, product count and total price in step. The private helpers share
 * product_type_array and consult StrategyFactory strategies chosen from risk_type_array by
 * matching index.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.dao.SnapShootDao;
import com.alravio.product.dao.TbPlanDao;
import com.alravio.product.dao.TbPlanDetailSnapshootDao;
import com.alravio.product.dao.TbPlanPersonDao;
import com.alravio.product.dao.TbProjectDao;
import com.alravio.product.dao.TbProjectPersonDao;
import com.alravio.product.dao.TbProjectPersonHolderDao;
import com.alravio.product.dao.TbProjectTopicDao;
import com.alravio.product.entity.TbPlanDetailSnapshoot;
import com.alravio.product.entity.TbProject;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.entity.TbProjectPersonHolder;
import com.alravio.product.entity.TbProjectTopic;
import com.alravio.product.entity.TbSnapShoot;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.enums.ProductTypeEnum;
import com.alravio.product.pojo.BrokerCard;
import com.alravio.product.pojo.DutyViewPojo;
import com.alravio.product.pojo.GoodsPojo;
import com.alravio.product.pojo.PlanDetailListPojo;
import com.alravio.product.pojo.ProductBenefitMap;
import com.alravio.product.pojo.ProductRiskPojo;
import com.alravio.product.pojo.ProjectGoodsInfoPojo;
import com.alravio.product.pojo.RiskAmountPojo;
import com.alravio.product.redis.RedisUtil;
import com.alravio.product.service.BrokerService;
import com.alravio.product.service.TbInsDiseaseService;
import com.alravio.product.service.TbPlanDetailService;
import com.alravio.product.service.TbPlanService;
import com.alravio.product.service.TbProjectService;
import com.alravio.product.strategy.riskStrategry.StrategyFactory;
import com.alravio.product.utils.NumFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 项目表 服务实现类
 * </p>
 *
 */
@Service
public class TbProjectServiceImpl extends ServiceImpl<TbProjectDao, TbProject> implements TbProjectService {

    /**
     * Product type codes walked by every per-type helper; each code's ProductTypeEnum name becomes
     * a map key, and entry i is paired with the strategy chosen by risk_type_array[i].
     */
    private static final int[] product_type_array = {1, 2, 3, 4, 5, 6};
    /**
     * Strategy codes passed to StrategyFactory.getInsStrategy; the strategy picked by entry i
     * fills the slot keyed by product_type_array[i].
     */
    private static final int[] risk_type_array = {1, 2, 3, 4, 5, 6, 7};
    @Autowired
    TbProjectPersonDao projectPersonDao;
    @Autowired
    TbProjectDao projectDao;
    @Autowired
    RedisUtil redis;
    @Autowired
    private BrokerService brokerService;
    @Autowired
    private TbPlanService planService;
    @Autowired
    private TbProjectTopicDao topicDao;
    @Autowired
    private TbPlanDetailService tbPlanDetailService;
    @Autowired
    private TbPlanDao tbPlanDao;
    @Autowired
    private TbPlanPersonDao tbPlanPersonDao;
    @Autowired
    private SnapShootDao snapShootDao;
    @Autowired
    private TbInsDiseaseService diseaseService;
    @Autowired
    private TbPlanDetailSnapshootDao tbPlanDetailSnapshootDao;
    @Autowired
    private TbProjectPersonHolderDao tbProjectPersonHolderDao;

    /**
     * When a project row exists, the header comes from that row. Otherwise projectName stays ""
     * and totals come from the countTotalPrice aggregate; sendMsg, showType, topicId and
     * brokerCard are then null. Person data is built either way from person rows matching
     * projectId.
     */
    @Override
    public Map<String, Object> getInsurancePlanMap(String projectId) {
        Map<String, Object> map = new HashMap<>();
        String projectName = "";
        Double totalPrice = 0.0;
        Integer totalPlan = 0;

        TbProject project = projectDao.queryByProjectId(projectId);
        if (project != null) {
            projectName = project.getProjectName();
            totalPrice = project.getTotalPrice();
            totalPlan = project.getProductNum();
        } else {
            // Each aggregate value is read through toString, so any numeric type the query returns
            // parses; a missing key or null value becomes 0.
            Map<String, Object> total_map = projectDao.countTotalPrice(projectId);
            totalPrice = total_map.get("totalPrice") == null ? 0 : Double.valueOf(total_map.get("totalPrice").toString());
            totalPlan = total_map.get("totalPlan") == null ? 0 : Integer.valueOf(total_map.get("totalPlan").toString());
        }
        map.put("projectId", projectId);
        map.put("projectName", projectName);
        map.put("totalPrice", totalPrice);
        map.put("totalPlan", totalPlan);
        // Both keys are always present so callers and the JSON snapshot see them, holding null
        // when there is no project row.
        map.put("sendMsg", project == null ? null : project.getSendMsg());
        map.put("showType", project == null ? null : project.getShowType());
        Integer topicId = project == null ? null : project.getTopicId();
        String topicImg = "";
        if (null != topicId) {
            // A topicId that matches no topic row leaves topicImg "".
            TbProjectTopic tbProjectTopic = topicDao.selectById(topicId);
            if (tbProjectTopic != null) {
                topicImg = tbProjectTopic.getTopicImg();
            }
        }
        map.put("topicId", topicId);
        map.put("topicImg", topicImg);
        List<TbProjectPerson> persons = projectPersonDao.queryPersonList(projectId);
        List<Map<String, Object>> person_map_list = new ArrayList<>();
        // Each person costs several queries (price, two product scans, product list, goods info),
        // so cost grows with persons times products.
        for (TbProjectPerson person : persons) {
            Map<String, Object> person_map = new HashMap<>();
            person_map.put("securityAge", person.getSecurityAge());
            person_map.put("securitySex", person.getSecuritySex());
            person_map.put("securityName", person.getSecurityName());
            // A null person total is stored as null here, whereas getPersonPlanMap turns it into
            // 0.0.
            Double person_total_price = projectPersonDao.countTotalPrice(person.getId());
            person_map.put("totalPrice", person_total_price);
            // 保额
            getAmountMap(person_map, product_type_array, person.getId());
            // 责任详情
            Map<String, Object> dutyViewInfo = new HashMap<>();
            // 产品列表
            List<Map<String, Object>> person_product_list = getPersonProductListByPersonId(person.getId());
            dutyViewInfo.put("productList", person_product_list);
            // 责任列表
            Map<String, Object> dutyView = new HashMap<>();
            // Fills dutyView with six lists keyed by product type name; a person with no type-0
            // products gets six empty lists.
            getDutyView(dutyView, product_type_array, person.getId());
            dutyViewInfo.put("dutyView", dutyView);
            person_map.put("dutyViewInfo", dutyViewInfo);
            // 投保商品信息
            ProjectGoodsInfoPojo projectProductInfoPojo = planService.getProjectGoodsInfo(person.getId());
            // Goods info comes from the plan service per person and is stored unchanged.
            person_map.put("productInfo", projectProductInfoPojo);
            person_map_list.add(person_map);
        }
        map.put("personList", person_map_list);
        //查询代理人信息
        BrokerCard brokerCard = project == null ? null : brokerService.getBrokerById(project.getCreateId());
        // The broker is found by the project's createId, so projects saved through saveProject
        // show the creator last written there.
        map.put("brokerCard", brokerCard);
        return map;
    }


    /**
     * Keeps only plan products with type 0, loads each product's risks that have a non-null code,
     * and lets all six strategies append entries to their own list for every product. Results
     * accumulate across products, so a product contributing to three types adds entries to three
     * lists.
     */
    private void getDutyView(Map<String, Object> dutyView, int[] product_type_array, Integer personId) {
        List<DutyViewPojo> pt_0 = new ArrayList<>();
        List<DutyViewPojo> pt_1 = new ArrayList<>();
        List<DutyViewPojo> pt_2 = new ArrayList<>();
        List<DutyViewPojo> pt_3 = new ArrayList<>();
        List<DutyViewPojo> pt_4 = new ArrayList<>();
        List<DutyViewPojo> pt_5 = new ArrayList<>();

        // Same product filter as getAmountMap, so amounts and duty lists describe the same set of
        // products.
        List<ProductRiskPojo> prs = projectPersonDao.queryAllPlanProducts(personId)
                .stream()
                .filter(product -> product.getType() == 0)
                .collect(Collectors.toList());

        for (ProductRiskPojo product : prs) {
            List<RiskAmountPojo> risks = projectPersonDao.queryAllProductRisk(product.getProductId())
                    .stream()
                    .filter(risk -> null != risk.getCode())
                    .collect(Collectors.toList());

            // Strategy i always writes into pt_i; changing the order here or in the put calls
            // below moves duties under the wrong type key.
            StrategyFactory.getInsStrategy(risk_type_array[0])
                    .getDutyView(pt_0, product, risks);
            StrategyFactory.getInsStrategy(risk_type_array[1])
                    .getDutyView(pt_1, product, risks);
            StrategyFactory.getInsStrategy(risk_type_array[2])
                    .getDutyView(pt_2, product, risks);
            StrategyFactory.getInsStrategy(risk_type_array[3])
                    .getDutyView(pt_3, product, risks);
            StrategyFactory.getInsStrategy(risk_type_array[4])
                    .getDutyView(pt_4, product, risks);
            StrategyFactory.getInsStrategy(risk_type_array[5])
                    .getDutyView(pt_5, product, risks);
        }
        dutyView.put(ProductTypeEnum.getName(product_type_array[0]), pt_0);
        dutyView.put(ProductTypeEnum.getName(product_type_array[1]), pt_1);
        dutyView.put(ProductTypeEnum.getName(product_type_array[2]), pt_2);
        dutyView.put(ProductTypeEnum.getName(product_type_array[3]), pt_3);
        dutyView.put(ProductTypeEnum.getName(product_type_array[4]), pt_4);
        dutyView.put(ProductTypeEnum.getName(product_type_array[5]), pt_5);
    }

    /**
     * Sums, per product type, what each strategy reports for every type-0 product of the person,
     * then writes six totals into person_map under the type names. It changes the given map in
     * place and returns it; the caller ignores the return value. With no qualifying products every
     * total is 0.0.
     */
    private Map<String, Object> getAmountMap(Map<String, Object> person_map, int[] product_type_array, Integer personId) {
        double pt_0AmountTotal = 0;
        double pt_1AmountTotal = 0;
        double pt_2AmountTotal = 0;
        double pt_3AmountTotal = 0;
        double pt_4AmountTotal = 0;
        double pt_5AmountTotal = 0;

        List<ProductRiskPojo> prs = projectPersonDao.queryAllPlanProducts(personId)
                .stream()
                .filter(product -> product.getType() == 0)
                .collect(Collectors.toList());
        //根据产品循环查询该产品责任
        for (ProductRiskPojo product : prs) {
            List<RiskAmountPojo> risks = projectPersonDao.queryAllProductRisk(product.getProductId())
                    .stream()
                    .filter(risk -> null != risk.getCode())
                    .collect(Collectors.toList());
            pt_0AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[0]).getAmount(product, risks);
            // The running total is normalized through NumFormatUtil after every addition, not once
            // at the end, so each later product is added to the normalized value.
            pt_0AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_0AmountTotal));
            pt_1AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[1]).getAmount(product, risks);
            pt_1AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_1AmountTotal));
            pt_2AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[2]).getAmount(product, risks);
            pt_2AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_2AmountTotal));
            pt_3AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[3]).getAmount(product, risks);
            pt_3AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_3AmountTotal));
            pt_4AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[4]).getAmount(product, risks);
            pt_4AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_4AmountTotal));
            pt_5AmountTotal += StrategyFactory.getInsStrategy(risk_type_array[5]).getAmount(product, risks);
            pt_5AmountTotal = NumFormatUtil.Str2Double4Amount(Double.toString(pt_5AmountTotal));
        }
        person_map.put(ProductTypeEnum.getName(product_type_array[0]), pt_0AmountTotal);
        person_map.put(ProductTypeEnum.getName(product_type_array[1]), pt_1AmountTotal);
        person_map.put(ProductTypeEnum.getName(product_type_array[2]), pt_2AmountTotal);
        person_map.put(ProductTypeEnum.getName(product_type_array[3]), pt_3AmountTotal);
        person_map.put(ProductTypeEnum.getName(product_type_array[4]), pt_4AmountTotal);
        person_map.put(ProductTypeEnum.getName(product_type_array[5]), pt_5AmountTotal);
        // Writes the whole person map to standard output on every call.
        System.out.println(person_map);
        return person_map;
    }

    @Override
    public List<TbProject> queryProjectList(String brokerId) {
        return projectDao.queryProjectList(brokerId);
    }

    /**
     * Does not trust counts on the incoming project: it recomputes person count, product count and
     * total price from the database aggregate for this projectId. A new project is inserted with
     * those numbers; an existing row keeps its id but takes the new createId and projectName. All
     * writes share one transaction.
     */
    @Override
    @Transactional
    public void saveProject(TbProject project, List<TbProjectPerson> persons) {
        TbProject p = projectDao.queryByProjectId(project.getProjectId());
        Map<String, Object> total_map = projectDao.countTotalPrice(project.getProjectId());
        if (p == null) {
            // Counts default to 0 when the aggregate is null, but totalPrice is passed through
            // as-is, so it can be stored as null.
            project.setPersonNum(total_map.get("totalPerson") == null ? 0 : Integer.valueOf(total_map.get("totalPerson").toString()));
            project.setProductNum(total_map.get("totalPlan") == null ? 0 : Integer.valueOf(total_map.get("totalPlan").toString()));
            project.setTotalPrice((Double) total_map.get("totalPrice"));
            // insertAllColumn writes every column, including fields left null on the incoming
            // object.
            project.insertAllColumn();
        } else {
            p.setPersonNum(total_map.get("totalPerson") == null ? 0 : Integer.valueOf(total_map.get("totalPerson").toString()));
            p.setProductNum(total_map.get("totalPlan") == null ? 0 : Integer.valueOf(total_map.get("totalPlan").toString()));
            p.setTotalPrice((Double) total_map.get("totalPrice"));
            p.setCreateId(project.getCreateId());
            p.setProjectName(project.getProjectName());
            p.updateAllColumnById();
        }

        // Attaches each given person to this project by updating the row with that person's id.
        // The aggregate above was read before this loop, so persons newly attached here are not in
        // this call's counts.
        for (TbProjectPerson person : persons) {
            person.setProjectId(project.getProjectId());
            person.updateById();
        }
    }

    /**
     * Looks up by the business projectId and deletes by primary key; an unknown projectId does
     * nothing. Person and plan rows are not touched here.
     */
    @Override
    public void delRecord(String projectId) {
        TbProject p = projectDao.queryByProjectId(projectId);
        if (p != null) {
            projectDao.deleteById(p.getId());
        }
    }

    /**
     * The totalPrice at top level is for the whole project, taken from the aggregate; the person's
     * own total sits inside the "person" entry and falls back to 0.0 when the query returns null.
     */
    @Override
    public Map<String, Object> getPersonPlanMap(Integer personId, String projectId) {
        Map<String, Object> result_map = new HashMap<>();

        Map<String, Object> total_map = projectDao.countTotalPrice(projectId);
        Double totalPrice = total_map.get("totalPrice") == null ? 0 : Double.valueOf(total_map.get("totalPrice").toString());
        result_map.put("totalPrice", totalPrice);

        TbProjectPerson person = projectPersonDao.selectById(personId);
        Map<String, Object> person_map = new HashMap<>();
        person_map.put("securityAge", person.getSecurityAge());
        person_map.put("securitySex", person.getSecuritySex());
        person_map.put("securityName", person.getSecurityName());
        person_map.put("securityBirthday", person.getSecurityBirthday());
        Double person_total_price = projectPersonDao.countTotalPrice(person.getId());
        person_map.put("totalPrice", person_total_price == null ? 0.0 : person_total_price.doubleValue());
        //产品列表
        List<Map<String, Object>> person_product_list = getPersonProductListByPersonId(personId);
        person_map.put("productList", person_product_list);
        result_map.put("person", person_map);
        return result_map;
    }

    /**
     * Builds one entry per product type that has goods, in product_type_array order, skipping
     * empty types. Each entry holds the type code, description and goods list. Each goods item
     * gets a plan amount, durations taken from its plan details, and holder fields matched by
     * goodsId.
     */
    private List<Map<String, Object>> getPersonProductListByPersonId(Integer personId) {
        List<Map<String, Object>> person_product_list = new ArrayList<>();
        List<TbProjectPersonHolder> personHolder = tbProjectPersonHolderDao.getHolderByPersonId(personId);
        Map<Integer, TbProjectPersonHolder> holderMap = new HashMap<>();
        if (personHolder != null && personHolder.size() > 0) {
            personHolder.forEach(holder -> {
                // Keyed by goodsId; if two holder rows share a goodsId the later one in the list
                // wins.
                holderMap.put(holder.getGoodsId(), holder);
            });
        }
        for (int productType : product_type_array) {
            List<GoodsPojo> productList = projectPersonDao.queryPersonProductList(personId, productType)
                    .stream()
                    .map(goodsPojo -> {
                        List<PlanDetailListPojo> planDetails = tbPlanDetailService.queryPlanDetailList(goodsPojo.getPlanId());
                        double sum = planDetails.stream().mapToDouble(PlanDetailListPojo::getAmount).sum();
                        // Converts the plan's summed detail amounts into units of ten thousand,
                        // truncated to two decimals: a sum of 123456 gives 12.3456, stored as
                        // 12.34. ROUND_DOWN never rounds up, even at .999.
                        double res = new BigDecimal(sum).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).doubleValue();
                        goodsPojo.setAmount(res);
                        List<PlanDetailListPojo> collect = planDetails.stream()
                                .filter(planDetail -> planDetail.getProductId().equals(goodsPojo.getProductId()))
                                .collect(Collectors.toList());
                        if (collect != null && collect.size() > 0) {
                            PlanDetailListPojo planDetailListPojo = collect.get(0);
                            goodsPojo.setPayDur(planDetailListPojo.getPayDur());
                            goodsPojo.setInsDur(planDetailListPojo.getInsurDuration());
                        }
                        TbProjectPersonHolder holder = holderMap.get(goodsPojo.getGoodsId());
                        if (holder != null) {
                            goodsPojo.setHolderName(holder.getHolderName());
                            goodsPojo.setHolderBirthday(holder.getHolderBirthday());
                            goodsPojo.setSecurityHolderStatus(holder.getSecurityHolderStatus());
                            goodsPojo.setSecurityAgeHolder(holder.getHolderAge());
                            goodsPojo.setSecuritySexHolder(holder.getHolderSex());
                        }
                        return goodsPojo;
                    }).collect(Collectors.toList());
            // Types with no goods are left out entirely rather than sent as empty lists.
            if (productList == null || productList.size() <= 0) {
                continue;
            }
            Map<String, Object> productMap = new HashMap<>();
            productMap.put("code", ProductTypeEnum.getName(productType));
            productMap.put("name", ProductTypeEnum.getDesc(productType));
            productMap.put("list", productList);

            person_product_list.add(productMap);
        }
        return person_product_list;
    }


    /**
     * Finds persons by the project_id column and returns getPersonPlanMap for each, with personId
     * added. Each call re-runs the project-wide price aggregate, giving one aggregate query per
     * person.
     */
    @Override
    public List<Map<String, Object>> editAgain(String projectId) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("project_id", projectId);
        return projectPersonDao.selectByMap(queryMap)
                .stream()
                .map(person -> {
                    Map<String, Object> personPlanMap = getPersonPlanMap(person.getId(), projectId);
                    personPlanMap.put("personId", person.getId());
                    return personPlanMap;
                })
                .collect(Collectors.toList());
    }

    @Override
    public TbProject queryProjectByProId(String projectId) {
        TbProject project = new TbProject();
        project.setProjectId(projectId);
        return projectDao.selectOne(project);
    }

    /**
     * With no matching project the map is empty, and the topic list is not loaded either.
     */
    @Override
    public Map<String, Object> initTopic(String projectId) {
        TbProject tbProject = new TbProject();
        tbProject.setProjectId(projectId);
        Map<String, Object> map = new HashMap<>();
        Optional.ofNullable(projectDao.selectOne(tbProject))
                .ifPresent(project -> {
                    map.put("showType", project.getShowType());
                    map.put("sendMsg", project.getSendMsg());
                    map.put("topics", topicDao.findAll());
                    map.put("topicId", project.getTopicId());
                });
        return map;
    }

    /**
     * Copies the primary key of the row matched by projectId onto the incoming object and updates
     * by that id; an unknown projectId updates nothing.
     */
    @Override
    @Transactional
    public void edit(TbProject tbProject) {
        TbProject queryPojo = new TbProject();
        queryPojo.setProjectId(tbProject.getProjectId());
        Optional.ofNullable(projectDao.selectOne(queryPojo))
                .ifPresent(one -> {
                    tbProject.setId(one.getId());
                    tbProject.updateById();
                });
    }

    /**
     * The root snapshot reuses getInsurancePlanMap, so it freezes exactly what that method shows
     * at this moment. The serializer features keep null map entries and write null lists as [] and
     * null strings as "". Each plan of the project also gets a detail row, and the same generated
     * id is returned to the caller.
     */
    @Override
    public String saveSnapShoot(String projectId) {
        Map<String, Object> snMap = this.getInsurancePlanMap(projectId);
        String snMapStr = JSON.toJSONString(snMap, SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullStringAsEmpty);
        // A random UUID with its dashes removed, giving 32 hex characters used as the snapshot
        // key.
        String id = UUID.randomUUID().toString().replaceAll("-", "");
        TbSnapShoot tbSnapShoot = new TbSnapShoot(id, snMapStr);
        snapShootDao.save(tbSnapShoot);
        //保存方案详情的快照
        List<TbPlanDetailSnapshoot> tpdsList = tbPlanDao.queryByProjectId(projectId).stream()
                .map(plan -> {
                    Map<String, Object> planInfoMap = planService.getPlanInfoMap(plan);
                    List<ProductBenefitMap> benefit = planService.getBenefit(plan);
                    List<Map<String, Object>> diseaseList = diseaseService.findDiseaseList(plan);
                    TbPlanDetailSnapshoot tpds = new TbPlanDetailSnapshoot();
                    // Detail ids are the snapshot id followed by the plan id, so getPlanDetailSn
                    // must be called with that joined string.
                    tpds.setId(id + plan.getPlanId());
                    String planInfoMapStr = JSON.toJSONString(planInfoMap, SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullStringAsEmpty);
                    tpds.setPlanInf(planInfoMapStr);

                    if (CollectionUtils.isNotEmpty(benefit)) {
                        String benefitStr = JSON.toJSONString(benefit, SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullStringAsEmpty);
                        tpds.setBenefit(benefitStr);
                    } else {
                        // An empty or null benefit list is saved as "", which getPlanDetailSn
                        // reads back as an empty list instead of parsing it.
                        tpds.setBenefit("");
                    }
                    if (CollectionUtils.isNotEmpty(diseaseList)) {
                        String diseaseListStr = JSON.toJSONString(diseaseList, SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullListAsEmpty, SerializerFeature.WriteNullStringAsEmpty);
                        tpds.setList(diseaseListStr);
                    } else {
                        tpds.setList("");
                    }
                    return tpds;
                }).collect(Collectors.toList());
        // All detail rows are saved in one call after the root snapshot is already saved.
        tbPlanDetailSnapshootDao.save(tpdsList);
        // 返回id
        return id;
    }

    @Override
    public Map<String, Object> getSnapShoot(String snapShootId) {
        // A missing id is refused as a plan book that does not exist.
        TbSnapShoot tbSnapShoot = snapShootDao.findOne(snapShootId);
        Assert.isNull(tbSnapShoot, MessageEnum.PLAN_NOT_EXIST.getMsg());
        // Nested lists and objects come back as fastjson JSONArray and JSONObject values, not as
        // the original pojo types.
        return JSONObject.parseObject(tbSnapShoot.getModel());
    }

    /**
     * Rebuilds one plan's view from its detail snapshot. Empty-string columns become empty lists,
     * and the others are parsed as ProductBenefitMap items or plain maps. Note the key
     * "BenefitList" starts with a capital B, unlike the other two keys.
     */
    @Override
    public Map<String, Object> getPlanDetailSn(String snId) {
        Map<String, Object> resMap = new HashMap<>();
        //从保险方案快照查出数据
        TbPlanDetailSnapshoot planDetailSn = tbPlanDetailSnapshootDao.findOne(snId);
        // Uses the same Assert check as getSnapShoot, so an unknown snId is refused with the
        // plan-not-exist message.
        Assert.isNull(planDetailSn, MessageEnum.PLAN_NOT_EXIST.getMsg());
        // 方案信息
        Map<String, Object> planInfMap = JSONObject.parseObject(planDetailSn.getPlanInf());
        resMap.put("planInfMap", planInfMap);
        // 投保权益
        if ("".equals(planDetailSn.getBenefit())) {
            resMap.put("BenefitList", Lists.newArrayList());
        } else {
            List<ProductBenefitMap> benefitList = JSONObject.parseArray(planDetailSn.getBenefit(), ProductBenefitMap.class);
            resMap.put("BenefitList", benefitList);
        }
        // 疾病列表
        if ("".equals(planDetailSn.getList())) {
            resMap.put("diseaseList", Lists.newArrayList());
        } else {
            List<Map> diseaseList = JSONObject.parseArray(planDetailSn.getList(), Map.class);
            resMap.put("diseaseList", diseaseList);
        }
        return resMap;
    }

    /**
     * Shrinks the project aggregates for a person being removed: the person's plan prices come off
     * the total price, one comes off the person count, and the person's product count comes off
     * the product count. The sums are read by personId at call time, so only rows still present
     * are subtracted. Example: a total of 1000.5 and plans summing to 200.5 leave 800.0.
     */
    @Override
    public void delProductNum(String projectId, Integer personId) {
        TbProject queryProject = new TbProject();
        queryProject.setProjectId(projectId);
        TbProject resProject = projectDao.selectOne(queryProject);
        if (null != resProject) {
            // 判断是否有方案，有则减总价
            if (tbPlanDao.existPlanByPersonId(personId) >= 1) {
                // Only reached when the person has at least one plan, so the subtraction is
                // skipped for persons without plans.
                double totalPrice = tbPlanDao.sumPriceByPersonId(personId);
                double resTotalPrice = new BigDecimal(resProject.getTotalPrice())
                        .subtract(new BigDecimal(totalPrice)).doubleValue();
                resProject.setTotalPrice(resTotalPrice);
            }
            // 减人数
            resProject.setPersonNum(resProject.getPersonNum() - 1);
            // 减产品数量
            Integer num = projectDao.countProductNumByPersonId(personId);
            resProject.setProductNum(resProject.getProductNum() - num);
            // Project rows that do not match projectId are left unchanged.
            projectDao.updateById(resProject);
        }
    }

    /**
     * Raises only the person count by one; product count and total price are not touched here,
     * whereas saveProject recomputes all three from the aggregate.
     */
    @Override
    public void addPersonNum(String projectId, Integer personId) {
        TbProject queryProject = new TbProject();
        queryProject.setProjectId(projectId);
        TbProject resProject = projectDao.selectOne(queryProject);
        if (null != resProject) {
            resProject.setPersonNum(resProject.getPersonNum() + 1);
            projectDao.updateById(resProject);
        }
    }
}
