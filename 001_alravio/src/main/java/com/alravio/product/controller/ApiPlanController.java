/*
 * Exposes POST endpoints under /api/plan for listing goods, building and editing a plan's product
 * details, and managing the project (投保单) and its insured persons, snapshots, topics and PDF
 * output. Each endpoint parses the JSON body of the injected RequestInfo, reads named fields and
 * hands them to the injected services, wrapping the result in R. The longest paths are editPage,
 * edit, editPlanPage and extInsList. They build option lists per product from plan defaults,
 * stored plan details or submitted values, and the first three write the details back through
 * TbPlanDetailService and then re-read the plan's detail list and premium total, so the response
 * reflects what was just stored. Endpoints that record an owner look the broker up from the
 * request token. The controller keeps only injected services as fields, so anything shared between
 * requests lives behind them.
 */
package com.alravio.product.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.alravio.product.annotation.IRequestInfo;
import com.alravio.product.annotation.TokenAuthIgnore;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.entity.InsGoods;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.entity.TbPlan;
import com.alravio.product.entity.TbPlanDefault;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.entity.TbProject;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.gateway.model.R;
import com.alravio.product.gateway.model.RequestInfo;
import com.alravio.product.pojo.BrokerPojo;
import com.alravio.product.pojo.CheckPlanPojo;
import com.alravio.product.pojo.CreatePlanPojo;
import com.alravio.product.pojo.AdditionalVO;
import com.alravio.product.pojo.OptionPojo;
import com.alravio.product.pojo.PlanDetailListPojo;
import com.alravio.product.pojo.ProductBenefitMap;
import com.alravio.product.service.BrokerService;
import com.alravio.product.service.InsGoodsService;
import com.alravio.product.service.InsProductRiskService;
import com.alravio.product.service.ProductLimitRulesService;
import com.alravio.product.service.ProductOptionService;
import com.alravio.product.service.ProductService;
import com.alravio.product.service.TbInsDiseaseService;
import com.alravio.product.service.TbPlanDefaultService;
import com.alravio.product.service.TbPlanDetailService;
import com.alravio.product.service.TbPlanService;
import com.alravio.product.service.TbProjectPersonHolderService;
import com.alravio.product.service.TbProjectPersonService;
import com.alravio.product.service.TbProjectService;
import com.alravio.product.strategy.paramStrategy.ParamStrategyFactory;
import com.alravio.product.utils.DataUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 方案控制器
 */
@RestController
@RequestMapping("/api/plan")
public class ApiPlanController {
    
    @Autowired
    private InsGoodsService goodsService;

    @Autowired
    private ProductOptionService optionService;

    @Autowired
    private ProductService productService;

    @Autowired
    private TbPlanDetailService planDetailService;

    @Autowired
    private TbPlanDefaultService planDefaultService;

    @Autowired
    private TbPlanService planService;

    @Autowired
    private TbProjectService projectService;

    @Autowired
    private TbProjectPersonService projectPersonService;

    @Autowired
    private BrokerService brokerService;

    @Autowired
    private TbInsDiseaseService diseaseService;

    @Autowired
    private InsProductRiskService insProductRiskService;

    /**
     * Used only by edit, to fetch the limit rules of each add-on product by its product_id column
     * before the add-on's strategy runs.
     */
    @Autowired
    private ProductLimitRulesService productLimitRulesService;

    @Autowired
    private TbProjectPersonHolderService tbProjectPersonHolderService;

    /**
     * 产品列表
     * @param info
     * @return
     */
    @PostMapping("list")
    public R planList(@IRequestInfo RequestInfo info){
        // The RequestInfo and its body both go through Assert.isNull with the REQUEST_PARAM_ERROR
        // message before parsing; every endpoint below that parses a body repeats this pair first.
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        /** 保司 **/
        String companyCode = body.getString("companyCode");
        /** 险种名称 **/
        String productName = body.getString("productName");
        /** 产品类型 **/
        Integer productType = body.getInteger("productType");
        /** 销售状态 **/
        Integer saleContition = body.getIntValue("saleContition");

        // Filters are passed as read. companyCode, productName and productType stay null when
        // their keys are absent, while saleContition comes from getIntValue and so is 0 rather
        // than null in that case.
        List<Map<String,Object>> list = goodsService.queryGoodsList(companyCode,productName,productType,saleContition);

        // okList wraps the goods rows returned by the query.
        return R.okList(list);
    }

