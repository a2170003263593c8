/*
 * Groups a product name and an age with a list of string-keyed rows.
 */
package com.alravio.product.pojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The list field starts empty, never null, on construction.
 */
@Data
public class ProductBenefitMap {
    //产品名称
    private String productName;
    //年龄
    private Integer age;
    //利益数据
    private List<Map<String,String>> liyi = new ArrayList<>();
}
