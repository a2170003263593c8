package com.alravio.product;

import java.util.HashMap;
import java.util.Map;

/**
 * A small product set for the plan jobs (/api/plan/*), inserted through {@link ApiTestSupport#insert}.
 * <ul>
 * <li>company {@value #COMPANY} ({@code insurance_company}, group_code "P");</li>
 * <li>goods {@value #GOODS} "安心重疾计划" (company {@value #COMPANY}, main product {@value #MAIN}, security_age_str "18-60",
 * sale_contition 1, is_del 0) linked in {@code ins_goods_product} to the main product and the rider;</li>
 * <li>main product {@value #MAIN} "安心重疾" (attatch 0, cal_type 1, holder_exempt_flag 1, product_type 1) and rider
 * {@value #RIDER} "附加安心" (attatch 1, cal_type 1, holder_exempt_flag 1, ext_ins_code 1 = FollowMain);</li>
 * <li>options of both products ({@link #option}): security_age "30y-31y"/"40y-41y", security_sex "0"/"1",
 * pay_period "10y"/"20y", security_period "t70y", insur_amount "500000";</li>
 * <li>rates ({@code tb_ins_rate}) of the main product: age 30 sex 0 t70y pay 20/10, age 40 sex 0 t70y pay 20;</li>
 * <li>schemes (per-mille point × amount, cal_type 1), all for age 30, sex 0, t70y: main pay 20y point 3 (500000 gives
 * 1500.00), main pay 10y point 5 (2500.00), rider pay 20y point 1 (500.00). Age 40 has rates but no scheme: that
 * selection is refused with "选项不符合投保规则，请重新选择";</li>
 * <li>plan defaults ({@code tb_plan_default}): {@value #DEFAULTS} keyed by the goods id {@value #GOODS} (editPage reads
 * them so), and the same with pay_period "10y" keyed by the rider id {@value #RIDER} (extInsList);</li>
 * <li>a limit rule of the rider: sex 0/1, age "30y-31y", pay "10y" ⇒ security_period "t70y" not allowed, no
 * alternative (so /api/plan/edit drops the rider when the main product is paid over 10 years).</li>
 * </ul>
 * editPage with the defaults gives the main product alone: amount 500000, premium 1500.00, pay_dur "20y", insur_duration
 * "t70y"; /api/plan/edit with the rider {@code {productId: RIDER, extInsCode: 1, security_period: "t70y"}} adds the rider
 * at amount 500000, premium 500.00 (plan total 2000.00). A saved plan: editPage {@code {goodsId: GOODS}} (answers planId,
 * personId, projectId), then savePlan {@code {planId, personId, projectId, goodsId: GOODS, securityName,
 * securityAge: "30y-31y", securitySex: "0"}}. No risks, clauses, diseases or benefit values are inserted.
 */
public final class PlanFixture {

    public static final String COMPANY = "PFC";
    public static final int GOODS = 11;
    public static final long MAIN = 101;
    public static final long RIDER = 102;
    public static final String DEFAULTS = "{\"security_age\":\"30y-31y\",\"security_sex\":\"0\",\"pay_period\":\"20y\","
            + "\"security_period\":\"t70y\",\"insur_amount\":\"500000\"}";
    /**
     * Only the pay_period value contains "20y", so this yields the same defaults with pay_period
     * "10y". Any other default value containing "20y" would also change.
     */
    public static final String RIDER_DEFAULTS = DEFAULTS.replace("20y", "10y");

    private final ApiTestSupport t;
    /**
     * Keyed "product:code:value", e.g. "101:pay_period:20y".
     */
    private final Map<String, Long> options = new HashMap<>();
    /** Scheme ids: main paid over 20 and 10 years, rider paid over 20 years. */
    public long schemeMain20, schemeMain10, schemeRider20;

    private PlanFixture(ApiTestSupport t) {
        this.t = t;
    }

    /** The id of the option row of the product with that code and value. */
    public long option(long productId, String code, String value) {
        // Unboxing throws NullPointerException when no option with that product, code and value
        // was inserted.
        return options.get(productId + ":" + code + ":" + value);
    }

