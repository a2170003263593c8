/*
 * Serializable input naming a topic by its id and name, plus the PDF file name, with accessors
 * generated by Lombok.
 */
package com.alravio.product.api.model.req.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * PDF生成入参
 */
@Data
public class PdfReq implements Serializable {
    private static final long serialVersionUID = -1455850525332364463L;

    /**
     * 话题id
     */
    private Integer topicId;

    /**
     * 话题名称
     */
    private String name;

    /**
     * pdf名称
     */
    private String pdfName;


}
