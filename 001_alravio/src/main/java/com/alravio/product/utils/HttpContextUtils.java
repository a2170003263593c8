/*
 * Returns the servlet request that Spring bound to the current thread; off a request thread
 * getRequestAttributes gives null and the call throws NullPointerException.
 */
package com.alravio.product.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Http Context Utils
 * @ClassName: HttpContextUtils
 */
public class HttpContextUtils {

    public static HttpServletRequest getHttpServletRequest() {
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }
}
