/*
 * Drives the plan-book flow through /api/plan: listing goods, opening a project and person,
 * pricing the main product, adding and dropping the rider, checking and saving a plan, and
 * deleting plans and persons. Each test runs on the PlanFixture products, inserted after the
 * tables are emptied, with one broker logged in under TOKEN. Assertions read both the JSON answer
 * and the rows left in tb_project, tb_project_person, tb_plan and tb_plan_detail. At the ages and
 * sex used here the main product costs 3 per mille of its amount on 20-year pay and 5 per mille on
 * 10-year pay, and the rider 1 per mille.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static com.alravio.product.PlanFixture.GOODS;
import static com.alravio.product.PlanFixture.MAIN;
import static com.alravio.product.PlanFixture.RIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The plan-building jobs of /api/plan as the plan-book front end calls them, on the {@link PlanFixture} product set.
 */
public class PlanBuildingTest extends ApiTestSupport {

    private static final String TOKEN = "plan-token";

    @Before
    public void products() {
        PlanFixture.insert(this);
        login(TOKEN, "b1");
    }

    private JSONObject ok(String path, String body) {
        // Bodies are written in relaxed JSON, with unquoted keys and single quotes, which fastjson
        // parses.
        JSONObject answer = api(path, TOKEN, body == null ? null : JSON.parseObject(body));
        // Any code other than 200 fails the test, with the whole answer as the message.
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
        return answer;
    }

    /** editPage of the fixture goods for a new person in a new project: the main product priced at the defaults. */
    private JSONObject editPage() {
        // Only goodsId is sent, so the service creates the project and person itself, as the test
        // of editPage checks in the database.
        return ok("plan/editPage", "{goodsId:" + GOODS + "}").getJSONObject("result");
    }

    /** /api/plan/edit with the main product paid over payPeriod years and the FollowMain rider. */
    private JSONObject edit(String planId, String payPeriod) {
        // The rider carries no amount or pay period of its own; it takes 500000 and the main's pay
        // period, as the test of edit checks in tb_plan_detail.
        return ok("plan/edit", "{planId:'" + planId + "',personInfo:{security_age:'30y-31y',security_sex:'0'},insList:["
                + "{productId:" + MAIN + ",pay_period:'" + payPeriod + "',security_period:'t70y',insur_amount:'500000'},"
                + "{productId:" + RIDER + ",extInsCode:1,security_period:'t70y'}]}").getJSONObject("result");
    }

    private void savePlan(JSONObject page, String name) {
        // The insured's and holder's ages are sent as ranges such as '30y-31y' and stored as whole
        // years.
        ok("plan/savePlan", "{planId:'" + page.getString("planId") + "',personId:" + page.getInteger("personId")
                + ",projectId:'" + page.getString("projectId") + "',goodsId:" + GOODS + ",securityName:'" + name
                + "',securityAge:'30y-31y',securitySex:'0',holderName:'" + name + "父',holderAge:'55y-56y',holderSex:'0'}");
    }

