package com.alravio.product.entity;

import lombok.Data;

import org.springframework.data.annotation.Id;

import java.io.Serializable;

/**
 * <p>
 * 计划书明细快照(MongoDB 文档，非 MyBatis 实体)，id 为快照id + 计划书id
 * </p>
 *
 */
@Data
public class TbPlanDetailSnapshoot implements Serializable {

    /**
     * Java serialization checks this value; changing it breaks reading copies serialized before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 快照id + 计划书id
     */
    @Id
    private String id;
    /**
     * 计划书信息(JSON)
     */
    private String planInf;
    /**
     * 利益演示(JSON，空时为"")
     */
    private String benefit;
    /**
     * 疾病列表(JSON，空时为"")
     */
    private String list;

}
