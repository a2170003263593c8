/*
 * Turns any RRException from a handler or interceptor into an R body holding its code and message,
 * instead of a raw error page.
 */
package com.alravio.product.common.exception;

import com.alravio.product.gateway.model.R;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常处理器：RRException 转为 R 错误响应
 */
@RestControllerAdvice
public class RRExceptionHandler {

    @ExceptionHandler(RRException.class)
    public R handleRRException(RRException e) {
        return R.error(e.getCode(), e.getMsg());
    }
}
