/*
 * Spring service that ties a project-person record to a project id and checks plan-person rows for
 * a repeated goods choice. checkProjectAndPerson generates a project id when none is given, then
 * inserts a fresh record or loads and updates the existing one through the entity's own insert and
 * update methods. checkSameGoods asks the plan-person DAO whether any matching row exists.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.alravio.product.common.validator.Assert;
import com.alravio.product.dao.TbPlanPersonDao;
import com.alravio.product.dao.TbProjectPersonDao;
import com.alravio.product.entity.TbPlanPerson;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.service.TbProjectPersonService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TbProjectPersonServiceImpl extends ServiceImpl<TbProjectPersonDao, TbProjectPerson> implements TbProjectPersonService {

	/**
	 * Plan-person DAO, separate from the project-person mapper the base class supplies.
	 */
	@Autowired private TbPlanPersonDao	planPersonDao;

	@Override
	public TbProjectPerson checkProjectAndPerson(String projectId, Integer personId) {
		// projectId为空, 则按当前时间生成一个projectId
		if (StringUtils.isBlank(projectId)) {
			// IdWorker gives a distinct id even for two calls in the same millisecond.
			projectId = "pro_" + IdWorker.getId();
		}

		// 新增或更新人员信息
		TbProjectPerson projectPerson = new TbProjectPerson();
		// A null personId means a new record holding only the project id and creation time.
		if (personId == null) {
			projectPerson.setProjectId(projectId);
			projectPerson.setCreateTime(new Date());
			projectPerson.insert();
		} else {
			// An unknown id is refused.
			projectPerson = this.selectById(personId);
			Assert.isNull(projectPerson, MessageEnum.CUSTOMER_NOT_EXIST.getMsg());
			projectPerson.setProjectId(projectId);
			projectPerson.updateById();
		}

		return projectPerson;
	}

    @Override
    public boolean checkSameGoods(Integer goodsId, Integer personId){
        List<TbPlanPerson> planPersonList = planPersonDao.checkSameGoods(goodsId, personId);
        // True means no match: a null or empty list gives true, while a list with one row gives
        // false.
        if (planPersonList == null || planPersonList.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

}
