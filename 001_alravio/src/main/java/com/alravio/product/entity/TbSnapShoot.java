/*
 * Document for a proposal snapshot whose whole content is one JSON string, keyed by the snapshot
 * id.
 */
package com.alravio.product.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;

import java.io.Serializable;

/**
 * <p>
 * 计划书方案快照(MongoDB 文档，非 MyBatis 实体)
 * </p>
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TbSnapShoot implements Serializable {

    /**
     * Fixed serialization version for the Serializable chain inherited through Model.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 快照id
     */
    @Id
    private String id;
    /**
     * 方案信息(JSON)
     */
    private String model;

}
