/*
 * Groups a message, a display type and a topic id with a list of topic entries; Lombok generates
 * the accessors and value methods.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class ProjectThemeResp implements Serializable {

    private static final long serialVersionUID = -8615761286548221647L;

    private String sendMsg;

    private Integer showType;

    private Integer topicId;

    private List<TopicResp> topics;

}
