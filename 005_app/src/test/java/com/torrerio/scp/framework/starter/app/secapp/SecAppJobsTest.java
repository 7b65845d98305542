/*
 * Starts the test application on a random port and drives its framework features over real HTTP, a
 * message broker, Redis and a database. A JDK HttpServer, started when the class loads, answers
 * the app's token requests and downstream calls. Its handler records the last exchange per path in
 * SEEN and the last token form in tokenForm, which tests read afterwards. localServer feeds the
 * server's port into the app's properties before the context starts. cleanUp stops the server and
 * removes the app's durable notify queue. Each test that sets a tenant on the thread clears it in
 * a finally block.
 */
package com.torrerio.scp.framework.starter.app.secapp;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.SM4;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torrerio.scp.framework.starter.app.message.producer.MessageProducer;
import com.torrerio.scp.framework.starter.app.message.producer.MessageSource;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.loadbalancer.LoadBalancerClient;
import org.springframework.context.ApplicationContext;
import org.springframework.context.Lifecycle;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.StreamUtils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * The framework's jobs in one app that carries the secured annotation, against the loopback
 * RabbitMQ, Redis and MariaDB. A local HTTP server stands for the account service's token
 * endpoint and for a downstream service.
 */
@SpringBootTest(classes = TestSecApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SecAppJobsTest {

    /**
     * Used both to encrypt values the app must accept (the principal claim, a header, the actuator
     * key) and to decrypt what the app sends downstream, so it has to match the app's configured
     * key.
     */
    static final SM4 SM4_KEY = new SM4(Mode.ECB, Padding.PKCS5Padding, "0123456789abcdef".getBytes());
    /**
     * The user behind most tokens. Its tenant t1 is what the /who answers and the downstream
     * tenant header are expected to show.
     */
    static final ScpPrincipal U1 = new ScpPrincipal().setId("1").setUsername("u1").setAlias("User 1").setTenant("t1");
    /**
     * Written from the server's handler threads and read by tests. It is keyed by path, so a later
     * call to the same path replaces the earlier exchange.
     */
    static final Map<String, HttpExchange> SEEN = new ConcurrentHashMap<>();
    /**
     * Volatile because the server thread writes it and the test thread reads it. It holds the body
     * of the last token request.
     */
    static volatile String tokenForm;
    /**
     * Created and started during class initialization, so its port exists by the time localServer
     * registers properties.
     */
    static final HttpServer SERVER = startServer();

    @Autowired
    private TestRestTemplate rest;
    @LocalServerPort
    private int port;
    @Autowired
    private RabbitTemplate rabbit;
    @Autowired
    private RabbitAdmin rabbitAdmin;
    @Autowired
    private TestSecApp.Audited audited;
    @Autowired
    private MessageProducer producer;
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;
    @Autowired
    @Qualifier("oauth2LoginRedisTemplate")
    private RedisTemplate<Object, Object> loginRedisTemplate;
    @Autowired
    private StringRedisTemplate plainRedis;
    @Autowired
    private LoadBalancerClient loadBalancer;
    @Autowired
    private DataSource dataSource;

    @DynamicPropertySource
    static void localServer(DynamicPropertyRegistry registry) {
        // The server was bound to port 0, so the port the system chose is read back here.
        String base = "http://127.0.0.1:" + SERVER.getAddress().getPort();
        registry.add("app.oauth", () -> base + "/scp-account");
        registry.add("test.downstream", () -> base);
    }

    @AfterAll
    static void cleanUp(@Autowired ApplicationContext context) {
        // With zero delay, the server stops without waiting for open exchanges.
        SERVER.stop(0);
        // the notify queue is durable and named after the app
        context.getBean("messageFanoutNotifyQueueConsumer", Lifecycle.class).stop();
        // Deleted here because, being durable, it would otherwise outlive the run.
        context.getBean("rabbitAdmin", RabbitAdmin.class).deleteQueue("fanout.notify.scp-app-test");
    }

    @Test
    void corsAnswersOnlyTheConfiguredOrigin() throws IOException {
        // A preflight from the allowed origin gets 200 with the origin echoed back.
        String allowed = raw("OPTIONS /who", "Origin: http://allowed.example", "Access-Control-Request-Method: GET");
        assertTrue(allowed.startsWith("HTTP/1.1 200") && allowed.contains("Access-Control-Allow-Origin: http://allowed.example"), allowed);
        // Any other origin is refused with 403 and gets no allow-origin header.
        String other = raw("OPTIONS /who", "Origin: http://other.example", "Access-Control-Request-Method: GET");
        assertTrue(other.startsWith("HTTP/1.1 403") && !other.contains("Access-Control-Allow-Origin"), other);
        // the CORS filter runs first, so a request refused by the token check keeps the header
        String refused = raw("GET /who", "Origin: http://allowed.example");
        assertTrue(refused.startsWith("HTTP/1.1 401") && refused.contains("Access-Control-Allow-Origin: http://allowed.example"), refused);
    }

    @Test
    void globalFilterChecksMethodParametersAndActuatorKey() throws IOException {
        // A method outside the allowed set is answered with 405 and a JSON error, while HEAD
        // passes.
        String method = raw("PROPFIND /open/who");
        assertTrue(method.startsWith("HTTP/1.1 405") && method.contains("\"meg\":\"不支持的请求方式\""), method);
        String head = raw("HEAD /open/who");
        assertTrue(head.startsWith("HTTP/1.1 200"), head);
        // A script tag and a quote-based condition each stand for a value that the parameter check
        // rejects with 500 and a fixed message.
        for (String q : new String[]{"<script>alert(1)</script>", "1' or '1'='1"}) {
            ResponseEntity<String> res = rest.getForEntity("/open/who?q={q}", String.class, q);
            assertEquals(500, res.getStatusCodeValue());
            assertEquals("您发送请求中的参数中含有非法字符，拒绝访问!", res.getBody());
            // an XML body is not checked, the parameters still are
            assertEquals(500, get("/open/who?q=" + q, null, "Content-Type", "application/xml").getStatusCodeValue());
        }
        // an ignored path needs no token and runs as the anonymous user of the local tenant
        assertEquals("anonymous|default|default|127.0.0.1", rest.getForObject("/open/who?q=plain text", String.class));
        // Actuator without the key gets the no-permission text. The key is accepted in plain form
        // or as the SM4 hex ciphertext.
        assertEquals("# response_auth_error no permission", rest.getForObject("/actuator/health", String.class));
        assertTrue(rest.getForObject("/actuator/health?pk=test-pk", String.class).contains("\"status\""));
        assertTrue(rest.getForObject("/actuator/health?pk={pk}", String.class, SM4_KEY.encryptHex("test-pk")).contains("\"status\""));
    }

    @Test
    void tokenCheckSetsPrincipalAndTenantOrRefuses() throws Exception {
        // /who answers with the user, own tenant, send tenant and client address. With no upstream
        // headers, the send tenant equals the user's own.
        assertEquals("u1|t1|t1|127.0.0.1", get("/who", jwt(U1, "j1", null)).getBody());
        // an upstream's tenant and client address headers become the send tenant and address
        assertEquals("u1|t1|t2|10.0.0.9", get("/who", jwt(U1, "j2", null), "scp_tenant_chain_des", "t2", "scp_client_addr_des", "10.0.0.9").getBody());
        // a client token without a user takes the user from scp_p_body, as a Feign call sends it
        String client = jwt(new ScpPrincipal().setClientId("svc"), "j3", null);
        assertEquals("u1|t1|t3|127.0.0.1", get("/who", client, "scp_p_body", SM4_KEY.encryptHex(JSON.toJSONString(U1)), "scp_tenant_chain_des", "t3").getBody());
        // Missing and malformed tokens are both refused with 401, each with its own message.
        assertRefused(get("/who", null), "未检测到token");
        assertRefused(get("/who", "not-a-jwt"), "token解析异常");
        // a token of an SSO type counts only while its entry is in Redis
        String jti = UUID.randomUUID().toString();
        String sso = jwt(U1, jti, "web");
        // Before its Redis entry exists, the SSO token is refused like a malformed one.
        assertRefused(get("/who", sso), "token解析异常");
        // The entry is keyed by token type and jti. The finally block removes it so no valid
        // session is left behind.
        loginRedisTemplate.opsForValue().set("token:web:" + jti, sso);
        try {
            assertEquals("u1|t1|t1|127.0.0.1", get("/who", sso).getBody());
        } finally {
            loginRedisTemplate.delete("token:web:" + jti);
        }
    }

    @Test
    void requestCollectLogAndAuditLogEachSendALogRecord() throws Exception {
        // Uses the same exchange and routing key as ES_RECORD in the queue name enum, so the queue
        // receives every log record the app sends.
        String queue = tempQueue("es.direct.record", "es.record");
        try {
            String mark = UUID.randomUUID().toString();
            // The random mark goes in as parameter m and comes back as tag m, which picks this
            // request's record out from the others.
            assertEquals(200, get("/who?m=" + mark, jwt(U1, "j4", null)).getStatusCodeValue());
            audited.collect(mark);
            audited.audit(mark);
            // Shared by the three awaits, so a record taken while looking for one is still there
            // for the next.
            List<JSONObject> seen = new ArrayList<>();
            JSONObject security = await(queue, seen, j -> mark.equals(tags(j).getString("m")));
            assertEquals("security", security.getString("type"));
            assertEquals("save", security.getString("operate"));
            assertEquals("u1", tags(security).getString("principal"));
            assertEquals("t1", tags(security).getString("tenantId"));
            // The collect and audit records are found by the mark in tag name and by their event.
            JSONObject collect = await(queue, seen, j -> mark.equals(tags(j).getString("name")) && "COLLECT_EV".equals(tags(j).getString("event")));
            assertEquals("platform", collect.getString("type"));
            JSONObject audit = await(queue, seen, j -> mark.equals(tags(j).getString("name")) && "AUDIT_EV".equals(tags(j).getString("event")));
            assertEquals("platform", audit.getString("type"));
        } finally {
            rabbitAdmin.deleteQueue(queue);
        }
    }

    @Test
    void producerSendsMessagesAndNotifyConsumerGetsTheirTenant() throws Exception {
        String queue = tempQueue("uac.direct.message", "uac.message");
        String mark = UUID.randomUUID().toString();
        try {
            // Self and send tenant are both t5, and they are cleared in finally so the test thread
            // carries no tenant afterwards.
            TenantContextHolder.setContext(new TenantContext("t5", "t5"));
            try {
                MessageSource msg = new MessageSource();
                msg.put("mark", mark);
                producer.send(msg);
            } finally {
                TenantContextHolder.destroy();
            }
            // a message without a tenant takes the sender's
            assertEquals("t5", await(queue, new ArrayList<>(), j -> mark.equals(j.getString("mark"))).getString("tenantId"));
        } finally {
            rabbitAdmin.deleteQueue(queue);
        }
        // Published straight to the fanout exchange with an empty routing key, so every bound
        // notify queue gets it.
        rabbit.convertAndSend("message.fanout.notify", "", "{\"tenantId\":\"t7\",\"mark\":\"" + mark + "\"}");
        String[] got;
        // Other notifications may arrive first. Each poll waits up to ten seconds, and the loop
        // skips entries until this mark shows up.
        do {
            got = TestSecApp.Notified.RECEIVED.poll(10, TimeUnit.SECONDS);
            assertNotNull(got, "no notify received");
        } while (!mark.equals(got[0]));
        // The consumer reports t7, the tenantId given in the message body.
        assertEquals("t7", got[1]);
    }

    @Test
    void redisKeysTakeTheTenantPrefixInLogicalIsolation() {
        // A random key under the app name keeps runs from clashing.
        String key = "scp-app-test:" + UUID.randomUUID();
        TenantContextHolder.setContext(new TenantContext("t1", "t1"));
        try {
            redisTemplate.opsForValue().set(key, "v");
            // plainRedis works with raw keys, so it sees the physical key with the t1: prefix.
            assertEquals(Boolean.TRUE, plainRedis.hasKey("t1:" + key));
            // reading strips the prefix again
            assertEquals(Collections.singleton(key), redisTemplate.keys(key + "*"));
        } finally {
            redisTemplate.delete(key);
            TenantContextHolder.destroy();
        }
        // With no tenant on the thread, the key is stored without a prefix.
        redisTemplate.opsForValue().set(key, "v");
        try {
            assertEquals(Boolean.TRUE, plainRedis.hasKey(key));
        } finally {
            redisTemplate.delete(key);
        }
    }

    @Test
    void loadBalancerPicksTheTenantsInstance() {
        // With no tenant on the thread, the instance counted as the default tenant's, on port
        // 1002, is chosen.
        assertEquals(1002, loadBalancer.choose("svc").getPort());
        TenantContextHolder.setContext(new TenantContext("t1", "t1"));
        try {
            // Asked twice to show that t1 stays on its own instance instead of rotating.
            assertEquals(1001, loadBalancer.choose("svc").getPort());
            assertEquals(1001, loadBalancer.choose("svc").getPort());
            // a tenant without an instance of its own goes round all of them
            TenantContextHolder.setContext(new TenantContext("t9", "t9"));
            // Two consecutive picks differ because the shared counter moves by one between them
            // over the full list.
            Set<Integer> ports = new HashSet<>();
            ports.add(loadBalancer.choose("svc").getPort());
            ports.add(loadBalancer.choose("svc").getPort());
            assertEquals(2, ports.size());
        } finally {
            TenantContextHolder.destroy();
        }
    }

    @Test
    void feignCallCarriesMonitorTenantClientAndToken() throws Exception {
        // /feign makes the app call the downstream /echo, and the checks below read that recorded
        // exchange.
        assertEquals("echoed", get("/feign?locale=en&loadTotal=5", jwt(U1, "j5", null)).getBody());
        HttpExchange down = SEEN.get("/echo");
        Headers headers = down.getRequestHeaders();
        String chain = headers.getFirst("scp_monitor_chain_des");
        // The monitor chain header holds two colon-separated parts, and neither is the text null.
        assertTrue(chain.matches("[^:]+:[^:]+") && !chain.contains("null"), chain);
        assertEquals("t1", headers.getFirst("scp_tenant_chain_des"));
        assertEquals("127.0.0.1", headers.getFirst("scp_client_addr_des"));
        // The user travels SM4-encrypted in scp_p_body, and the bearer token is the one the stub
        // token endpoint issued.
        assertEquals("u1", JSON.parseObject(SM4_KEY.decryptStr(headers.getFirst("scp_p_body")), ScpPrincipal.class).getUsername());
        assertEquals("Bearer svc-token", headers.getFirst("Authorization"));
        String query = down.getRequestURI().getQuery();
        // The call adds scpReqType=feign and keeps the original query parameters.
        assertTrue(query.contains("scpReqType=feign") && query.contains("locale=en") && query.contains("loadTotal=5"), query);
        // The token was fetched with the client-credentials grant.
        assertTrue(tokenForm.contains("grant_type=client_credentials") && tokenForm.contains("client_id=test-client"), tokenForm);
    }

    @Test
    void localeParameterPicksTheMessageLanguage() {
        // The locale parameter alone switches the message language.
        assertEquals("hello", rest.getForObject("/open/msg?locale=en", String.class));
        assertEquals("你好", rest.getForObject("/open/msg?locale=zh_CN", String.class));
    }

    @Test
    void dataSourceIsADruidPoolOnMariaDb() {
        assertTrue(dataSource instanceof DruidDataSource, dataSource.getClass().getName());
        // Connects to the loopback MariaDB and runs a trivial query to prove the pool hands out
        // working connections.
        assertEquals("jdbc:mariadb://127.0.0.1:3306/test", ((DruidDataSource) dataSource).getUrl());
        assertEquals(1, new JdbcTemplate(dataSource).queryForObject("select 1", Integer.class));
    }

    /**
     * Builds a signed token the app should accept. The principal goes SM4-encrypted as hex into
     * the pbody claim, the token expires ten minutes ahead, and a type claim is added only when
     * one is given.
     */
    private static String jwt(ScpPrincipal principal, String jti, String type) throws Exception {
        String pem = StreamUtils.copyToString(new ClassPathResource("jwt-test-private.key").getInputStream(), UTF_8);
        // Lines starting with '#' and all whitespace are dropped before the rest is decoded as
        // Base64 PKCS#8 bytes.
        byte[] der = Base64.getDecoder().decode(pem.replaceAll("(?m)^#.*$", "").replaceAll("\\s", ""));
        JwtBuilder builder = Jwts.builder().id(jti).claim("pbody", SM4_KEY.encryptHex(JSON.toJSONString(principal)))
                .expiration(new Date(System.currentTimeMillis() + 600_000))
                .signWith(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        return (type == null ? builder : builder.claim("type", type)).compact();
    }

    /**
     * headerPairs alternate name and value; an odd count fails with an index out of bounds.
     */
    private ResponseEntity<String> get(String path, String token, String... headerPairs) {
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.setBearerAuth(token);
        }
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.add(headerPairs[i], headerPairs[i + 1]);
        }
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), String.class);
    }

    /**
     * Refusals come as 401 with a JSON body whose code is '1' and whose msg names the reason.
     */
    private static void assertRefused(ResponseEntity<String> res, String msg) {
        assertEquals(401, res.getStatusCodeValue());
        JSONObject body = JSON.parseObject(res.getBody());
        assertEquals("1", body.getString("code"));
        assertEquals(msg, body.getString("msg"));
    }

    /** A request written on a socket, for methods and headers that the JDK's client refuses. */
    private String raw(String requestLine, String... headers) throws IOException {
        // Connection: close makes the server end the stream after the response, so reading to the
        // end of the stream returns the response whole.
        StringBuilder req = new StringBuilder(requestLine).append(" HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n");
        for (String h : headers) {
            req.append(h).append("\r\n");
        }
        try (Socket socket = new Socket("127.0.0.1", port)) {
            // The empty line closes the header block, and no body is sent.
            socket.getOutputStream().write(req.append("\r\n").toString().getBytes(UTF_8));
            return StreamUtils.copyToString(socket.getInputStream(), UTF_8);
        }
    }

    /** A queue of this test alone, bound to the app's exchange; it goes with the connection. */
    private String tempQueue(String exchange, String routingKey) {
        rabbitAdmin.declareExchange(new DirectExchange(exchange));
        // Random name, non-durable and exclusive. autoDelete is off, so tests delete the queue in
        // finally.
        Queue queue = new Queue("scp-app-test." + UUID.randomUUID(), false, true, false);
        rabbitAdmin.declareQueue(queue);
        rabbitAdmin.declareBinding(new Binding(queue.getName(), Binding.DestinationType.QUEUE, exchange, routingKey, null));
        return queue.getName();
    }

    /** The first message, of those already taken or still to come, that matches. */
    private JSONObject await(String queue, List<JSONObject> seen, Predicate<JSONObject> match) throws InterruptedException {
        // Ten-second deadline. Messages already taken are checked first, then one more is pulled.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            for (JSONObject j : seen) {
                if (match.test(j)) {
                    return j;
                }
            }
            Message m = rabbit.receive(queue);
            // If no message has arrived yet, pause 100 ms before trying again.
            if (m == null) {
                Thread.sleep(100);
            } else {
                seen.add(JSON.parseObject(new String(m.getBody(), UTF_8)));
            }
        }
        // fail always throws; the return only satisfies the compiler's need for a value.
        return fail("no matching message on " + queue);
    }

    private static JSONObject tags(JSONObject logRecord) {
        // jsonData is itself a JSON string. A record without it, or without tags, yields an empty
        // object, so predicates just see null.
        JSONObject data = JSON.parseObject(logRecord.getString("jsonData"));
        return data == null || data.getJSONObject("tags") == null ? new JSONObject() : data.getJSONObject("tags");
    }

    private static HttpServer startServer() {
        try {
            // Port 0 lets the system pick a free port, and backlog 0 leaves the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                String path = ex.getRequestURI().getPath();
                String body = StreamUtils.copyToString(ex.getRequestBody(), UTF_8);
                byte[] out;
                // Any path ending in /oauth/token is the token endpoint. Every other path is
                // recorded and answered with 'echoed'.
                if (path.endsWith("/oauth/token")) {
                    tokenForm = body;
                    out = "{\"access_token\":\"svc-token\",\"expires_in\":3600}".getBytes(UTF_8);
                } else {
                    SEEN.put(path, ex);
                    out = "echoed".getBytes(UTF_8);
                }
                ex.getResponseHeaders().add("Content-Type", "text/plain;charset=utf-8");
                // The length is given up front because the body size is known.
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
