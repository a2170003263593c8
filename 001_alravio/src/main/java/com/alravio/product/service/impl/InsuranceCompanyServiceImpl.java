/*
 * Builds insurer lists for display: one grouped under the letters A to Z with an extra select-all
 * entry, and one flat list of id, code and short name. Both reshape DAO rows into maps without
 * further queries.
 */
package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.InsuranceCompanyDao;
import com.alravio.product.entity.InsuranceCompany;
import com.alravio.product.service.InsuranceCompanyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 保险公司表 服务实现类
 * </p>
 *
 */
@Service
public class InsuranceCompanyServiceImpl extends ServiceImpl<InsuranceCompanyDao, InsuranceCompany> implements InsuranceCompanyService {

    /**
     * Only insurers whose groupCode is one of these 26 single letters appear in the grouped list;
     * any other code is dropped.
     */
    private static final String[] ALPHABET = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",};

    @Autowired
    InsuranceCompanyDao companyDao;
    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public List<Map<String, Object>> queryCompanyList(String companyName) {
        List<Map<String, Object>> result = new ArrayList<>();
        List<Map<String, Object>> insurers = companyDao.queryCompanyList(companyName);
        System.out.println(insurers);
        // Groups are emitted in alphabetical order because they follow the order of ALPHABET.
        for (String group : ALPHABET) {
            Map<String, Object> map = new HashMap<>();
            map.put("group", group);
            List<Map<String, Object>> group_insurers = new ArrayList<>();
            // 如果为"A",处理为选全部
            if ("A".equals(group)) {
                // Group A always starts with an entry whose companyCode is empty, so group A is
                // returned even when no insurer has groupCode A.
                Map<String, Object> map_a = new HashMap<>();
                map_a.put("companyCode", "");
                map_a.put("shortName", "全部");
                group_insurers.add(map_a);
            }
            // Each letter rescans the whole insurer list, keeping the DAO's row order within a
            // group.
            for (int i = 0; i < insurers.size(); i++) {
                if (group.equals(insurers.get(i).get("groupCode"))) {
                    group_insurers.add(insurers.get(i));
                }
            }
            map.put("companyList", group_insurers);
            // Letters other than A with no insurers are left out; insurers in B and P only give
            // groups A, B and P.
            if (group_insurers.size() > 0)
                result.add(map);
        }
        return result;
    }

    @Override
    public List<Map<String, Object>> getAllCompany() {
        return companyDao.getAllCompany().stream().map(companyPojo ->{
           Map<String,Object> map = new HashMap<>();
            // The name key carries the short name.
            map.put("insuranceCompanyId", companyPojo.getId());
            map.put("insuranceCompanyCode", companyPojo.getCompanyCode());
            map.put("insuranceCompanyName", companyPojo.getShortName());
            return map;
        }).collect(Collectors.toList());
    }
}
