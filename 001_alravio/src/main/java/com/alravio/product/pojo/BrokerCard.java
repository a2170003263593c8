/*
 * Broker business card returned to clients: the broker's identity, contact details, avatar, grade
 * and role.
 */
package com.alravio.product.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * 经纪人名片
 */
@Data
public class BrokerCard implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id; //经纪人id

    private String brokerName; //经纪人姓名(无真实姓名时为昵称)

    private Integer gender; //性别

    private String headImg; //头像

    private String regMobile; //入驻手机号

    private String wechat; //微信号

    private String brokeGrade; //经纪人等级

    private String brokeRole; //经纪人角色

}
