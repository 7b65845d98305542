/*
 * Declares an empty class that carries the platform application annotation and is loaded only when
 * the starter enabled property equals "true".
 */
package com.platform.application.config;

import com.torrerio.scp.framework.starter.app.SuperMapCloudSecApplication;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

@SuperMapCloudSecApplication
@ConditionalOnProperty(name = "supermap.cloud.app.starter.enabled", havingValue = "true")
public class ConfigLoader {
}