    public static PlanFixture insert(ApiTestSupport t) {
        PlanFixture f = new PlanFixture(t);
        t.insert("insurance_company", "company_code", COMPANY, "short_name", "计划人寿", "company_name", "计划人寿保险股份有限公司",
                "group_code", "P");
        t.insert("product", "id", MAIN, "company_code", COMPANY, "sales_code", "PF_MAIN", "product_code", "PF_MAIN",
                "product_name", "安心重疾", "attatch", 0, "cal_type", 1, "holder_exempt_flag", 1);
        t.insert("product", "id", RIDER, "company_code", COMPANY, "sales_code", "PF_RIDER", "product_code", "PF_RIDER",
                "product_name", "附加安心", "attatch", 1, "cal_type", 1, "holder_exempt_flag", 1, "ext_ins_code", 1);
        t.insert("product_type", "product_id", MAIN, "product_type", 1);
        t.insert("ins_goods", "id", GOODS, "goods_code", "G11", "goods_name", "安心重疾计划", "product_id", MAIN,
                "company_code", COMPANY, "security_age_str", "18-60", "sale_contition", 1, "is_del", 0, "order", 1,
                "thumb_img", "thumb.png", "top_img", "top.png", "features", "重疾保障");
        t.insert("ins_goods_product", "goods_id", GOODS, "product_id", MAIN);
        t.insert("ins_goods_product", "goods_id", GOODS, "product_id", RIDER);
        // Both products get the same options, so option(RIDER, …) resolves like option(MAIN, …).
        // Options must exist before scheme() looks up their ids.
        for (long product : new long[] {MAIN, RIDER}) {
            f.options(product, "security_age", "被保人年龄", "30y-31y", "30周岁", "40y-41y", "40周岁");
            f.options(product, "security_sex", "被保人性别", "0", "男", "1", "女");
            f.options(product, "pay_period", "交费期间", "10y", "10年交", "20y", "20年交");
            f.options(product, "security_period", "保障期间", "t70y", "至70岁");
            f.options(product, "insur_amount", "基本保额", "500000", "50万");
            // The main row is keyed by the goods id (11), not the product id, because editPage
            // reads its defaults by goods. Goods 11 cannot collide with products 101/102.
            t.insert("tb_plan_default", "product_id", product == MAIN ? GOODS : RIDER, "default_value",
                    product == MAIN ? DEFAULTS : RIDER_DEFAULTS);
        }
        t.insert("tb_ins_rate", "product_id", MAIN, "age", 30, "sex", 0, "pay_dur", 20, "ins_dur", "t70y", "rate", 3.0);
        t.insert("tb_ins_rate", "product_id", MAIN, "age", 30, "sex", 0, "pay_dur", 10, "ins_dur", "t70y", "rate", 5.0);
        // Age 40 has a rate but no scheme, which is what makes that selection refused.
        t.insert("tb_ins_rate", "product_id", MAIN, "age", 40, "sex", 0, "pay_dur", 20, "ins_dur", "t70y", "rate", 4.0);
        // Each point matches the rate row it stands for: 500000 × 3 / 1000 = 1500.00, × 5 / 1000 =
        // 2500.00. The rider gets 500000 × 1 / 1000 = 500.00 with no rate row.
        f.schemeMain20 = f.scheme(MAIN, "20y", 3.0);
        f.schemeMain10 = f.scheme(MAIN, "10y", 5.0);
        f.schemeRider20 = f.scheme(RIDER, "20y", 1.0);
        // Conditions (control_type 1) share group R1 with the limit below. All three must match
        // for the t70y ban to apply.
        f.rule(1, "security_sex", "[\"0\",\"1\"]");
        f.rule(1, "security_age", "[\"30y-31y\"]");
        f.rule(1, "pay_period", "[\"10y\"]");
        t.insert("product_limit_rules", "product_id", RIDER, "group_code", "R1", "control_type", 2,
                "limited_option_code", "security_period", "limited_option_type", "not_allowed",
                "limited_option_value", "[\"t70y\"]");
        return f;
    }

    /**
     * valuesAndNames alternates value and display name. An odd length throws
     * ArrayIndexOutOfBoundsException.
     */
    private void options(long product, String code, String name, String... valuesAndNames) {
        for (int i = 0; i < valuesAndNames.length; i += 2) {
            options.put(product + ":" + code + ":" + valuesAndNames[i], t.insert("product_option", "product_id", product,
                    "option_code", code, "option_name", name, "option_value", valuesAndNames[i], "value_name",
                    valuesAndNames[i + 1], "is_show", 1, "option_type", 1));
        }
    }

    /**
     * Links the scheme to the options for age 30y-31y, sex 0, the given pay period and t70y;
     * insur_amount is never linked. The scheme code is, e.g., "101_20y". The options must already
     * be registered, or option_id is inserted as null.
     */
    private long scheme(long product, String payPeriod, double point) {
        long id = t.insert("product_scheme", "product_id", product, "scheme_code", product + "_" + payPeriod,
                "dynamic_price_point", point);
        for (String option : new String[] {"security_age:30y-31y", "security_sex:0", "pay_period:" + payPeriod,
                "security_period:t70y"}) {
            t.insert("product_scheme_option", "scheme_id", id, "option_id", options.get(product + ":" + option));
        }
        return id;
    }

    private void rule(int controlType, String code, String values) {
        t.insert("product_limit_rules", "product_id", RIDER, "group_code", "R1", "control_type", controlType,
                "option_code", code, "option_value", values, "option_value_symbol", "in");
    }
}
