/*
 * Adds the factor list in holderInfo to the inherited holder request fields; Lombok's default
 * equals and hashCode here compare only holderInfo.
 */
package com.alravio.product.api.model.resp.planbook;

import com.alravio.product.api.model.req.planbook.HolderReq;
import lombok.Data;

import java.util.List;

@Data
public class HolderResp extends HolderReq {
    private List<InitFactorResp> holderInfo;
}
