/*
 * Describes one topic's display settings, an id, thumbnail and topic images, a template, titleRgb
 * and titleMarginTop; Lombok generates accessors, equals, hashCode and toString.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class TopicResp implements Serializable {

    private static final long serialVersionUID = -7380159191081048509L;

    private Integer id;

    private String thumbImg;

    private String topicImg;

    private String template;

    private String titleRgb;

    private Integer titleMarginTop;
}
