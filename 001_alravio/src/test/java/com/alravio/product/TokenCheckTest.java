/*
 * Tests the token check on /api handlers. Unknown or absent tokens answer 401 with the relogin
 * message, while a token registered through login is let through. A logged-in token whose Redis
 * key was deleted is refused by a handler that reads the broker. A handler carrying the annotation
 * answers 200 with no token at all.
 */
package com.alravio.product;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.enums.MessageEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * /api handlers without @TokenAuthIgnore run only for a token whose user the login service left in Redis.
 */
public class TokenCheckTest extends ApiTestSupport {

    @Test
    public void handlerWithoutTheAnnotationRefusesAnUnknownTokenAndRunsWithAKnownOne() {
        insert("insurance_company", "company_code", "PICC", "short_name", "人保", "group_code", "R");
        JSONObject body = new JSONObject();

        JSONObject refused = api("common/companyList", "unknown-token", body);
        assertEquals(401, refused.getIntValue("code"));
        assertEquals(MessageEnum.PLEASE_RELOGIN.getMsg(), refused.getString("msg"));
        // A null token is refused with the same message as an unknown one.
        assertEquals(MessageEnum.PLEASE_RELOGIN.getMsg(), api("common/companyList", null, body).getString("msg"));

        login("known-token", "b1");
        JSONObject answer = api("common/companyList", "known-token", body);
        assertEquals(200, answer.getIntValue("code"));
        // Reads the second entry of result, so the answer must hold at least two entries.
        assertEquals("R", answer.getJSONArray("result").getJSONObject(1).getString("group"));
    }

    @Test
    public void aHandlerThatReadsTheBrokerAsksForANewLoginWhenTheBrokerKeyExpired() {
        login("half-token", "b1");
        // Deleting the key named by the token after login leaves the login otherwise in place.
        redis.delete("half-token");
        JSONObject refused = api("plan/insurancePage", "half-token", new JSONObject());
        assertEquals(401, refused.getIntValue("code"));
        assertEquals(MessageEnum.PLEASE_RELOGIN.getMsg(), refused.getString("msg"));
    }

    @Test
    public void handlerWithTheAnnotationRunsWithoutToken() {
        // attatch 0 marks a main policy, per ProductDTO's field code.
        insert("product", "product_name", "安心重疾", "attatch", 0);
        JSONObject answer = api("product/getAllLikeName", null, new JSONObject());
        assertEquals(200, answer.getIntValue("code"));
        assertEquals(1, answer.getJSONArray("result").size());
    }
}
