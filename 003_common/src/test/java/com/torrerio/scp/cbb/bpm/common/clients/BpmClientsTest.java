/*
 * Starts a local JDK HTTP server that records every request and answers with canned JSON chosen by
 * path, then boots a minimal non-web Spring context whose Feign clients reach that server through
 * simple discovery. The test calls five clients in a fixed order, checks the decoded results, then
 * compares each recorded request by list index. Adding, removing or reordering a call shifts those
 * indexes and breaks the later assertions.
 */
package com.torrerio.scp.cbb.bpm.common.clients;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torrerio.scp.cbb.bpm.common.clients.category.CategoryClient;
import com.torrerio.scp.cbb.bpm.common.clients.define.v1.WorkDayClient;
import com.torrerio.scp.cbb.bpm.common.clients.manage.ProcessTaskCustomExtendClient;
import com.torrerio.scp.cbb.bpm.common.clients.statistics.WorkDayUtilClient;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;
import com.torrerio.scp.cbb.bpm.common.domain.define.Work;
import com.torrerio.scp.cbb.bpm.common.domain.define.WorkDay;
import com.torrerio.scp.cbb.bpm.common.domain.manage.BetweenWorkDayDTO;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.http.HttpMessageConvertersAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.JacksonAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.client.discovery.composite.CompositeDiscoveryClientAutoConfiguration;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryClientAutoConfiguration;
import org.springframework.cloud.commons.util.UtilAutoConfiguration;
import org.springframework.cloud.loadbalancer.config.BlockingLoadBalancerClientAutoConfiguration;
import org.springframework.cloud.loadbalancer.config.LoadBalancerAutoConfiguration;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignAutoConfiguration;
import org.springframework.cloud.openfeign.loadbalancer.FeignLoadBalancerAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.util.StreamUtils;

class BpmClientsTest {

    /**
     * Scans the clients package for Feign interfaces and imports only the JSON, discovery,
     * load-balancer and Feign auto-configurations they need; there is no component scan, so
     * nothing else is loaded.
     */
    @EnableFeignClients(basePackages = "com.torrerio.scp.cbb.bpm.common.clients")
    @ImportAutoConfiguration({UtilAutoConfiguration.class, JacksonAutoConfiguration.class, HttpMessageConvertersAutoConfiguration.class,
            SimpleDiscoveryClientAutoConfiguration.class, CompositeDiscoveryClientAutoConfiguration.class,
            LoadBalancerAutoConfiguration.class, BlockingLoadBalancerClientAutoConfiguration.class,
            FeignAutoConfiguration.class, FeignLoadBalancerAutoConfiguration.class})
    static class Host {
    }

    @Test
    void clientsReachTheBpmServer() throws Exception {
        // Copy-on-write because the server's handler threads append while the test thread reads.
        List<String> calls = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS choose a free port, read back below through getAddress for the
        // discovery URI.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(StreamUtils.copyToByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8);
            // Records "METHOD URI", plus a space and the body only when a body was sent; the
            // assertions compare against exactly this format.
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            // First match wins: paths ending in /work-days get one WorkDay, paths containing
            // Condition or undoned get a page with one element and totalElements 11,
            // compute-workday-days paths get one BetweenWorkDayDTO, and all else gets an empty
            // object.
            String reply = path.endsWith("/work-days") ? "[{\"workDay\":\"2024-03-04\",\"dayType\":0,\"duraction\":7.5}]"
                    : path.contains("Condition") || path.contains("undoned")
                    ? "{\"content\":[{\"id\":\"w1\",\"name\":\"std\"}],\"number\":0,\"size\":10,\"totalElements\":11}"
                    : path.contains("compute-workday-days") ? "[{\"processInsId\":\"p1\",\"times\":2.0}]" : "{}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count, so multi-byte text
            // would still fit.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // Started before the context runs so every client call finds it listening.
        server.start();
        // One simple-discovery instance for scp-bpm-provider points at the server's port;
        // try-with-resources closes the context before finally stops the server.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Host.class)
                .web(WebApplicationType.NONE)
                .properties("spring.main.allow-bean-definition-overriding=true",
                        "feign.autoconfiguration.jackson.enabled=true",
                        "spring.cloud.discovery.client.simple.instances.scp-bpm-provider[0].uri=http://127.0.0.1:"
                                + server.getAddress().getPort())
                .run()) {
            // Its decoded reply from "{}" is not checked; only the recorded request at index 0
            // matters.
            context.getBean(CategoryClient.class).get("c1");
            List<WorkDay> days = context.getBean(WorkDayClient.class).getWorkDays("w1", "2024-03-01", "2024-03-31");
            // 7.5 is exact in binary floating point, so the float comparison cannot drift.
            assertEquals(7.5f, days.get(0).getDuraction());
            // Fully qualified because the v1 WorkDayClient import already takes the simple name.
            Page<Work> works = context.getBean(com.torrerio.scp.cbb.bpm.common.clients.define.v2.WorkDayClient.class)
                    .getWorksByCondition("std", PageRequest.of(0, 10));
            assertEquals("std", works.getContent().get(0).getName());
            // 11 comes from the canned totalElements, not the single content item, so it proves
            // page metadata was decoded.
            assertEquals(11, works.getTotalElements());
            RequestCondition condition = new RequestCondition();
            condition.setKey("taskAssigin");
            condition.setJudge("eq");
            condition.setValue("u1");
            // Passes pageSize 10 and pageNumber 1, which appear as query parameters in call 3; the
            // null fourth argument adds nothing to the recorded URI.
            Page<Map<String, Object>> todo = context.getBean(ProcessTaskCustomExtendClient.class)
                    .todoTaskExtendList(Collections.singletonList(condition), 10, 1, null);
            assertEquals(1, todo.getNumberOfElements());
            // Sends one empty BetweenWorkDayDTO; its JSON body is checked only by prefix at index
            // 4.
            List<BetweenWorkDayDTO> between = context.getBean(WorkDayUtilClient.class)
                    .batchGetBetweenDays(Collections.singletonList(new BetweenWorkDayDTO()));
            assertEquals("p1", between.get(0).getProcessInsId());

            assertEquals("GET /category/v1/domain-categories/c1", calls.get(0));
            assertEquals("GET /define/v1/works/w1/work-days?startDate=2024-03-01&endDate=2024-03-31", calls.get(1));
            // The regex accepts page and size in either order, since the assertion does not rely
            // on a fixed order for pageable query parameters.
            assertTrue(calls.get(2).matches("GET /define/v2/works/Condition\\?name=std&(page=0&size=10|size=10&page=0)"), calls.get(2));
            // Exact match, including the JSON body with key, judge and value in that order.
            assertEquals("POST /manage/v1/process-task-custom-extend/task-list-undoned?pageSize=10&pageNumber=1"
                    + " [{\"key\":\"taskAssigin\",\"judge\":\"eq\",\"value\":\"u1\"}]", calls.get(3));
            assertTrue(calls.get(4).startsWith("POST /statistics/workday-statistics/v1/batch/workday-config/compute-workday-days ["), calls.get(4));
        } finally {
            // Zero delay stops the server at once, even if the context failed to start.
            server.stop(0);
        }
    }
}
