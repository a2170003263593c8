/*
 * Declares a single query that takes a PlanBookSummaryReq and returns a PlanBookSummaryResp
 * wrapped in a typed Result.
 */
package com.alravio.product.api.service.planbook;

import com.entity.response.Result;
import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;

public interface HermesPlanBookService {

    /**
     * 计划书摘要
     * @param planBookSummaryReq
     * @return
     */
    Result<PlanBookSummaryResp> querySummary(PlanBookSummaryReq planBookSummaryReq);
}
