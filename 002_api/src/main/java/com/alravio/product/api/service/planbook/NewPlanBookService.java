/*
 * Declares the plan book service contract for company and product lists, plan and project records,
 * security plans, snapshots, product contrasts, exports and statistics. Most operations return an
 * untyped Result, so callers must know each payload's shape, and only a few methods fix a generic
 * type. Several request types are shared across related calls, such as PlanReq for plan reads and
 * deletes and AddContrastReq for contrast setup. The two refresh methods take no input and return
 * nothing, so their outcome shows only through side effects.
 */
package com.alravio.product.api.service.planbook;

import com.alibaba.fastjson.JSONObject;
import com.entity.response.Result;
import com.garrovik.venus.model.req.benefit.VenusBenefitFactorReq;
import com.alravio.product.api.model.req.planbook.AddContrastReq;
import com.alravio.product.api.model.req.planbook.CheckAttachProductReq;
import com.alravio.product.api.model.req.planbook.CompanyListReq;
import com.alravio.product.api.model.req.planbook.ExportExcelReq;
import com.alravio.product.api.model.req.planbook.ExportWordReq;
import com.alravio.product.api.model.req.planbook.GeneralPlanBookReq;
import com.alravio.product.api.model.req.planbook.HermesInsurePlanReq;
import com.alravio.product.api.model.req.planbook.HermesStatisticsReq;
import com.alravio.product.api.model.req.planbook.HermesValidateReq;
import com.alravio.product.api.model.req.planbook.HistoryProjectReq;
import com.alravio.product.api.model.req.planbook.InitAttachProductReq;
import com.alravio.product.api.model.req.planbook.InitPlanPageReq;
import com.alravio.product.api.model.req.planbook.PdfReq;
import com.alravio.product.api.model.req.planbook.PlanRateDetailReq;
import com.alravio.product.api.model.req.planbook.PlanRateReq;
import com.alravio.product.api.model.req.planbook.PlanReq;
import com.alravio.product.api.model.req.planbook.ProductContrastReq;
import com.alravio.product.api.model.req.planbook.ProductListReq;
import com.alravio.product.api.model.req.planbook.ProjectReq;
import com.alravio.product.api.model.req.planbook.SavePlanReq;
import com.alravio.product.api.model.req.planbook.SecurityReq;
import com.alravio.product.api.model.req.planbook.SnapshotReq;
import com.alravio.product.api.model.req.planbook.TopicReq;
import com.alravio.product.api.model.resp.planbook.EditPlanResp;
import com.alravio.product.api.model.resp.planbook.ExportPdfResp;
import com.alravio.product.api.model.resp.planbook.FileResp;
import com.alravio.product.api.model.resp.planbook.HermesStatisticsResp;
import com.alravio.product.api.model.resp.planbook.PlanRiskResp;
import com.alravio.product.api.model.resp.planbook.ProjectInfoResp;

import java.util.List;

public interface NewPlanBookService {

    /**
     *
     * 保险公司清单
     * @param companyListReq
     */
    Result companyList(CompanyListReq companyListReq);


    /**
     * 产品列表
     * @param productListReq
     */
    Result productList(ProductListReq productListReq);

    /**
     * 附加产品列表
     * @param productListReq
     */
    Result attachProductList(ProductListReq productListReq);


    /**
     * 历史记录列表 PC
     *
     * @param historyProjectReq
     * @return
     */
    Result historyRecord(HistoryProjectReq historyProjectReq);

    /**
     * 删除历史记录
     *
     * @param req
     * @return
     */
    Result deleteProject(ProjectReq req);

    /**
     * 校验计划书
     * @param planReq
     * @return
     */
    Result checkPlan(PlanReq planReq);

    /**
     * 保存计划书
     * @param req
     * @return
     */
    Result savePlan(SavePlanReq req);

    /**
     * 查询项目信息
     * @param planReq
     * @return
     */
    Result selectProjectInfo(PlanReq planReq);


    /**
     * 项目信息保存
     * @param projectReq
     * @return
     */
    Result saveProjectInfo(ProjectReq projectReq);


    /**
     * 初始化方案页面
     * @return
     */
    Result initSecurity();

    /**
     * 初始化编辑页面
     * @param planReq
     * @return
     */
    Result initEditPage(InitPlanPageReq planReq);

    /**
     * 查询编辑回显
     * @param planReq
     * @return
     */
    Result selectPlanDetail(PlanReq planReq);


    /**
     * Takes the same PlanReq as the read and preview calls, so one request object can drive
     * selecting, previewing and deleting a plan.
     */
    Result deletePlan(PlanReq planReq);


    /**
     * Accepts EditPlanResp, a response model, as its input rather than a request type.
     */
    Result edit(EditPlanResp editPlanResp);


    Result previewPlan(PlanReq planReq);


    /**
     * Takes a plain String id instead of a request object, so handling a null or empty id is left
     * to each implementation.
     */
    Result initProjectInfo(String id);

    Result saveSecurity(SecurityReq securityReq);

    Result deleteSecurity(PlanReq planReq);

    /**
     * Takes a list of HermesInsurePlanReq, so duty info for several insure plans is requested in
     * one call.
     */
    Result getProductDutyInfo(List<HermesInsurePlanReq> insurePlanReq);

