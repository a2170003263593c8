/*
 * Holds the param.bxxurl property, which Spring binds through setBxxurl at startup; the getter
 * returns null when the property is not set.
 */
package com.alravio.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix ="param")
public class ParamConfig {

    private String bxxurl;

    public String getBxxurl() {
        return bxxurl;
    }

    public void setBxxurl(String bxxurl) {
        this.bxxurl = bxxurl;
    }
}
