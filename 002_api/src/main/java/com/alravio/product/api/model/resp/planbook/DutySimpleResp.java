/*
 * Serializable leaf of the duty tree: one named short entry with its formulas kept as plain
 * strings.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 责任简要条目及其公式
 */
@Data
public class DutySimpleResp implements Serializable {
    private static final long serialVersionUID = 3626028287710702439L;
    private String simpleName;
    private List<String> formulaList;
}
