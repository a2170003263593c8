/*
 * Paged product query for one company; currentPage and pageSize are boxed, so either may arrive
 * null.
 */
package com.alravio.product.api.model.req;

import lombok.Data;

import java.io.Serializable;

/**
 * 按保险公司分页查询产品
 */
@Data
public class ProductQueryVO implements Serializable {

    private static final long serialVersionUID = -7261717930184732701L;

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 当前页
     */
    private Integer currentPage;

    /**
     * 页长
     */
    private Integer pageSize;
}
