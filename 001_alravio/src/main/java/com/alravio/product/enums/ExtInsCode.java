/*
 * Lists rider calculation rules 1 to 6, each describing how a rider's amount, pay period and term
 * follow the main product or are chosen by the user.
 */
package com.alravio.product.enums;

/**
 * 附加险组计算参数
 */
public enum  ExtInsCode {

    EXT_FLAG_A(1, "[保额][缴期][责任]和主险一致"),
    EXT_FLAG_B(2, "[保额]与主险[保费]一致,[缴期][保期]和主险一致"),
    EXT_FLAG_C(3, "[保额]与主险[保费]一致,[缴期]比主险少一年"),
    EXT_FLAG_D(4, "[保额]与主险[保费]一致,[缴期]比主险少一年,[保期]和主险一致"),
    EXT_FLAG_E(5, "用户可自选[保额][缴期][保期],后端做limit_rule限制"),
    EXT_FLAG_F(6, "[保额][保期]用户自选,[缴期]和主险一致");

    /**
     * Callers match on this number rather than ordinal(), which runs from 0 to 5.
     */
    private int code;
    private String name;

    ExtInsCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode(){
        return this.code;
    }

    public String getName(){
        return this.name;
    }

}
