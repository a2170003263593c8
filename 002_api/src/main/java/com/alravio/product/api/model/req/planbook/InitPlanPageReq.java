/*
 * Serializable request type declaring no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 初始化计划书编辑页请求
 */
@Data
public class InitPlanPageReq implements Serializable {

    private static final long serialVersionUID = 7246030913025173258L;

}
