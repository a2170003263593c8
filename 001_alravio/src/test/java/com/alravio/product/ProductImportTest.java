/*
 * Drives the product-maintenance import jobs end to end. Each /ext call posts a body of productId
 * plus items; the answer must have code 200 and repeat the productId, and the rows are then read
 * back with jdbc. The option helper inserts bare product_option rows that ins_rate and the area
 * and post jobs must match, and their returned ids are the expected links. The last test goes
 * through TheiaProductService over Dubbo instead of HTTP.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.api.model.req.TheiaProductReq;
import com.alravio.product.api.service.TheiaProductService;

import org.junit.Test;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The product-maintenance system's import jobs: /ext/* posts ({productId, data:[JSON strings]}) and Dubbo TheiaProductService.
 */
public class ProductImportTest extends ApiTestSupport {

    /** POSTs {productId, data} to /ext/{path}, each item sent as a JSON string. */
    private JSONObject ext(String path, Object productId, Object... items) {
        JSONArray data = new JSONArray();
        for (Object item : items) {
            // Each item is serialised to its own JSON string, so data is an array of strings, not
            // of objects.
            data.add(JSONObject.toJSONString(item));
        }
        JSONObject body = new JSONObject();
        body.put("productId", productId);
        body.put("data", data);
        return post("/ext/" + path, body.toJSONString());
    }

    private static JSONObject obj(Object... keysAndValues) {
        // The true flag makes fastjson keep insertion order, so the bodies serialise in the order
        // the keys were written.
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments alternate String key and value; an odd count throws
            // ArrayIndexOutOfBoundsException on the last key.
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private JSONObject get(String path) {
        // The request goes to the port the test server listens on, and the body is parsed as a
        // JSON answer.
        return JSONObject.parseObject(new TestRestTemplate().getForObject("http://127.0.0.1:" + port + path, String.class));
    }

    private long option(long productId, String code, String value) {
        // option_name simply repeats the code; only product, code and value take part in matching.
        // The generated row id is returned so tests can compare links.
        return insert("product_option", "product_id", productId, "option_code", code, "option_value", value, "option_name", code);
    }

    private void assertOk(JSONObject answer, long productId) {
        // The whole answer is the failure message, so a refused call shows its msg.
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("code"));
        assertEquals(productId, answer.getLongValue("productId"));
    }

