/*
 * Builds, for each product in a plan, a nested tree of disease names. TbPlanDetailDao lists the
 * plan's products, and TbInsDiseaseDao walks from each product's root node down three child
 * levels.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.TbInsDiseaseDao;
import com.alravio.product.dao.TbPlanDetailDao;
import com.alravio.product.entity.TbInsDisease;
import com.alravio.product.entity.TbPlan;
import com.alravio.product.entity.TbPlanDetail;
import com.alravio.product.service.TbInsDiseaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TbInsDiseaseServiceImpl extends ServiceImpl<TbInsDiseaseDao, TbInsDisease> implements TbInsDiseaseService {

    @Autowired
    private TbInsDiseaseDao diseaseDao;

    @Autowired
    private TbPlanDetailDao planDetailDao;

    /**
     * Each product that has a root node yields a map with name and list; products without a root
     * are skipped. Children are fetched with one findChilds query per node, so the number of
     * queries grows with the tree. The root and the first child level always carry a list key,
     * which may be empty. A second-level node gets list only when it has children, and third-level
     * nodes are leaves with no list. Deeper levels are not read.
     */
    @Override
    public List<Map<String, Object>> findDiseaseList(TbPlan plan) {
        List<TbPlanDetail> details = planDetailDao.queryDetailList(plan.getPlanId());
        List<Map<String, Object>> result = new ArrayList<>();
        for (TbPlanDetail detail : details) {
            TbInsDisease ins_dis = diseaseDao.findRoot(String.valueOf(detail.getProductId()));
            if (ins_dis != null) {
                Map<String, Object> ins_dis_map = new HashMap<>();
                ins_dis_map.put("name", ins_dis.getName());
                List<TbInsDisease> ins_dis_1 = diseaseDao.findChilds(ins_dis.getId());
                List<Map<String, Object>> ins_dis_1_list = new ArrayList<>();
                for (TbInsDisease dis_1 : ins_dis_1) {
                    Map<String, Object> dis_1_map = new HashMap<>();
                    dis_1_map.put("name", dis_1.getName());
                    List<TbInsDisease> ins_dis_2 = diseaseDao.findChilds(dis_1.getId());
                    List<Map<String, Object>> ins_dis_2_list = new ArrayList<>();
                    for (TbInsDisease dis_2 : ins_dis_2) {
                        Map<String, Object> dis_2_map = new HashMap<>();
                        dis_2_map.put("name", dis_2.getName());
                        List<TbInsDisease> ins_dis_3 = diseaseDao.findChilds(dis_2.getId());
                        if (ins_dis_3 != null && ins_dis_3.size() > 0) {
                            List<Map<String, Object>> ins_dis_3_list = new ArrayList<>();
                            for (TbInsDisease dis_3 : ins_dis_3) {
                                Map<String, Object> dis_3_map = new HashMap<>();
                                dis_3_map.put("name", dis_3.getName());
                                ins_dis_3_list.add(dis_3_map);
                            }
                            dis_2_map.put("list", ins_dis_3_list);
                        }
                        ins_dis_2_list.add(dis_2_map);
                    }
                    dis_1_map.put("list", ins_dis_2_list);
                    ins_dis_1_list.add(dis_1_map);
                }
                ins_dis_map.put("list", ins_dis_1_list);
                result.add(ins_dis_map);
            }
        }
        return result;
    }
}
