package com.alravio.product.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * API 接口 POST请求报文注解，标识使用@IRequestInfo标识的参数为RequestInfo，并从请求体中解析
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface IRequestInfo {
}
