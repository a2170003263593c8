package com.alravio.config;

import com.alravio.product.gateway.RequestInfoArgumentResolver;
import com.alravio.product.gateway.TokenInterceptor;
import com.alravio.product.service.CommonService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import java.util.List;

@Configuration
public class WebMvcConfig extends WebMvcConfigurerAdapter {

    /**
     * Injected here because the interceptor below is built with new and is not a bean itself.
     */
    @Autowired
    private CommonService commonService;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new TokenInterceptor(commonService)).addPathPatterns("/api/**");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        argumentResolvers.add(new RequestInfoArgumentResolver());
    }
}
