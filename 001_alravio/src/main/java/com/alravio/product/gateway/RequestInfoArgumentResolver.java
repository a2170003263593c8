/*
 * Builds the RequestInfo for parameters marked @IRequestInfo by reading the POST body as UTF-8
 * JSON and taking its token and body fields. The parsed result is cached on the request, so the
 * token interceptor can read the body first and the handler can still get the same object.
 */
package com.alravio.product.gateway;

import com.alibaba.fastjson.JSONObject;
import com.alravio.product.annotation.IRequestInfo;
import com.alravio.product.gateway.model.RequestInfo;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

/**
 * 解析 @IRequestInfo 参数：POST 请求体 {"token": ..., "body": {...}} 转为 RequestInfo，请求体为空时为 null
 */
public class RequestInfoArgumentResolver implements HandlerMethodArgumentResolver {

    /**
     * A request attribute key named after the class, so it cannot clash with other attributes.
     */
    private static final String ATTRIBUTE = RequestInfo.class.getName();

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.hasParameterAnnotation(IRequestInfo.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws IOException {
        return read(webRequest.getNativeRequest(HttpServletRequest.class));
    }

    /**
     * 请求体只能读取一次，解析结果保存在请求属性中
     */
    public static RequestInfo read(HttpServletRequest request) throws IOException {
        // The input stream can be consumed only once, so only the first call reads it and later
        // calls use the cached attribute.
        if (request.getAttribute(ATTRIBUTE) == null) {
            // An unreadable stream throws IOException out to the caller, and nothing is cached.
            String text = IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8);
            RequestInfo info = null;
            // Text that is not a JSON object makes parseObject throw. A missing token or body
            // field leaves that property null, and a nested body object is kept as its JSON text.
            if (StringUtils.isNotBlank(text)) {
                JSONObject json = JSONObject.parseObject(text);
                info = new RequestInfo();
                info.setToken(json.getString("token"));
                info.setBody(json.getString("body"));
            }
            // An empty body is cached as "" because a null attribute would look unread and trigger
            // a second read of the spent stream.
            request.setAttribute(ATTRIBUTE, info == null ? "" : info);
        }
        Object info = request.getAttribute(ATTRIBUTE);
        // The "" marker fails the instanceof test, so an empty body returns null on every call.
        return info instanceof RequestInfo ? (RequestInfo) info : null;
    }
}
