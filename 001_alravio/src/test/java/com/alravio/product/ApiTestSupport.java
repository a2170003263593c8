/*
 * Base class for integration tests that boot the full application on a random port and reach it
 * over HTTP, JDBC, Redis and Dubbo. The static block runs when the test class loads, before the
 * Spring context starts, so the in-memory MongoDB and the two stub servers are already listening
 * and their addresses are in system properties when the application reads its settings. A test
 * seeds rows with insert, stores a session with login, then calls the service through api, post or
 * dubbo.
 */
package com.alravio.product;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.fastjson.JSONObject;
import com.alravio.ProductApplication;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import stubs.BrokerStandIn;
import stubs.QiniuStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.test.context.junit4.SpringRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Collections;

/**
 * Starts the whole service once per test run against MariaDB (database alravio_test, or -Dtest.database), Redis, and in-process
 * stand-ins for MongoDB, the broker service and the Qiniu store; empties every table before each test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ProductApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/${test.database:alravio_test}?useUnicode=true&characterEncoding=utf8&useSSL=false&createDatabaseIfNotExist=true",
        "dubbo.protocol.port=-1"})
public abstract class ApiTestSupport {

    // Static, so the stubs are shared by every subclass and started once; start(0) asks for any
    // free port.
    protected static final BrokerStandIn BROKER = new BrokerStandIn();
    protected static final QiniuStandIn QINIU = new QiniuStandIn();

    static {
        try {
            // The in-memory MongoDB is bound to a free local port, and its URI replaces the
            // configured one.
            int mongoPort = new MongoServer(new MemoryBackend()).bind().getPort();
            System.setProperty("spring.data.mongodb.uri", "mongodb://127.0.0.1:" + mongoPort + "/alravio_test");
            // The broker base URL ends in '/', pointing at the stub's port.
            System.setProperty("param.bxxurl", "http://127.0.0.1:" + BROKER.start(0).port() + "/");
            String qiniu = "127.0.0.1:" + QINIU.start(0).port();
            System.setProperty("qiniu.domain", qiniu);
            // One stub serves both roles: download domain and upload host point at the same
            // address.
            System.setProperty("qiniu.upload-host", qiniu);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @LocalServerPort
    protected int port;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected StringRedisTemplate redis;
    @Autowired
    private ApplicationConfig applicationConfig;

    private final TestRestTemplate rest = new TestRestTemplate();

    @Before
    public void emptyTables() {
        // SHOW TABLES is MariaDB/MySQL syntax; TRUNCATE also resets auto-increment counters, so
        // generated ids start again at 1 in every test, which assertions such as
        // insuranceCompanyId 2 depend on.
        for (String table : jdbc.queryForList("SHOW TABLES", String.class)) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    /**
     * POST /api/{path} with the {token, body} envelope; body may be null (left out).
     */
    protected JSONObject api(String path, String token, Object body) {
        JSONObject envelope = new JSONObject();
        envelope.put("token", token);
        // A null token is left out of the JSON too, as the catalogue calls that need no login do.
        envelope.put("body", body);
        return post("/api/" + path, envelope.toJSONString());
    }

    protected JSONObject post(String path, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        // TestRestTemplate does not throw on 4xx or 5xx statuses, so error answers are parsed as
        // well and tests can assert on their code and msg.
        String answer = rest.postForObject("http://127.0.0.1:" + port + path, new HttpEntity<>(json, headers), String.class);
        return JSONObject.parseObject(answer);
    }

    /**
     * What the login service leaves in Redis for a logged-in broker: the broker under the raw token and under "TOKEN-" + token.
     */
    protected void login(String token, String brokerId) {
        // Only the broker id is stored; the value is a minimal JSON object.
        String broker = "{\"id\":\"" + brokerId + "\"}";
        redis.opsForValue().set(token, broker);
        redis.opsForValue().set("TOKEN-" + token, broker);
    }

    /**
     * Inserts a row from column/value pairs and answers its generated id (0 when the table has none).
     */
    protected long insert(String table, Object... columnsAndValues) {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        // Arguments alternate column name and value, so the length must be even: ("a", 1, "b", 2)
        // gives columns `a`,`b` and placeholders ?,?.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            columns.append(i == 0 ? "" : ",").append('`').append(columnsAndValues[i]).append('`');
            marks.append(i == 0 ? "?" : ",?");
        }
        String sql = "INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")";
        KeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(connection -> {
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 1; i < columnsAndValues.length; i += 2) {
                // Values sit at odd indexes and go to placeholder i/2+1: index 1 to placeholder 1,
                // index 3 to placeholder 2.
                statement.setObject(i / 2 + 1, columnsAndValues[i]);
            }
            return statement;
        }, keys);
        return keys.getKeyList().isEmpty() ? 0 : keys.getKey().longValue();
    }

    /**
     * A consumer's reference to an exported Dubbo service, through Dubbo's in-JVM protocol.
     */
    protected <T> T dubbo(Class<T> type) {
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        // The application's own ApplicationConfig is reused, so the reference belongs to the same
        // Dubbo application as the exported service.
        reference.setApplication(applicationConfig);
        reference.setInterface(type);
        // The group "alravio" is part of the lookup, alongside the interface; scope "local"
        // resolves the service in this JVM.
        reference.setGroup("alravio");
        reference.setScope("local");
        return reference.get();
    }
}
