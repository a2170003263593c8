/*
 * Saves a list of product property-area rows in one batch insert.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsProductPropertyAreaDao;
import com.alravio.product.entity.InsProductPropertyArea;
import com.alravio.product.service.InsProductPropertyAreaService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InsProductPropertyAreaServiceImpl extends ServiceImpl<InsProductPropertyAreaDao, InsProductPropertyArea> implements InsProductPropertyAreaService {
    /**
     * The transaction makes the batch all-or-nothing: a runtime failure on any row rolls back rows
     * already inserted by this call.
     */
    @Transactional
    @Override
    public void batch(List<InsProductPropertyArea> areas) {
        this.insertBatch(areas);
    }
}
