/*
 * Reads string values from Redis through StringRedisTemplate.
 */
package com.alravio.product.redis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 读写（登录服务写入的经纪人登录信息）
 */
@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Returns null when the key does not exist, and the String value otherwise.
     */
    public Object get(String key) {
        return redisTemplate.opsForValue().get(key);
    }
}
