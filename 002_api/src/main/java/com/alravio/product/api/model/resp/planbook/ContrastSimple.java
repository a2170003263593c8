/*
 * Serializable short record with Lombok accessors naming one compared entry by detail id, short
 * name, product name and code.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 简要对比
 */
@Data
public class ContrastSimple implements Serializable {

    private static final long serialVersionUID = -9074124782826512287L;
    private String contrastDetailId;
    private String shortName;
    private String productName;
    private String productCode;
}
