/*
 * Tests of the /api/plan project and plan-view jobs and of the Dubbo plan-book summary. Before
 * each test, ProjectFixture builds one project with one person and one plan. Each test calls a job
 * through the fixture's ok, result or list helpers, which fail unless the answer code is 200, and
 * then checks the JSON answer or, through jdbc, the stored rows. Several tests first change rows
 * with plain SQL (sex, amounts, holders, broker id) to force the case they check.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;
import com.alravio.product.api.service.planbook.HermesPlanBookService;
import com.entity.response.Result;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static com.alravio.product.PlanFixture.GOODS;
import static com.alravio.product.PlanFixture.MAIN;
import static com.alravio.product.PlanFixture.RIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The project and plan-view jobs of /api/plan and Dubbo HermesPlanBookService, on a project built as the front end builds
 * it ({@link ProjectFixture}).
 */
public class ProjectViewTest extends ApiTestSupport {

    /**
     * Rebuilt for every test; carries the projectId, planId and personId that the request bodies
     * below refer to.
     */
    private ProjectFixture f;

    /**
     * Runs before each test, so every test starts from exactly one project, plan and person; a
     * test that needs a second person adds it with f.savePlan.
     */
    @Before
    public void build() {
        f = ProjectFixture.insert(this);
    }

    /**
     * Request body for jobs keyed by the project; the id goes in as a quoted string.
     */
    private String project() {
        return "{projectId:'" + f.projectId + "'}";
    }

    private String plan() {
        return "{planId:'" + f.planId + "'}";
    }

    /**
     * The project row as column-to-value map, so asserts compare JDBC types: a double for
     * total_price, an int for the counts.
     */
    private Map<String, Object> projectRow() {
        return jdbc.queryForMap("SELECT * FROM tb_project WHERE project_id = ?", f.projectId);
    }

    @Test
    public void saveInsuranceStoresTheProjectThenRecountsItAndUpdatesThePersons() {
        // The fixture has already called saveInsurance once, so the row holds its totals: main
        // 1500.00 + rider 500.00 = 2000.0, one goods, one person.
        Map<String, Object> row = projectRow();
        assertEquals("王家保障", row.get("project_name"));
        assertEquals(2000.0, row.get("total_price"));
        assertEquals(1, row.get("product_num"));
        assertEquals(1, row.get("person_num"));
        assertEquals(ProjectFixture.BROKER_ID, row.get("create_id"));

        int second = f.savePlan(f.projectId, "李四").getIntValue("personId");
        // Zeroes the stored totals, so the values asserted below can only come from saveInsurance
        // recounting the project, not from what was stored before.
        jdbc.update("UPDATE tb_project SET total_price = 0, product_num = 0, person_num = 0");
        JSONObject answer = f.result("plan/saveInsurance", "{projectId:'" + f.projectId + "',projectName:'王李两家',persons:[{id:"
                + f.personId + "},{id:" + second + ",securityName:'李小四'}]}");
        assertEquals(f.projectId, answer.getString("projectId"));
        row = projectRow();
        // The id stays 1, so the existing row is updated in place rather than a new row being
        // inserted.
        assertEquals(1, row.get("id"));
        assertEquals("王李两家", row.get("project_name"));
        // Two persons with a 2000.00 plan each recount to 4000.0; product_num and person_num both
        // recount to 2.
        assertEquals(4000.0, row.get("total_price"));
        assertEquals(2, row.get("product_num"));
        assertEquals(2, row.get("person_num"));
        // The securityName given for the second entry of persons is written to that person's row.
        assertEquals("李小四", jdbc.queryForObject("SELECT security_name FROM tb_project_person WHERE id = ? AND project_id = ?",
                String.class, second, f.projectId));
    }

    @Test
    public void historyRecordListsTheBrokersProjects() {
        // A project created by another broker (create_id b9) must not appear in the list for the
        // fixture broker's token.
        insert("tb_project", "project_id", "other", "project_name", "别人的", "total_price", 0.0, "person_num", 0, "create_id", "b9");
        JSONArray projects = f.list("plan/historyRecord", "{}");
        assertEquals(1, projects.size());
        assertEquals(f.projectId, projects.getJSONObject(0).getString("projectId"));
        assertEquals(2000.0, projects.getJSONObject(0).getDoubleValue("totalPrice"), 0.001);
    }

