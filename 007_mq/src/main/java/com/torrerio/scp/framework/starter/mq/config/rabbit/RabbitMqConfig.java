package com.torrerio.scp.framework.starter.mq.config.rabbit;

import com.torrerio.scp.framework.starter.mq.config.ScpStreamMqConfiguration;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * rabbit的专用的配置类，导入 ScpStreamMqConfiguration
 */
@Configuration
@Import({ScpStreamMqConfiguration.class})
public class RabbitMqConfig {
}
