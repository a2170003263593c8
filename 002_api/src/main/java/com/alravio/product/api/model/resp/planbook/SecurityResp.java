/*
 * Adds a list of insurer factor entries to every field inherited from SecurityReq.
 */
package com.alravio.product.api.model.resp.planbook;

import com.alravio.product.api.model.req.planbook.SecurityReq;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class SecurityResp extends SecurityReq implements Serializable {

    private static final long serialVersionUID = -7450722762943781192L;

    private List<InitFactorResp> insurerInfo;
}