    @Test
    public void delRecordDeletesTheProjectRowOnly() {
        f.ok("plan/delRecord", project());
        // After delRecord the project row is gone while tb_plan_person still holds its one row.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_project", Integer.class));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_plan_person", Integer.class));
    }

    @Test
    public void personPlanGroupsThePersonsPlansByProductType() {
        // personPlan answers one person's plans grouped under product types; the person here has
        // one plan, so there is one type with one goods.
        JSONObject result = f.result("plan/personPlan", "{projectId:'" + f.projectId + "',personId:" + f.personId + "}");
        assertEquals(2000.0, result.getDoubleValue("totalPrice"), 0.001);
        JSONObject person = result.getJSONObject("person");
        assertEquals("张三", person.getString("securityName"));
        assertEquals(2000.0, person.getDoubleValue("totalPrice"), 0.001);
        JSONArray types = person.getJSONArray("productList");
        assertEquals(1, types.size());
        assertEquals("zhongji", types.getJSONObject(0).getString("code"));
        assertEquals("重疾险", types.getJSONObject(0).getString("name"));
        JSONObject goods = types.getJSONObject(0).getJSONArray("list").getJSONObject(0);
        assertEquals(f.planId, goods.getString("planId"));
        assertEquals(GOODS, goods.getIntValue("goodsId"));
        assertEquals("计划人寿保险股份有限公司", goods.getString("companyName"));
        // The amount is the summed insured amount in units of 10000: main 500000 + rider 500000 =
        // 1000000, giving 100.0.
        assertEquals(100.0, goods.getDoubleValue("amount"), 0.001);
        assertEquals("20y", goods.getString("payDur"));
        assertEquals("t70y", goods.getString("insDur"));
        assertEquals("张三父", goods.getString("holderName"));
        // The holder age saved as '55y-56y' comes back as "55周岁".
        assertEquals("55周岁", goods.getString("securityAgeHolder"));
    }

    @Test
    public void editAgainGivesThePlansOfEveryPersonOfTheProject() {
        int second = f.savePlan(f.projectId, "李四").getIntValue("personId");
        JSONArray persons = f.list("plan/editAgain", project());
        assertEquals(2, persons.size());
        // The second person added is at index 1, behind the fixture's person.
        assertEquals(second, persons.getJSONObject(1).getIntValue("personId"));
        assertEquals("李四", persons.getJSONObject(1).getJSONObject("person").getString("securityName"));
        assertEquals(1, persons.getJSONObject(1).getJSONObject("person").getJSONArray("productList").size());
    }

    @Test
    public void insurancePlanShowsTheWholeProject() {
        // Sets the topic, show type and message directly, so insurancePlan has a topic image and a
        // message to show.
        jdbc.update("UPDATE tb_project SET topic_id = ?, show_type = 1, send_msg = '你好'", ProjectFixture.TOPIC);
        JSONObject result = f.result("plan/insurancePlan", project());
        assertEquals("王家保障", result.getString("projectName"));
        assertEquals(2000.0, result.getDoubleValue("totalPrice"), 0.001);
        assertEquals(1, result.getIntValue("totalPlan"));
        assertEquals("topic1.png", result.getString("topicImg"));
        assertEquals("你好", result.getString("sendMsg"));
        assertEquals("王经纪", result.getJSONObject("brokerCard").getString("brokerName"));
        JSONObject person = result.getJSONArray("personList").getJSONObject(0);
        assertEquals(2000.0, person.getDoubleValue("totalPrice"), 0.001);
        // Critical-illness and life totals come from the main product's risks: a self_amount of
        // 100 times 500000 renders "{{{self_amount/1000000}}}万元" as 50万元, so 50.0 each.
        assertEquals(50.0, person.getDoubleValue("zhongji"), 0.001);
        assertEquals(50.0, person.getDoubleValue("shouxian"), 0.001);
        JSONObject duty = person.getJSONObject("dutyViewInfo").getJSONObject("dutyView").getJSONArray("zhongji").getJSONObject(0);
        assertEquals("重疾保险金", duty.getString("riskDesc"));
        assertEquals(MAIN, duty.getLongValue("productId"));
        assertEquals("zhongji", person.getJSONObject("dutyViewInfo").getJSONArray("productList").getJSONObject(0).getString("code"));
        JSONObject info = person.getJSONObject("productInfo");
        assertEquals(2000.0, info.getJSONArray("goodsList").getJSONObject(0).getDoubleValue("premium"), 0.001);
        JSONObject goods = info.getJSONArray("goodsProductList").getJSONObject(0);
        assertEquals(2, goods.getJSONArray("clauses").size());
        // Index 1 of riskMapList is the rider; its risks are keyed by the rendered desc, with 0.2
        // × self_amount / 100 = 100000, and its amounts render to 0.2 × self_amount / 1000000 =
        // 10万元.
        assertEquals("10万元", goods.getJSONArray("riskMapList").getJSONObject(1).getJSONObject("risksMap")
                .getJSONArray("轻症保险金100000元").getJSONObject(0).getString("amounts"));
    }

