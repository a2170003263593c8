/*
 * Serves product data: simple CRUD and lookups go straight to ProductDao, while getProductInfo
 * builds one product detail map from a product row plus three derived lists. getRiskAmount
 * resolves risk templates through RiskCalculateUtils, and getProductDisease lists the disease
 * names directly under the product's root node. getAgeAmountList works out per-age amounts and
 * relies on getPolicyYearMoney for per-year values computed from benefit rates. Request money
 * values are scaled by 100 to longs before formulas run and divided by 100 again for output.
 */
package com.alravio.product.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.alravio.product.api.model.DTO.ProductDTO;
import com.alravio.product.api.model.req.AuxoProductInfoReq;
import com.alravio.product.api.model.req.ProductQueryVO;
import com.alravio.product.dao.InsProductBenefitValueDao;
import com.alravio.product.dao.ProductDao;
import com.alravio.product.dao.TbInsDiseaseDao;
import com.alravio.product.dao.TbProjectPersonDao;
import com.alravio.product.entity.InsProductBenefitValue;
import com.alravio.product.entity.Product;
import com.alravio.product.entity.TbInsDisease;
import com.alravio.product.pojo.BenefitQueryPojo;
import com.alravio.product.pojo.AdditionalVO;
import com.alravio.product.pojo.RiskAmountPojo;
import com.alravio.product.pojo.RiskCalculateParamDTO;
import com.alravio.product.service.ProductService;
import com.alravio.product.utils.DataUtil;
import com.alravio.product.utils.RiskCalculateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 产品表 服务实现类
 * 
 *
 */
@Service
public class ProductServiceImpl extends ServiceImpl<ProductDao, Product> implements ProductService {

    private static final Logger log = LoggerFactory.getLogger(ProductServiceImpl.class);

    @Autowired
    private ProductDao productDao;

    @Autowired
    TbProjectPersonDao projectPersonDao;

    @Autowired
    private TbInsDiseaseDao diseaseDao;

    @Autowired
    private InsProductBenefitValueDao benefitValueDao;

    /**
     * Returns the id that the MyBatis-Plus insert writes back onto the passed entity.
     */
    @Override
    @Transactional
	public long saveProduct(Product product) {
		productDao.insert(product);
		return product.getId();
	}

	@Override
    @Transactional
	public Integer updateProduct(Product product) {
		return productDao.updateById(product);
	}

	@Override
	public List<Map<String, Object>> findAll() {
		return productDao.findAll();
	}

	@Override
	public List<AdditionalVO> queryAdditionalList() {
		return productDao.queryAdditionalList();
	}

	@Override
	public List<Product> findAllExtIns(){
		return productDao.findAllExtIns();
	}

    /**
     * Matches products whose attatch column equals the given value exactly, through a
     * column-to-value map given to selectByMap.
     */
    @Override
    public List<Product> findAllByAttch(int attatch) {
        Map<String, Object> columnMap = new HashMap<String, Object>();
        columnMap.put("attatch", attatch);
        return productDao.selectByMap(columnMap);
    }

	@Override
	public List<Map<String, Object>> getAllLikeName(String productName) {
		return productDao.getAllLikeName(productName);
	}

	/**
	 * Returns null when no product row matches, and otherwise adds three lists to the row map. The
	 * product id string must parse as a long, or Long.valueOf throws NumberFormatException.
	 */
	@Override
	public Map<String, Object> getProductInfo(AuxoProductInfoReq auxoProductInfoReq){
		Map<String, Object> result = productDao.getProductByIdForAuxo(Long.valueOf(auxoProductInfoReq.getProductId()));
		if (result == null) {
			return null;
		}
		result.put("riskList",getRiskAmount(auxoProductInfoReq));
		result.put("productDiseaseList",getProductDisease(auxoProductInfoReq.getProductId()));
		result.put("ageAmountList",getAgeAmountList(auxoProductInfoReq));
		return result;
	}

