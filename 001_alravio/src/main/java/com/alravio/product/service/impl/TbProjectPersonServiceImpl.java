package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbPlanPersonDao;
import com.alravio.product.dao.TbProjectPersonDao;
import com.alravio.product.entity.TbPlanPerson;
import com.alravio.product.entity.TbProjectPerson;
import com.alravio.product.service.TbProjectPersonService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Links a person record to a project and checks goods duplication through plan-person rows.
 */
@Service
public class TbProjectPersonServiceImpl extends ServiceImpl<TbProjectPersonDao, TbProjectPerson> implements TbProjectPersonService {

	@Autowired private TbPlanPersonDao	planPersonDao;

	@Override
	public TbProjectPerson checkProjectAndPerson(String projectId, Integer personId) {
		// projectId为空, 则按当前时间生成一个projectId
		if (StringUtils.isBlank(projectId)) {
			// Millisecond timestamp, so two calls in the same millisecond get the same generated
			// id.
			projectId = "pro_" + System.currentTimeMillis();
		}

		// 新增或更新人员信息
		TbProjectPerson projectPerson = new TbProjectPerson();
		// A null personId always creates a new person; otherwise the existing row is loaded and
		// only its projectId is overwritten.
		if (personId == null) {
			projectPerson.setProjectId(projectId);
			projectPerson.setCreateTime(new Date());
			projectPerson.insert();
		} else {
			// selectById returns null for an unknown id, which would make the next line throw.
			projectPerson = this.selectById(personId);
			projectPerson.setProjectId(projectId);
			projectPerson.updateById();
		}

		return projectPerson;
	}

    @Override
    public boolean checkSameGoods(Integer goodsId, Integer personId){
        List<TbPlanPerson> planPersonList = planPersonDao.checkSameGoods(goodsId, personId);
        // True means no plan-person row has this goods and person, so adding is allowed.
        if (planPersonList == null || planPersonList.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

}