    @Test
    public void planInfoShowsThePlansPersonRisksClausesGoodsCompanyAndBroker() {
        // planInfo groups the plan's risks by risk_type: group 0 ("健康保障") holds the type-1 risks
        // of the main product then the rider, and group 1 holds type 3; there are no other groups.
        JSONObject result = f.result("plan/planInfo", plan());
        assertEquals("张三", result.getJSONObject("personInfo").getString("personName"));
        assertEquals(2, result.getJSONObject("personInfo").getJSONArray("planList").size());
        JSONArray riskInfo = result.getJSONArray("riskInfo");
        assertEquals("健康保障", riskInfo.getJSONObject(0).getString("riskName"));
        JSONArray health = riskInfo.getJSONObject(0).getJSONArray("productRisks");
        assertEquals(MAIN, health.getJSONObject(0).getLongValue("productId"));
        // The detail template renders self_amount/100 to 500000.
        assertEquals("确诊赔付500000元", health.getJSONObject(0).getJSONObject("risksMap").getJSONArray("重疾保险金")
                .getJSONObject(0).getString("riskDescDetail"));
        assertEquals(RIDER, health.getJSONObject(1).getLongValue("productId"));
        assertTrue(health.getJSONObject(1).getJSONObject("risksMap").containsKey("轻症保险金100000元"));
        assertEquals(3, riskInfo.getJSONObject(1).getIntValue("riskType"));
        assertEquals(2, riskInfo.size());
        // Index 1 of clauseList is the rider's clause, behind the main product's.
        assertEquals("附加安心条款", result.getJSONArray("clauseList").getJSONObject(1).getString("clauseName"));
        assertEquals("安心重疾计划", result.getString("goodsName"));
        assertEquals("top.png", result.getString("topImg"));
        assertEquals(1, result.getIntValue("type"));
        assertEquals("计划人寿", result.getJSONObject("company").getString("shortName"));
        JSONObject broker = result.getJSONObject("brokerCard");
        assertEquals("王经纪", broker.getString("brokerName"));
        assertEquals("13900000000", broker.getString("regMobile"));
    }

    @Test
    public void diseaseListGivesTheDiseaseTreeOfThePlansProducts() {
        // Only the root is linked to the main product by product_id; each deeper level is linked
        // by parent_id, and the children of each node come back under "list".
        JSONArray diseases = f.list("plan/disease/list", plan());
        assertEquals(1, diseases.size());
        JSONObject root = diseases.getJSONObject(0);
        assertEquals("重疾列表", root.getString("name"));
        JSONObject level1 = root.getJSONArray("list").getJSONObject(0);
        assertEquals("重大疾病", level1.getString("name"));
        JSONObject level2 = level1.getJSONArray("list").getJSONObject(0);
        assertEquals("恶性肿瘤", level2.getString("name"));
        assertEquals("白血病", level2.getJSONArray("list").getJSONObject(0).getString("name"));
    }

