/*
 * Sends one JSON POST over a new HttpURLConnection and returns the response body as UTF-8 text,
 * including for error statuses, so callers must read the status from the body.
 */
package com.alravio.product.utils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP 请求工具类
 */
public class HttpClientUtil {

    /**
     * 以 JSON 报文发送 POST 请求，返回响应体
     */
    public static String sendPostByJson(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // A connect taking longer than 5 seconds or a read taking longer than 10 seconds surfaces
        // as an IOException to the caller.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream os = conn.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = conn.getResponseCode();
        // Statuses of 400 and up are read from the error stream, which can be null; the null case
        // returns an empty string.
        try (InputStream is = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return is == null ? "" : IOUtils.toString(is, StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
