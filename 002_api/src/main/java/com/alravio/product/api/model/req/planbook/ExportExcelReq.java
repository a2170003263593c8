/*
 * Project id, insured name and factors for an Excel export.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ExportExcelReq implements Serializable,Cloneable {

    private static final long serialVersionUID = 5597221568937662694L;

    private String projectId;

    private String securityName;

    private List<HermesValidateReq> factorList;

    /**
     * super.clone() makes a shallow copy, so the clone shares the original's factorList.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
