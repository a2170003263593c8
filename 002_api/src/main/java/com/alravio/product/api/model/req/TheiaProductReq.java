package com.alravio.product.api.model.req;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Theia 产品保存/更新请求。The provider turns it into the Product entity with a fastjson round
 * trip, so the field names and types must stay the same as Product's.
 */
@Data
public class TheiaProductReq implements Serializable {

    private static final long serialVersionUID = 5268487686997572001L;

    /**
     * 产品id，保存后回填
     */
    private Long id;
    private String companyCode;
    private String salesCode;
    private String productCode;
    private String productName;
    private String link;
    private String unit;
    private String minBegin;
    private String maxBegin;
    private Integer multiInsurer;
    private Integer hesitateDay;
    private String payType;
    private Integer payNum;
    private Integer wnFlag;
    private String creator;
    private String modifier;
    private Date addTime;
    /**
     * Odd spellings such as editeTime and attatch are field names the round trip matches, so
     * correcting one here alone would drop its value.
     */
    private Date editeTime;
    private Integer sysFlag;
    private Integer needPay;
    /**
     * 附加险
     */
    private Integer attatch;
    private Integer version;
    private Integer calType;
    private Integer allowAppointBeneficiary;
    private Integer maxBeneficiaryNum;
    private Integer holderExemptFlag;
    private Integer dockType;
    /**
     * 外部保司编号
     */
    private Integer extInsCode;
}
