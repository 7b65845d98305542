package com.torrerio.scp.framework.starter.app.smoke;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.torrerio.scp.framework.starter.app.SuperMapCloudSecApplication;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.http.ResponseEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * An app carrying the secured annotation starts against the loopback services (RabbitMQ, Redis,
 * MariaDB) and refuses a request without a token.
 */
@SpringBootTest(classes = SecAppStartTest.SecApp.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SecAppStartTest {

    @SuperMapCloudSecApplication
    static class SecApp {
    }

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext context;

    @Test
    void startsAndRefusesRequestWithoutToken() {
        assertNotNull(context.getBean(LogSender.class));
        ResponseEntity<String> res = rest.getForEntity("/anything", String.class);
        assertEquals(401, res.getStatusCodeValue());
        JSONObject body = JSON.parseObject(res.getBody());
        assertEquals("1", body.getString("code"));
        assertEquals("未检测到token", body.getString("msg"));
    }
}
