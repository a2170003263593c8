/*
 * Turns a TheiaProductReq into a Product entity and saves or updates it through ProductService.
 * saveProducts writes the id returned by the service back into the incoming request and returns
 * that same object. updateProducts returns the service's result unchanged.
 */
package com.alravio.product.provider;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.api.model.req.TheiaProductReq;
import com.alravio.product.api.service.TheiaProductService;
import com.alravio.product.entity.Product;
import com.alravio.product.service.ProductService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TheiaProductServiceProvider implements TheiaProductService {
  private static final Logger log = LoggerFactory.getLogger(TheiaProductServiceProvider.class);
  @Autowired
  ProductService productService;

  @Override
  public TheiaProductReq saveProducts(TheiaProductReq req) {
    // The request is copied into the entity by a fastjson serialize-then-parse round trip, which
    // matches fields by their JSON names.
    String reqString = JSONObject.toJSONString(req);
    Product product = JSONObject.parseObject(reqString, Product.class);
    Long productId = productService.saveProduct(product);
    req.setId(productId);
    return req;
  }

  @Override
  public Integer updateProducts(TheiaProductReq req) {
    String reqString = JSONObject.toJSONString(req);
    Product product = JSONObject.parseObject(reqString, Product.class);
    return productService.updateProduct(product);
  }
}
