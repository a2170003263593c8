/*
 * Receives product setup data from other systems as raw JSON and writes it through the services.
 * ins_product comes first and returns the new productId, which the other ins_* endpoints take.
 * ins_product_property must run before ins_product_property_area, whose lookup only finds stored
 * properties. Most ins_* endpoints parse each element of a "data" array into an entity, stamp it
 * with productId and save the list in one batch call, turning failures inside the try into
 * R.error().
 */
package com.alravio.product.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alravio.product.entity.InsProductPropertyArea;
import com.alravio.product.entity.InsProductRisk;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductLimitRules;
import com.alravio.product.entity.ProductOption;
import com.alravio.product.entity.ProductProperty;
import com.alravio.product.entity.TbProject;
import com.alravio.product.gateway.model.R;
import com.alravio.product.pojo.InsRatePojo;
import com.alravio.product.service.InsProductPropertyAreaService;
import com.alravio.product.service.InsProductRiskService;
import com.alravio.product.service.InsuranceCompanyService;
import com.alravio.product.service.ProductLimitRulesService;
import com.alravio.product.service.ProductOptionService;
import com.alravio.product.service.ProductPropertyService;
import com.alravio.product.service.ProductSchemeService;
import com.alravio.product.service.ProductService;
import com.alravio.product.service.TbProjectService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 提供其他系统的接口调用
 */
@RestController
@RequestMapping("/ext")
public class ApiExtController {
    private Logger logger = Logger.getLogger(ApiExtController.class);
    @Autowired
    private InsuranceCompanyService companyService;
    @Autowired
    private ProductService productService;
    @Autowired
    private ProductOptionService optionService;
    @Autowired
    private InsProductRiskService riskService;
    @Autowired
    private ProductPropertyService propertyService;
    @Autowired
    private InsProductPropertyAreaService propertyAreaService;
    @Autowired
    private ProductLimitRulesService limitRulesService;
    @Autowired
    private ProductSchemeService schemeService;
    @Autowired
    private TbProjectService projectService;