    /**
     * 方案创建 返回子险投保单信息
     * @param info
     * @return
     */
    @PostMapping("editPage")
    public R editPage(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        /** 产品ID **/
        Integer goodsId = body.getInteger("goodsId");
        /** 投保人ID **/
        Integer personId = body.getInteger("personId");
        /** 项目ID **/
        String projectId = body.getString("projectId");
        /** 被保人信息 **/
        JSONObject json = body.getJSONObject("person");
        /** 方案ID**/
        String planId = body.getString("planId");

        //取出主险初始数据
        TbPlanDefault planDefault = planDefaultService.queryPlanDefault(goodsId.longValue());

        //根据goodsId 取得主险信息
        InsGoods goods = goodsService.selectById(goodsId);

        //根据goodsId 查询非附加险产品
        List<Product> products = goodsService.queryProductList(goodsId)
                .stream().filter(product ->  product.getAttatch().intValue() == 0).collect(Collectors.toList());

        // The plan default for the goods holds a JSON string, and its inner map becomes param_map.
        // That one mutable parameter set is shared by every product iteration below, so values
        // written into it for one product are still there for the next.
        Map<String, Object> param_map = JSONObject.parseObject(planDefault.getDefaultValue()).getInnerMap();
        //如果没有投保人信息，创建投保单成功 返回信息 并创建投保人信息
        if(personId == null || StringUtils.isBlank(projectId)){
            // Reached when personId is null or projectId is blank. The person record returned here
            // gets its age and sex overwritten from the default's security_age and security_sex
            // and saved with updateAllColumnById. Its id and project id then replace the request
            // values, so the response returns them even if the request sent none.
            TbProjectPerson person = projectPersonService.checkProjectAndPerson(projectId,personId);
            person.setSecurityAge(param_map.get("security_age").toString());
            person.setSecuritySex(param_map.get("security_sex").toString());
            person.updateAllColumnById();//修改被保人信息
            personId = person.getId();
            projectId = person.getProjectId();

        }
        if(StringUtils.isBlank(planId)){
            // A blank planId starts a new plan keyed by the prefix plan_ followed by an IdWorker
            // id, so each call without planId writes its details under a fresh plan.
            planId = "plan_"+IdWorker.getId();
        }

        // Response map; besides the keys put after the loop, getPersonInfo writes the main
        // product's person fields into it.
        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> products_list = new ArrayList<>();
        // products holds only the goods' entries whose attatch is 0; each yields one pageInfo
        // entry and one createPlan call.
        for(Product product : products){
            // Person overrides are re-applied on every iteration. Because json does not change
            // inside the loop, the outcome matches applying them once, and they override the
            // default's security_sex and security_age.
            if(null != json){
                if(StringUtils.isNotBlank(json.getString("security_sex"))){
                    param_map.put("security_sex",json.getString("security_sex"));//被保人性别
                }
                if(StringUtils.isNotBlank(json.getString("security_age"))){
                    param_map.put("security_age",json.getString("security_age"));//被保人的保障年龄
                }
            }
            //返回 主险投保人信息
            if(product.getId().equals(goods.getProductId())){
                optionService.getPersonInfo(product,param_map,map);
            }
            // A fresh option list is built from param_map for each product, so options derived
            // while handling one product are not carried to the next, though param_map itself is
            // shared.
            List<OptionPojo> optionList = new ArrayList<>();
            DataUtil.toList(optionList,param_map);
            Map<String,Object> pageInfo = new HashMap<>();
            //套餐列表，根据套餐列表的产品列表  判断字段显隐
            optionService.getEditGroupOptions(product,optionList,pageInfo);
            // The option list, after getEditGroupOptions has used it, is turned back into a map,
            // and that map rather than param_map is what getProductList receives to build the
            // options stored as this product's plan detail.
            Map<String,Object> param_map_1 = OptionPojo.getOptionMap(optionList);
            List<OptionPojo> options = optionService.getProductList(product,param_map_1);

            //创建方案详情
            planDetailService.createPlan(planId,product,options);
            // pageInfo is appended after createPlan, one entry per product in the order
            // queryProductList returned them.
            products_list.add(pageInfo);
        }

        map.put("products_list",products_list);
        // Details and total premium are read only after the loop, so they include every createPlan
        // call above for this planId.
        List<PlanDetailListPojo> detailList = planDetailService.queryPlanDetailList(planId);
        Double totalPrem = planDetailService.countPrem(planId);
        map.put("projectId",projectId);
        map.put("personId",personId);
        map.put("insList",detailList);
        map.put("totalPrem",totalPrem);
        map.put("planId",planId);

        return R.ok(map);
    }

