/*
 * Boots the whole application on a random port, with tenant.req-limit enabled and its count set to
 * 1, and drives its HTTP endpoints end to end. Before the context starts, a static property hook
 * launches the PlatformServicesApplication context and a single-node Elasticsearch cluster on free
 * ports. It then points service discovery, the OAuth address and the Elasticsearch URI at them.
 * Both are shared by every test and closed once after the last one. Each test first signs in as
 * admin and stores the token, which the helpers send as a bearer header. The helpers wrap
 * exchange, check that the envelope code is "0" and read a JSON path below data.
 */
package com.torrerio.basic.platform.starter;

import com.jayway.jsonpath.JsonPath;
import com.torrerio.scp.stubs.platform.PlatformServicesApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.StreamUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner.newConfigs;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

/**
 * The program's jobs through its own start and settings, the framework joined: the stand-in of the
 * account/sign-in, log and BPM services (stubs/platform-services) and an Elasticsearch 7.10.2 node
 * run in-process on free ports, and the program's service addresses point at them.
 */
@SpringBootTest(classes = BasicPlatformApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"tenant.req-limit.enabled=true", "tenant.req-limit.count=1"})
class BasicPlatformApplicationTest {

    // Started in services() and released in stopServices(). These fields are static because the
    // @DynamicPropertySource hook runs before any test instance exists, yet its suppliers must
    // reach the ports it found.
    private static ConfigurableApplicationContext services;
    private static ElasticsearchClusterRunner elasticsearch;

