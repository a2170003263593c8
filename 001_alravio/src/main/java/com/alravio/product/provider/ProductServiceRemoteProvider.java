/*
 * Exposes product and company lookups to remote callers by checking arguments with Assert and then
 * handing each call to ProductService or InsuranceCompanyService. Assert gets the shared
 * request-parameter error message, except for the paging checks, which use their own messages.
 * getProductInfo fills missing money fields before it delegates. listByCompanyCode turns the
 * MyBatis-Plus Page it gets back into a PageResp wrapped in a success Result.
 */
package com.alravio.product.provider;

import com.baomidou.mybatisplus.plugins.Page;
import com.entity.response.PageResp;
import com.entity.response.Result;
import com.alravio.product.api.model.DTO.ProductDTO;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.api.model.req.ProductQueryVO;
import com.alravio.product.api.service.ProductServiceRemote;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.service.InsuranceCompanyService;
import com.alravio.product.service.ProductService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductServiceRemoteProvider implements ProductServiceRemote {
  private static final Logger log = LoggerFactory.getLogger(ProductServiceRemoteProvider.class);

  @Autowired private ProductService productService;
  @Autowired private InsuranceCompanyService companyService;

  /**
   * 获取产品列表，模糊查询产品
   * @param productName
   * @return
   */
  @Override
  public List<Map<String, Object>> getAllLikeName(String productName) {
    Assert.isBlank(productName, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
    return productService.getAllLikeName(productName);
  }

  /**
   * 获取产品公司下拉列表
   *
   * @return
   */
  @Override
  public List<Map<String, Object>> getAllCompany() {
    return companyService.getAllCompany();
  }

  @Override
  public Map<String, Object> getProductInfo(AuxoProductInfoReq auxoProductInfoReq) {
    // The null check on the request runs before the field checks because those checks call getters
    // on the request.
    Assert.isNull(auxoProductInfoReq, MessageEnum.REQUEST_PARAM_ERROR.getMsg());
    Assert.isBlank(auxoProductInfoReq.getProductId(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());
    Assert.isBlank(auxoProductInfoReq.getPayDur(), MessageEnum.REQUEST_PARAM_ERROR.getMsg());

    // A null amount or price is replaced by zero on the caller's own request object, so the caller
    // sees the change too. For example, amount null and price 100 reach the service as amount 0
    // and price 100.
    BigDecimal amount = auxoProductInfoReq.getAmount();
    if (amount == null) {
      auxoProductInfoReq.setAmount(new BigDecimal(0));
    }

    BigDecimal price = auxoProductInfoReq.getPrice();
    if (price == null) {
      auxoProductInfoReq.setPrice(new BigDecimal(0));
    }

    return productService.getProductInfo(auxoProductInfoReq);
  }

  @Override
  public Result listByCompanyCode(ProductQueryVO productQueryVO) {
    // Only the paging fields are checked here. Each has its own message: current page must not be
    // empty, page size must not be empty.
    Assert.isNull(productQueryVO.getCurrentPage(), "当前页不能为空");
    Assert.isNull(productQueryVO.getPageSize(), "页长不能为空");
    Page<ProductDTO> productDTOPage = productService.listByCompanyCode(productQueryVO);
    PageResp<ProductDTO> resp = new PageResp<>();
    // Only the current page, total and records are copied into the response; the page size is not.
    resp.setCurrentPage(productDTOPage.getCurrent());
    resp.setTotal(productDTOPage.getTotal());
    resp.setDataList(productDTOPage.getRecords());
    return Result.newSuccess(resp);
  }
}