    @Test
    public void benefitGivesThePlansCashValues() {
        // Only the main product has cash-value rows, so there is one entry. Year 1 (rate 10) and
        // year 2 (rates "20,30") give three values on 500000 per thousand: 500000 × 10 / 1000 =
        // 5000.00, then 10000.00 and 15000.00.
        JSONArray benefits = f.list("plan/benefit", plan());
        assertEquals(1, benefits.size());
        JSONObject main = benefits.getJSONObject(0);
        assertEquals("安心重疾", main.getString("productName"));
        assertEquals(30, main.getIntValue("age"));
        assertEquals("[{\"现价\":\"5000.00\"},{\"现价\":\"10000.00\"},{\"现价\":\"15000.00\"}]", main.getJSONArray("liyi").toJSONString());
    }

    @Test
    public void getModelGivesThePlanBookModelOfEachPerson() {
        // getModel answers one formatted model per person: sex '0' shows as 男性, 500000 as
        // "50.0万元", t70y as "至70岁", pay 20y as "20年交".
        JSONObject model = f.list("plan/getModel", project()).getJSONObject(0);
        assertEquals("男性", model.getJSONObject("person").getString("securitySex"));
        assertEquals("2000.00元", model.getString("totalPrice"));
        JSONObject main = model.getJSONObject("insPlan").getJSONArray("planDetails").getJSONObject(0);
        assertEquals("50.0万元", main.getString("amount"));
        assertEquals("至70岁", main.getString("insDur"));
        assertEquals("1500.0元", main.getString("premium"));
        JSONObject critical = model.getJSONArray("riskDetails").getJSONObject(0);
        assertEquals("zhongji", critical.getString("proTypeCode"));
        JSONObject goods = critical.getJSONArray("companyList").getJSONObject(0).getJSONArray("goodsList").getJSONObject(0);
        assertEquals("20年交", goods.getString("payDur"));
        assertEquals("[\"安心重疾\",\"附加安心\"]", goods.getJSONArray("productList").toJSONString());
        assertEquals("50万元", goods.getJSONObject("risksMap").getJSONArray("身故保险金").getJSONObject(0).getString("amounts"));
        // In getModel the rider risk is keyed "轻症保险金", without the rendered amount that
        // insurancePlan puts in its key.
        assertTrue(goods.getJSONObject("risksMap").containsKey("轻症保险金"));
        // Six risk-detail entries, the same count as the six type codes checked in the
        // risk-strategies test below.
        assertEquals(6, model.getJSONArray("riskDetails").size());
        // Index 1 of familyMember is the policy holder.
        assertEquals("投保人", model.getJSONArray("familyMember").getJSONObject(1).getString("type"));
    }

    @Test
    public void getModelRiskTextsFollowTheInsuredsSexAndCoverPeriod() {
        // Gives the rider an IFELSE detail that branches on self_sex and inserts
        // self_security_period.
        jdbc.update("UPDATE ins_product_risk SET risk_desc_detail = ? WHERE product_id = ?",
                "IFELSE({{{self_sex}}}==1|女性投保人豁免|男性投保人豁免)ENDIF，保障期{{{self_security_period}}}年", RIDER);
        // Flips the insured sex option in every stored plan detail from 0 to 1, so the template
        // must read the sex from param_data.
        jdbc.update("UPDATE tb_plan_detail SET param_data = REPLACE(param_data, ?, ?)",
                "\"optionCode\":\"security_sex\",\"optionValue\":\"0\"", "\"optionCode\":\"security_sex\",\"optionValue\":\"1\"");
        JSONObject goods = f.list("plan/getModel", project()).getJSONObject(0).getJSONArray("riskDetails").getJSONObject(0)
                .getJSONArray("companyList").getJSONObject(0).getJSONArray("goodsList").getJSONObject(0);
        // Sex 1 picks the first branch, and the t70y cover period renders as 70.
        assertEquals("女性投保人豁免，保障期70年", goods.getJSONObject("risksMap").getJSONArray("轻症保险金").getJSONObject(0)
                .getString("riskDescDetail"));
    }

