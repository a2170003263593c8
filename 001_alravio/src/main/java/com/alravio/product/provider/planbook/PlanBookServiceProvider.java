/*
 * Wraps PlanFrontService.querySummary in the Result envelope. A null summary becomes a failure
 * saying the plan book does not exist; any other summary is returned as a success.
 */
package com.alravio.product.provider.planbook;

import com.entity.response.Result;
import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;
import com.alravio.product.api.service.planbook.HermesPlanBookService;
import com.alravio.product.service.PlanFrontService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PlanBookServiceProvider implements HermesPlanBookService {

  @Autowired
  private PlanFrontService planFrontService;

  @Override
  public Result<PlanBookSummaryResp> querySummary(PlanBookSummaryReq req) {
    PlanBookSummaryResp resp = planFrontService.querySummary(req);
    // Null is the only case turned into a failure here. Exceptions from the service are not caught
    // and pass straight through.
    if (resp == null) {
      return Result.newFailure("计划书不存在");
    }
    return Result.newSuccess(resp);
  }
}
