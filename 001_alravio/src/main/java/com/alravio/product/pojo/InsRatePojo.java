/*
 * Carries one premium-rate row keyed by age, sex, payment duration and related terms; Lombok @Data
 * generates its accessors.
 */
package com.alravio.product.pojo;

import lombok.Data;

@Data
public class InsRatePojo {



    private int age;

    private int sex;

    private int payDur;

    private double rate; //费率

    private String insDur; //保险期间

    private String getYear; //领取年龄

    private String insuredJobLevel;

    private String planCode;

    private String socialSecurity;

}
