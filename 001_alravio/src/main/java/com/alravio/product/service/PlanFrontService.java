/*
 * Declares the plan-book summary lookup that PlanBookServiceProvider wraps, which treats a null
 * result as a missing plan book.
 */
package com.alravio.product.service;

import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;

public interface PlanFrontService {

  /**
   * 计划书摘要查询
   * @param req
   * @return
   */
  PlanBookSummaryResp querySummary(PlanBookSummaryReq req);
}
