/*
 * Declares the remote product lookup contract. Two queries return rows as lists of string-keyed
 * maps, one returns a single map for a request object, and one wraps its answer in a Result.
 */
package com.alravio.product.api.service;

import com.entity.response.Result;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.api.model.req.ProductQueryVO;

import java.util.List;
import java.util.Map;

public interface ProductServiceRemote {


   List<Map<String, Object>> getAllLikeName(String name);
   List<Map<String, Object>> getAllCompany();

    Map<String, Object> getProductInfo(AuxoProductInfoReq auxoProductInfoReq);



   Result listByCompanyCode(ProductQueryVO productQueryVO);

}