    /**
     * Shares PlanReq with deleteSecurity, so the two are told apart only by method name, not by
     * request type.
     */
    Result deleteSecurityPlan(PlanReq planReq);

    /**
     * Takes a list of PlanRiskResp response models as input rather than a request type.
     */
    Result getPlanBookInsureTypeList(List<PlanRiskResp> planRiskResp);


    /**
     * Uses the same CheckAttachProductReq as validateBasicRule, so one request can be passed to
     * both calls.
     */
    Result checkAttachProduct(CheckAttachProductReq checkAttachProductReq);

    /**
     * These project-level calls take a raw String projectId instead of a request object.
     */
    Result getPlanBook(String projectId);

    Result saveSnapshot(String projectId);

    Result selectSnapshot(String projectId);

    Result freemarker2Pdf(PdfReq pdfReq);

    Result initTopic(String projectId);

    Result editTopic(TopicReq topicReq);

    Result getFileList(String planId);

    Result getCompanyProductInfo(String id);

    Result selectPlanDetailSnapshot(SnapshotReq snapshotReq);

    Result getPdfModel(String projectId);

    Result validateBasicRule(CheckAttachProductReq checkAttachProductReq);

    Result initAttachProduct(InitAttachProductReq initAttachProductReq);


    /**
     * Handles one HermesValidateReq, while calcWnBenefitFactor takes a list of them.
     */
    Result calcBenefitFactor(HermesValidateReq validateReq);


    /**
     * Shares SavePlanReq with savePlan, so the same payload can be saved either way.
     */
    Result saveSingleProject(SavePlanReq req);

    /**
     * Takes no input, so whatever it updates is decided entirely inside the implementation.
     */
    Result updateShortName();

    /////////////////////////////////////比较

    Result initProductContrast(AddContrastReq addContrastReq);

    /**
     * One of the few methods with a typed Result, giving a list of HermesStatisticsResp;
     * userPlanNum takes the same request but returns an untyped Result.
     */
    Result<List<HermesStatisticsResp>> getPlanNum(HermesStatisticsReq hermesStatisticsReq);

    /**
     * Shares AddContrastReq with initProductContrast, saveProductContrast and selectContrastList.
     */
    Result saveContrastDetail(AddContrastReq addContrastReq);

    Result saveProductContrast(AddContrastReq addContrastReq);

    Result selectContrastList(AddContrastReq addContrastReq);

    /**
     * The remaining contrast calls are keyed by a String id alone.
     */
    Result deleteContrastDetail(String id);

    Result deleteProductContrast(String id);


    Result previewContrast(String id);

    Result saveContrastSnapshot(String id);

    Result selectContrastSnapshot(String id);

    Result selectContrast(String id);

    Result exportContrast(String id);

    /**
     * ExportWordReq is shared with wordToPdf and createXmind, which both return a typed String
     * result.
     */
    Result exportPlanWord(ExportWordReq exportWordReq);

    Result userPlanNum(HermesStatisticsReq hermesStatisticsReq);

    /**
     * Takes no input, like updateShortName.
     */
    Result updateProductCode();


    /**
     * PlanRateReq and PlanRateDetailReq are separate types, so the page and detail queries cannot
     * take the same request.
     */
    Result planRatePage(PlanRateReq req);

    Result planRateDetail(PlanRateDetailReq req);

    // 导出计划书为PDF
    Result<ExportPdfResp> exportPdf(JSONObject requestJSON);

    Result<String> wordToPdf(ExportWordReq req);

    /**
     * Looks up by a String file id and returns a typed FileResp in the Result.
     */
    Result<FileResp> getFileById(String fileId);

    /**
     * 根据projectId生成xmind下载地址
     * @param exportWordReq
     * @return
     */
    Result<String> createXmind(ExportWordReq exportWordReq);

    /***
     *   分页获取 对比方案历史
     * @param contrastId
     * @return
     */
    Result selectContrastHistory(String contrastId,ProductContrastReq productContrastReq);

    /***
     *  刷新 计划书 历史记录
     */
    void refreshHistoryRecord() ;

    /***
     *  刷新 计划书 比较 信息
     */
    void refreshContrast() ;

    /**
     * 维能系统 计算受益人受益份额
     * @param hermesValidateReqList
     * @return
     */
    Result calcWnBenefitFactor(List<HermesValidateReq> hermesValidateReqList);

    /**
     * 导出数据到excel
     * @param exportExcelReq
     * @return
     */
    Result exportExcel(ExportExcelReq exportExcelReq);

    /**
     * 查询统计
     * @param hermesStatisticsReq
     * @return
     */
    Result<HermesStatisticsResp> getHermesStatistics(HermesStatisticsReq hermesStatisticsReq);

    /**
     * 获取受益人受益顺序变更时间
     * @param venusBenefitFactorReq
     * @return
     */
    Result getTransformTime(VenusBenefitFactorReq venusBenefitFactorReq);

    /**
     * 获取受益人受益顺序变更领取年龄
     * @param venusBenefitFactorReq
     * @return
     */
    Result getTransformReceiveAge(VenusBenefitFactorReq venusBenefitFactorReq);

    /**
     * 生成计划书
     * @param generalPlanBookReq
     * @return
     */
    Result<ProjectInfoResp> generalPlanBook(GeneralPlanBookReq generalPlanBookReq);
}
