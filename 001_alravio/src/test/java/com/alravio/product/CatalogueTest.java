/*
 * Exercises the catalogue read paths: each test seeds insurer, product, risk, age-rule and
 * cash-value rows through insert, then calls an /api endpoint or the ProductServiceRemote Dubbo
 * reference and compares the answer with values worked out from the seed. The helpers fix one
 * standard request so a test changes only what it checks. The first group of tests covers one job
 * each; the second pins the rules those jobs rest on: company grouping, risk amount parsing, age
 * windows, cash values by cal type and parameter checks. Formulas work on values one hundred times
 * the request's: amount 100000 becomes self_amount 10000000, and age amounts are shown divided by
 * 100.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.api.model.DTO.ProductDTO;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.api.model.req.ProductQueryVO;
import com.alravio.product.api.service.ProductServiceRemote;
import com.alravio.product.enums.MessageEnum;
import com.entity.response.PageResp;
import com.entity.response.Result;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Catalogue jobs: insurer and product look-ups over HTTP and the Dubbo ProductServiceRemote.
 */
public class CatalogueTest extends ApiTestSupport {

    /**
     * Read from the enum, so the assertions follow the service's own message text.
     */
    private static final String PARAM_ERROR = MessageEnum.REQUEST_PARAM_ERROR.getMsg();

    private void company(String code, String shortName, String name, String group) {
        insert("insurance_company", "company_code", code, "short_name", shortName, "company_name", name, "group_code", group);
    }

    /**
     * The product code comes from the name's hash, so distinct names get distinct codes; every
     * product here belongs to the same insurer code with attatch 0.
     */
    private long product(String name, int calType) {
        return insert("product", "product_name", name, "product_code", "C" + name.hashCode(), "company_code", "PICC",
                "attatch", 0, "cal_type", calType);
    }

    /** A risk of code 1 and risk type 0, amounts "{{{self_amount/1000000}}}万元", with the given description. */
    private void risk(long productId, String desc) {
        insert("ins_product_risk", "product_id", productId, "risk_code", "1", "type_code", 1, "risk_type", 0, "order_num", 1,
                "amounts", "{{{self_amount/1000000}}}万元", "risk_desc", desc, "risk_desc_detail", "详情");
    }

    /** An age rule of the given risk type; pay_done 1 is the rule used once the paid years reach the pay period. */
    private void ageRule(long productId, int payDone, int riskType, int startAge, int endAge, String amounts) {
        insert("risk_show_limit_rules", "product_id", productId, "pay_done", payDone, "risk_type", riskType,
                "start_age", startAge, "end_age", endAge, "amounts", amounts);
    }

