/*
 * Spring service for project-person holder records that passes each lookup, delete and projection
 * query straight to the injected DAO with its arguments unchanged, adding no checks of its own.
 * Generic single-table operations come from the MyBatis-Plus ServiceImpl base.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbProjectPersonHolderDao;
import com.alravio.product.entity.TbProjectPersonHolder;
import com.alravio.product.service.TbProjectPersonHolderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TbProjectPersonHolderServiceImpl extends ServiceImpl<TbProjectPersonHolderDao, TbProjectPersonHolder> implements TbProjectPersonHolderService {

	/**
	 * Field-injected DAO used by every method below; its results come back to the caller exactly
	 * as returned.
	 */
	@Autowired private TbProjectPersonHolderDao	tbProjectPersonHolderDao;

    @Override
    public List<TbProjectPersonHolder> getHolderByPersonId(Integer personId){
        return tbProjectPersonHolderDao.getHolderByPersonId(personId);
    }

    @Override
    public TbProjectPersonHolder getHolderByPersonIdAndGoodsId(Integer personId, Integer goodsId){
        return tbProjectPersonHolderDao.getHolderByPersonIdAndGoodsId(personId, goodsId);
    }

    @Override
    public void deleteHolderByPersonId(Integer personId){
        tbProjectPersonHolderDao.deleteHolderByPersonId(personId);
    }

    @Override
    public List<Map<String, Integer>> getGoodsAndProductIdByProjectId(String projectId){
        return tbProjectPersonHolderDao.getGoodsAndProductIdByProjectId(projectId);
    }
}
