package com.alravio.product.gateway.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返回数据：code 200 为成功，业务数据放在 result 下
 */
public class R extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public R() {
        put("code", 200);
        put("msg", "success");
    }

    public static R error() {
        return error(500, "未知异常，请联系管理员");
    }

    public static R error(String msg) {
        return error(500, msg);
    }

    public static R error(int code, String msg) {
        R r = new R();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    public static R ok() {
        return new R();
    }

    public static R ok(String result) {
        return okObject(result);
    }

    public static R ok(Map<String, Object> result) {
        return okObject(result);
    }

    public static R okList(List<?> result) {
        return okObject(result);
    }

    public static R okObject(Object result) {
        return new R().put("result", result);
    }

    @Override
    public R put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