    @Test
    public void insProductSavesTheProductWithGeneratedCodes() {
        // No productId is posted, so the item makes a new product and the answer carries the new
        // id.
        JSONObject answer = post("/ext/ins_product", obj("data", new JSONArray().fluentAdd(
                obj("companyCode", "picc", "productName", "安心重疾", "attatch", 0, "calType", 1, "productCode", "X").toJSONString()))
                .toJSONString());
        assertEquals(200, answer.getIntValue("code"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM product WHERE id = ?", answer.getLongValue("productId"));
        assertEquals("安心重疾", row.get("product_name"));
        assertEquals(1, row.get("cal_type"));
        assertTrue(row.get("sales_code").toString(), row.get("sales_code").toString().matches("SALSE_\\d{13}"));
        // The posted productCode "X" is not kept: the code is the upper-cased company code "picc"
        // plus 13 digits, and sales_code is "SALSE_" plus 13 digits.
        assertTrue(row.get("product_code").toString(), row.get("product_code").toString().matches("PICC_\\d{13}"));
    }

    @Test
    public void insProductAnswersTheErrorWhenTheProductCannotBeSaved() {
        // An item without a companyCode is refused with 500 and answers no productId.
        JSONObject noCompany = post("/ext/ins_product", obj("data", new JSONArray().fluentAdd(
                obj("productName", "无公司").toJSONString())).toJSONString());
        assertEquals(500, noCompany.getIntValue("code"));
        assertNull(noCompany.get("productId"));
        JSONObject noData = post("/ext/ins_product", "{}");
        assertEquals(500, noData.getIntValue("code"));
        JSONObject badItem = post("/ext/ins_product", obj("data", new JSONArray().fluentAdd("not json")).toJSONString());
        assertEquals(500, badItem.getIntValue("code"));
        // None of the three refused calls, with no company, no data or a non-JSON item, leaves a
        // product row.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM product", Integer.class));
    }

    @Test
    public void insProductOptionSavesTheOptions() {
        // The first item uses snake_case keys and the second camelCase keys. Both are stored, and
        // each gets product_id 7 from the outer productId.
        assertOk(ext("ins_product_option", 7, obj("option_code", "security_sex", "option_name", "性别", "option_value", "0",
                "value_name", "男", "is_show", 1, "option_type", 2), obj("optionCode", "security_sex", "optionValue", "1",
                "valueName", "女")), 7);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM product_option ORDER BY id");
        assertEquals(2, rows.size());
        assertEquals(7L, rows.get(0).get("product_id"));
        assertEquals("性别", rows.get(0).get("option_name"));
        assertEquals(1, rows.get(0).get("is_show"));
        assertEquals("女", rows.get(1).get("value_name"));
        assertEquals(7L, rows.get(1).get("product_id"));
    }

    @Test
    public void insProductRiskSavesTheRisks() {
        // The amounts template is stored verbatim; nothing in it is evaluated on import.
        assertOk(ext("ins_product_risk", 7, obj("risk_code", "12", "type_code", 12, "risk_type", 1,
                "amounts", "{{{self_amount/1000000}}}万元", "risk_desc", "重疾", "order_num", 1)), 7);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ins_product_risk");
        assertEquals(7L, row.get("product_id"));
        assertEquals("12", row.get("risk_code"));
        assertEquals(12, row.get("type_code"));
        assertEquals("{{{self_amount/1000000}}}万元", row.get("amounts"));
        assertEquals("重疾", row.get("risk_desc"));
    }

    @Test
    public void insProductPropertySavesTheProperties() {
        assertOk(ext("ins_product_property", 7, obj("group_code", "G1", "prop_code", "P1", "prop_name", "等待期", "prop_value", "90天")), 7);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM product_property");
        assertEquals(7L, row.get("product_id"));
        assertEquals("G1", row.get("group_code"));
        assertEquals("P1", row.get("prop_code"));
        assertEquals("90天", row.get("prop_value"));
    }

    @Test
    public void insProductPropertyAreaSavesAreasLinkedToTheirProperty() {
        // The property must exist before the import so that the area row can be linked to its id.
        long property = insert("product_property", "product_id", 7, "group_code", "G1", "prop_code", "P1");
        assertOk(ext("ins_product_property_area", 7, obj("group_code", "G1", "prop_code", "P1", "yes_area_code", "110000",
                "ban_area_code", "650000", "constraint_option", "insur_area")), 7);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ins_product_property_area");
        assertEquals(7L, row.get("product_id"));
        assertEquals(property, row.get("property_id"));
        assertEquals("110000", row.get("yes_area_code"));
        assertEquals("650000", row.get("ban_area_code"));
        assertEquals("insur_area", row.get("constraint_option"));
    }

    @Test
    public void propertyAreaFindsItsPropertyByProductGroupAndPropCode() {
        long g1p1 = insert("product_property", "product_id", 7, "group_code", "G1", "prop_code", "P1");
        long g2p1 = insert("product_property", "product_id", 7, "group_code", "G2", "prop_code", "P1");
        long g1p2 = insert("product_property", "product_id", 7, "group_code", "G1", "prop_code", "P2");
        insert("product_property", "product_id", 8, "group_code", "G3", "prop_code", "P3");
        // Items 1 to 3 each match one property only by both group and prop code. G3/P3 exists only
        // under product 8, so the fourth item finds no property.
        assertOk(ext("ins_product_property_area", 7, obj("groupCode", "G2", "propCode", "P1"), obj("groupCode", "G1", "propCode", "P2"),
                obj("groupCode", "G1", "propCode", "P1"), obj("groupCode", "G3", "propCode", "P3")), 7);
        List<Long> ids = jdbc.queryForList("SELECT property_id FROM ins_product_property_area ORDER BY id", Long.class);
        // Rows come back in posting order, and the unmatched fourth item keeps a null property_id
        // instead of taking product 8's property.
        assertEquals(Arrays.asList(g2p1, g1p2, g1p1, null), ids);
    }

    @Test
    public void insProductLimitRulesSavesTheRules() {
        // A control_type 1 rule stores option_code and option_value, while a control_type 2 rule
        // stores the limited_* fields, including limited_allow_option_value.
        assertOk(ext("ins_product_limit_rules", 7, obj("group_code", "G1", "control_type", 1, "option_code", "security_age",
                "option_value", "[\"30y-31y\"]"), obj("groupCode", "G1", "controlType", 2, "limitedOptionCode", "pay_period",
                "limitedOptionType", "allowed", "limitedOptionValue", "[\"20y\"]", "limitedAllowOptionValue", "[\"10y\"]")), 7);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM product_limit_rules ORDER BY id");
        assertEquals(2, rows.size());
        assertEquals(7L, rows.get(0).get("product_id"));
        assertEquals("[\"30y-31y\"]", rows.get(0).get("option_value"));
        assertEquals(2, rows.get(1).get("control_type"));
        assertEquals("allowed", rows.get(1).get("limited_option_type"));
        assertEquals("[\"10y\"]", rows.get(1).get("limited_allow_option_value"));
    }

    @Test
    public void insRateMakesASchemeLinkedToTheMatchingOptions() {
        // With cal_type 1 the posted rate becomes dynamic_price_point.
        long product = insert("product", "product_name", "定寿", "attatch", 0, "cal_type", 1);
        long age = option(product, "security_age", "30y-31y");
        long pay = option(product, "pay_period", "20y");
        long sex = option(product, "security_sex", "1");
        long plan = option(product, "plan_code", "PLAN1");
        long period = option(product, "security_period", "t70y");
        long pension = option(product, "pension_age", "60y");
        long job = option(product, "insured_job_level", "1-4");
        long social = option(product, "social_security", "1");
        // Each rate field picks one option: age 30 picks band "30y-31y", payDur 20 picks "20y",
        // sex 1 picks "1", insDur picks security_period, getYear picks pension_age, and
        // insuredJobLevel and socialSecurity pick their own codes. Because no planCode is posted,
        // the PLAN1 option is linked.
        assertOk(ext("ins_rate", product, obj("age", 30, "sex", 1, "payDur", 20, "rate", 1.5, "insDur", "t70y", "getYear", "60y",
                "insuredJobLevel", "1-4", "socialSecurity", "1")), product);
        Map<String, Object> scheme = jdbc.queryForMap("SELECT * FROM product_scheme");
        assertEquals(product, scheme.get("product_id"));
        // The first scheme of a batch is "scheme0" with order_num 0, and the next is "scheme1".
        assertEquals("scheme0", scheme.get("scheme_code"));
        assertEquals(0, scheme.get("order_num"));
        assertEquals(1.5, scheme.get("dynamic_price_point"));
        // option_id order equals insertion order, so all eight options must be linked exactly
        // once.
        assertEquals(Arrays.asList(age, pay, sex, plan, period, pension, job, social), linkedOptions(scheme.get("id")));
    }

    private List<Long> linkedOptions(Object schemeId) {
        return jdbc.queryForList("SELECT option_id FROM product_scheme_option WHERE scheme_id = ? ORDER BY option_id", Long.class, schemeId);
    }

    @Test
    public void insRateMatchesAgeBandPayPeriodSexAndPlanCodeAndSetsThePointByCalType() {
        long priced = insert("product", "product_name", "按保额", "attatch", 0, "cal_type", 1);
        long age40 = option(priced, "security_age", "40y-41y");
        // Age 40 must match only the band starting at 40, not "41y-42y".
        option(priced, "security_age", "41y-42y");
        long pay10 = option(priced, "pay_period", "10y");
        long male = option(priced, "security_sex", "0");
        long female = option(priced, "security_sex", "1");
        long plan1 = option(priced, "plan_code", "PLAN1");
        long plan2 = option(priced, "plan_code", "PLAN2");
        // This 20y pay option belongs to product 7, so the second item must not link it even
        // though its payDur is 20.
        option(7, "pay_period", "20y");
        assertOk(ext("ins_rate", priced, obj("age", 40, "payDur", 10, "rate", 2.5), obj("age", 40, "sex", 1, "payDur", 20,
                "planCode", "PLAN2", "rate", 3)), priced);
        List<Map<String, Object>> schemes = jdbc.queryForList("SELECT * FROM product_scheme ORDER BY id");
        assertEquals(2, schemes.size());
        assertEquals(2.5, schemes.get(0).get("dynamic_price_point"));
        assertNull(schemes.get(0).get("dynamic_amount_point"));
        // sex missing reads as 0 (男); no plan code takes PLAN1
        assertEquals(Arrays.asList(age40, pay10, male, plan1), linkedOptions(schemes.get(0).get("id")));
        assertEquals("scheme1", schemes.get(1).get("scheme_code"));
        // pay period 20y exists only on another product
        assertEquals(Arrays.asList(age40, female, plan2), linkedOptions(schemes.get(1).get("id")));

        // With cal_type 2 the rate 800 becomes dynamic_amount_point and the price point stays
        // null.
        long amountFromPrice = insert("product", "product_name", "按保费", "attatch", 0, "cal_type", 2);
        assertOk(ext("ins_rate", amountFromPrice, obj("age", 40, "payDur", 10, "rate", 800)), amountFromPrice);
        Map<String, Object> scheme = jdbc.queryForMap("SELECT * FROM product_scheme WHERE product_id = ?", amountFromPrice);
        assertEquals(800.0, scheme.get("dynamic_amount_point"));
        assertNull(scheme.get("dynamic_price_point"));
        // The product has no options, yet the scheme is still created, with no links.
        assertEquals(0, linkedOptions(scheme.get("id")).size());
    }

    @Test
    public void postCopiesProduct894sHolderAgeOptionsToEveryMainProduct() {
        // Product 894 has no product row and serves only as the source of the options.
        option(894, "security_age_holder", "18y-19y");
        option(894, "security_age_holder", "19y-20y");
        option(894, "security_age", "30y-31y");
        // Only products with attatch 0 receive the holder-age options; the attatch 1 rider must
        // receive none.
        long main1 = insert("product", "product_name", "主险一", "attatch", 0);
        long main2 = insert("product", "product_name", "主险二", "attatch", 0);
        long rider = insert("product", "product_name", "附加险", "attatch", 1);
        assertEquals(200, post("/ext/post", "{}").getIntValue("code"));
        for (long product : new long[]{main1, main2}) {
            // Each main product gets both holder-age values in their source order. security_age
            // "30y-31y" is not copied.
            assertEquals(Arrays.asList("18y-19y", "19y-20y"), jdbc.queryForList("SELECT option_value FROM product_option"
                    + " WHERE product_id = ? AND option_code = 'security_age_holder' ORDER BY id", String.class, product));
        }
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM product_option WHERE product_id = ?", Integer.class, rider));
        // The copy leaves the three source options of 894 in place.
        assertEquals(3, (int) jdbc.queryForObject("SELECT COUNT(*) FROM product_option WHERE product_id = 894", Integer.class));
    }

    @Test
    public void getProjectAnswersTheProjectOrTheError() {
        insert("tb_project", "project_id", "P20200101", "project_name", "家庭保障", "total_price", 1234.5, "person_num", 2);
        // The project is answered under result with camelCase field names.
        JSONObject project = get("/ext/getProject/P20200101").getJSONObject("result");
        assertEquals("家庭保障", project.getString("projectName"));
        assertEquals(1234.5, project.getDoubleValue("totalPrice"), 0);
        assertEquals(2, project.getIntValue("personNum"));
        // An unknown project id answers code 500 with the message "保障方案不存在".
        JSONObject missing = get("/ext/getProject/NOPE");
        assertEquals(500, missing.getIntValue("code"));
        assertEquals("保障方案不存在", missing.getString("msg"));
    }

    @Test
    public void theiaSaveProductsAnswersTheNewIdAndUpdateProductsChangesTheRow() {
        TheiaProductService service = dubbo(TheiaProductService.class);
        TheiaProductReq req = new TheiaProductReq();
        req.setCompanyCode("PICC");
        req.setProductName("安心重疾");
        req.setAttatch(0);
        req.setCalType(2);
        // saveProducts returns a request carrying the generated id, which is then used to read the
        // row.
        TheiaProductReq saved = service.saveProducts(req);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM product WHERE id = ?", saved.getId());
        assertEquals("安心重疾", row.get("product_name"));
        assertEquals("PICC", row.get("company_code"));
        assertEquals(2, row.get("cal_type"));

        TheiaProductReq change = new TheiaProductReq();
        change.setId(saved.getId());
        change.setProductName("安心重疾2020");
        // The update carries only an id and a name. It answers 1 row, and calType, left unset
        // here, keeps its stored value 2.
        assertEquals(1, (int) service.updateProducts(change));
        row = jdbc.queryForMap("SELECT * FROM product WHERE id = ?", saved.getId());
        assertEquals("安心重疾2020", row.get("product_name"));
        assertEquals(2, row.get("cal_type"));
        // Only one product exists in this test, so id + 1 matches no row and the update answers 0.
        change.setId(saved.getId() + 1);
        assertEquals(0, (int) service.updateProducts(change));
    }
}