    /**
     * Creates a product from the first element of data only; later elements are ignored. An empty
     * data array makes get(0) throw inside the try, so the caller gets R.error().
     */
    @PostMapping("ins_product")
    public R insProduct(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        // Each array element, even a JSON object, becomes its JSON text as a String, which is then
        // parsed into the entity type.
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long id = 0L;
        try {
            Product product = JSONObject.parseObject(data.get(0), Product.class);
            // Both codes use the current millisecond time, so two calls in the same millisecond
            // get the same codes.
            String salesCode = "SALSE_" + System.currentTimeMillis();
            // Example: companyCode "abc" at time 1234 gives productCode "ABC_1234"; a null
            // companyCode throws here and ends in R.error().
            String productCode = product.getCompanyCode().toUpperCase() + "_" + System.currentTimeMillis();
            product.setSalesCode(salesCode);
            product.setProductCode(productCode);
            // The value saveProduct returns is sent back as productId for the follow-up ins_*
            // calls.
            id = productService.saveProduct(product);
        }catch (Exception e){
            return R.error();
        }
        return R.ok().put("productId",id);
    }
    /**
     * Saves every element of data as a ProductOption of the given product in one batch; exceptions
     * while parsing or saving give R.error().
     */
    @PostMapping("ins_product_option")
    public R ins_product_option(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        // productId is read before the try, so a missing productId fails when the null Long is
        // unboxed, and the exception leaves the method instead of becoming R.error(); the same
        // holds in the other ins_* endpoints.
        long productId = json.getLong("productId");
        List<ProductOption> options = new ArrayList<>();
        try {
           for (int i=0;i<data.size();i++){
               ProductOption option = JSONObject.parseObject(data.get(i), ProductOption.class);
               // The productId from the request overrides any productId inside the element.
               option.setProductId(productId);
               options.add(option);
           }
           optionService.batch(options);
        }catch (Exception e){
            return R.error();
        }
        return R.ok().put("productId",productId);
    }
    /**
     * Same flow as ins_product_option for InsProductRisk rows; on failure the stack trace is
     * printed before R.error() is returned.
     */
    @PostMapping("ins_product_risk")
    public R ins_product_risk(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long productId = json.getLong("productId");
        List<InsProductRisk> risks = new ArrayList<>();
        try {
            for (int i=0;i<data.size();i++){
                InsProductRisk risk = JSONObject.parseObject(data.get(i), InsProductRisk.class);
                risk.setProductId(productId);
                risks.add(risk);
            }
            riskService.batch(risks);
        }catch (Exception e){
            e.printStackTrace();
            return R.error();
        }
        return R.ok().put("productId",productId);
    }
    /**
     * Same flow for ProductProperty rows; these are the rows that ins_product_property_area looks
     * up later.
     */
    @PostMapping("ins_product_property")
    public R ins_product_property(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long productId = json.getLong("productId");
        List<ProductProperty> properties = new ArrayList<>();
        try {
            for (int i=0;i<data.size();i++){
                ProductProperty property = JSONObject.parseObject(data.get(i), ProductProperty.class);
                property.setProductId(productId);
                properties.add(property);
            }
            propertyService.batch(properties);
        }catch (Exception e){
            return R.error();
        }
        return R.ok().put("productId",productId);
    }
    /**
     * Saves area rows, linking each one to its property by looking it up through productId,
     * groupCode and propCode.
     */
    @PostMapping("ins_product_property_area")
    public R ins_product_property_area(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long productId = json.getLong("productId");
        List<InsProductPropertyArea> properties = new ArrayList<>();
        try {
            for (int i=0;i<data.size();i++){
                InsProductPropertyArea propertyArea = JSONObject.parseObject(data.get(i), InsProductPropertyArea.class);
                propertyArea.setProductId(productId);
                //根据groupCode，propCode反查出操作操作的产品属性ID.
                ProductProperty property = propertyService.queryPropertyByUnique(productId, propertyArea.getGroupCode(), propertyArea.getPropCode());
                // When no property matches, propertyId keeps whatever value the element carried,
                // possibly null, and the row is still saved.
                if(property != null){
                    propertyArea.setPropertyId(property.getId());
                }
                properties.add(propertyArea);
            }
            propertyAreaService.batch(properties);
        }catch (Exception e){
            return R.error();
        }
        return R.ok().put("productId",productId);
    }
    @PostMapping("ins_product_limit_rules")
    public R ins_product_limit_rules(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long productId = json.getLong("productId");
        List<ProductLimitRules> rules = new ArrayList<>();
        try {
            for (int i=0;i<data.size();i++){
                ProductLimitRules rule = JSONObject.parseObject(data.get(i), ProductLimitRules.class);
                rule.setProductId(productId);
                rules.add(rule);
            }
            limitRulesService.batch(rules);
        }catch (Exception e){
            return R.error();
        }
        return R.ok().put("productId",productId);
    }
    /**
     * Unlike the other ins_* endpoints, rates are not stamped with productId but passed to
     * batchRate with it separately, and there is no try, so a parse or save error leaves the
     * method instead of returning R.error().
     */
    @PostMapping("ins_rate")
    public R ins_rate(@RequestBody String requestInfo){
        JSONObject json = JSONObject.parseObject(requestInfo);
        List<String> data = JSONArray.parseArray(json.getString("data"), String.class);
        long productId = json.getLong("productId");
        List<InsRatePojo> rates = new ArrayList<>();
        for (int i=0;i<data.size();i++){
            InsRatePojo rate = JSONObject.parseObject(data.get(i), InsRatePojo.class);
            rates.add(rate);
        }
        schemeService.batchRate(rates,productId);
        return R.ok().put("productId",productId);
    }

    /**
     * Returns every product from findAll; the request object is not read.
     */
    @PostMapping("product/list")
    public R productList(HttpServletRequest request){
        List<Map<String,Object>> maps = productService.findAll();
        return R.okList(maps);
    }

    /**
     * Copies the security_age_holder options of product 894 to every product returned by
     * findAllByAttch(0); the request body is not read.
     */
    @PostMapping("post")
    public R post(@RequestBody String requestInfo){
        List<Product> list = productService.findAllByAttch(0);
        List<ProductOption> options = optionService.findListByParam(894L, "security_age_holder");
        for (Product product:list){
            List<ProductOption> productOptions = new ArrayList<>();
            // The same option objects are reused for every product: their id is cleared and their
            // productId overwritten, so each batch call sees only the values for the current
            // product.
            for (ProductOption option:options){
                option.setId(null);
                option.setProductId(product.getId());
                productOptions.add(option);
            }
            // One batch runs per product, so N products and M options give N batch calls of M
            // options each.
            optionService.batch(productOptions);
        }
        return R.ok();
    }

    /**
     * Returns the project found by queryProjectByProId, or error code 500 with a message that the
     * plan does not exist when the lookup returns null.
     */
    @GetMapping("getProject/{projectId}")
    public R getProject(@PathVariable String projectId){
        TbProject tbProject = projectService.queryProjectByProId(projectId);
        if(tbProject != null){
            return R.okObject(tbProject);
        }
        return R.error(500,"保障方案不存在");
    }
}
