/*
 * Request bean naming a project and topic, with a numeric display type and a text message, and
 * Lombok-supplied accessors.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

@Data
public class TopicReq implements Serializable {


    private static final long serialVersionUID = 2319372104790682052L;

    private String projectId;


    private Integer topicId;


    private Integer showType;


    private String sendMsg;


}
