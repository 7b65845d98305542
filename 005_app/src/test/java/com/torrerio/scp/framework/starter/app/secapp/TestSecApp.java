/*
 * A Spring Boot test application under the custom secured-app annotation, whose nested beans give
 * tests something to call and observe. The controller reports the principal and tenant context
 * seen during a request, forwards a call through the Feign client, and looks up a message key. The
 * annotated component and the notify consumer let tests check audit handling and message delivery,
 * with every received notify kept in a static queue that tests poll.
 */
package com.torrerio.scp.framework.starter.app.secapp;

import com.torrerio.scp.framework.starter.app.SuperMapCloudSecApplication;
import com.torrerio.scp.framework.starter.app.audit.annotation.AuditLog;
import com.torrerio.scp.framework.starter.app.audit.annotation.CollectLog;
import com.torrerio.scp.framework.starter.app.lang.LocaleMessageUtils;
import com.torrerio.scp.framework.starter.app.message.consumer.NotifyConsumer;
import com.torrerio.scp.framework.starter.app.message.consumer.NotifyMsgSource;
import com.torrerio.scp.framework.starter.app.security.ScpPrincipal;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The app the tests start: it carries the secured annotation and holds what an app adds (a
 * controller, audited methods, a notify consumer and a Feign client), all found by its scans.
 */
@SuperMapCloudSecApplication
public class TestSecApp {

    @RestController
    public static class Api {
        @Autowired
        private Downstream downstream;

        /** user|self tenant|send tenant|client address, as the filters left them */
        @GetMapping({"/who", "/open/who"})
        public String who() {
            // The cast requires the authentication's principal to be an ScpPrincipal; any other
            // principal type makes this endpoint throw ClassCastException.
            ScpPrincipal p = (ScpPrincipal) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
            TenantContext t = TenantContextHolder.getContext();
            // Example: user "u1", self tenant "t1", send tenant "t2" and client address "a" give
            // "u1|t1|t2|a".
            return p.getUsername() + "|" + t.getSelfContext() + "|" + t.getSendContext() + "|" + t.getClientAddr();
        }

        @GetMapping("/feign")
        public String feign() {
            // The client's base URL comes from the test.downstream property, so the test decides
            // where this call lands.
            return downstream.echo();
        }

        @GetMapping("/open/msg")
        public String msg() {
            // The key "greeting" is looked up with a null argument array.
            return LocaleMessageUtils.getMessage("greeting", null);
        }
    }

    @Component
    public static class Audited {
        /**
         * Both methods return their argument unchanged, so any effect a test observes comes from
         * the annotation handling around them.
         */
        @CollectLog(event = "COLLECT_EV")
        public String collect(String name) {
            return name;
        }

        @AuditLog(event = "AUDIT_EV", names = "name")
        public String audit(String name) {
            return name;
        }
    }

    /** Keeps each notify as {mark, tenant seen while handling it}. */
    @Component
    public static class Notified implements NotifyConsumer {
        /**
         * It is static so tests can read it without holding the bean, and it is unbounded so add
         * never fails for lack of space.
         */
        static final BlockingQueue<String[]> RECEIVED = new LinkedBlockingQueue<>();

        @Override
        public void recNotify(NotifyMsgSource msg) {
            // The tenant is read while the notify is being handled. String.valueOf turns a missing
            // mark into the text "null".
            RECEIVED.add(new String[]{String.valueOf(msg.get("mark")), TenantContextHolder.getContext().getSelfContext()});
        }
    }

    @FeignClient(name = "downstream", url = "${test.downstream}")
    public interface Downstream {
        @GetMapping("/echo")
        String echo();
    }
}
