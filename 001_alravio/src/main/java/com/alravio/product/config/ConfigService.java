/*
 * Reads a property from the Spring Environment by key; a key that is not set yields null rather
 * than an error.
 */
package com.alravio.product.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 读取配置项
 */
@Component
public class ConfigService {

    @Autowired
    private Environment environment;

    public String getString(String key) {
        return environment.getProperty(key);
    }
}