    @Test
    public void getModelShowsAnAmountUpTo10000ToTheCent() {
        // Puts the rider amount below 10000, where it is shown in 元 to the cent instead of in 万元
        // as the main product's 50.0万元 is.
        jdbc.update("UPDATE tb_plan_detail SET amount = 19.99 WHERE product_id = ?", RIDER);
        JSONArray details = f.list("plan/getModel", project()).getJSONObject(0).getJSONObject("insPlan").getJSONArray("planDetails");
        assertEquals("19.99元", details.getJSONObject(1).getString("amount"));
    }

    @Test
    public void editTopicSavesTheShowSettingsAndInitTopicGivesThemWithTheTopics() {
        // For an unknown project, initTopic answers an empty object instead of failing.
        assertEquals("{}", f.result("plan/initTopic", "{projectId:'nope'}").toJSONString());
        f.ok("plan/editTopic", "{projectInfo:{projectId:'" + f.projectId + "',topicId:1,showType:2,sendMsg:'祝好'}}");
        Map<String, Object> row = projectRow();
        assertEquals(1, row.get("topic_id"));
        assertEquals("祝好", row.get("send_msg"));
        // editTopic changes only the show settings; the project name stays as saveInsurance stored
        // it.
        assertEquals("王家保障", row.get("project_name"));
        JSONObject result = f.result("plan/initTopic", project());
        assertEquals(1, result.getIntValue("topicId"));
        assertEquals(2, result.getIntValue("showType"));
        assertEquals("祝好", result.getString("sendMsg"));
        JSONObject topic = result.getJSONArray("topics").getJSONObject(0);
        assertEquals("topic1.png", topic.getString("topicImg"));
        // The topic's title_margin_top 120 is answered as marginTop.
        assertEquals(120, topic.getIntValue("marginTop"));
    }

    @Test
    public void querySummaryGivesThePlansGoodsOrFailsForAMissingPlan() {
        // Calls the plan-book service over Dubbo rather than HTTP; success and failure come back
        // in the Result wrapper, not as an exception.
        HermesPlanBookService service = dubbo(HermesPlanBookService.class);
        Result<PlanBookSummaryResp> found = service.querySummary(new PlanBookSummaryReq(f.planId));
        assertTrue(found.isSuccess());
        assertEquals(f.planId, found.getData().getPlanId());
        assertEquals("安心重疾计划", found.getData().getGoodsName());
        assertEquals(Long.valueOf(GOODS), found.getData().getGoodsId());
        assertEquals("thumb.png", found.getData().getGoodsImg());

        Result<PlanBookSummaryResp> missing = service.querySummary(new PlanBookSummaryReq("plan_none"));
        assertFalse(missing.isSuccess());
        assertEquals("计划书不存在", missing.getMessage());
        // A missing plan gives success false, the message 计划书不存在 and no data.
        assertNull(missing.getData());
    }

