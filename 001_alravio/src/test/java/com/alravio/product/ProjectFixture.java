package com.alravio.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.alravio.product.PlanFixture.GOODS;
import static com.alravio.product.PlanFixture.MAIN;
import static com.alravio.product.PlanFixture.RIDER;
import static org.junit.Assert.assertEquals;

/**
 * A saved project for the project and plan-view jobs, on the {@link PlanFixture} product set plus:
 * <ul>
 * <li>risks ({@code ins_product_risk}): main product 重疾 code 12 (risk_type 1, "50万元", desc "重疾保险金") and 身故 code 1
 * (risk_type 3, "50万元", desc "身故保险金"); rider 轻症 code 14 (risk_type 1, "10万元", desc "轻症保险金100000元");</li>
 * <li>one clause per product; a disease tree of the main product: 重疾列表 / 重大疾病 / 恶性肿瘤 / 白血病;</li>
 * <li>cash values of the main product (age 30, sex 0, pay 20, ins_dur "70"): year 1 rate 10, year 2 rates "20,30"
 * (on 500000: 5000.00, 10000.00, 15000.00);</li>
 * <li>topic {@value #TOPIC} (topic_img "topic1.png"); broker {@value #BROKER_ID} (name 王经纪) logged in as {@value #TOKEN}
 * and known to the broker stand-in.</li>
 * </ul>
 * {@link #insert} then builds a project the way the front end does: editPage, edit with the rider (plan 2000.00: main
 * 500000/1500.00, rider 500000/500.00), savePlan for 张三 (holder 张三父), saveInsurance "王家保障".
 */
public final class ProjectFixture {

    /**
     * Every fixture call sends this token, so insert logs the broker in under it before the first
     * API call.
     */
    public static final String TOKEN = "project-token";
    public static final String BROKER_ID = "pb1";
    public static final int TOPIC = 1;

    private final ApiTestSupport t;
    public final PlanFixture products;
    public String projectId;
    public String planId;
    public int personId;

    private ProjectFixture(ApiTestSupport t) {
        this.t = t;
        // The products come first: the risks, clauses, disease tree and cash values below all
        // point at MAIN or RIDER.
        this.products = PlanFixture.insert(t);
    }

    /** The products with their risks, clauses, diseases, cash values, a topic, the broker, and one saved project. */
    public static ProjectFixture insert(ApiTestSupport t) {
        ProjectFixture f = new ProjectFixture(t);
        // Worked example: with an insured amount of 500000, the detail template renders
        // "确诊赔付500000元", so self_amount here is 50000000 and self_amount/1000000 gives "50万元".
        f.risk(MAIN, "12", 1, "{{{self_amount/1000000}}}万元", "重疾保险金", "确诊赔付{{{self_amount/100}}}元");
        f.risk(MAIN, "1", 3, "{{{self_amount/1000000}}}万元", "身故保险金", "身故赔付{{{self_amount/100}}}元");
        // The description is a template too, so views key this risk by the rendered text
        // "轻症保险金100000元" (50000000*0.2/100).
        f.risk(RIDER, "14", 1, "{{{self_amount*0.2/1000000}}}万元", "轻症保险金{{{self_amount*0.2/100}}}元", "轻症赔付");
        t.insert("product_clause", "product_id", MAIN, "clause_name", "安心重疾条款", "clause_url", "clause/101.pdf");
        t.insert("product_clause", "product_id", RIDER, "clause_name", "附加安心条款", "clause_url", "clause/102.pdf");
        // Only the root carries the product; each lower level links to the generated id of its
        // parent.
        long root = t.insert("tb_ins_disease", "name", "重疾列表", "product_id", MAIN);
        long level1 = t.insert("tb_ins_disease", "name", "重大疾病", "parent_id", root);
        long level2 = t.insert("tb_ins_disease", "name", "恶性肿瘤", "parent_id", level1);
        t.insert("tb_ins_disease", "name", "白血病", "parent_id", level2);
        // These keys match the edit call in savePlan (age 30y, sex 0, pay 20y, t70y). Year 1 rate
        // 10 on 500000 gives 5000.00, i.e. 500000*10/1000.
        t.insert("ins_product_benefit_value", "product_id", MAIN, "age", 30, "sex", 0, "pay_dur", 20, "ins_dur", "70",
                "py", 1, "rate", 10.0);
        t.insert("ins_product_benefit_value", "product_id", MAIN, "age", 30, "sex", 0, "pay_dur", 20, "ins_dur", "70",
                "py", 2, "rates", "20,30");
        // The id is fixed so tests can set topic_id to TOPIC directly.
        t.insert("tb_project_topic", "id", TOPIC, "thumb_img", "topic1_s.png", "topic_img", "topic1.png", "template",
                "cover1.pdf", "title_rgb", "0,0,0", "title_margin_top", 120);
        ApiTestSupport.BROKER.add(JSON.parseArray("[{id:'" + BROKER_ID + "',name:'王经纪',headImg:'head.png',"
                + "regMobile:'13900000000',wechat:'wang',brokeGrade:'金牌',brokeRole:'经纪人',gender:1}]"));
        t.login(TOKEN, BROKER_ID);
        // Null makes editPage open a new project, which insert then keeps as projectId.
        JSONObject page = f.savePlan(null, "张三");
        f.projectId = page.getString("projectId");
        f.planId = page.getString("planId");
        f.personId = page.getIntValue("personId");
        // The person is given by id only, so the name saved by savePlan stays.
        f.ok("plan/saveInsurance", "{projectId:'" + f.projectId + "',projectName:'王家保障',persons:[{id:" + f.personId + "}]}");
        return f;
    }

