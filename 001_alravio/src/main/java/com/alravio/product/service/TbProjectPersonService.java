package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbProjectPerson;

/**
 * <p>
 * 项目下受保险人信息 服务类
 * </p>
 *
 */
public interface TbProjectPersonService extends IService<TbProjectPerson> {

    /**
     * Returns the project's record for this person.
     */
    TbProjectPerson checkProjectAndPerson(String projectId, Integer personId);

    /**
     * 判断受保人是否投保相同产品
     *
     * @param goodsId  商品id
     * @param personId 受保人id
     * @return true：未购买相同商品，false：已经购买了相同商品
     */
    boolean checkSameGoods(Integer goodsId, Integer personId);
}
