/*
 * Serves product and company lookups under /api/product, and all three handlers carry
 * @TokenAuthIgnore. Two of them read JSON from the @IRequestInfo body after checking the request
 * and its body, then pass the parsed values to ProductService. getAllCompany takes no input.
 */
package com.alravio.product.controller;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.annotation.IRequestInfo;
import com.alravio.product.annotation.TokenAuthIgnore;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.gateway.model.R;
import com.alravio.product.gateway.model.RequestInfo;
import com.alravio.product.service.InsuranceCompanyService;
import com.alravio.product.service.ProductService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/product")
public class ApiProductController {
    @Autowired
    private ProductService productService;
    @Autowired
    private InsuranceCompanyService companyService;

    @TokenAuthIgnore
    @PostMapping("getAllLikeName")
    public R getAllLikeName(@IRequestInfo RequestInfo requestInfo){

        Assert.isNull(requestInfo, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(requestInfo.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());

        JSONObject body = JSONObject.parseObject(requestInfo.getBody());

        // A missing productName gives null, which is passed to getAllLikeName as it is.
        String productName = body.getString("productName");

        List<Map<String, Object>> products = productService.getAllLikeName(productName);
        return R.okList(products);
    }
    @TokenAuthIgnore
    @PostMapping("getAllCompany")
    public R getAllCompany(){
        List<Map<String,Object>> companyInfos = companyService.getAllCompany();
        return R.okList(companyInfos);
    }
    @TokenAuthIgnore
    @PostMapping("getProductInf")
    public R getProductInf(@IRequestInfo RequestInfo requestInfo){

        Assert.isNull(requestInfo, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
        Assert.isNull(requestInfo.getBody(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());

        AuxoProductInfoReq auxoProductInfoReq = JSONObject.parseObject(requestInfo.getBody(), AuxoProductInfoReq.class);
        BigDecimal amount = auxoProductInfoReq.getAmount();
        // A missing amount or price defaults to zero, so getProductInfo gets non-null values for
        // both; for example, a body with only price 12.5 yields amount 0 and price 12.5.
        if(amount == null){
            auxoProductInfoReq.setAmount(new BigDecimal(0));
        }
        BigDecimal price = auxoProductInfoReq.getPrice();
        if(price == null){
            auxoProductInfoReq.setPrice(new BigDecimal(0));
        }

        // The map getProductInfo builds is handed to R.ok as the response.
        Map<String,Object> map = productService.getProductInfo(auxoProductInfoReq);

        return R.ok(map);
    }
}
