/*
 * Integration tests on the running application, built on ApiTestSupport's helpers. One test checks
 * which Dubbo service interfaces the context exports. One checks that a row inserted into
 * insurance_company comes back from a posted getAllCompany call, with its id, code and name mapped
 * to the answer's field names. The last checks that a logged-in call sent without a body answers
 * code 500 with the request-param error message.
 */
package com.alravio.product;

import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.enums.MessageEnum;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartupTest extends ApiTestSupport {

    /**
     * Spring fills this list with every ServiceConfig bean in the context, exported or not.
     */
    @Autowired
    private List<ServiceConfig<?>> services;

    @Test
    public void exportsTheThreeDubboServices() {
        // Sorting makes the comparison independent of bean order, so the string below lists the
        // interfaces alphabetically.
        List<String> exported = services.stream().filter(ServiceConfig::isExported)
                .map(ServiceConfig::getInterface).sorted().collect(Collectors.toList());
        // Comparing the whole list means any exported service added or removed fails this test.
        assertEquals("[com.alravio.product.api.service.ProductServiceRemote, com.alravio.product.api.service.TheiaProductService, "
                + "com.alravio.product.api.service.planbook.HermesPlanBookService]", exported.toString());
    }

    @Test
    public void getAllCompanyAnswersTheInsertedCompanies() {
        long id = insert("insurance_company", "company_code", "PICC", "short_name", "人保", "group_code", "R");
        JSONObject answer = post("/api/product/getAllCompany", "{}");
        assertEquals(200, answer.getIntValue("code"));
        JSONArray companies = answer.getJSONArray("result");
        assertEquals(1, companies.size());
        // insert returns the generated key, which must come back as insuranceCompanyId.
        assertEquals(id, companies.getJSONObject(0).getLongValue("insuranceCompanyId"));
        assertEquals("PICC", companies.getJSONObject(0).getString("insuranceCompanyCode"));
        assertEquals("人保", companies.getJSONObject(0).getString("insuranceCompanyName"));
    }

    @Test
    public void companyListWithoutBodyAnswersTheParamError() {
        login("t-startup", "b1");
        // A null body is what triggers the parameter error; the token itself is valid after the
        // login above.
        JSONObject answer = api("common/companyList", "t-startup", null);
        assertEquals(500, answer.getIntValue("code"));
        assertEquals(MessageEnum.REQUEST_PARAM_ERROR.getMsg(), answer.getString("msg"));
    }
}