	/**
	 * Builds one map per risk row, from attained age to the amount for that age. Ages run from
	 * nowAge up to ageMax (nowAge when ageMax is empty), clipped to the row's startAge..endAge,
	 * which are themselves resolved as formulas. A risk whose range misses every requested age is
	 * left out.
	 */
	private List<Map<String, Object>> getAgeAmountList(AuxoProductInfoReq auxoProductInfoReq) {
		List<String> policyYearMoney = getPolicyYearMoney(auxoProductInfoReq);
		//保险期间
		int payDur = DataUtil.getPayDur(auxoProductInfoReq.getPayDur());
		List<Map<String,Object>> riskAgeAmountList = null;
		// When premiums are paid for fewer years than the policy runs, rows with flag "0" are
		// tried first. Rows with flag "1" are used when none are found, or when the durations are
		// equal or reversed.
		if (DataUtil.getPayDur(auxoProductInfoReq.getPremPayDur())<payDur) {
			riskAgeAmountList = productDao.getProductRiskAgeAmount(Long.valueOf(auxoProductInfoReq.getProductId()),"0");
		}
		if (riskAgeAmountList==null || riskAgeAmountList.size()<=0) {
			riskAgeAmountList = productDao.getProductRiskAgeAmount(Long.valueOf(auxoProductInfoReq.getProductId()),"1");
		}
		List<Map<String,Object>> result = new ArrayList<>();
		if (riskAgeAmountList!=null) {
			String xianjia = "0";
			String groupNo = "";
			int premPayDur = 0;
			int age = 0;
			int ageMax = 0;
			RiskCalculateParamDTO main = new RiskCalculateParamDTO();
			// Amount and price are scaled by 100 into long values (cents) before the risk formulas run.
			main.setAmount(auxoProductInfoReq.getAmount().multiply(new BigDecimal(100)).longValue());
			main.setPrice(auxoProductInfoReq.getPrice().multiply(new BigDecimal(100)).longValue());
			main.setPayPeriod(payDur);
			// The loop is bounded by nowAge, while the securityAge passed to the formulas comes
			// from the separate age field.
			age = Integer.valueOf(auxoProductInfoReq.getNowAge());
			main.setSecurityAge(Integer.valueOf(auxoProductInfoReq.getAge()));
			if (StringUtils.isEmpty(auxoProductInfoReq.getAgeMax())) {
				ageMax = age;
			}else {
				ageMax = Integer.valueOf(auxoProductInfoReq.getAgeMax());
			}
			if (!StringUtils.isEmpty(auxoProductInfoReq.getReceiveAge())) {
				main.setPensionAge(Integer.valueOf(auxoProductInfoReq.getReceiveAge()));
			}
			for (Map<String, Object> map : riskAgeAmountList) {
				// Each time groupNo differs from the previous row's value, the paid-year count and
				// the carried `xianjia` value restart.
				if (!groupNo.equals(map.get("groupNo"))) {
					groupNo = map.get("groupNo").toString();
					// Starts at the shorter of the two durations: with payDur 20 and premPayDur 10
					// it starts at 10, and with premPayDur 20 or more it starts at 20.
					premPayDur = DataUtil.getPayDur(auxoProductInfoReq.getPremPayDur())>=payDur ? payDur : DataUtil.getPayDur(auxoProductInfoReq.getPremPayDur());
					xianjia = "0";
				}
				Map<String,Object> riskMap = new HashMap<>();
				riskMap.put("riskType",map.get("riskType"));
				riskMap.put("typeCode",map.get("typeCode"));
				int startAge = Integer.valueOf(RiskCalculateUtils.getRiskRealStr(map.get("startAge").toString(), main, main));
				int endAge = Integer.valueOf(RiskCalculateUtils.getRiskRealStr(map.get("endAge").toString(), main, main));
				Map<Integer ,String> ageMap = new HashMap<>();
				for (int i = startAge; i <= endAge; i++) {
					if (i<age || i>ageMax) {
						continue;
					}
					// Age i reads element i-age-1 of the per-year list, so with nowAge 30, age 32
					// reads index 1. At i == age, or past the end of the list, the previous value
					// is kept; that value is "0" at the start of a group.
					xianjia = (i-age)>0 && policyYearMoney.size()>(i-age-1) ? policyYearMoney.get(i-age-1) : xianjia;
					main.setCashValue(new BigDecimal(xianjia).multiply(new BigDecimal(100)).longValue());
					// Price times 100 times the current paid count; for example, price 1000.00
					// with count 12 gives 1200000.
					main.setPremPrice(auxoProductInfoReq.getPrice().multiply(new BigDecimal(100)).multiply(new BigDecimal(premPayDur)).longValue());
					main.setPremPayDur(premPayDur+"");
					RiskCalculateParamDTO self = main;
					String amounts = RiskCalculateUtils.getRiskRealStr(map.get("amounts").toString(), main, self);
					log.info("productId:{},age:{},riskType:{},typeCoed:{},amounts:{},cashValue:{},premPrice:{},premPayDur:{}",
							auxoProductInfoReq.getProductId(),i,map.get("riskType"),map.get("typeCode"),amounts,main.getCashValue(),main.getPremPrice(),main.getPremPayDur());
					// The result of getMaxMoney on the resolved amounts string is divided by 100
					// back to request units and formatted to two decimals.
					ageMap.put(i, String.format("%.2f",new BigDecimal(RiskCalculateUtils.getMaxMoney(amounts)).divide(new BigDecimal(100))));
					//期缴往上累加，趸交只累加一年
					premPayDur = premPayDur<payDur ? premPayDur+1 : payDur;
				}
				if (ageMap.size()>0) {
					riskMap.put("ageAmounts",ageMap);
					result.add(riskMap);
				}
			}
		}
		return result;
	}

