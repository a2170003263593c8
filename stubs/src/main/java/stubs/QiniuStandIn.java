/*
 * Stand-in for the Qiniu cloud file store, which can't be had here: a plain HTTP store on this machine.
 * It takes the Qiniu SDK's form uploads (multipart POST with the fields key and file) and serves each stored file
 * by key (GET /<key>). Files live in memory for as long as the stand-in runs.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class QiniuStandIn {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;

    public QiniuStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void put(String key, byte[] content) {
        files.put(key, content);
    }

    public byte[] get(String key) {
        return files.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, byte[]> form = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"),
                    readAll(exchange.getRequestBody()));
            // The token field is not checked, unlike Qiniu, which rejects a form upload without a
            // valid upload token.
            byte[] key = form.get("key");
            byte[] file = form.get("file");
            if (key == null || file == null) {
                reply(exchange, 400, "{\"error\":\"key and file are required\"}");
                return;
            }
            String name = new String(key, StandardCharsets.UTF_8);
            files.put(name, file);
            // The hash is a Java hash code in hex, not Qiniu's etag of the content.
            reply(exchange, 200, "{\"key\":\"" + name + "\",\"hash\":\"" + Integer.toHexString(Arrays.hashCode(file)) + "\"}");
            return;
        }
        String key = exchange.getRequestURI().getPath().substring(1);
        byte[] file = files.get(key);
        if (file == null) {
            reply(exchange, 404, "{\"error\":\"no such file or directory\"}");
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = is.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * multipart/form-data: each part's field name and content
     */
    static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
