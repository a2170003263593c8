/*
 * Before each handler runs, rejects the request with a 401-coded RRException unless the body
 * carries a token for which CommonService returns user info. Handlers that are not controller
 * methods, and methods marked @TokenAuthIgnore, pass without any check.
 */
package com.alravio.product.gateway;

import com.alravio.product.annotation.TokenAuthIgnore;
import com.alravio.product.common.exception.RRException;
import com.alravio.product.enums.MessageEnum;
import com.alravio.product.gateway.model.RequestInfo;
import com.alravio.product.service.CommonService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * token 校验：未标注 @TokenAuthIgnore 的接口只为已登录（Redis 中存在 "TOKEN-" + token 用户信息）的调用方执行
 */
public class TokenInterceptor extends HandlerInterceptorAdapter {

    /**
     * Passed in by WebMvcConfig because this interceptor is not a Spring bean.
     */
    private final CommonService commonService;

    public TokenInterceptor(CommonService commonService) {
        this.commonService = commonService;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Static resources and other handlers that are not HandlerMethod objects are let through
        // unchecked.
        if (!(handler instanceof HandlerMethod) || ((HandlerMethod) handler).hasMethodAnnotation(TokenAuthIgnore.class)) {
            return true;
        }
        // Goes through the shared cached read, so reading the body here still leaves it available
        // to the @IRequestInfo parameter.
        RequestInfo info = RequestInfoArgumentResolver.read(request);
        // Short-circuit order: an empty body or a blank token is rejected without calling
        // CommonService.
        if (info == null || StringUtils.isBlank(info.getToken()) || commonService.getUserInfo(info.getToken()) == null) {
            // Thrown rather than returning false, so RRExceptionHandler writes an R body with code
            // 401 and the relogin message.
            throw new RRException(MessageEnum.PLEASE_RELOGIN.getMsg(), 401);
        }
        return true;
    }
}