	/**
	 * Builds per-policy-year values in the order the benefit rows come back. The base is the price
	 * when calType is 2 and the amount when it is 1; any other value gives 0, so every entry is
	 * 0.00. A row with blank rates adds one entry, base*rate/1000, and a comma-separated rates
	 * string adds one entry per element. For example, base 100000 with rate 12 gives 1200.00.
	 */
	private List<String> getPolicyYearMoney(AuxoProductInfoReq auxoProductInfoReq) {
		Product product = productDao.selectById(auxoProductInfoReq.getProductId());
		double value_price = 0;
		if (product.getCalType()==2) {
			value_price = auxoProductInfoReq.getPrice().doubleValue();
		}else if (product.getCalType()==1) {
			value_price = auxoProductInfoReq.getAmount().doubleValue();
		}
		BenefitQueryPojo query = new BenefitQueryPojo();
		query.setAge(Integer.valueOf(auxoProductInfoReq.getAge()));
		query.setSex(Integer.valueOf(auxoProductInfoReq.getSex()));
		query.setPayDur(DataUtil.getPayDur(auxoProductInfoReq.getPayDur()));
		query.setProductId(Long.valueOf(auxoProductInfoReq.getProductId()));
		if (!StringUtils.isEmpty(auxoProductInfoReq.getReceiveAge())) {
			query.setGetYear(Integer.valueOf(auxoProductInfoReq.getReceiveAge()));
		}
		List<InsProductBenefitValue> values = benefitValueDao.queryBenefitValueList(query);
		List<String> policyYearMoney = new ArrayList<>();
        if (values!=null && values.size()>0) {
            for (InsProductBenefitValue benefitValue : values) {
            	if (StringUtils.isBlank(benefitValue.getRates())) {
                	double xianjia = 0;
                    // For this one product name, the single rate is divided by 10000 instead of
                    // 1000.
                    if ("稳驾保".equals(product.getProductName())) {
                    	xianjia = value_price*benefitValue.getRate()/10000;
                    }else{
                    	xianjia = value_price*benefitValue.getRate()/1000;
                    }
                    policyYearMoney.add(String.format("%.2f", xianjia));
				}else {
					String[] currents = benefitValue.getRates().split(",");
					for (int i = 0; i < currents.length; i++) {
						double rate = Double.valueOf(currents[i]);
						double xianjia = value_price*rate/1000;
						policyYearMoney.add(String.format("%.2f", xianjia));
					}
				}
			}
		}
		log.info("productId:{}的现价价值:{}",auxoProductInfoReq.getProductId(),JSON.toJSONString(policyYearMoney));
		return policyYearMoney;
	}

	/**
	 * Only the direct children of the root are named. The list is empty when there is no root or
	 * when childs is null.
	 */
	private List<String> getProductDisease(String productId){
		List<String> productDiseaseList = new ArrayList<>();
		TbInsDisease root = diseaseDao.findRoot(productId);
		if (root!=null) {
			List<TbInsDisease> childs = diseaseDao.findChilds(root.getId());
			if(childs!=null){
				productDiseaseList = childs.stream().map(e ->e.getName()).collect(Collectors.toList());
			}
		}
		return productDiseaseList;
	}

