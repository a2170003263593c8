/*
 * Uploads byte arrays to Qiniu storage and downloads objects from it, building a fresh SDK
 * Configuration on every call. Settings are loaded once, when the class initializes, from
 * application.properties on the classpath; a missing file leaves them empty, and a JVM system
 * property of the same name wins at each lookup. SDK failures surface as RRException carrying the
 * file key.
 */
package com.alravio.product.utils.qiniu;

import com.alravio.product.common.exception.RRException;
import com.qiniu.common.QiniuException;
import com.qiniu.http.Client;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.DownloadUrl;
import com.qiniu.storage.Region;
import com.qiniu.storage.UploadManager;
import com.qiniu.util.Auth;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 七牛云存储：文件上传、下载
 * 配置项 qiniu.access-key、qiniu.secret-key、qiniu.bucket、qiniu.domain、qiniu.upload-host 取自 application.properties，
 * 同名的 JVM 系统属性优先
 */
public class QiNiuUtil {

    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream is = QiNiuUtil.class.getResourceAsStream("/application.properties")) {
            if (is != null) {
                SETTINGS.load(is);
            }
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static String setting(String key) {
        // The system property is read on every call, so a property set after class load still
        // applies, as ApiTestSupport does for the domain and upload host.
        return System.getProperty(key, SETTINGS.getProperty(key));
    }

    private static Configuration configuration() {
        String upHost = setting("qiniu.upload-host");
        // the SDK picks among both host lists; an unset accelerated list fails inside the SDK (NullPointerException)
        Configuration cfg = new Configuration(new Region.Builder().srcUpHost(upHost).accUpHost(upHost).build());
        // Plain HTTP hosts are used for uploads, matching the false passed to DownloadUrl for
        // downloads.
        cfg.useHttpsDomains = false;
        return cfg;
    }

    /**
     * 下载文件
     * @param key 文件名
     */
    public static InputStream download(String key) {
        try {
            String url = new DownloadUrl(setting("qiniu.domain"), false, key).buildURL();
            // The whole body is read into memory first, so the returned stream holds no network
            // connection.
            return new ByteArrayInputStream(new Client(configuration()).get(url).body());
        } catch (QiniuException e) {
            throw new RRException("文件下载失败：" + key);
        }
    }

    /**
     * 上传文件
     * @param bytes 文件内容
     * @param key 文件名
     */
    public static void upload(byte[] bytes, String key) {
        // Credentials are read on each upload, so a changed key or secret property applies to the
        // next call.
        Auth auth = Auth.create(setting("qiniu.access-key"), setting("qiniu.secret-key"));
        try {
            // The upload token is issued for this bucket and key pair.
            new UploadManager(configuration()).put(bytes, key, auth.uploadToken(setting("qiniu.bucket"), key));
        } catch (QiniuException e) {
            throw new RRException("文件上传失败：" + key);
        }
    }

    public static byte[] readIs(InputStream is) throws IOException {
        // Reads the stream to its end without closing it; the caller keeps ownership of the
        // stream.
        return IOUtils.toByteArray(is);
    }
}
