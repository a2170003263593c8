/*
 * Returns a plan book summary by passing the request unchanged to TbPlanDao, which builds the
 * response; the service adds no checks or mapping of its own.
 */
package com.alravio.product.service.impl;

import com.alravio.product.api.model.req.planbook.PlanBookSummaryReq;
import com.alravio.product.api.model.resp.planbook.PlanBookSummaryResp;
import com.alravio.product.dao.TbPlanDao;
import com.alravio.product.service.PlanFrontService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PlanFrontServiceImpl implements PlanFrontService {

    @Autowired
    private TbPlanDao planDao;

    @Override
    public PlanBookSummaryResp querySummary(PlanBookSummaryReq req) {
        return planDao.querySummary(req);
    }

}