    /**
     * 方案修改 返回子险投保单信息
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("edit")
    public R edit(@IRequestInfo RequestInfo info){

        // Carries TokenAuthIgnore and, unlike savePlan, reads no broker from the token; it works
        // only with the planId and values in the body.
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        /** 方案ID **/
        String planId = body.getString("planId");
        /** 其他险种信息 **/
        String param_options =  body.getString("insList");
        /** 投保人信息 **/
        String person_options = body.getString("personInfo");

        List<OptionPojo> optionList = new ArrayList<>();
        // optionList starts with the person fields and later has the main product's fields
        // appended, so both sets go into the main product's option computation.
        DataUtil.toList(optionList,JSONObject.parseObject(person_options));
        // insList is a JSON array whose element 0 is the main product and whose remaining elements
        // are add-ons, each carrying its own productId.
        JSONArray json_array = JSONArray.parseArray(param_options);

        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> products_list = new ArrayList<>();
        //修改主险重疾方案详情
        JSONObject mainJson = json_array.getJSONObject(0);
        // Element 0 must carry productId, since getLong's result is unboxed to a primitive long
        // here.
        long mainProductId = mainJson.getLong("productId");
        Product mainProduct = productService.selectById(mainProductId);
        // productId is removed before DataUtil.toList so it is not turned into an option of the
        // product.
        mainJson.remove("productId");
        //获取传递过来的值 构造List Option
        DataUtil.toList(optionList,mainJson);
        Map<String,Object> mainProduct_map = new HashMap<>();
        optionService.getEditGroupOptions(mainProduct,optionList,mainProduct_map);
        // Unlike editPage, getProductList here receives the option list itself rather than a map
        // rebuilt from it.
        List<OptionPojo> mainOptions = optionService.getProductList(mainProduct,optionList);
        //重新计算好的组合后的险种  覆盖原方案详情
        planDetailService.editPlan(mainProductId,planId,mainOptions);
        // The main product's page info is always the first entry of products_list.
        products_list.add(mainProduct_map);
        //子险
        PlanDetailListPojo mainPlanDetail = planDetailService.queryPlanDetail(planId,mainProductId);
        // Index 0 was handled above; the loop skips it and treats the remaining elements as
        // add-ons in array order.
        for(int i = 0 ; i< json_array.size() ; i++){
            if(i == 0){
                continue;
            }
            JSONObject json = json_array.getJSONObject(i);
            long productId = json.getLong("productId");
            Product product = productService.selectById(productId);
            //获取各自产品的限制规则
            HashMap<String, Object> keyMap = new HashMap<>();
            keyMap.put("product_id", productId);
            // These rules, a fresh parse of personInfo and the main detail go to the strategy
            // chosen by the add-on's extInsCode. That strategy call comes before the badTag check
            // and before json is converted to options. personInfo is parsed again for every
            // add-on, so each strategy starts from the request's person values.
            List<ProductLimitRules> proLimitRules = productLimitRulesService.selectByMap(keyMap);
            // 被保险人信息
            JSONObject personInf = JSONObject.parseObject(person_options);
            // 主、附险保额、保费联动
            ParamStrategyFactory.getPSInst(json.getIntValue("extInsCode")).paramSet(product, personInf,proLimitRules, mainPlanDetail, json);

            //带有badTag则删除该附加险的方案详情,否则进行修改
            if (null != json.getString("badTag")) {
                // Any non-null badTag, including an empty string, deletes this add-on's plan
                // detail, and the add-on then adds nothing to products_list.
                planDetailService.delExtInsPlanDetail(productId,planId);
            } else {
                // As with the main product, productId is dropped so only option fields are
                // converted.
                json.remove("productId");
                List<OptionPojo> personInfList = new ArrayList<>();
                // Each add-on's option list starts with the person fields and then receives its
                // own fields, mirroring the main product's order.
                DataUtil.toList(personInfList,personInf);
                //获取传递过来的值
                //构造 List
                DataUtil.toList(personInfList,json);
                Map<String,Object> product_map = new HashMap<>();
                optionService.getEditGroupOptions(product,personInfList,product_map);
                List<OptionPojo> options = optionService.getProductList(product,personInfList);
                //重新计算好的组合后的险种  覆盖原方案详情
                planDetailService.editPlan(productId,planId,options);

                // Only attached products get holderFree: a holderExemptFlag of 0 gives true and
                // any other value gives false. Products whose attatch is not 1 get no holderFree
                // key.
                if(product.getAttatch().intValue() == 1){
                    if(product.getHolderExemptFlag().intValue() == 0){
                        product_map.put("holderFree",true);
                    }else{
                        product_map.put("holderFree",false);
                    }

                }
                // extInsCode is added for every kept add-on, whatever its attatch value.
                product_map.put("extInsCode",product.getExtInsCode());

                products_list.add(product_map);
            }
        }

