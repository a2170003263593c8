/*
 * Serializable response type with no fields beyond its fixed serialVersionUID.
 */
package com.alravio.product.api.model.resp.planbook;

import lombok.Data;

import java.io.Serializable;

/**
 * 文件信息
 */
@Data
public class FileResp implements Serializable {

    private static final long serialVersionUID = -8375401781902674751L;

}
