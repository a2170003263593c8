/*
 * Maps product category codes 1 to 6 to a response key and a display label, looked up by a linear
 * scan over values().
 */
package com.alravio.product.enums;

/**
 * 产品分类(product_type.product_type)，name 作为返回数据中各分类的 key
 */
public enum ProductTypeEnum {

    /**
     * The code must match product_type.product_type, and the second value is used as the key in
     * response data.
     */
    ZHONGJI(1, "zhongji", "重疾险"),
    YIWAI(2, "yiwai", "意外险"),
    YILIAO(3, "yiliao", "医疗险"),
    SHOUXIAN(4, "shouxian", "寿险"),
    NIANJIN(5, "nianjin", "年金险"),
    CAICHAN(6, "caichan", "财产险");

    /**
     * This plain field is separate from the enum's built-in name(): ZHONGJI.name() gives
     * "ZHONGJI", but getName(1) gives "zhongji".
     */
    private int code;
    private String name;
    private String desc;

    ProductTypeEnum(int code, String name, String desc) {
        this.code = code;
        this.name = name;
        this.desc = desc;
    }

    /**
     * 根据分类编码取 name，未知编码返回 null
     */
    public static String getName(int code) {
        // Returns the first matching constant's key, so getName(3) gives "yiliao" and getName(7)
        // gives null.
        for (ProductTypeEnum type : values()) {
            if (type.code == code) {
                return type.name;
            }
        }
        return null;
    }

    /**
     * 根据分类编码取描述，未知编码返回 null
     */
    public static String getDesc(int code) {
        for (ProductTypeEnum type : values()) {
            if (type.code == code) {
                return type.desc;
            }
        }
        return null;
    }

}
