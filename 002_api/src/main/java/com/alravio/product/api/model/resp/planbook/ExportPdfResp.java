/*
 * Returns the link to an exported PDF with the name of the coverage it was built for.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class ExportPdfResp implements Serializable {

    private static final long serialVersionUID = -2948213475175282216L;

    /**
     * 链接地址
     */
    private String url;

    /**
     * 保障名称
     */
    private String securityName;

}
