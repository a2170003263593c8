package com.alravio.product.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.alravio.product.dao.ProductSchemeOptionDao;
import com.alravio.product.entity.ProductSchemeOption;
import com.alravio.product.service.ProductSchemeOptionService;

import org.springframework.stereotype.Service;

/**
 * @Description: 保险项目-保单方案选项 服务实现类
 */
@Service
public class ProductSchemeOptionServiceImpl extends ServiceImpl<ProductSchemeOptionDao, ProductSchemeOption> implements ProductSchemeOptionService {

}
