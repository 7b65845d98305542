package com.torrerio.scp.stubs.platform;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the platform's account/sign-in service scp-account (later also its log and BPM
 * services). It is not the real service: it answers the account paths (users, roles, orgs,
 * modules, data resources and authorities) and the OAuth paths that the program calls, from an
 * in-memory store seeded by data.json, and issues RSA-signed JWTs whose claims the framework's
 * security filter reads.
 */
@SpringBootApplication
public class PlatformServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformServicesApplication.class, args);
    }
}
