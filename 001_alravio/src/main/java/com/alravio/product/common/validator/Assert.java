/*
 * Guard helpers that end the request with an RRException carrying the caller's message and the
 * default code 500.
 */
package com.alravio.product.common.validator;

import com.alravio.product.common.exception.RRException;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据校验
 */
public abstract class Assert {

    /**
     * Blank covers null, empty and whitespace-only text, so "  " also throws.
     */
    public static void isBlank(String str, String message) {
        if (StringUtils.isBlank(str)) {
            throw new RRException(message);
        }
    }

    public static void isNull(Object object, String message) {
        if (object == null) {
            throw new RRException(message);
        }
    }
}
