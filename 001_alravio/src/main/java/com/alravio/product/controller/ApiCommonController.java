/*
 * Exposes a POST endpoint that returns insurance companies filtered by a name taken from the
 * request body, which arrives through the @IRequestInfo parameter.
 */
package com.alravio.product.controller;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.annotation.IRequestInfo;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.gateway.model.R;
import com.alravio.product.gateway.model.RequestInfo;
import com.alravio.product.service.InsuranceCompanyService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/common")
public class ApiCommonController {
    private Logger logger = Logger.getLogger(ApiCommonController.class);
    @Autowired
    private InsuranceCompanyService companyService;


    @PostMapping("companyList")
    public R companyList(@IRequestInfo RequestInfo requestInfo){
        // Both checks use the REQUEST_PARAM_ERROR message and run before parsing, because parsing
        // needs both the RequestInfo and its body.
        Assert.isNull(requestInfo, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(requestInfo.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        // fastjson parses the body text into a JSONObject; malformed JSON throws here.
        JSONObject body = JSONObject.parseObject(requestInfo.getBody());
        // getString yields null when companyName is absent, and that null is passed to
        // queryCompanyList unchanged.
        String companyName = body.getString("companyName");
        List<Map<String, Object>> maps = companyService.queryCompanyList(companyName);

        return R.okList(maps);
    }
}
