/*
 * Summary of an additional insurance product, with the ids and codes needed to price it in a group
 * of additional insurance.
 */
package com.alravio.product.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * 附加险信息
 */
@Data
public class AdditionalVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id; //产品id

    private String productName; //产品名称

    private String productCode; //产品编码

    private String companyCode; //公司编码

    private Integer extInsCode; //外部保司编号(附加险组计算参数，见 ExtInsCode)

}