    /** A risk of the product (type_code = risk_code). */
    public void risk(long productId, String code, int riskType, String amounts, String desc, String detail) {
        // The code must be numeric, or Integer.valueOf throws before anything is inserted.
        t.insert("ins_product_risk", "product_id", productId, "risk_code", code, "type_code", Integer.valueOf(code),
                "risk_type", riskType, "amounts", amounts, "risk_desc", desc, "risk_desc_detail", detail, "order_num", 1);
    }

    /**
     * editPage of the goods for a new person (in the project, or a new one when null), edit with the rider, savePlan for
     * the named person with holder name + "父" (55, male): answers the editPage result (planId, personId, projectId).
     */
    public JSONObject savePlan(String projectId, String name) {
        // With no projectId, the key is left out altogether rather than sent empty.
        JSONObject page = ok("plan/editPage", "{goodsId:" + GOODS + (projectId == null ? "" : ",projectId:'" + projectId + "'")
                + "}").getJSONObject("result");
        // The rider has no insur_amount of its own; the views show it at 500000, the same as the
        // main product.
        ok("plan/edit", "{planId:'" + page.getString("planId") + "',personInfo:{security_age:'30y-31y',security_sex:'0'},"
                + "insList:[{productId:" + MAIN + ",pay_period:'20y',security_period:'t70y',insur_amount:'500000'},"
                + "{productId:" + RIDER + ",extInsCode:1,security_period:'t70y'}]}");
        // Holder age "55y-56y" is shown as "55周岁", and sex '0' as 男性, in the views.
        ok("plan/savePlan", "{planId:'" + page.getString("planId") + "',personId:" + page.getInteger("personId")
                + ",projectId:'" + page.getString("projectId") + "',goodsId:" + GOODS + ",securityName:'" + name
                + "',securityAge:'30y-31y',securitySex:'0',holderName:'" + name + "父',holderAge:'55y-56y',holderSex:'0'}");
        return page;
    }

    /** POST /api/{path} with the broker's token, asserting code 200. */
    public JSONObject ok(String path, String body) {
        JSONObject answer = t.api(path, TOKEN, JSON.parseObject(body));
        // The whole answer is the failure message, so a refused call shows the server's code and
        // message.
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
        return answer;
    }

    /** The result map of a view job. */
    public JSONObject result(String path, String body) {
        return ok(path, body).getJSONObject("result");
    }

    /** The result list of a view job. */
    public JSONArray list(String path, String body) {
        return ok(path, body).getJSONArray("result");
    }
}
