package com.torrerio.basic.platform.starter;

import com.jayway.jsonpath.JsonPath;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.stubs.platform.PlatformServicesApplication;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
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
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner.newConfigs;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

/**
 * The program's jobs through its own start and settings, the framework joined: the stand-in of the
 * account/sign-in, log and BPM services (stubs/platform-services) and an Elasticsearch 7.10.2 node
 * run in-process on free ports, and the program's service addresses point at them.
 */
@SpringBootTest(classes = BasicPlatformApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BasicPlatformApplicationTest {

    private static ConfigurableApplicationContext services;
    private static ElasticsearchClusterRunner elasticsearch;

    /** Sends the body of a GET too (HttpGet carries none): the task lists read their conditions from it. */
    private static final HttpComponentsClientHttpRequestFactory BODY_GET = new HttpComponentsClientHttpRequestFactory() {
        @Override
        protected HttpUriRequest createHttpUriRequest(HttpMethod method, URI uri) {
            if (method != GET) {
                return super.createHttpUriRequest(method, uri);
            }
            HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
                @Override
                public String getMethod() {
                    return "GET";
                }
            };
            request.setURI(uri);
            return request;
        }
    };

    @Autowired
    private TestRestTemplate rest;

    private String token;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) throws IOException {
        // the stand-in's own settings, not the program's application.yml that comes first on the class path
        String home = PlatformServicesApplication.class.getProtectionDomain().getCodeSource().getLocation().toString();
        services = new SpringApplicationBuilder(PlatformServicesApplication.class).properties(
                "spring.config.location=" + (home.endsWith(".jar") ? "jar:" + home + "!/" : home) + "application.yml",
                "spring.autoconfigure.exclude=" + DataSourceAutoConfiguration.class.getName()).run("--server.port=0");
        String uri = "http://127.0.0.1:" + services.getEnvironment().getProperty("local.server.port");
        for (String name : new String[] {"scp-account", "scp-log", "scp-bpm-provider"}) {
            registry.add("spring.cloud.discovery.client.simple.instances." + name + "[0].uri", () -> uri);
        }
        registry.add("app.oauth", () -> uri + "/scp-account");

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        elasticsearch = new ElasticsearchClusterRunner();
        elasticsearch.setMaxHttpPort(port);
        elasticsearch.onBuild((n, settings) -> settings.put("http.host", "127.0.0.1")
                .put("discovery.type", "single-node").put("node.store.allow_mmap", false))
                .build(newConfigs().numOfNode(1).baseHttpPort(port - 1)
                        .basePath("target/es-program-node").clusterName("es-program").disableESLogger());
        elasticsearch.ensureYellow();
        registry.add("scp.elasticsearch.uris", () -> "http://127.0.0.1:" + port);
    }

    @AfterAll
    static void stopServices() throws IOException {
        services.close();
        elasticsearch.close();
        elasticsearch.clean();
    }

    @BeforeEach
    void signIn() {
        rest.getRestTemplate().setRequestFactory(BODY_GET);
        token = (String) data(POST, "/oauth/getAccessToken?grantType=password&username=admin&password=admin123", null, ".access_token");
    }

    @Test
    void startsWithTheFrameworkWhichRefusesRequestsWithoutAValidToken(@Autowired ApplicationContext context) {
        assertThat(context.getBean(ElasticRepository.class)).isNotNull();
        assertThat(context.containsBean("scpGlobalFilter")).isTrue();
        for (String bad : new String[] {null, "not-a-token"}) {
            assertThat(status(GET, "/user/allUsersDetail", bad)).isEqualTo(401);
        }
    }

    @Test
    void oauthIssuesRefreshesAndEncrypts() {
        String refresh = (String) data(POST, "/oauth/getAccessToken?grantType=password&username=admin&password=admin123", null, ".refresh_token");
        assertThat(data(POST, "/oauth/getAccessToken?grantType=client_credentials", null, ".access_token")).isNotNull();
        assertThat(status(POST, "/oauth/getAccessToken?grantType=implicit", null)).isEqualTo(500);
        String refreshed = (String) data(POST, "/oauth/refreshToken?rst=" + refresh, null, ".access_token");
        assertThat(data(GET, "/user/getUserInfo", refreshed, ".username")).isEqualTo("admin");
        String cipher = (String) data(POST, "/oauth/getSm4?grantType=password&username=alice&password=alice123", null, "");
        String alice = (String) data(POST, "/oauth/encrypt?type=sm4&parameters=" + cipher, null, ".access_token");
        assertThat(data(GET, "/user/getUserInfo", alice, ".username")).isEqualTo("alice");
        assertThat(status(POST, "/oauth/encrypt?type=aes&parameters=" + cipher, null)).isEqualTo(500);
    }

    @Test
    void users() {
        assertThat(get("/user/getUserInfo", ".username")).isEqualTo("admin");
        assertThat(get("/user/getUserDetailByUsername?username=alice", ".id")).isEqualTo("u3");
        assertThat(get("/user/allUsersDetail", "[*].username")).asList().containsExactly("admin", "grader", "alice", "bob");
        // the framework takes the token from access_token, the controller only from its own parameter or the header
        assertThat(status(GET, "/user/getUserInfo?access_token=" + token, null)).isEqualTo(500);
        assertThat(status(GET, "/user/getUserDetailByUsername?username=", token)).isEqualTo(500);
    }

    @Test
    void roles() {
        assertThat(get("/role/getRoleDetail?id=r2", ".code")).isEqualTo("grader");
        assertThat(get("/role/listEnableUsersByRoleId?id=r3", "[*].username")).asList().containsExactly("grader", "alice");
        assertThat(get("/role/getAllRoleList", "[*].id")).asList().containsExactly("r1", "r2", "r3");
        assertThat(get("/role/findGradingOrgs?id=r2", "[*].id")).asList().containsExactly("o2");
        assertThat(status(GET, "/role/getRoleDetail?id=", token)).isEqualTo(500);
    }

    @Test
    void organisations() {
        assertThat(get("/organization/findOrgById?id=o2", ".code")).isEqualTo("BR-A");
        assertThat(get("/organization/listUsersByOrg?id=o2", "[*].username")).asList().containsExactly("grader", "alice");
        assertThat(get("/organization/findAllChildrens?id=o1", "[*].id")).asList().containsExactly("o2", "o3");
        assertThat(get("/organization/listOrgs?enabled=0", "[*].id")).asList().containsExactly("o5");
        assertThat(get("/organization/findAllParents?idList=o4,o5", "[*].id")).asList().containsExactlyInAnyOrder("o1", "o2", "o3");
        assertThat(get("/organization/findOrgsByRegionCodes?regionCodes=110100,120000", "[*].id")).asList().containsExactly("o2", "o3");
        assertThat(get("/organization/findUserGradingOrgs?username=grader", "[*].id")).asList().containsExactly("o2");
        assertThat(get("/organization/getScopeByUsername?username=grader", ".userType")).isEqualTo("7");
        assertThat(get("/organization/getScopeByUsername?username=grader", ".orgs[*].id")).asList().containsExactly("o2", "o4");
        assertThat(status(GET, "/organization/listOrgs?enabled=5", token)).isEqualTo(500);
    }

    @Test
    void modulesAndMenus() {
        assertThat(get("/module/getModule?clientId=basic-platform", "[*].id")).asList().containsExactly("m1");
        assertThat(get("/module/getMenu?clientId=basic-platform&parentId=m2", "[*].id")).asList().containsExactly("m3", "m4");
        assertThat(get("/module/getUserAuthorisationModules?clientId=basic-platform&userName=alice&isTree=false", "[*].id"))
                .asList().containsExactly("m1", "m5");
        assertThat(get("/module/getRoleAuthorisationModules?roleId=r2&clientId=basic-platform&isTree=false", "[*].id"))
                .asList().containsExactly("m1", "m2", "m3");
    }

    @Test
    void dataResourcesAndAuthorities() {
        String id = (String) get("/dataResource/save?code=user-data&clientId=basic-platform&type=user&typeName=users", ".id");
        assertThat(get("/dataResource/dataResource/getById?id=" + id, ".code")).isEqualTo("user-data");
        assertThat(get("/dataResource/dataResource/getByType?type=user&code=user-data", ".id")).isEqualTo(id);
        assertThat(data(POST, "/dataResource/dataResource/delete?id=" + id, token, "")).isEqualTo(true);
        assertThat(get("/dataResource/dataResource/getById?id=" + id, "")).isNull();
        assertThat(data(POST, "/dataResource/dataResource/save?id=d9&code=c9&clientId=basic-platform&type=t9", token, ".code")).isEqualTo("c9");
        assertThat(status(GET, "/dataResource/save?code=&clientId=basic-platform&type=user", token)).isEqualTo(500);

        String authorities = "/dataResource/dataAuthority/list?resourceType=org&resourceCode=org-data";
        assertThat(data(POST, "/dataResource/dataAuthority/save?id=a9&resourceType=org&resourceCode=org-data&authorityId=u3", token, ".id"))
                .isEqualTo("a9");
        assertThat(get("/dataResource/dataAuthority/findById?id=a9", ".authorityId")).isEqualTo("u3");
        assertThat(get(authorities, "[*].id")).asList().containsExactly("a1", "a2", "a9");
        assertThat(get("/dataResource/dataAuthority/delete?id=a9", "")).isEqualTo(true);
        assertThat(get(authorities, "[*].id")).asList().containsExactly("a1", "a2");
    }

    @Test
    void logs() throws InterruptedException {
        // a request that errors: the framework sends its "security" record, with the request's
        // parameters, through RabbitMQ to the log service; sent again should another consumer take it
        String mark = UUID.randomUUID().toString();
        Object newest = null;
        for (int i = 0; i < 25 && !mark.equals(newest); i++) {
            assertThat(status(GET, "/organization/listOrgs?enabled=5&mark=" + mark, token)).isEqualTo(500);
            Thread.sleep(200);
            newest = get("/log/monitor/condition/list?classify=security&event=HTTP_HANDLER&pageSize=1", ".content[0].mark");
        }
        assertThat(newest).isEqualTo(mark);
        assertThat(get("/log/condition/list?pageNumber=1&pageSize=3", ".content[*].id")).asList().hasSize(3);
        assertThat(get("/log/condition/list?pageNumber=1&pageSize=3", ".content[0].mark")).isEqualTo(mark);
        assertThat(get("/log/list?pageNumber=1&pageSize=1", ".content[0].mark")).isEqualTo(mark);

        String monitor = "/log/monitor/condition/list?event=HTTP_HANDLER&principal=alice&begin=1709300000000&end=1709400000000";
        assertThat(get(monitor, ".content[*].id")).asList().containsExactly("l3");
        assertThat(get("/log/monitor/condition/list?pageNum=2&pageSize=1&classify=platform&end=1709700000000", ".content[*].id"))
                .asList().containsExactly("l2");
        String statistic = "{\"statisticKeys\":\"classify,principal\",\"end\":1709700000000,"
                + "\"conditions\":[{\"field\":\"errorStatus\",\"value\":\"200\"}]}";
        assertThat(data(POST, "/log/multilevel/statistic", token, statistic, "[*].count")).asList().containsExactly(2, 1);
        assertThat(data(POST, "/log/multilevel/statistic", token, statistic, "[1].children[*].key")).asList().containsExactly("admin");
    }

    @Test
    void workflowNodes() {
        String nodes = "/flowable/node/";
        assertThat(get(nodes + "getAllUserTaskByProcDefKey?processDefKey=leave", "[*].id")).asList().containsExactly("apply", "approve", "record");
        assertThat(get(nodes + "getAllUserTaskByProcDefId?processDefinitionId=leave:1:1001", "[*].id")).asList().containsExactly("apply", "approve");
        assertThat(get(nodes + "getUserTaskByTaskId?taskId=t6", ".processDefId")).isEqualTo("leave:1:1001");
        assertThat(get(nodes + "getUserTaskByProcessDefinitionIdAndActivityId?processDefinitionId=purchase:1:3001&activityId=review",
                ".candidateUsers")).asList().containsExactly("admin", "grader");
        assertThat(get(nodes + "getUserTaskByProcessDefinitionKeyAndActivityId?processDefinitionKey=leave&activityId=record", ".formKey"))
                .isEqualTo("leave-record");
        assertThat(status(GET, nodes + "getUserTaskByTaskId?taskId=", token)).isEqualTo(500);
    }

    @Test
    void workflowTaskLists() {
        String tasks = "/process/task/";
        String mine = "accessToken=" + token;
        assertThat(get(tasks + "todoTaskExtendList?" + mine, ".content[*].taskId")).asList().containsExactly("t6");
        String p1 = "[{\"key\":\"processInstanceId\",\"judge\":\"eq\",\"value\":\"p1\"}]";
        assertThat(data(GET, tasks + "todoTaskExtendList", token, p1, ".content[*].taskId")).asList().containsExactly("t2");
        assertThat(get(tasks + "completeTaskExtendList?clientId=basic-platform&" + mine, ".content[*].taskId")).asList().containsExactly("t3");
        assertThat(get(tasks + "claimTaskExtendList?username=grader&clientId=basic-platform", ".content[*].taskId")).asList().containsExactly("t2");
        assertThat(get(tasks + "claimAndUndoTaskExtendList?username=admin", ".content[*].taskId")).asList().containsExactly("t6");
        assertThat(get(tasks + "todoTaskExtendListByGradeCode?userName=grader", ".content[*].taskId")).asList().containsExactly("t2");
        String graded = tasks + "completeTaskExtendListByGradeCode?userName=grader&pageNumber=2&pageSize=2";
        assertThat(get(graded, ".content[*].taskId")).asList().containsExactly("t4");
        assertThat(get(graded, ".totalElements")).isEqualTo(3);
        assertThat(get(tasks + "queryProcessInsWithProject?queryType=2&clientId=basic-platform", ".content[*].procInsId"))
                .asList().containsExactly("p1");
        assertThat(get(tasks + "queryProcessInsWithProjectContainHisProcess?queryType=0", ".content[*].procInsId"))
                .asList().containsExactly("p3", "p1", "p2");
        assertThat(get(tasks + "queryPersonalProcessIns?" + mine, ".content[*].procInsId")).asList().containsExactly("p2");
        assertThat(status(GET, tasks + "queryProcessInsWithProject?queryType=-1", token)).isEqualTo(500);
    }

    @Test
    void elasticsearchDocuments() {
        String save = "/es/save?index=goods&id={id}&jsonContext={json}&immediately=true";
        data(POST, save, token, null, "", "1", "{\"name\":\"apple\"}");
        data(POST, save, token, null, "", "2", "{\"name\":\"pear\"}");
        String pear = (String) get("/es/query?index=goods&jsonContext={dsl}", "", "{\"query\":{\"match\":{\"name\":\"pear\"}}}");
        assertThat(JsonPath.<List<String>>read(pear, "$.hits.hits[*]._id")).containsExactly("2");
        assertThat(get("/es/queryByPage?index=goods&page=1&size=1", ".content[*].index")).asList().containsExactly("goods");
        assertThat(get("/es/queryByPage?index=goods&page=1&size=1", ".totalElements")).isEqualTo(2);

        data(POST, "/es/update?index=goods&id=2&jsonContext={json}&immediately=true", token, null, "", "{\"name\":\"quince\"}");
        String found = (String) get("/es/finedById?index=goods&id=2", "");
        assertThat(JsonPath.<List<String>>read(found, "$.hits.hits[*]._source.name")).containsExactly("quince");
        data(GET, "/es/delete?index=goods&id=2&immediately=true", token, "");
        assertThat(JsonPath.<List<String>>read((String) get("/es/finedById?index=goods&id=2", ""), "$.hits.hits")).isEmpty();
        assertThat(exchange(POST, save, token, null, "3", "{broken").getBody()).contains("保存数据失败");
    }

    /** The answer to the request; json, when given, is its body, vars fill the url's {placeholders}. */
    private ResponseEntity<String> exchange(HttpMethod method, String url, String bearer, String json, Object... vars) {
        HttpHeaders headers = new HttpHeaders();
        if (bearer != null) {
            headers.setBearerAuth(bearer);
        }
        if (json != null) {
            headers.setContentType(MediaType.APPLICATION_JSON);
        }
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
        assertThat(JsonPath.<String>read(body, "$.code")).as(url + " " + body).isEqualTo("0");
        return JsonPath.read(body, "$.data" + path);
    }

    private Object get(String url, String path, Object... vars) {
        return data(GET, url, token, null, path, vars);
    }
}