    /** Insured aged 30 now, 20-year pay period fully paid, amount 100000, premium 500. */
    private AuxoProductInfoReq request(long productId, String ageMax) {
        AuxoProductInfoReq req = new AuxoProductInfoReq();
        req.setProductId(String.valueOf(productId));
        req.setPayDur("20y");
        req.setPremPayDur("20y");
        req.setAge("30");
        req.setNowAge("30");
        req.setAgeMax(ageMax);
        req.setSex("0");
        req.setAmount(new BigDecimal(100000));
        req.setPrice(new BigDecimal(500));
        return req;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(Map<String, Object> info, String key) {
        // The map from getProductInfo holds its lists as untyped values, hence the unchecked cast.
        return (List<Map<String, Object>>) info.get(key);
    }

    private String ageAmounts(long productId, String ageMax) {
        // Each entry becomes "riskType={age=value, ...}", and entries are joined by a space; the
        // TreeMap sorts the ages so the text does not depend on map order, e.g. "0={30=30.00,
        // 31=30.00} 2={31=20.00, 32=20.00}".
        return list(dubbo(ProductServiceRemote.class).getProductInfo(request(productId, ageMax)), "ageAmountList").stream()
                .map(risk -> risk.get("riskType") + "=" + new TreeMap<>((Map<?, ?>) risk.get("ageAmounts")))
                .collect(Collectors.joining(" "));
    }

    private static void assertFails(Runnable call, String message) {
        try {
            // fail throws an AssertionError, which is not a RuntimeException, so a call that does
            // not throw fails the test instead of being caught below.
            call.run();
            fail("no exception");
        } catch (RuntimeException e) {
            // Only containment is checked, so extra text around the expected message is allowed;
            // the message is also the failure text.
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    // ---- one test per job

    @Test
    public void companyListGroupsTheInsurersMatchingTheName() {
        company("PICC", "人保", "中国人民保险", "R");
        company("TAIPING", "太平", "太平人寿", "T");
        company("CHINALIFE", "国寿", "中国人寿", "Z");
        // companyList is called with a token, so a session is stored for it first.
        login("t-co", "b1");
        JSONObject body = new JSONObject();
        body.put("companyName", "人寿");
        JSONArray groups = api("common/companyList", "t-co", body).getJSONArray("result");
        // A comes first although no matching insurer is in group A, because the service puts its
        // all-insurers entry there; group R is absent because only the other two full names
        // contain the filter.
        assertEquals("[A, T, Z]", groups.stream().map(g -> ((JSONObject) g).getString("group")).collect(Collectors.toList()).toString());
        // Within each letter group the single matching insurer sits at index 0.
        assertEquals("TAIPING", groups.getJSONObject(1).getJSONArray("companyList").getJSONObject(0).getString("companyCode"));
        assertEquals("国寿", groups.getJSONObject(2).getJSONArray("companyList").getJSONObject(0).getString("shortName"));
    }

    @Test
    public void getAllLikeNameFindsProductsByPartOfTheName() {
        product("安心终身寿", 1);
        product("安享医疗", 1);
        long life = product("福满终身寿", 1);
        JSONObject body = new JSONObject();
        body.put("productName", "终身");
        // Two of the three names contain the filter; the call is sent with no token and still
        // answers.
        assertEquals(2, api("product/getAllLikeName", null, body).getJSONArray("result").size());
        List<Map<String, Object>> found = dubbo(ProductServiceRemote.class).getAllLikeName("福满");
        assertEquals(1, found.size());
        // The id comes back in a plain map whose numeric type is not fixed, hence the Number cast.
        assertEquals(life, ((Number) found.get(0).get("id")).longValue());
        assertEquals("福满终身寿", found.get(0).get("productName"));
    }

    @Test
    public void dubboGetAllCompanyAnswersEveryInsurer() {
        company("PICC", "人保", "中国人民保险", "R");
        company("CHINALIFE", "国寿", "中国人寿", "Z");
        List<Map<String, Object>> companies = dubbo(ProductServiceRemote.class).getAllCompany();
        assertEquals(2, companies.size());
        // The second insert gets id 2 because the tables were truncated before this test.
        assertEquals("CHINALIFE", companies.get(1).get("insuranceCompanyCode"));
        assertEquals("国寿", companies.get(1).get("insuranceCompanyName"));
        assertEquals(2, ((Number) companies.get(1).get("insuranceCompanyId")).intValue());
    }

    @Test
    public void getProductInfoAnswersRisksDiseasesAndAgeAmounts() {
        company("PICC", "人保", "中国人民保险", "R");
        long pid = product("安心终身寿", 1);
        risk(pid, "身故{{{self_amount/100}}}元");
        // product_type 3 shows up on each risk row as productType "3".
        insert("product_type", "product_id", pid, "product_type", 3);
        // Only the root row points at the product; the two children hang under it, and their names
        // make up productDiseaseList in insert order.
        long root = insert("tb_ins_disease", "name", "root", "product_id", pid);
        insert("tb_ins_disease", "name", "恶性肿瘤", "parent_id", root);
        insert("tb_ins_disease", "name", "急性心梗", "parent_id", root);
        for (int py = 1; py <= 2; py++) {
            // Cash-value rates for entry age 30, sex 0, 20-year pay: policy year 1 rate 10 and
            // year 2 rate 20, i.e. 1000 and 2000 per 1000 of the 100000 amount, shown at ages 31
            // and 32; age 30 has no year and gets 0.
            insert("ins_product_benefit_value", "product_id", pid, "age", 30, "sex", 0, "pay_dur", 20, "py", py, "rate", 10.0 * py);
        }
        // 3 of 20 years paid: the still-paying rule (pay_done 0) applies, the larger of cash value and premiums paid
        ageRule(pid, 0, 0, 30, 40, "MAX({{{cash_value}}},{{{prem_price}}})");
        // The fully-paid rule (self_amount, 100000) is present only to show that it is not chosen
        // while paying.
        ageRule(pid, 1, 0, 30, 40, "{{{self_amount}}}");
        // ageMax 32 makes the answer cover ages 30, 31 and 32.
        AuxoProductInfoReq req = request(pid, "32");
        req.setPremPayDur("3y");
        // Premium 100 with 3 years already paid gives premiums paid of 300 at age 30, rising by
        // 100 each year.
        req.setPrice(new BigDecimal(100));

        JSONObject info = api("product/getProductInf", null, JSONObject.toJSON(req)).getJSONObject("result");
        assertEquals("人保", info.getString("companyShortName"));
        JSONObject risk = info.getJSONArray("riskList").getJSONObject(0);
        // self_amount is 10000000, so self_amount/100 is 100000.
        assertEquals("身故100000元", risk.getString("riskDesc"));
        assertEquals("1", risk.getString("riskCode"));
        assertEquals("3", risk.getString("productType"));
        // The first amount value, self_amount/1000000 = 10 in units of ten thousand, is 100000.
        assertEquals(100000, risk.getIntValue("riskAmounts"));
        assertEquals("[\"恶性肿瘤\",\"急性心梗\"]", info.getString("productDiseaseList"));
        // premiums paid 300, 400, 500; cash values 0, 1000, 2000
        assertEquals("{\"30\":\"300.00\",\"31\":\"1000.00\",\"32\":\"2000.00\"}",
                info.getJSONArray("ageAmountList").getJSONObject(0).getString("ageAmounts"));

        // Without a price the premiums paid count as 0, so age 30 falls to its cash value 0 while
        // ages 31 and 32 keep 1000 and 2000.
        req.setPrice(null);
        Map<String, Object> remote = dubbo(ProductServiceRemote.class).getProductInfo(req);
        Map<?, ?> ages = (Map<?, ?>) list(remote, "ageAmountList").get(0).get("ageAmounts");
        assertEquals("{30=0.00, 31=1000.00, 32=2000.00}", new TreeMap<>(ages).toString());
        assertEquals("身故100000元", list(remote, "riskList").get(0).get("riskDesc"));
    }

    @Test
    public void premiumWithCentsReachesTheFormulasExactly() {
        company("PICC", "人保", "中国人民保险", "R");
        long pid = product("安心年金", 1);
        risk(pid, "年缴{{{self_price/100}}}元");
        // self_price is 432150 for a premium of 4321.5; times 3 gives 1296450, shown divided by
        // 100 as 12964.50.
        ageRule(pid, 0, 0, 30, 40, "{{{self_price*3}}}");
        AuxoProductInfoReq req = request(pid, null);
        req.setPremPayDur("3y");
        // A price with a fractional part shows that no rounding happens before the formulas:
        // 432150/100 gives back 4321.5 exactly.
        req.setPrice(new BigDecimal("4321.5"));
        JSONObject info = api("product/getProductInf", null, JSONObject.toJSON(req)).getJSONObject("result");
        assertEquals("年缴4321.5元", info.getJSONArray("riskList").getJSONObject(0).getString("riskDesc"));
        // ageMax null leaves only the current age 30 in the answer.
        assertEquals("{\"30\":\"12964.50\"}", info.getJSONArray("ageAmountList").getJSONObject(0).getString("ageAmounts"));
    }

    @Test
    public void riskTextsResolveIfElseBlocksInARowAndKeepAFormulaThatGivesNoNumber() {
        company("PICC", "人保", "中国人民保险", "R");
        long pid = product("安心终身寿", 1);
        // IFELSE(condition|then|else)ENDIF picks a branch: sex 0 picks 男 and 1==2 picks 乙.
        risk(pid, "IFELSE({{{self_sex}}}==0|男|女)ENDIF，IFELSE(1==2|甲|乙)ENDIF，{{{self_amount/self_price}}}");
        AuxoProductInfoReq req = request(pid, null);
        // A zero premium makes self_amount/self_price give no number, so that placeholder is left
        // in the text as written.
        req.setPrice(BigDecimal.ZERO);
        JSONObject info = api("product/getProductInf", null, JSONObject.toJSON(req)).getJSONObject("result");
        assertEquals("男，乙，{{{self_amount/self_price}}}", info.getJSONArray("riskList").getJSONObject(0).getString("riskDesc"));
    }

    @Test
    public void listByCompanyCodeAnswersTheAskedPage() {
        // Keeps the id of the last of the three products of one insurer, which is the only row on
        // page 2.
        long third = 0;
        for (int i = 0; i < 3; i++) {
            third = product("人保产品" + i, 1);
        }
        // A product of another insurer must not count toward the total of 3.
        insert("product", "product_name", "别家产品", "company_code", "CPIC", "attatch", 0, "cal_type", 1);
        ProductQueryVO query = new ProductQueryVO();
        query.setCompanyCode("PICC");
        query.setCurrentPage(2);
        query.setPageSize(2);
        // Page 2 of size 2 skips the first two matching rows, leaving one row.
        Result<?> result = dubbo(ProductServiceRemote.class).listByCompanyCode(query);
        assertTrue(result.isSuccess());
        PageResp<?> page = (PageResp<?>) result.getData();
        assertEquals(Integer.valueOf(2), page.getCurrentPage());
        assertEquals(Long.valueOf(3), page.getTotal());
        assertEquals(1, page.getDataList().size());
        ProductDTO dto = (ProductDTO) page.getDataList().get(0);
        assertEquals(Long.valueOf(third), dto.getId());
        assertEquals("人保产品2", dto.getProductName());
        assertEquals("PICC", dto.getCompanyCode());
    }

    @Test
    public void extProductListAnswersAllProducts() {
        product("安心终身寿", 1);
        // The rider has attatch 1 and cal_type 2 and still comes back in the full list, second
        // after the main product.
        long rider = insert("product", "product_name", "附加医疗", "company_code", "PICC", "attatch", 1, "cal_type", 2);
        // This endpoint takes a bare JSON body, not the token/body envelope, so post is called
        // directly.
        JSONArray products = post("/ext/product/list", "{}").getJSONArray("result");
        assertEquals(2, products.size());
        assertEquals(rider, products.getJSONObject(1).getLongValue("id"));
        assertEquals("附加医疗", products.getJSONObject(1).getString("productName"));
        assertEquals(1, products.getJSONObject(1).getIntValue("attatch"));
    }

    // ---- the rules the jobs rest on

    @Test
    public void companyGroupsRunAToZAfterALeadingAllEntry() {
        // Four insurers in groups Z, Y, A, Y, inserted out of letter order; the empty filter
        // matches them all.
        company("BOC", "中银", "中银保险", "Z");
        company("AIA", "友邦", "友邦保险", "Y");
        company("ANXIN", "安信", "安信农业", "A");
        company("YANGGUANG", "阳光", "阳光保险", "Y");
        login("t-az", "b1");
        JSONArray groups = api("common/companyList", "t-az", new JSONObject()).getJSONArray("result");
        // Groups come back in letter order, A, Y, Z, not in insert order, with both Y insurers in
        // one group.
        assertEquals(3, groups.size());
        JSONObject a = groups.getJSONObject(0);
        assertEquals("A", a.getString("group"));
        // The all-insurers entry leads group A with an empty company code, ahead of the real
        // insurer of that group.
        assertEquals("", a.getJSONArray("companyList").getJSONObject(0).getString("companyCode"));
        assertEquals("全部", a.getJSONArray("companyList").getJSONObject(0).getString("shortName"));
        assertEquals("ANXIN", a.getJSONArray("companyList").getJSONObject(1).getString("companyCode"));
        assertEquals("Y", groups.getJSONObject(1).getString("group"));
        assertEquals(2, groups.getJSONObject(1).getJSONArray("companyList").size());
        assertEquals("Z", groups.getJSONObject(2).getString("group"));
    }

    @Test
    public void riskAmountIsTheFirstValueInWanYuan() {
        long pid = product("安心终身寿", 1);
        // Four amount texts: with two comma-separated formulas only the first counts (10 in ten
        // thousands, 100000); "1.5万元" gives 15000; empty and null give 0.
        String[] amounts = {"{{{self_amount/1000000}}}万元,{{{self_amount/2000000}}}万元", "1.5万元", "", null};
        for (int i = 0; i < amounts.length; i++) {
            insert("ins_product_risk", "product_id", pid, "risk_code", "1", "type_code", 1, "risk_type", 0, "order_num", i,
                    "amounts", amounts[i], "risk_desc", "保额");
        }
        // A fifth row without risk_code or risk_desc is added, yet only four amounts come back.
        insert("ins_product_risk", "product_id", pid, "type_code", 1, "risk_type", 0, "order_num", 9, "amounts", "9万元");
        List<Map<String, Object>> risks = list(dubbo(ProductServiceRemote.class).getProductInfo(request(pid, null)), "riskList");
        assertEquals("[100000, 15000, 0, 0]", risks.stream().map(r -> ((BigDecimal) r.get("riskAmounts")).intValue())
                .collect(Collectors.toList()).toString());
    }

    @Test
    public void ageAmountsCoverTheRuleAgesFromNowAgeToAgeMax() {
        long pid = product("安心终身寿", 1);
        // Risk type 0 covers ages 25 to 31, clipped to the window 30 (now age) to 32 (ageMax), so
        // ages 30 and 31; "3000" shown divided by 100 is 30.00, and the insured's age stays 30 at
        // age 31.
        ageRule(pid, 1, 0, 25, 31, "{{{self_security_age}}}00");
        // Ages 40 to 50 lie wholly outside 30 to 32, so risk type 1 gets no entry at all.
        ageRule(pid, 1, 1, 40, 50, "100");
        // Risk type 2 covers ages 31 and 32 of the window; the 20-year pay period gives "2000",
        // shown as 20.00.
        ageRule(pid, 1, 2, 31, 35, "{{{prem_paydur}}}00");
        assertEquals("0={30=30.00, 31=30.00} 2={31=20.00, 32=20.00}", ageAmounts(pid, "32"));
        // Without ageMax only the now age is kept, so risk type 2, which starts at 31, drops out.
        assertEquals("0={30=30.00}", ageAmounts(pid, null));
    }

    @Test
    public void cashValuesFollowTheCalType() {
        // Five products with cal types 1, 2, 3, 1 and 1; the names of the fourth and fifth
        // products also change how cash values are worked out.
        String[] names = {"按保额", "按保费", "其他", "稳驾保", "多年费率"};
        int[] calTypes = {1, 2, 3, 1, 1};
        StringBuilder values = new StringBuilder();
        for (int p = 0; p < names.length; p++) {
            long pid = product(names[p], calTypes[p]);
            if (p == 4) {
                // A comma list in rates gives successive policy years from py 1: rate 1 and then
                // 2.5 per 1000 of the 100000 amount, 100 and 250, at ages 31 and 32.
                insert("ins_product_benefit_value", "product_id", pid, "age", 30, "sex", 0, "pay_dur", 20, "py", 1, "rates", "1,2.5");
            } else {
                insert("ins_product_benefit_value", "product_id", pid, "age", 30, "sex", 0, "pay_dur", 20, "py", 1, "rate", 10.0);
                insert("ins_product_benefit_value", "product_id", pid, "age", 30, "sex", 0, "pay_dur", 20, "py", 2, "rate", 20.0);
            }
            // This rate 99 row is for entry age 31, so it must never be picked for an insured who
            // entered at 30.
            insert("ins_product_benefit_value", "product_id", pid, "age", 31, "sex", 0, "pay_dur", 20, "py", 1, "rate", 99.0);
            // The formula is the bare cash value; ageAmounts then reads ages 30 to 32.
            ageRule(pid, 1, 0, 30, 33, "{{{cash_value}}}");
            values.append(ageAmounts(pid, "32")).append(' ');
        }
        // amount 100000, premium 500: per 1000 of the amount (calType 1) or premium (2), none otherwise; 稳驾保 per 10000
        assertEquals("0={30=0.00, 31=1000.00, 32=2000.00} 0={30=0.00, 31=5.00, 32=10.00} 0={30=0.00, 31=0.00, 32=0.00} "
                + "0={30=0.00, 31=100.00, 32=200.00} 0={30=0.00, 31=100.00, 32=250.00} ", values.toString());
    }

    @Test
    public void dubboCallsRefuseMissingParameters() {
        ProductServiceRemote remote = dubbo(ProductServiceRemote.class);
        // A blank name is refused the same way as a null one.
        assertFails(() -> remote.getAllLikeName(" "), PARAM_ERROR);
        assertFails(() -> remote.getAllLikeName(null), PARAM_ERROR);
        AuxoProductInfoReq req = request(1, null);
        // An empty product id is refused before any look-up.
        req.setProductId("");
        assertFails(() -> remote.getProductInfo(req), PARAM_ERROR);
        req.setProductId("1");
        // A missing pay duration is refused even with a valid product id.
        req.setPayDur(null);
        assertFails(() -> remote.getProductInfo(req), PARAM_ERROR);
        ProductQueryVO query = new ProductQueryVO();
        query.setPageSize(10);
        // The current page is checked first, then the page size, each with its own message.
        assertFails(() -> remote.listByCompanyCode(query), "当前页不能为空");
        query.setCurrentPage(1);
        query.setPageSize(null);
        assertFails(() -> remote.listByCompanyCode(query), "页长不能为空");
    }
}
