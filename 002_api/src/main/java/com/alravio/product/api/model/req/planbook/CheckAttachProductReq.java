/*
 * Pairs one main product with the tying products to be checked against it, each given as a
 * HermesValidateReq.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CheckAttachProductReq implements Serializable {

    private static final long serialVersionUID = -2217771029223651884L;

    private List<HermesValidateReq> tyingProducts;

    private HermesValidateReq mainProduct;
}
