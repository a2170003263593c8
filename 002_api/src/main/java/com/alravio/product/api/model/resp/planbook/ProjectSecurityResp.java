/*
 * Serializable response type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 方案风险保障
 */
@Data
public class ProjectSecurityResp implements Serializable {

    private static final long serialVersionUID = -5359673870906139630L;

}
