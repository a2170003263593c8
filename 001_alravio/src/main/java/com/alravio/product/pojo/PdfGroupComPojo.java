/*
 * Holds one plan's goods, company and payment-duration strings, with Lombok-built accessors,
 * equality and both constructors.
 */
package com.alravio.product.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PdfGroupComPojo {

    /**
     * The all-args constructor takes these five strings in declaration order.
     */
    private String planId;
    private String goodsName;
    private String companyCode;
    private String companyName;
    private String payDur;

}
