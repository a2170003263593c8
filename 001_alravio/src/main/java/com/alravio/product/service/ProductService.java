/*
 * MyBatis-Plus product service used by both providers. TheiaProductServiceProvider saves and
 * updates products through it. ProductServiceRemoteProvider uses it for name search, product info
 * and paged listing by company code.
 */
package com.alravio.product.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.api.model.DTO.ProductDTO;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.api.model.req.ProductQueryVO;
import com.alravio.product.entity.Product;
import com.alravio.product.pojo.AdditionalVO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 产品表 服务类
 * </p>
 *
 */
public interface ProductService extends IService<Product> {
    /**
     * Returns the new id as a primitive long, which TheiaProductServiceProvider stores back into
     * the request as its Long id.
     */
    long saveProduct(Product product);
    Integer updateProduct(Product product);

    /**
     * 查询所有险种简要信息
     *
     * @return
     */
    List<Map<String, Object>> findAll();

    /**
     * 查询主险/附加险信息
     *
     * @return
     */
    List<AdditionalVO> queryAdditionalList();

    /**
     * 查询外部险种信息
     *
     * @return
     */
    List<Product> findAllExtIns();

    /**
     * 根据主险/附加险类型查询
     *
     * @param attch
     * @return
     */
    List<Product> findAllByAttch(int attch);

    /**
     * 获取产品列表，模糊查询产品
     *
     * @param productName
     * @return
     */
    List<Map<String, Object>> getAllLikeName(String productName);

    /**
     * ProductServiceRemoteProvider calls this only after replacing a null amount or price with
     * zero.
     */
    Map<String, Object> getProductInfo(AuxoProductInfoReq auxoProductInfoReq);

    /**
     * ProductServiceRemoteProvider copies the current page, total and records of this Page into
     * its paged response.
     */
    Page<ProductDTO> listByCompanyCode(ProductQueryVO productQueryVO);
}
