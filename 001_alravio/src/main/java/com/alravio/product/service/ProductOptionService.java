package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.ProductOption;
import com.alravio.product.pojo.OptionPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 产品选项 服务类
 * </p>
 *
 */
public interface ProductOptionService extends IService<ProductOption> {
    /**
     * Saves a list of option rows in one call.
     */
    void batch(List<ProductOption> options);

    /**
     * 获取选项
     *
     * @param product
     * @param map
     * @return
     */
    Map<String, Object> getGroupOptions(Product product, Map<String, Object> map);

    /**
     * Builds option pojos for a product from the given parameter map.
     */
    List<OptionPojo> getProductList(Product product, Map<String, Object> params);

    /**
     * Returns nothing, so any result must come back through the maps passed in.
     */
    void getPersonInfo(Product insProduct, Map<String, Object> selectMap, Map<String, Object> planInfoMap);

    /**
     * Builds the option pojos for a product, as the parameter-map form does, from an existing option
     * list.
     */
    public List<OptionPojo> getProductList(Product product, List<OptionPojo> productOptions);

    /**
     * Returns nothing; output is written into the option list or page info passed in.
     */
    void getEditGroupOptions(Product product, List<OptionPojo> optionPojoList, Map<String, Object> pageInfo);

    /**
     * Finds a product's options of one option code.
     */
    List<ProductOption> findListByParam(long productId, String optionCode);
}