	/**
	 * Each risk row with a non-null code becomes a map of resolved description templates plus a
	 * parsed riskAmounts. A single RiskCalculateParamDTO, filled once from the request, serves as
	 * both main and self for every row.
	 */
	private List<Map<String, Object>> getRiskAmount(AuxoProductInfoReq auxoProductInfoReq){

		List<RiskAmountPojo> riskAmountPojos = projectPersonDao.queryAllProductRisk(Long.valueOf(auxoProductInfoReq.getProductId())).stream().filter(risk -> null!=risk.getCode()).collect(Collectors.toList());
		List<Map<String, Object>> riskList = new ArrayList<>();
		RiskCalculateParamDTO main = new RiskCalculateParamDTO();
		main.setAmount(auxoProductInfoReq.getAmount().multiply(new BigDecimal(100)).longValue());
		main.setPrice(auxoProductInfoReq.getPrice().multiply(new BigDecimal(100)).longValue());
		main.setPayPeriod(DataUtil.getPayDur(auxoProductInfoReq.getPayDur()));
		int age = Integer.valueOf(auxoProductInfoReq.getAge());
		main.setSecurityAge(age);
		if (!StringUtils.isEmpty(auxoProductInfoReq.getReceiveAge())) {
			main.setPensionAge(Integer.valueOf(auxoProductInfoReq.getReceiveAge()));
		}
		RiskCalculateParamDTO self = main;
		if(riskAmountPojos!=null){
			riskAmountPojos.forEach(
					riskAmountPojo -> {
						Map<String, Object> map = new HashMap<>();
						//判断保额是否需要计算 如需计算 ，怎计算
						map.put("riskType",riskAmountPojo.getRiskType());
						map.put("riskCode",riskAmountPojo.getCode());
						map.put("productType",riskAmountPojo.getProductType());
						map.put("riskDesc",RiskCalculateUtils.getRiskRealStr(riskAmountPojo.getRiskDesc(),main ,self));
						map.put("riskDescDetail",RiskCalculateUtils.getRiskRealStr(riskAmountPojo.getRiskDescDetail(),main ,self));
						String riskRealStr = RiskCalculateUtils.getRiskRealStr(riskAmountPojo.getAmounts(), main, self);
						BigDecimal riskAmounts = new BigDecimal(0);
						// Reads only the first comma-separated part and takes the text before the
						// first 万元 marker, times 10000: "50万元,…" gives 500000. Empty text leaves
						// the amount at 0.
						if (!StringUtils.isEmpty(riskRealStr)) {
							String[] split = riskRealStr.split(",");
							if (split!=null && split.length>0 && !StringUtils.isEmpty(split[0])) {
								String[] s = split[0].split("万元");
								if (s!=null && s.length>0 && !StringUtils.isEmpty(s[0])) {
									riskAmounts = new BigDecimal(s[0].trim()).multiply(new BigDecimal(10000));
								}
							}
						}
						map.put("riskAmounts", riskAmounts);
						riskList.add(map);
					}
			);
		}
		return riskList;
	}

    /**
     * 根据保险公司编号分页查询产品列表
     * @param productQueryVO
     * @return
     */
    @Override
    public Page<ProductDTO> listByCompanyCode(ProductQueryVO productQueryVO) {
        String companyCode=productQueryVO.getCompanyCode();
        // PageHelper.startPage applies to the next query on this thread, so it must sit directly
        // before listByCompanyCode. PageInfo then reads the total count, which is copied into the
        // returned Page.
        PageHelper.startPage(productQueryVO.getCurrentPage(), productQueryVO.getPageSize());
        List<ProductDTO> productList =productDao.listByCompanyCode(companyCode);
        PageInfo<ProductDTO> pageInfo = new PageInfo<>(productList);
        Page<ProductDTO> page = new Page<>(productQueryVO.getCurrentPage(), productQueryVO.getPageSize());
        page.setRecords(productList);
        page.setTotal(pageInfo.getTotal());
        return page;
    }

}
