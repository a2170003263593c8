/*
 * Unchecked error that carries a message and a numeric code, which RRExceptionHandler copies into
 * the error response.
 */
package com.alravio.product.common.exception;

/**
 * 自定义异常，由全局异常处理转为 R 错误响应
 */
public class RRException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String msg;

    /**
     * Stays 500 unless the two-argument constructor sets another code, such as 401.
     */
    private int code = 500;

    public RRException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public RRException(String msg, int code) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
