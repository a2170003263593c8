/*
 * Describes one project: its id and name, the per-person plans, a price, a yearly price and a
 * product count; Lombok supplies accessors, equals, hashCode and toString.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ProjectInfoResp implements Serializable {

    private static final long serialVersionUID = 5041352381781296261L;

    private String projectId;

    private String projectName;

    private List<PersonPlanResp> personPlanRespList;

    private Double projectPrice;

    private Integer productNum;

    private Double yearProjectPrice;

}
