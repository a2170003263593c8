/*
 * Builds the Dubbo application, protocol and registry beans from three properties read through
 * ConfigService, so all three must be set before startup.
 */
package com.alravio.product.config.dubbo.provider;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alravio.product.config.ConfigService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * dubbo 应用、协议、注册中心配置
 */
@Configuration
public class DubboConfig {

    @Bean
    public ApplicationConfig applicationConfig(ConfigService configService) {
        ApplicationConfig applicationConfig = new ApplicationConfig(configService.getString("dubbo.application.name"));
        // QoS is turned off, so no QoS command port is opened for this application.
        applicationConfig.setQosEnable(false);
        return applicationConfig;
    }

    @Bean
    public ProtocolConfig protocolConfig(ConfigService configService) {
        // If dubbo.protocol.port is missing, the null value makes Integer.valueOf throw
        // NumberFormatException, and context startup fails; text such as "20880x" fails the same
        // way.
        return new ProtocolConfig("dubbo", Integer.valueOf(configService.getString("dubbo.protocol.port")));
    }

    @Bean
    public RegistryConfig registryConfig(ConfigService configService) {
        return new RegistryConfig(configService.getString("dubbo.registry.address"));
    }
}
