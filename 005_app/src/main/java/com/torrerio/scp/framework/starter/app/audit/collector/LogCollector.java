/*
 * Contract for filling an audit record map with request and user fields, and for reading the
 * current principal, its name and its tenant.
 */
package com.torrerio.scp.framework.starter.app.audit.collector;

import java.util.Map;

public interface LogCollector {
    Map<String, Object> collect(Map<String, Object> data);

    Map<String, Object> baseCollect(Map<String, Object> data);

    Map<String, Object> userInfoCollect(Map<String, Object> data);

    String collectPrincipal();

    String principalName();

    String tenantId();

}
