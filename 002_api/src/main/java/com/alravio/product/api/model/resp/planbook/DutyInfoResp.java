/*
 * Serializable top level of the duty tree for one product, grouping DutyInfoListResp entries under
 * product code, name and classification.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 产品的责任信息
 **/
@Data
public class DutyInfoResp implements Serializable {
    private static final long serialVersionUID = 2548285313970712333L;
    private String productCode;
    private String productName;
    private String securityClassify;
    private List<DutyInfoListResp> detailList;
}
