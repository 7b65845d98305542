package com.torrerio.scp.stubs.platform;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the platform's account/sign-in service scp-account, and also for its log service
 * scp-log and its BPM service scp-bpm-provider. It is not the real services: it answers the
 * account paths (users, roles, orgs, modules, data resources and authorities) and the OAuth paths
 * that the program calls, from an in-memory store seeded by data.json, and issues RSA-signed JWTs
 * whose claims the framework's security filter reads; it answers the log list and statistic
 * paths from its log records, which also take the records the program sends to the log queue on
 * RabbitMQ; and it answers the BPM user-task node and task-list paths from its seeded process
 * definitions, instances and tasks.
 */
@SpringBootApplication
public class PlatformServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformServicesApplication.class, args);
    }
}
