/*
 * Stand-in for the broker service ("bxx"), which can't be had here. It answers POST /api/common/broker
 * {"brokerId": ...} from the broker records it is given: {"code":200,"result":<broker>} for a known broker,
 * {"code":404,"msg":...} otherwise.
 */
package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers broker lookups from an in-memory map keyed by each record's id; every answer it sends
 * has HTTP status 200, and an unknown id shows only in the code field of the JSON body.
 */
public class BrokerStandIn {

    private final Map<String, JSONObject> brokers = new ConcurrentHashMap<>();
    private HttpServer server;

    public BrokerStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/common/broker", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Broker records, each a JSON object with its "id".
     */
    public void add(JSONArray records) {
        for (int i = 0; i < records.size(); i++) {
            JSONObject broker = records.getJSONObject(i);
            brokers.put(broker.getString("id"), broker);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        JSONObject broker = brokers.get(JSONObject.parseObject(request).getString("brokerId"));
        JSONObject answer = new JSONObject();
        if (broker == null) {
            answer.put("code", 404);
            answer.put("msg", "经纪人不存在");
        } else {
            answer.put("code", 200);
            answer.put("result", broker);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