    @Test
    public void riskStrategiesSumOrTakeTheLargestAmountPerTypeOfTheMainProducts() {
        // Adds main-product risks of several types and codes, plus a 100万元 type-1 risk on the
        // rider, to see which risks each product-type total takes and how.
        f.risk(MAIN, "9", 7, "10万元", "意外残疾", "d");
        f.risk(MAIN, "11", 3, "20万元", "意外身故", "d");
        f.risk(MAIN, "23", 2, "1万元", "医疗", "d");
        f.risk(MAIN, "48", 0, "0.5万元", "绿通", "d");
        f.risk(MAIN, "4", 7, "30万元", "残疾", "d");
        f.risk(MAIN, "39", 5, "{{{self_amount/3/1000000}}}万元", "生存金", "d");
        f.risk(MAIN, "40", 5, "3万元", "满期金", "d");
        f.risk(RIDER, "12", 1, "100万元", "附加重疾", "d");
        JSONObject person = f.result("plan/insurancePlan", project()).getJSONArray("personList").getJSONObject(0);
        String[] types = {"zhongji", "yiwai", "yiliao", "shouxian", "nianjin", "caichan"};
        // Expected: zhongji stays 50 from main code 12 even though the rider has a 100万元 type-1
        // risk; yiliao sums 1 + 0.5; nianjin sums 16.66 + 3; caichan has no risk, so it stays 0.
        double[] amounts = {50, 20, 1.5, 50, 19.66, 0};
        int[] duties = {1, 1, 2, 1, 2, 0};
        JSONObject dutyView = person.getJSONObject("dutyViewInfo").getJSONObject("dutyView");
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], amounts[i], person.getDoubleValue(types[i]), 0.0);
            // The duty counts add up to seven checked duties, so codes 9 and 4 appear in none of
            // these lists.
            assertEquals(types[i], duties[i], dutyView.getJSONArray(types[i]).size());
        }
        // The one yiwai duty is code 11, shown under the desc "意外身故保险金" rather than the stored
        // "意外身故".
        assertEquals("意外身故保险金", dutyView.getJSONArray("yiwai").getJSONObject(0).getString("riskDesc"));
        // 50 / 3 = 16.666… is kept as 16.66, cut to two places rather than rounded up.
        assertEquals(16.66, dutyView.getJSONArray("nianjin").getJSONObject(0).getDoubleValue("riskAmount"), 0.0);
        assertEquals("绿通服务", dutyView.getJSONArray("yiliao").getJSONObject(1).getString("riskDesc"));
    }

    @Test
    public void personProductsShowTheSummedAmountIn10000sRoundedDown() {
        // Main 123456 + rider 500000 = 623456, which is 62.3456 in units of 10000 and is cut down
        // to 62.34, not rounded up to 62.35.
        jdbc.update("UPDATE tb_plan_detail SET amount = 123456 WHERE product_id = ?", MAIN);
        JSONObject goods = f.result("plan/personPlan", "{projectId:'" + f.projectId + "',personId:" + f.personId + "}")
                .getJSONObject("person").getJSONArray("productList").getJSONObject(0).getJSONArray("list").getJSONObject(0);
        assertEquals(62.34, goods.getDoubleValue("amount"), 0.0);
    }

    @Test
    public void getModelPremiumDetailsGoPerHolderOrElseToThePersonsOwnHolder() {
        int second = f.savePlan(f.projectId, "李四").getIntValue("personId");
        // Removes the second person's holder rows, so the holder must come from the person's own
        // holder_name, age and sex fields set next.
        jdbc.update("DELETE FROM tb_project_person_holder WHERE person_id = ?", second);
        jdbc.update("UPDATE tb_project_person SET holder_name = '李母', security_age_holder = '50周岁', security_sex_holder = '1'"
                + " WHERE id = ?", second);
        // Rider premium 700 on every plan but the fixture's, so the second plan totals 1500 + 700
        // = 2200.00.
        jdbc.update("UPDATE tb_plan_detail SET premium = 700 WHERE product_id = ? AND plan_id <> ?", RIDER, f.planId);
        JSONArray model = f.list("plan/getModel", project());
        assertPremium(model.getJSONObject(0), "张三", "张三父", "2000.00");
        assertPremium(model.getJSONObject(1), "李四", "李母", "2200.00");
        JSONObject holder = model.getJSONObject(1).getJSONArray("familyMember").getJSONObject(1);
        // The holder sex '1' shows as 女性.
        assertEquals("女性", holder.getString("sex"));
        assertEquals("50周岁", holder.getString("age"));
    }

    /**
     * Each person's model must carry exactly one premium detail, naming that person and their
     * holder.
     */
    private static void assertPremium(JSONObject model, String person, String holder, String premium) {
        JSONArray details = model.getJSONArray("premiumDetails");
        assertEquals(1, details.size());
        assertEquals(person, details.getJSONObject(0).getString("securityName"));
        assertEquals(holder, details.getJSONObject(0).getString("holderName"));
        assertEquals(premium, details.getJSONObject(0).getString("premium"));
    }

    @Test
    public void theBrokerCardIsEmptyWhenTheBrokerServiceDoesNotAnswer200() {
        jdbc.update("UPDATE tb_plan SET create_id = 'unknown' WHERE plan_id = ?", f.planId);
        assertEquals("{}", f.result("plan/planInfo", plan()).getJSONObject("brokerCard").toJSONString());
    }
}
