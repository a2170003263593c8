package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbProjectPersonHolderDao;
import com.alravio.product.entity.TbProjectPersonHolder;
import com.alravio.product.service.TbProjectPersonHolderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Thin service over TbProjectPersonHolderDao; every method passes its arguments straight to the
 * DAO method of the same name and returns its result unchanged.
 */
@Service
public class TbProjectPersonHolderServiceImpl extends ServiceImpl<TbProjectPersonHolderDao, TbProjectPersonHolder> implements TbProjectPersonHolderService {

	/**
	 * Injected separately from the base class mapper so the custom DAO queries can be called by
	 * name.
	 */
	@Autowired private TbProjectPersonHolderDao	tbProjectPersonHolderDao;

    @Override
    public List<TbProjectPersonHolder> getHolderByPersonId(Integer holdPersonId){
        return tbProjectPersonHolderDao.getHolderByPersonId(holdPersonId);
    }

    @Override
    public TbProjectPersonHolder getHolderByPersonIdAndGoodsId(Integer holdPersonId, Integer goodsId){
        // Returns a single holder, so the DAO query is expected to match at most one row per
        // person and goods pair.
        return tbProjectPersonHolderDao.getHolderByPersonIdAndGoodsId(holdPersonId, goodsId);
    }

    @Override
    public void deleteHolderByPersonId(Integer holdPersonId){
        tbProjectPersonHolderDao.deleteHolderByPersonId(holdPersonId);
    }

    @Override
    public List<Map<String, Integer>> getGoodsAndProductIdByProjectId(String projectId){
        // Each map holds integer columns from one row; the keys are whatever column names the DAO
        // query selects.
        return tbProjectPersonHolderDao.getGoodsAndProductIdByProjectId(projectId);
    }
}
