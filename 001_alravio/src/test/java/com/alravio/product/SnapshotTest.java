/*
 * Tests of the /api/plan snapshot jobs, on a project that ProjectFixture rebuilds before each
 * test. A snapshot stores the project's insurancePlan view and, for each plan of the project, a
 * detail record holding that plan's planInfo, benefit and disease-list answers, keyed by snapshot
 * id + plan id. The tests change the live data after taking a snapshot, so matching answers must
 * come from the stored records. The two DAOs read those records directly.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.dao.SnapShootDao;
import com.alravio.product.dao.TbPlanDetailSnapshootDao;
import com.alravio.product.entity.TbPlanDetailSnapshoot;
import com.alravio.product.enums.MessageEnum;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The snapshot jobs of /api/plan (saveSnapShoot, getSnapShoot, getPlanDetailSn) over the MongoDB stand-in, on a project
 * built as the front end builds it ({@link ProjectFixture}).
 */
public class SnapshotTest extends ApiTestSupport {

    /**
     * Reads the stored project view; getModel holds it as a JSON string.
     */
    @Autowired
    private SnapShootDao snapShootDao;
    /**
     * Reads the per-plan detail records, whose id is the snapshot id followed by the plan id.
     */
    @Autowired
    private TbPlanDetailSnapshootDao detailDao;

    private ProjectFixture f;

    @Before
    public void build() {
        f = ProjectFixture.insert(this);
    }

    /** The snapshot keeps null keys and writes null strings as "" where the live views leave the key out: drop both. */
    private static Object bare(Object json) {
        // Works in place: removeIf on the values view deletes those entries from the map, then
        // nested maps and lists are handled the same way. It returns its argument so it can be
        // used inside assertEquals.
        if (json instanceof Map) {
            ((Map<?, ?>) json).values().removeIf(v -> v == null || "".equals(v));
            ((Map<?, ?>) json).values().forEach(SnapshotTest::bare);
        } else if (json instanceof List) {
            ((List<?>) json).forEach(SnapshotTest::bare);
        }
        return json;
    }

    /** Renames the project and its first person, and drops the disease tree and the cash values. */
    private void change() {
        // The new names and the emptied disease and cash-value tables make the live answers differ
        // from any snapshot taken before.
        f.ok("plan/saveInsurance", "{projectId:'" + f.projectId + "',projectName:'改名',persons:[{id:" + f.personId
                + ",securityName:'改名'}]}");
        jdbc.update("DELETE FROM tb_ins_disease");
        jdbc.update("DELETE FROM ins_product_benefit_value");
    }

    private JSONObject planDetailSn(String id) {
        // Called with a null token, unlike f.ok, and still expected to answer 200.
        JSONObject answer = api("plan/getPlanDetailSn", null,
                JSONObject.parseObject("{snapShootId:'" + id + "',planId:'" + f.planId + "'}"));
        assertEquals(200, answer.getIntValue("code"));
        return answer.getJSONObject("result");
    }

    private String snapshot() {
        String id = f.ok("plan/saveSnapShoot", "{projectId:'" + f.projectId + "'}").getString("result");
        // A snapshot id is 32 lowercase hex characters; on failure the assert message shows the
        // id.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        return id;
    }

    @Test
    public void saveSnapShootStoresTheProjectViewAndADetailPerPlan() {
        String second = f.savePlan(f.projectId, "李四").getString("planId");
        JSONObject view = f.result("plan/insurancePlan", "{projectId:'" + f.projectId + "'}");
        String id = snapshot();
        assertEquals(bare(view), bare(JSONObject.parseObject(snapShootDao.findOne(id).getModel())));
        // Exactly one detail record per plan of the project, two here, is found under the snapshot
        // id prefix.
        assertEquals(2, detailDao.findAll().stream().filter(d -> d.getId().startsWith(id)).count());
        for (String planId : new String[] {f.planId, second}) {
            String plan = "{planId:'" + planId + "'}";
            TbPlanDetailSnapshoot detail = detailDao.findOne(id + planId);
            assertEquals(bare(f.result("plan/planInfo", plan)), bare(JSONObject.parseObject(detail.getPlanInf())));
            assertEquals(bare(f.list("plan/benefit", plan)), bare(JSONObject.parseArray(detail.getBenefit())));
            // The disease lists are compared without bare, since they are expected to match
            // exactly.
            assertEquals(f.list("plan/disease/list", plan), JSONObject.parseArray(detail.getList()));
        }
    }

    @Test
    public void getSnapShootAnswersTheViewAtSnapshotTime() {
        JSONObject view = f.result("plan/insurancePlan", "{projectId:'" + f.projectId + "'}");
        String id = snapshot();
        change();
        // Adds a person after the snapshot; the stored view must not show it.
        f.savePlan(f.projectId, "李四");
        JSONObject stored = api("plan/getSnapShoot", null, JSONObject.parseObject("{snapShootId:'" + id + "'}"));
        assertEquals(200, stored.getIntValue("code"));
        assertEquals("王家保障", stored.getJSONObject("result").getString("projectName"));
        assertEquals(bare(view), bare(stored.getJSONObject("result")));
    }

    @Test
    public void getPlanDetailSnAnswersThePlanAtSnapshotTime() {
        String plan = "{planId:'" + f.planId + "'}";
        JSONObject info = f.result("plan/planInfo", plan);
        Object benefit = f.list("plan/benefit", plan);
        Object diseases = f.list("plan/disease/list", plan);
        String id = snapshot();
        change();
        JSONObject result = planDetailSn(id);
        assertEquals("张三", result.getJSONObject("planInfMap").getJSONObject("personInfo").getString("personName"));
        assertEquals(bare(info), bare(result.getJSONObject("planInfMap")));
        assertEquals(bare(benefit), bare(result.getJSONArray("BenefitList")));
        assertEquals(1, result.getJSONArray("diseaseList").size());
        assertEquals(diseases, result.getJSONArray("diseaseList"));

        // A second snapshot taken after change stores the new state: the renamed person and empty
        // benefit and disease lists.
        JSONObject empty = planDetailSn(snapshot());
        assertEquals("改名", empty.getJSONObject("planInfMap").getJSONObject("personInfo").getString("personName"));
        assertEquals("[]", empty.getJSONArray("BenefitList").toJSONString());
        assertEquals("[]", empty.getJSONArray("diseaseList").toJSONString());
    }

    @Test
    public void anUnknownSnapshotIdIsRefusedAsAMissingPlanBook() {
        JSONObject unknown = JSONObject.parseObject("{snapShootId:'nope',planId:'" + f.planId + "'}");
        for (String path : new String[] {"plan/getSnapShoot", "plan/getPlanDetailSn"}) {
            // Both read jobs answer code 500 with the PLAN_NOT_EXIST message for an id that was
            // never saved.
            JSONObject answer = api(path, null, unknown);
            assertEquals(500, answer.getIntValue("code"));
            assertEquals(MessageEnum.PLAN_NOT_EXIST.getMsg(), answer.getString("msg"));
        }
    }
}
