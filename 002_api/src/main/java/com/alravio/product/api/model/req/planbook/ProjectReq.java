/*
 * Serializable request type with no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 方案请求
 */
@Data
public class ProjectReq implements Serializable {

    private static final long serialVersionUID = 2785594934908226851L;

}
