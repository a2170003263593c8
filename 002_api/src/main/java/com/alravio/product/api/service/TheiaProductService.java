/*
 * Declares two TheiaProductReq operations: saving returns that request type and updating returns
 * an Integer.
 */
package com.alravio.product.api.service;

import com.alravio.product.api.model.req.TheiaProductReq;

public interface TheiaProductService {

    TheiaProductReq saveProducts(TheiaProductReq req);

    Integer updateProducts(TheiaProductReq req);

}