    private Map<Long, Map<String, Object>> details(String planId) {
        // Rows are keyed by product_id, so a second row for the same product would replace the
        // first in the map.
        Map<Long, Map<String, Object>> details = new java.util.HashMap<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT * FROM tb_plan_detail WHERE plan_id = ?", planId)) {
            details.put(((Number) row.get("product_id")).longValue(), row);
        }
        return details;
    }

    private void project(String projectId, int persons) {
        // create_id b1 is the broker logged in by the setup.
        insert("tb_project", "project_id", projectId, "project_name", "家庭保障", "total_price", 0.0, "product_num", 0,
                "person_num", persons, "create_id", "b1");
    }

    private Map<String, Object> projectRow(String projectId) {
        return jdbc.queryForMap("SELECT total_price, product_num, person_num FROM tb_project WHERE project_id = ?", projectId);
    }

    @Test
    public void listFiltersGoodsByCompanyNameTypeAndSaleCondition() {
        // A second insurer's product of type 2 is sold as goods 21 with sale_contition 2.
        insert("product", "id", 201, "company_code", "OTH", "product_code", "OTH_MAIN", "product_name", "意外", "attatch", 0);
        insert("product_type", "product_id", 201, "product_type", 2);
        insert("ins_goods", "id", 21, "goods_name", "畅行意外", "product_id", 201, "company_code", "OTH", "sale_contition", 2,
                "is_del", 0, "order", 2);
        // Goods 22 is marked deleted and must appear under no filter.
        insert("ins_goods", "id", 22, "goods_name", "停售重疾", "product_id", MAIN, "company_code", "PFC", "is_del", 1);
        // Each pair is a filter body and the goods ids it must return; an empty company code
        // counts as no filter.
        String[][] cases = {{"{}", "[11,21]"}, {"{companyCode:''}", "[11,21]"}, {"{companyCode:'PFC'}", "[11]"},
                {"{productName:'重疾'}", "[11]"}, {"{productType:2}", "[21]"}, {"{saleContition:1}", "[11]"}};
        for (String[] c : cases) {
            JSONArray goods = ok("plan/list", c[0]).getJSONArray("result");
            // Spaces are removed so the list prints as "[11,21]"; the filter doubles as the
            // failure message.
            assertEquals(c[0], c[1], goods.stream().map(g -> ((JSONObject) g).getInteger("goodsId")).collect(
                    java.util.stream.Collectors.toList()).toString().replace(" ", ""));
        }
        JSONObject first = ok("plan/list", "{companyCode:'PFC'}").getJSONArray("result").getJSONObject(0);
        assertEquals("计划人寿保险股份有限公司", first.getString("companyName"));
        assertEquals(Integer.valueOf(1), first.getInteger("productType"));
    }

    @Test
    public void insurancePageCreatesAProjectWithItsDefaultPerson() {
        // No body at all: the project and its person are created from the broker's session alone.
        JSONObject result = ok("plan/insurancePage", null).getJSONObject("result");
        Map<String, Object> person = jdbc.queryForMap("SELECT * FROM tb_project_person WHERE id = ?", result.getInteger("personId"));
        assertTrue(result.getString("projectId").startsWith("p_"));
        assertEquals(result.getString("projectId"), person.get("project_id"));
        // The default person is 30 years old, sex 0, created by the logged-in broker.
        assertEquals("30周岁", person.get("security_age"));
        assertEquals("0", person.get("security_sex"));
        assertEquals("b1", person.get("create_id"));
    }

    @Test
    public void addPersonCountsThePersonAndDelPersonRemovesItWithItsHolders() {
        project("p1", 1);
        int personId = ok("plan/addPerson", "{projectId:'p1',securityName:'李四',securityAge:'40周岁',securitySex:'1'}")
                .getJSONObject("result").getInteger("personId");
        assertEquals("李四", jdbc.queryForObject("SELECT security_name FROM tb_project_person WHERE id = ? AND project_id = 'p1'"
                + " AND create_id = 'b1'", String.class, personId));
        // person_num rises from 1 to 2.
        assertEquals(2, projectRow("p1").get("person_num"));

        // A holder row for the person shows that delPerson removes holders too.
        insert("tb_project_person_holder", "person_id", personId, "goods_id", GOODS, "holder_name", "李父");
        ok("plan/delPerson", "{personId:" + personId + ",projectId:'p1'}");
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_project_person", Integer.class));
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_project_person_holder", Integer.class));
        // person_num goes back to 1.
        assertEquals(1, projectRow("p1").get("person_num"));
    }

    @Test
    public void editPagePricesTheMainProductAtTheDefaultsForANewPerson() {
        JSONObject page = editPage();
        JSONObject main = page.getJSONArray("products_list").getJSONObject(0);
        assertEquals(MAIN, main.getLongValue("productId"));
        JSONObject payPeriod = main.getJSONArray("product_info").getJSONObject(0);
        assertEquals("pay_period", payPeriod.getString("optionCode"));
        assertEquals("20y", payPeriod.getString("defaultValue"));
        // Pay-period options come back in the order 20y, then 10y; "optios" is the field name the
        // answer uses.
        assertEquals("[\"20y\",\"10y\"]", JSON.toJSONString(payPeriod.getJSONArray("optios").stream()
                .map(o -> ((JSONObject) o).getString("optionValue")).toArray()));
        assertEquals("security_age", page.getJSONArray("insurer_info").getJSONObject(0).getString("optionCode"));
        // 3 per mille of the default 500000 amount on 20-year pay gives 1500.
        assertEquals(1500.0, page.getDoubleValue("totalPrem"), 0.001);

        Map<String, Object> person = jdbc.queryForMap("SELECT * FROM tb_project_person WHERE id = ?", page.getInteger("personId"));
        assertEquals(page.getString("projectId"), person.get("project_id"));
        assertEquals("30y-31y", person.get("security_age"));
        Map<Long, Map<String, Object>> details = details(page.getString("planId"));
        assertEquals(1, details.size());
        Map<String, Object> detail = details.get(MAIN);
        // Only the main product is stored, with the defaults: 20y pay and t70y cover.
        assertEquals(1500.0, detail.get("premium"));
        assertEquals(500000.0, detail.get("amount"));
        assertEquals("20y", detail.get("pay_dur"));
        assertEquals("t70y", detail.get("insur_duration"));
    }

    @Test
    public void editRepricesTheMainProductAndAddsTheRiderFollowingIt() {
        String planId = editPage().getString("planId");
        JSONObject result = edit(planId, "20y");
        // Main 1500 plus the rider's 1 per mille of 500000, 500, makes 2000.
        assertEquals(2000.0, result.getDoubleValue("totalPrem"), 0.001);
        JSONObject rider = result.getJSONArray("products_list").getJSONObject(1);
        assertEquals(RIDER, rider.getLongValue("productId"));
        assertEquals(false, rider.getBoolean("holderFree"));

        Map<String, Object> stored = details(planId).get(RIDER);
        assertEquals(500000.0, stored.get("amount"));
        assertEquals(500.0, stored.get("premium"));
        assertEquals("20y", stored.get("pay_dur"));
        // Adding the rider leaves the main product's premium unchanged.
        assertEquals(1500.0, details(planId).get(MAIN).get("premium"));
    }

    @Test
    public void editPlanPageReopensTheSavedDetails() {
        JSONObject page = editPage();
        String planId = page.getString("planId");
        edit(planId, "20y");
        // Reopening reads the saved details: pay period 20y, the rider's extInsCode 1 and the
        // person's age range.
        JSONObject result = ok("plan/editPlanPage", "{planId:'" + planId + "',personId:" + page.getInteger("personId")
                + ",projectId:'" + page.getString("projectId") + "',person:{security_age:'30y-31y',security_sex:'0'}}")
                .getJSONObject("result");
        JSONArray products = result.getJSONArray("products_list");
        assertEquals(2, products.size());
        assertEquals("20y", products.getJSONObject(0).getJSONArray("product_info").getJSONObject(0).getString("defaultValue"));
        assertEquals(1, products.getJSONObject(1).getIntValue("extInsCode"));
        assertEquals("30y-31y", result.getJSONArray("insurer_info").getJSONObject(0).getString("defaultValue"));
        assertEquals(2, result.getJSONArray("insList").size());
        assertEquals(2000.0, result.getDoubleValue("totalPrem"), 0.001);
    }

    @Test
    public void extInsListGivesTheOtherRidersWithTheirOptionGroups() {
        // Sex 1 here; only the rider is offered, together with its own option groups.
        JSONArray products = ok("plan/extInsList", "{goodsId:" + GOODS + ",productId:" + MAIN
                + ",personInfo:{security_sex:'1'}}").getJSONObject("result").getJSONArray("products_list");
        assertEquals(1, products.size());
        JSONObject rider = products.getJSONObject(0);
        assertEquals(RIDER, rider.getLongValue("productId"));
        assertEquals(1, rider.getIntValue("extInsCode"));
        assertEquals(false, rider.getBoolean("holderFree"));
        JSONObject payPeriod = rider.getJSONArray("product_info").getJSONObject(0);
        assertEquals("pay_period", payPeriod.getString("optionCode"));
        // Standing alone, the rider's pay-period default is 10y, not the main's 20y.
        assertEquals("10y", payPeriod.getString("defaultValue"));
        assertEquals(2, payPeriod.getJSONArray("optios").size());
    }

    @Test
    public void delExtInsPlanDetailDropsTheRiderFromThePlan() {
        String planId = editPage().getString("planId");
        edit(planId, "20y");
        ok("plan/delExtInsPlanDetail", "{productId:" + RIDER + ",planId:'" + planId + "'}");
        // Only the main product's detail row is left.
        assertEquals(java.util.Collections.singleton(MAIN), details(planId).keySet());
    }

    @Test
    public void checkPlanRefusesTheSameGoodsTwiceAndAnAgeTheGoodsDoNotTake() {
        JSONObject page = editPage();
        int personId = page.getInteger("personId");
        String check = "{goodsId:" + GOODS + ",personId:" + personId + ",securitySex:'0',securityAge:";
        // The first check passes: the age range is accepted and no plan has been saved yet.
        ok("plan/checkPlan", check + "'30y-31y'}");
        // 61 years old falls outside the goods' age rules.
        assertEquals("个人信息不符合该产品投保规则！", api("plan/checkPlan", TOKEN, JSON.parseObject(check + "'61周岁'}")).getString("msg"));

        savePlan(page, "张三");
        JSONObject refused = api("plan/checkPlan", TOKEN, JSON.parseObject(check + "'30y-31y'}"));
        // After the save the same person may not take the same goods again.
        assertEquals(500, refused.getIntValue("code"));
        assertEquals("已存在同款产品，请重新选择！", refused.getString("msg"));
    }

    @Test
    public void savePlanStoresThePlanThePersonAndTheHolder() {
        JSONObject page = editPage();
        String planId = page.getString("planId");
        edit(planId, "20y");
        savePlan(page, "张三");
        Map<String, Object> plan = jdbc.queryForMap("SELECT * FROM tb_plan WHERE plan_id = ?", planId);
        assertEquals(2000.0, plan.get("total_price"));
        // 11 is the fixture goods id, the same id the plan/list cases return.
        assertEquals(11L, ((Number) plan.get("goods_id")).longValue());
        assertEquals("b1", plan.get("create_id"));
        assertEquals(page.getInteger("personId"), jdbc.queryForObject("SELECT person_id FROM tb_plan_person WHERE plan_id = ?",
                Integer.class, planId));
        Map<String, Object> person = jdbc.queryForMap("SELECT * FROM tb_project_person WHERE id = ?", page.getInteger("personId"));
        assertEquals("张三", person.get("security_name"));
        // The range '30y-31y' is stored as '30周岁', its lower bound in whole years; the holder's
        // '55y-56y' likewise becomes '55周岁'.
        assertEquals("30周岁", person.get("security_age"));
        Map<String, Object> holder = jdbc.queryForMap("SELECT * FROM tb_project_person_holder WHERE person_id = ?",
                page.getInteger("personId"));
        assertEquals("张三父", holder.get("holder_name"));
        assertEquals("55周岁", holder.get("holder_age"));
        assertEquals(GOODS, holder.get("goods_id"));
    }

    @Test
    public void delPlanRemovesThePersonsPlanOrEveryPlanOfTheProject() {
        // Three persons of project p1, each with one plan.
        for (int i = 1; i <= 3; i++) {
            insert("tb_project_person", "id", i, "project_id", "p1");
            insert("tb_plan_person", "plan_id", "plan_" + i, "person_id", i);
        }
        // Without projectId only the named person's plan is removed.
        ok("plan/delPlan", "{planId:'plan_1',personId:1}");
        assertEquals("[plan_2, plan_3]", jdbc.queryForList("SELECT plan_id FROM tb_plan_person ORDER BY id", String.class).toString());
        // With projectId every plan of the project's persons goes, including plan_3, which was not
        // named.
        ok("plan/delPlan", "{planId:'plan_2',personId:2,projectId:'p1'}");
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM tb_plan_person", Integer.class));
    }

    @Test
    public void ddditionalListsTheRiders() {
        // "ddditional" is the endpoint's name as the service maps it.
        JSONArray riders = ok("plan/ddditional", "{}").getJSONArray("result");
        assertEquals(1, riders.size());
        assertEquals(RIDER, riders.getJSONObject(0).getLongValue("id"));
        assertEquals("附加安心", riders.getJSONObject(0).getString("productName"));
        assertEquals(1, riders.getJSONObject(0).getIntValue("extInsCode"));
    }

    @Test
    public void theChosenOptionsSetThePremiumAndAnOptionWithoutSchemeIsRefused() {
        String planId = editPage().getString("planId");
        edit(planId, "20y");
        // main paid over 10 years: 5 per mille of 500000; the rider's limit rule refuses t70y with 10y, so the rider goes
        JSONObject result = edit(planId, "10y");
        // 5 per mille of 500000 is 2500, and with the rider gone the total is the main product
        // alone.
        assertEquals(2500.0, result.getDoubleValue("totalPrem"), 0.001);
        assertEquals(1, result.getJSONArray("products_list").size());
        assertEquals(java.util.Collections.singleton(MAIN), details(planId).keySet());
        assertEquals("10y", details(planId).get(MAIN).get("pay_dur"));

        // editPage refuses an age with no matching scheme with code 500.
        JSONObject refused = api("plan/editPage", TOKEN, JSON.parseObject("{goodsId:" + GOODS + ",person:{security_age:'40y-41y'}}"));
        assertEquals(500, refused.getIntValue("code"));
        assertEquals("选项不符合投保规则，请重新选择", refused.getString("msg"));
        // edit refuses the same way an age with rates but no scheme, and a sex with no rates at all
        for (String person : new String[] {"security_age:'40y-41y',security_sex:'0'", "security_age:'30y-31y',security_sex:'1'"}) {
            refused = api("plan/edit", TOKEN, JSON.parseObject("{planId:'" + planId + "',personInfo:{" + person
                    + "},insList:[{productId:" + MAIN + ",pay_period:'20y',security_period:'t70y',insur_amount:'500000'}]}"));
            assertEquals(person, "选项不符合投保规则，请重新选择", refused.getString("msg"));
        }
    }

    @Test
    public void savePlanAndDelPersonKeepTheProjectTotals() {
        JSONObject first = editPage();
        edit(first.getString("planId"), "20y");
        // The project row is seeded with person_num 2 for the two persons, so delPerson can take
        // it down to 1.
        project(first.getString("projectId"), 2);
        savePlan(first, "张三");
        // Passing projectId puts the second person into the same project; its plan is the main
        // product at the defaults, 1500.
        JSONObject second = ok("plan/editPage", "{goodsId:" + GOODS + ",projectId:'" + first.getString("projectId") + "'}")
                .getJSONObject("result");
        savePlan(second, "李四");
        Map<String, Object> totals = projectRow(first.getString("projectId"));
        // 2000 for the first plan plus 1500 for the second.
        assertEquals(3500.0, totals.get("total_price"));
        // product_num is 2, one per saved plan, although the first plan holds two products.
        assertEquals(2, totals.get("product_num"));
        // the first plan edited (main 2500, rider dropped) and saved again: counted once, at its new premium
        edit(first.getString("planId"), "10y");
        // Saving the first plan again replaces its old 2000 with the new 2500: 2500 + 1500 = 4000,
        // and the plan count stays 2.
        savePlan(first, "张三");
        totals = projectRow(first.getString("projectId"));
        assertEquals(4000.0, totals.get("total_price"));
        assertEquals(2, totals.get("product_num"));

        ok("plan/delPerson", "{personId:" + first.getInteger("personId") + ",projectId:'" + first.getString("projectId") + "'}");
        totals = projectRow(first.getString("projectId"));
        // Removing the first person takes away its 2500 and its plan, leaving the second plan's
        // 1500, one plan and one person.
        assertEquals(1500.0, totals.get("total_price"));
        assertEquals(1, totals.get("product_num"));
        assertEquals(1, totals.get("person_num"));
    }
}