        // Re-read after all edits and deletions, so insList and totalPrem reflect the plan as it
        // now stands.
        List<PlanDetailListPojo> detailList = planDetailService.queryPlanDetailList(planId);
        Double totalPrem = planDetailService.countPrem(planId);
        map.put("insList",detailList);
        map.put("totalPrem",totalPrem);
        map.put("products_list",products_list);
        return R.ok(map);
    }

    /**
     * 保存方案信息
     * @param info
     * @return
     */
    @PostMapping("savePlan")
    public R savePlan(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        // The whole body is mapped onto CreatePlanPojo; no individual field is checked here.
        CreatePlanPojo createPlan = JSONObject.parseObject(info.getBody(), CreatePlanPojo.class);

        //获取经纪人信息
        BrokerPojo broker = brokerService.getBroker(info.getToken());
        // The creator id always comes from the broker resolved from the token, replacing whatever
        // createId the body was parsed into.
        createPlan.setCreateId(broker.getId());
        //保存方案
        planService.createPlan(createPlan);
        return R.ok();
    }

    /**
     * 投保单
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("insurancePlan")
    public R insurancePlan(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String projectId = body.getString("projectId");

        // Only projectId is read; the response is whatever map getInsurancePlanMap builds for it.
        Map<String,Object> map = projectService.getInsurancePlanMap(projectId);
        return R.ok(map);
    }



    /**
     * 投保单生成快照
     * @param info
     * @return
     */
    @PostMapping("saveSnapShoot")
    public R saveSnapShoot(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String projectId = body.getString("projectId");

        // The new snapshot id is returned as the response data so the client can fetch the
        // snapshot later.
        String snapShootId = projectService.saveSnapShoot(projectId);
        return R.ok(snapShootId);
    }

    /**
     * 投保单生成快照(根据快照ID获取)
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("getSnapShoot")
    public R getSnapShoot(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String snapShootId = body.getString("snapShootId");
        // Looks the snapshot up by the id from the body alone.
        Map<String,Object> map = projectService.getSnapShoot(snapShootId);
        return R.ok(map);
    }

    /**
     * 投保单方案详情和快照
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("getPlanDetailSn")
    public R getPlanDetailSnapShoot(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String snapShootId = body.getString("snapShootId");
        String planId = body.getString("planId");
        // The lookup key is the plain concatenation of snapShootId and planId; for example s1 and
        // plan_9 give s1plan_9, and a missing value contributes the text null to the key.
        Map<String,Object> map = projectService.getPlanDetailSn(snapShootId+planId);
        return R.ok(map);
    }

    /**
     * 投保单保存
     * @param info
     * @return
     */
    @PostMapping("saveInsurance")
    public R saveInsurance(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        //项目ID
        String projectId = body.getString("projectId");
        //项目名称
        String projectName = body.getString("projectName");
        // persons is parsed into TbProjectPerson entities and passed through unchanged with the
        // project.
        List<TbProjectPerson> persons = JSONArray.parseArray(body.getString("persons"),TbProjectPerson.class);
        //获取经纪人信息
        BrokerPojo broker = brokerService.getBroker(info.getToken());
        // The project row is assembled here: creation time is the server's current time and the
        // creator is the token's broker, whatever the body holds.
        TbProject project = new TbProject();
        project.setCreateTime(new Date());
        project.setProjectId(projectId);
        project.setProjectName(projectName);
        project.setCreateId(broker.getId());
        //保存投保单
        projectService.saveProject(project,persons);

        // The response echoes the projectId as sent, not an id generated by the save.
        Map<String,Object> map = new HashMap<>();
        map.put("projectId",projectId);

        return R.ok(map);
    }


    /**
     * 方案历史记录
     * @param info
     * @return
     */
    @PostMapping("historyRecord")
    public R record(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        //获取经纪人信息
        String brokerId = brokerService.getBroker(info.getToken()).getId();
        List<TbProject> list = projectService.queryProjectList(brokerId);
        return R.okList(list);
    }

    /**
     * 方案详情
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("planInfo")
    public R planInfo(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String planId = body.getString("planId");

        // The plan is loaded by planId and the whole entity handed to getPlanInfoMap to build the
        // response.
        TbPlan plan = planService.queryByPlanId(planId);

        Map<String,Object> map = planService.getPlanInfoMap(plan);
        return R.ok(map);
    }

    /**
     * 方案疾病列表
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("disease/list")
    public R diseaseList(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String planId = body.getString("planId");

        // As in planInfo, the plan entity is loaded first and the disease list is derived from it.
        TbPlan plan = planService.queryByPlanId(planId);

        List<Map<String,Object>> insurers = diseaseService.findDiseaseList(plan);
        return R.okList(insurers);
    }

    /**
     * 保险内容
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("benefit")
    public R benefit(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String planId = body.getString("planId");

        TbPlan plan = planService.queryByPlanId(planId);

        // The benefit list is computed from the loaded plan entity and returned as a list
        // response.
        List<ProductBenefitMap> liyis = planService.getBenefit(plan);
        return R.okList(liyis);
    }



    /**
     * 删除方案投保单
     * @param info
     * @return
     */
    @PostMapping("delRecord")
    public R delRecord(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());

        JSONObject body = JSONObject.parseObject(info.getBody());
        String projectId = body.getString("projectId");
        // Only projectId is read; what gets deleted is decided by delRecord.
        projectService.delRecord(projectId);
        return R.ok();
    }

    /**
     * 投保单新增被保险人
     * @param info
     * @return
     */
    @PostMapping("addPerson")
    public R addPerson(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());

        // The whole body is mapped onto TbProjectPerson, so projectId and the person's fields come
        // straight from the client.
        TbProjectPerson person = JSONObject.parseObject(info.getBody(), TbProjectPerson.class);
        //获取经纪人信息
        BrokerPojo broker = brokerService.getBroker(info.getToken());
        // Creator and creation time are set server-side before the insert, replacing any values in
        // the body.
        person.setCreateId(broker.getId());
        person.setCreateTime(new Date());
        projectPersonService.insertAllColumn(person);

        // personId is read only after insertAllColumn, so any id assigned on insert is what the
        // response and addPersonNum receive.
        Map<String,Object> map = new HashMap<>();
        map.put("personId",person.getId());

        //投保单内被保人数量累计
        projectService.addPersonNum(person.getProjectId(),person.getId());
        return R.ok(map);
    }

    /**
     * 投保单删除被保险人
     * @param info
     * @return
     */
    @PostMapping("delPerson")
    public R delPerson(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        // personId and projectId are read independently; nothing here checks that the person
        // belongs to the project.
        Integer personId = body.getInteger("personId");
        String projectId =   body.getString("projectId");
        //更新投保单内被保险人计数
        projectService.delProductNum(projectId,personId);
        // Order: the project's count is updated first, then the person row is deleted, then the
        // holder records tied to that person.
        projectPersonService.deleteById(personId);
        //删除投保人附加险被保险人信息
        tbProjectPersonHolderService.deleteHolderByPersonId(personId);
        return R.ok();
    }

    /**
     * 新建投保单并创建默认被保人
     * @param info
     * @return
     */
    @PostMapping("insurancePage")
    public R insurancePage(@IRequestInfo RequestInfo info){
        //创建一个新的项目ID
        String projectId = "p_"+IdWorker.getId();

        // No assertions and no body are read here; only the token is used, to find the broker.
        TbProjectPerson person = new TbProjectPerson();
        //获取经纪人信息
        BrokerPojo broker = brokerService.getBroker(info.getToken());

        person.setProjectId(projectId);
        // The new insured person starts with a fixed age string 30周岁, sex value 0 and an empty
        // name, under a fresh project id with prefix p_.
        person.setSecurityAge("30周岁");
        person.setSecuritySex("0");
        person.setSecurityName("");
        person.setCreateId(broker.getId());
        person.setCreateTime(new Date());
        //保存被保人信息
        projectPersonService.insertAllColumn(person);

        // Returns both generated ids so the client can continue with editPage for this project and
        // person.
        Map<String,Object> map = new HashMap<>();
        map.put("projectId",projectId);
        map.put("personId",person.getId());

        return R.ok(map);
    }


    /**
     * 险种套餐列表
     * @param info
     * @return
     */
    @PostMapping("ddditional")
    public R additional(@IRequestInfo RequestInfo info){
        // Reads nothing from the request and returns the add-on list as a list response.
        List<AdditionalVO> additionalVOs = productService.queryAdditionalList();
        return R.okList(additionalVOs);
    }

    /**
     * 获取投保单方案详情
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("personPlan")
    public R personPlan(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        //投保单ID
        String projectId = body.getString("projectId");
        //被保险人ID
        Integer personId = body.getInteger("personId");

        // personId may be null if absent, since getInteger does not default it.
        Map<String,Object> map = projectService.getPersonPlanMap(personId,projectId);
        return R.ok(map);
    }

    /**
     * 投保单方案重新报价
     * @param info
     * @return
     */
    @PostMapping("editAgain")
    public R editAgain(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        //投保单ID
        String projectId = body.getString("projectId");
        // Returns a list of maps produced for the project by editAgain.
        List<Map<String,Object>> list = projectService.editAgain(projectId);
        return R.okList(list);
    }

    /**
     * 删除方案详情
     * @param info
     * @return
     */
    @PostMapping("delPlan")
    public R delPlan(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        //方案详情ID
        String planId = body.getString("planId");
        //被保险人ID
        Integer personId = body.getInteger("personId");
        String projectId = body.getString("projectId");

        // planId, personId and projectId are passed together; delPlan decides what each one
        // affects.
        planService.delPlan(planId,personId,projectId);
        return R.ok();
    }

    /**
     * 校验方案是否重复
     * @param info
     * @return
     */
    @PostMapping("checkPlan")
    public R checkPlan(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        // The body is mapped onto CheckPlanPojo, which supplies goodsId, personId and the fields
        // checkAgeAndSex receives.
        CheckPlanPojo planPojo = JSONObject.parseObject(info.getBody(), CheckPlanPojo.class);

        // A false result from checkSameGoods is answered with the duplicate-product error at once,
        // so checkAgeAndSex runs only when this first check passes.
        boolean b = projectPersonService.checkSameGoods(planPojo.getGoodsId(),planPojo.getPersonId());

        if(!b){
            return R.error("已存在同款产品，请重新选择！");
        }

        // The whole pojo goes to checkAgeAndSex along with goodsId; false yields the rule-mismatch
        // error, and only two passes reach R.ok.
        boolean f = goodsService.checkAgeAndSex(planPojo.getGoodsId(),planPojo);

        if(!f){
            return R.error("个人信息不符合该产品投保规则！");
        }
        return R.ok();
    }

    /**
     * 修改方案
     * @param info
     * @return
     */
    @PostMapping("editPlanPage")
    public R editPlanPage(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());

        /** 投保人ID **/
        Integer personId = body.getInteger("personId");
        /** 项目ID **/
        String projectId = body.getString("projectId");
        /** 方案ID **/
        String planId = body.getString("planId");

        // person is parsed as a map and handed to getPersonInfo for each main product below.
        Map<String,Object> person = JSONObject.parseObject(body.getString("person"));

        // param_map is replaced on every iteration with the map built from that detail's stored
        // options, so nothing carries from one detail to the next.
        Map<String,Object> param_map = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> products_list = new ArrayList<>();
        //根据方案ID 获取子险投保单信息
        List<TbPlanDetail> details = planDetailService.queryDetailList(planId);
        // Unlike editPage, the products come from the plan's stored details, each rebuilt from its
        // saved paramData rather than from plan defaults.
        for(TbPlanDetail detail : details){
            //获取产品字段默认值
             List<OptionPojo> param_options = JSONArray.parseArray(detail.getParamData(),OptionPojo.class);
             //构造
             param_map = OptionPojo.getOptionMap(param_options);
             // The product is looked up by the detail's product id, so a detail with no matching
             // product stops the loop.
             Product product = productService.selectById(detail.getProductId());
             // Products with attatch 0 write person info into the response map; with several such
             // details, later ones write into the same map.
             if(product.getAttatch().intValue() == 0){
                 optionService.getPersonInfo(product,person,map);
             }
             // getGroupOptions builds the page info straight from the stored values, not through
             // getEditGroupOptions as in editPage.
             Map<String,Object> pageInfo = optionService.getGroupOptions(product,param_map);

             List<OptionPojo> options = optionService.getProductList(product,param_map);

             // createPlan is called again with the existing planId, so the recalculated options
             // are written back under the same plan.
             planDetailService.createPlan(planId,product,options);

            // Add-ons get holderFree (true when holderExemptFlag is 0) and extInsCode; main
            // products get neither key here.
            if(product.getAttatch().intValue() == 1){
                if(product.getHolderExemptFlag().intValue() == 0){
                    pageInfo.put("holderFree",true);
                }else{
                    pageInfo.put("holderFree",false);
                }
                pageInfo.put("extInsCode",product.getExtInsCode());
            }

             products_list.add(pageInfo);
        }
        map.put("products_list",products_list);
        // Read after the loop so insList and totalPrem include the details just rewritten.
        List<PlanDetailListPojo> detailList = planDetailService.queryPlanDetailList(planId);
        Double totalPrem = planDetailService.countPrem(planId);
        map.put("projectId",projectId);
        map.put("personId",personId);
        map.put("insList",detailList);
        map.put("totalPrem",totalPrem);
        map.put("planId",planId);
        return R.ok(map);
    }

    /**
     * 获取该产品下的其他附加险
     * @param info
     * @return
     */
    @PostMapping("extInsList")
    public R extInsList(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        /** 产品ID **/
        Integer goodsId = body.getInteger("goodsId");
        // productId names the add-on the client already has; it is excluded from the list below.
        Long productId =  body.getLong("productId");
        /** 被保人信息 **/
        JSONObject personInfoJson = body.getJSONObject("personInfo");

        // Keeps only products with attatch 1 whose id differs from productId; for example with
        // productId 5 and add-ons 5 and 7, only 7 is returned. A null productId excludes none.
        List<Product> products = goodsService.queryProductList(goodsId)
                .stream().filter(product -> product.getAttatch().intValue() == 1 && !product.getId().equals(productId)).collect(Collectors.toList());

        Map<String,Object> map = new HashMap<>();
        List<Map<String,Object>> products_list = new ArrayList<>();
        for(Product product : products){
            // Each add-on starts from its own plan default, unlike editPage, which uses the goods'
            // default for every product.
            TbPlanDefault planDefault = planDefaultService.queryPlanDefault(product.getId());
            Map<String,Object>  param_map = JSONObject.parseObject(planDefault.getDefaultValue()).getInnerMap();
            // The person's sex and age override the default only when present and non-blank.
            if(personInfoJson != null){
                if(StringUtils.isNotBlank(personInfoJson.getString("security_sex"))){
                    param_map.put("security_sex",personInfoJson.getString("security_sex"));//被保人性别
                }
                if(StringUtils.isNotBlank(personInfoJson.getString("security_age"))){
                    param_map.put("security_age",personInfoJson.getString("security_age"));//被保人的保障年龄
                }
            }
            // Nothing is written to plan details here; only page info is built for the client to
            // choose from.
            Map<String,Object> pageInfo = optionService.getGroupOptions(product,param_map);
            // holderFree is true when holderExemptFlag is 0 and false otherwise, as in edit and
            // editPlanPage.
            if(product.getHolderExemptFlag().intValue() == 0){
                pageInfo.put("holderFree",true);
            }else{
                pageInfo.put("holderFree",false);
            }
            pageInfo.put("extInsCode",product.getExtInsCode());
            products_list.add(pageInfo);
        }

       // Only products_list is returned; no plan id, details or premium.
       map.put("products_list",products_list);
       return R.ok(map);
    }

    /**
     * 修改投保单，取消已投保附加险
     * @param info
     * @return
     */
    @PostMapping("delExtInsPlanDetail")
    public R delExtInsPlanDetail(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        /** 产品ID **/
        Long productId =  body.getLong("productId");
        /** 方案ID **/
        String planId = body.getString("planId");
        // Removes one add-on's detail from the plan, as edit does for an add-on marked with
        // badTag.
        planDetailService.delExtInsPlanDetail(productId,planId);
        return R.ok();
    }

    /**
     * 生成投保单用户输入信息
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("initTopic")
    public R initTopic(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String projectId = body.getString("projectId");
        // The topic map is built by initTopic from projectId alone.
        Map<String,Object> map = projectService.initTopic(projectId);
        return R.ok(map);
    }

    /**
     * 保存投保单用户输入信息
     * @param info
     * @return
     */
    @TokenAuthIgnore
    @PostMapping("editTopic")
    public R editTopic(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        // projectInfo is a JSON string nested in the body and is parsed again into a TbProject
        // before being passed to edit.
        String projectInfo = body.getString("projectInfo");
        TbProject tbProject = JSONObject.parseObject(projectInfo,TbProject.class);
        projectService.edit(tbProject);
        return R.ok();
    }



    /**
     * 生成Pdf
     */
    @TokenAuthIgnore
    @PostMapping("toPdf")
    public R freemarker2Pdf(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        //填充模板ID
        Integer topicId = body.getInteger("topicId");
        //资源文件地址
        String name = body.getString("name");
        //生成文件地址
        String pdf = body.getString("pdfName");
        // topicId, the source name and the target PDF name go to freemarker2Pdf, and the returned
        // name is sent back as the response data.
        String pdfName = planService.freemarker2Pdf(topicId,name,pdf);
        return R.ok(pdfName);
    }

    /**
     * Returns the model rows getModel builds for a project, as a list response.
     */
    @TokenAuthIgnore
    @PostMapping("getModel")
    public R getModel(@IRequestInfo RequestInfo info){
        Assert.isNull(info, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(info.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        JSONObject body = JSONObject.parseObject(info.getBody());
        String projectId = body.getString("projectId");

        // Only projectId is read from the body.
        List<Map<String,Object>> model = planService.getModel(projectId);
        return R.okList(model);
    }

}
