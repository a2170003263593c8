/*
 * Sends a product code with its list of formula factors, using the FactorResp response type as
 * request input.
 */
package com.alravio.product.api.model.req.planbook;

import com.alravio.product.api.model.resp.planbook.FactorResp;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HermesInsurePlanReq implements Serializable {

    private static final long serialVersionUID = -188913955749591996L;

    private String productCode;

    private List<FactorResp> formulaList;
}
