/*
 * Parameters for a Word report export: the project, the report name, the risk topic, the app-side
 * address and the factor list.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ExportWordReq implements Serializable {

    private static final long serialVersionUID = 3494072899537306606L;

    //策划书id
    private String projectId;

    //报告姓名
    private String securityName;

    //风险话题id
    private String topicId;

    //app端地址
    private String url;

    /**
     * Uses the same factor type as the Excel export request.
     */
    private List<HermesValidateReq> factorList;

}
