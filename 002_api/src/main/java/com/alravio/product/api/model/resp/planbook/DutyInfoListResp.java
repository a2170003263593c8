/*
 * Serializable middle level of the duty tree: one named duty with summary text and its
 * DutySimpleResp entries.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 责任信息及其简要条目
 */
@Data
public class DutyInfoListResp implements Serializable {
    private static final long serialVersionUID = 3110723387919446178L;
    private String dutyName;
    private String simpleDesc;
    private List<DutySimpleResp> dutySimples;
}