    /** Sends the body of a GET too (HttpGet carries none): the task lists read their conditions from it. */
    private static final HttpComponentsClientHttpRequestFactory BODY_GET = new HttpComponentsClientHttpRequestFactory() {
        @Override
        protected HttpUriRequest createHttpUriRequest(HttpMethod method, URI uri) {
            // Every other method goes through the stock factory unchanged.
            if (method != GET) {
                return super.createHttpUriRequest(method, uri);
            }
            // The factory attaches a request body only to entity-enclosing requests, so GET is
            // sent as one of those that still reports the method name GET.
            HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
                @Override
                public String getMethod() {
                    return "GET";
                }
            };
            // The anonymous subclass has no URI constructor, so the URI must be set here or the
            // request would have no target.
            request.setURI(uri);
            return request;
        }
    };

    @Autowired
    private TestRestTemplate rest;

    // The admin access token, renewed by signIn() before every test; get() and most status calls
    // send it as the bearer.
    private String token;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) throws IOException {
        // the stand-in's own settings, not the program's application.yml that comes first on the class path
        String home = PlatformServicesApplication.class.getProtectionDomain().getCodeSource().getLocation().toString();
        // When PlatformServicesApplication is loaded from a jar, application.yml has to be
        // addressed as jar:...!/application.yml; a directory location is used as it is. DataSource
        // auto-configuration is left out, and port 0 lets the system choose a free port.
        services = new SpringApplicationBuilder(PlatformServicesApplication.class).properties(
                "spring.config.location=" + (home.endsWith(".jar") ? "jar:" + home + "!/" : home) + "application.yml",
                "spring.autoconfigure.exclude=" + DataSourceAutoConfiguration.class.getName()).run("--server.port=0");
        // local.server.port is published once the embedded server has bound the port chosen for
        // port 0.
        String uri = "http://127.0.0.1:" + services.getEnvironment().getProperty("local.server.port");
        // Each of the three service names resolves through the simple discovery client to this one
        // server, as its single instance at index 0.
        for (String name : new String[] {"scp-account", "scp-log", "scp-bpm-provider"}) {
            registry.add("spring.cloud.discovery.client.simple.instances." + name + "[0].uri", () -> uri);
        }
        // The OAuth base address is the same server plus the /scp-account path.
        registry.add("app.oauth", () -> uri + "/scp-account");

        int port;
        // The socket is closed before the node starts, so the port is only known to be free at
        // this moment.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        elasticsearch = new ElasticsearchClusterRunner();
        // The base HTTP port is one below port and the maximum is port itself, so the single node
        // can take only port, the address registered below.
        elasticsearch.setMaxHttpPort(port);
        // HTTP is bound to loopback, discovery runs as a single-node cluster, and memory-mapped
        // store files are turned off.
        elasticsearch.onBuild((n, settings) -> settings.put("http.host", "127.0.0.1")
                .put("discovery.type", "single-node").put("node.store.allow_mmap", false))
                .build(newConfigs().numOfNode(1).baseHttpPort(port - 1)
                        .basePath("target/es-program-node").clusterName("es-program").disableESLogger());
        // Blocks until the cluster reaches at least yellow health, so the application never starts
        // against a node that cannot serve yet.
        elasticsearch.ensureYellow();
        registry.add("scp.elasticsearch.uris", () -> "http://127.0.0.1:" + port);
    }

    @AfterAll
    static void stopServices() throws IOException {
        // Closes the services context first, then the node, and then deletes the node's files
        // under target/es-program-node.
        services.close();
        elasticsearch.close();
        elasticsearch.clean();
    }

    @BeforeEach
    void signIn() {
        // The factory is installed before the sign-in, so the token request and every later GET
        // can carry a body through BODY_GET.
        rest.getRestTemplate().setRequestFactory(BODY_GET);
        // This uses the password grant, and data() fails the test unless the code is "0". The path
        // ".access_token" reads data.access_token.
        token = (String) data(POST, "/oauth/getAccessToken?grantType=password&username=admin&password=admin123", null, ".access_token");
    }

    @Test
    void startsWithTheFrameworkWhichRefusesRequestsWithoutAValidToken() {
        // A null bearer sends no Authorization header at all. Both that case and a malformed token
        // get 401.
        for (String bad : new String[] {null, "not-a-token"}) {
            assertThat(status(GET, "/user/allUsersDetail", bad)).isEqualTo(401);
        }
    }

    @Test
    void oauthIssuesRefreshesAndEncrypts() {
        String refresh = (String) data(POST, "/oauth/getAccessToken?grantType=password&username=admin&password=admin123", null, ".refresh_token");
        assertThat(data(POST, "/oauth/getAccessToken?grantType=client_credentials", null, ".access_token")).isNotNull();
        // An unsupported grant type surfaces as 500.
        assertThat(status(POST, "/oauth/getAccessToken?grantType=implicit", null)).isEqualTo(500);
        // A new access token obtained from the refresh token must still identify admin.
        String refreshed = (String) data(POST, "/oauth/refreshToken?rst=" + refresh, null, ".access_token");
        assertThat(data(GET, "/user/getUserInfo", refreshed, ".username")).isEqualTo("admin");
        // With the empty path, getSm4 returns its data string itself. Passed back to encrypt with
        // type sm4, that string signs in alice, while type aes rejects the same string with 500.
        String cipher = (String) data(POST, "/oauth/getSm4?grantType=password&username=alice&password=alice123", null, "");
        String alice = (String) data(POST, "/oauth/encrypt?type=sm4&parameters=" + cipher, null, ".access_token");
        assertThat(data(GET, "/user/getUserInfo", alice, ".username")).isEqualTo("alice");
        assertThat(status(POST, "/oauth/encrypt?type=aes&parameters=" + cipher, null)).isEqualTo(500);
    }

    @Test
    void users() {
        assertThat(get("/user/getUserDetailByUsername?username=alice", ".id")).isEqualTo("u3");
        // the framework takes the token from access_token, the controller only from its own parameter or the header
        assertThat(status(GET, "/user/getUserInfo?access_token=" + token, null)).isEqualTo(500);
        // An empty username is answered with 500, not with an empty result.
        assertThat(status(GET, "/user/getUserDetailByUsername?username=", token)).isEqualTo(500);
    }

    @Test
    void roles() {
        assertThat(get("/role/getRoleDetail?id=r2", ".code")).isEqualTo("grader");
        assertThat(status(GET, "/role/getRoleDetail?id=", token)).isEqualTo(500);
    }

    @Test
    void organisations() {
        assertThat(get("/organization/findOrgById?id=o2", ".code")).isEqualTo("BR-A");
        // 5 is neither 1 nor 0, the only enabled values the organization DTO documents, and the
        // call answers 500.
        assertThat(status(GET, "/organization/listOrgs?enabled=5", token)).isEqualTo(500);
    }

    @Test
    void modulesAndMenus() {
        // containsExactly also checks the order: m3 comes before m4 under parent m2.
        assertThat(get("/module/getMenu?clientId=basic-platform&parentId=m2", "[*].id")).asList().containsExactly("m3", "m4");
    }

    @Test
    void dataResourcesAndAuthorities() {
        // save is reached by GET with query parameters. Its data.id drives the lookup and delete
        // that follow, and the delete answers data true.
        String id = (String) get("/dataResource/save?code=user-data&clientId=basic-platform&type=user&typeName=users", ".id");
        assertThat(get("/dataResource/dataResource/getById?id=" + id, ".code")).isEqualTo("user-data");
        assertThat(data(POST, "/dataResource/dataResource/delete?id=" + id, token, "")).isEqualTo(true);
        // An empty code makes save answer 500.
        assertThat(status(GET, "/dataResource/save?code=&clientId=basic-platform&type=user", token)).isEqualTo(500);

        // Here the caller supplies the ID a9, and save echoes it back. No authorityType is sent.
        assertThat(data(POST, "/dataResource/dataAuthority/save?id=a9&resourceType=org&resourceCode=org-data&authorityId=u3", token, ".id"))
                .isEqualTo("a9");
        assertThat(get("/dataResource/dataAuthority/findById?id=a9", ".authorityId")).isEqualTo("u3");
        assertThat(get("/dataResource/dataAuthority/delete?id=a9", "")).isEqualTo(true);
    }

    @Test
    void logs() throws InterruptedException {
        // a request that errors: the framework sends its "security" record, with the request's
        // parameters, through RabbitMQ to the log service; sent again should another consumer take it
        String mark = UUID.randomUUID().toString();
        // newest is null until the first query, so the loop always runs at least once.
        List<Object> newest = null;
        // Up to 25 tries, 200 ms apart (about 5 s), until the newest HTTP_HANDLER security record
        // carries this mark. Each try sends another failing request with the same mark.
        for (int i = 0; i < 25 && (newest == null || !newest.contains(mark)); i++) {
            assertThat(status(GET, "/organization/listOrgs?enabled=5&mark=" + mark, token)).isEqualTo(500);
            Thread.sleep(200);
            // a newer record of another request may have no mark
            newest = (List<Object>) get("/log/monitor/condition/list?classify=security&event=HTTP_HANDLER&pageSize=1", ".content[*].mark");
        }
        // If all 25 tries run out, the test fails here.
        assertThat(newest).containsExactly(mark);
        // The JSON condition list goes in as the URI variable {c}, so the template expands and
        // encodes its braces and quotes instead of reading them as placeholders.
        String byMark = "[{\"field\":\"mark\",\"value\":\"" + mark + "\"}]";
        // At least one record must match the mark condition, and every match must carry that mark.
        assertThat(get("/log/monitor/condition/list?conditions={c}", ".content[*].mark", byMark)).asList().isNotEmpty().containsOnly(mark);
        // Page 1 of the plain list, with size 1, must start with this marked record.
        assertThat(get("/log/list?pageNumber=1&pageSize=1", ".content[0].mark")).isEqualTo(mark);
    }

    @Test
    void securityMetadataGuardsUrlsAndMarksPlatformRecords() throws InterruptedException {
        String alice = (String) data(POST, "/oauth/getAccessToken?grantType=password&username=alice&password=alice123", null, ".access_token");
        String authorities = "/dataResource/dataAuthority/list?resourceType=org&resourceCode=org-data";
        // alice is refused with 403 and a plain-text body, not a JSON envelope. Admin gets 200 on
        // the same URL.
        ResponseEntity<String> refused = exchange(GET, authorities, alice, null);
        assertThat(refused.getStatusCodeValue()).isEqualTo(403);
        assertThat(refused.getBody()).isEqualTo("无权限访问！");
        assertThat(status(GET, authorities, token)).isEqualTo(200);
        // The refusal is limited to that URL: alice still gets 200 on role details.
        assertThat(status(GET, "/role/getRoleDetail?id=r2", alice)).isEqualTo(200);

        String mark = UUID.randomUUID().toString();
        List<Object> funcNames = null;
        // Retries up to 25 times, 200 ms apart, until a platform record with this mark shows up
        // among the first 20 on page 1.
        for (int i = 0; i < 25 && (funcNames == null || funcNames.isEmpty()); i++) {
            assertThat(status(GET, "/organization/findOrgById?id=o2&mark=" + mark, alice)).isEqualTo(200);
            Thread.sleep(200);
            // The filter picks records with this mark and classify platform and collects their
            // funcName. A UUID has no quote characters, so it cannot close the single-quoted
            // filter literal early.
            funcNames = (List<Object>) get("/log/list?pageNumber=1&pageSize=20", ".content[?(@.mark == '" + mark + "' && @.classify == 'platform')].funcName");
        }
        // contains rather than containsExactly, because each retry logs another request with the
        // same mark, so the same name can appear more than once.
        assertThat(funcNames).contains("查看组织");
    }

    /** tenant.req-limit.count is 1: the first request holds the tenant's only place until its body arrives. */
    @Test
    void tenantRequestLimitRefusesWhileTheTenantsRequestRuns(@LocalServerPort int port) throws Exception {
        // A raw socket lets the test send the headers and only part of the body, which keeps this
        // request open on the server.
        try (Socket first = new Socket("127.0.0.1", port)) {
            OutputStream out = first.getOutputStream();
            // The request declares Content-Length 2 but sends only "{", so the server keeps
            // waiting for the second byte while this request holds the tenant's place.
            out.write(("POST /log/multilevel/statistic HTTP/1.1\r\nHost: 127.0.0.1\r\nAuthorization: Bearer " + token
                    + "\r\nContent-Type: application/json\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{").getBytes(StandardCharsets.UTF_8));
            out.flush();
            ResponseEntity<String> busy = null;
            // Polls up to 50 times, 100 ms apart (about 5 s), because the first request may not be
            // counted yet on the early tries.
            for (int i = 0; i < 50 && (busy == null || !"系统繁忙，请稍后再试!".equals(busy.getBody())); i++) {
                Thread.sleep(100);
                busy = exchange(GET, "/role/getRoleDetail?id=r2", token, null);
            }
            assertThat(busy.getBody()).isEqualTo("系统繁忙，请稍后再试!");
            // The refusal comes with status 429.
            assertThat(busy.getStatusCodeValue()).isEqualTo(429);
            // The '}' completes the 2-byte body "{}" and lets the first request finish. Draining
            // until the server closes the connection makes sure that request has ended and freed
            // its place.
            out.write('}');
            out.flush();
            StreamUtils.drain(first.getInputStream());
        }
        // With the place freed, the same request now succeeds.
        assertThat(get("/role/getRoleDetail?id=r2", ".code")).isEqualTo("grader");
    }

    @Test
    void workflowNodes() {
        assertThat(get("/flowable/node/getAllUserTaskByProcDefKey?processDefKey=leave", "[*].id")).asList().containsExactly("apply", "approve", "record");
        assertThat(status(GET, "/flowable/node/getUserTaskByTaskId?taskId=", token)).isEqualTo(500);
    }

    @Test
    void workflowTaskLists() {
        // A list of task conditions (key, judge, value) sent as the GET body through BODY_GET. An
        // eq on processInstanceId p1 leaves only task t2.
        String p1 = "[{\"key\":\"processInstanceId\",\"judge\":\"eq\",\"value\":\"p1\"}]";
        assertThat(data(GET, "/process/task/todoTaskExtendList", token, p1, ".content[*].taskId")).asList().containsExactly("t2");
        // A queryType of -1 is answered with 500.
        assertThat(status(GET, "/process/task/queryProcessInsWithProject?queryType=-1", token)).isEqualTo(500);
    }

    @Test
    void elasticsearchDocuments() {
        // Every write passes immediately=true, and each read that follows a write relies on seeing
        // what was just written.
        String save = "/es/save?index=goods&id={id}&jsonContext={json}&immediately=true";
        // The vars fill {id} and {json} in order, giving documents 1 (apple) and 2 (pear). data()
        // still asserts the code is "0" even though the result is unused.
        data(POST, save, token, null, "", "1", "{\"name\":\"apple\"}");
        data(POST, save, token, null, "", "2", "{\"name\":\"pear\"}");
        String pear = (String) get("/es/query?index=goods&jsonContext={dsl}", "", "{\"query\":{\"match\":{\"name\":\"pear\"}}}");
        // data is a raw search-response string, so it is parsed again with JsonPath. Only document
        // 2 matches pear.
        assertThat(JsonPath.<List<String>>read(pear, "$.hits.hits[*]._id")).containsExactly("2");
        // The refusal for tenant other appears inside the body, so only its text is checked, not
        // the status.
        assertThat(exchange(GET, "/es/query?tenant=other&index=goods&jsonContext={}", token, null, "{}").getBody()).contains("无权访问其他租户的数据");
        assertThat(get("/es/queryByPage?index=goods&page=1&size=1", ".content[*].index")).asList().containsExactly("goods");
        // The page holds one item, yet totalElements counts both documents.
        assertThat(get("/es/queryByPage?index=goods&page=1&size=1", ".totalElements")).isEqualTo(2);

        data(POST, "/es/update?index=goods&id=2&jsonContext={json}&immediately=true", token, null, "", "{\"name\":\"quince\"}");
        // finedById answers in search-response form, so the updated name is read from
        // hits[*]._source.
        String found = (String) get("/es/finedById?index=goods&id=2", "");
        assertThat(JsonPath.<List<String>>read(found, "$.hits.hits[*]._source.name")).containsExactly("quince");
        // delete goes through GET. Afterwards the same lookup returns an empty hits array.
        data(GET, "/es/delete?index=goods&id=2&immediately=true", token, "");
        assertThat(JsonPath.<List<String>>read((String) get("/es/finedById?index=goods&id=2", ""), "$.hits.hits")).isEmpty();
        // The vars put id 3 and the malformed JSON "{broken" into the save url, and the save error
        // message is expected in the body.
        assertThat(exchange(POST, save, token, null, "3", "{broken").getBody()).contains("保存数据失败");
    }

    /** The answer to the request; json, when given, is its body, vars fill the url's {placeholders}. */
    private ResponseEntity<String> exchange(HttpMethod method, String url, String bearer, String json, Object... vars) {
        HttpHeaders headers = new HttpHeaders();
        // A null bearer leaves out the Authorization header, which the 401 test depends on.
        if (bearer != null) {
            headers.setBearerAuth(bearer);
        }
        // The content type is set only when a body is sent, so requests without a body carry no
        // content type.
        if (json != null) {
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
        // The vars expand and encode the url's placeholders in order, so any JSON with braces in a
        // query must come through them.
        return rest.exchange(url, method, new HttpEntity<>(json, headers), String.class, vars);
    }

    private int status(HttpMethod method, String url, String bearer) {
        return exchange(method, url, bearer, null).getStatusCodeValue();
    }

    private Object data(HttpMethod method, String url, String bearer, String path) {
        return data(method, url, bearer, null, path);
    }

    /** The data of a successful answer at the JSON path (relative to data). */
    private Object data(HttpMethod method, String url, String bearer, String json, String path, Object... vars) {
        String body = exchange(method, url, bearer, json, vars).getBody();
        // Fails with the url and the body in its message unless the envelope code is "0".
        assertThat(JsonPath.<String>read(body, "$.code")).as(url + " " + body).isEqualTo("0");
        // path is appended to $.data: "" gives data itself, ".id" gives data.id, and "[*].id"
        // gives every element's id.
        return JsonPath.read(body, "$.data" + path);
    }

    private Object get(String url, String path, Object... vars) {
        // Sends a GET with the admin token and no body.
        return data(GET, url, token, null, path, vars);
    }
}
