package com.torrerio.basic.platform.starter;

import com.jayway.jsonpath.JsonPath;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.stubs.platform.PlatformServicesApplication;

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
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

/**
 * The program's jobs through its own start and settings, the framework joined: the stand-in of the
 * account/sign-in service (stubs/platform-services) runs in-process on a free port, and the
 * program's service addresses point at it.
 */
@SpringBootTest(classes = BasicPlatformApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BasicPlatformApplicationTest {

    private static ConfigurableApplicationContext services;

    @Autowired
    private TestRestTemplate rest;

    private String token;

    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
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
    }

    @AfterAll
    static void stopServices() {
        services.close();
    }

    @BeforeEach
    void signIn() {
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

    private ResponseEntity<String> exchange(HttpMethod method, String url, String bearer) {
        HttpHeaders headers = new HttpHeaders();
        if (bearer != null) {
            headers.setBearerAuth(bearer);
        }
        return rest.exchange(url, method, new HttpEntity<>(headers), String.class);
    }

    private int status(HttpMethod method, String url, String bearer) {
        return exchange(method, url, bearer).getStatusCodeValue();
    }

    /** The data of a successful answer at the JSON path (relative to data). */
    private Object data(HttpMethod method, String url, String bearer, String path) {
        String body = exchange(method, url, bearer).getBody();
        assertThat(JsonPath.<String>read(body, "$.code")).as(url + " " + body).isEqualTo("0");
        return JsonPath.read(body, "$.data" + path);
    }

    private Object get(String url, String path) {
        return data(GET, url, token, path);
    }
}
