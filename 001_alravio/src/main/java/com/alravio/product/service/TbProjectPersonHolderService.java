package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbProjectPersonHolder;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 项目下投保人信息 服务类
 * </p>
 *
 */
public interface TbProjectPersonHolderService extends IService<TbProjectPersonHolder> {

    /**
     * 通过personId查询投保人
     *
     * @param personId 人员id
     * @return Holder
     */
    List<TbProjectPersonHolder> getHolderByPersonId(Integer personId);

    /**
     * 通过personId和goodsId查询投保人信息,用以查询holderId
     *
     * @param personId 人员id
     * @param goodsId  商品id
     * @return 投保人信息
     */
    TbProjectPersonHolder getHolderByPersonIdAndGoodsId(Integer personId, Integer goodsId);

    /**
     * 通过personId删除投保人
     *
     * @param personId 人员id
     */
    void deleteHolderByPersonId(Integer personId);

    /**
     * 通过projectId获取GoodsId,ProductId
     *
     * @param projectId 项目id
     * @return
     */
    List<Map<String, Integer>> getGoodsAndProductIdByProjectId(String projectId);
}
