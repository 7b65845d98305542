/*
 * Spring Boot configuration that wires the application's web, audit, messaging and tenant plumbing
 * from properties. Requests pass through a CORS filter and then a composite handler interceptor
 * registered on every MVC path; its monitor, security and platform interceptors depend on the
 * mq.enabled and logging.handler.enabled flags. When MQ is enabled, a MessageQueueBuilder creates
 * the log-center and message-center producer queues, and LogSender, MessageProducer, the audit
 * aspects and the audit repositories are built on top of them. A fanout notify consumer is added
 * only when the application supplies a NotifyConsumer. afterPropertiesSet configures the queue
 * builder and the static tenant state in TenantContextHolder, and two nested configurations add
 * JPA or MyBatis support when those libraries are present.
 */
package com.torrerio.scp.framework.starter.app;

import com.blazebit.persistence.Criteria;
import com.blazebit.persistence.CriteriaBuilderFactory;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.torrerio.scp.framework.starter.app.audit.annotation.CollectLogAspect;
import com.torrerio.scp.framework.starter.app.audit.annotation.LogAspect;
import com.torrerio.scp.framework.starter.app.audit.collector.LogCollector;
import com.torrerio.scp.framework.starter.app.audit.collector.SecurityLogCollector;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorContextInterceptor;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorControllerAspect;
import com.torrerio.scp.framework.starter.app.audit.monitor.MonitorMethodAspect;
import com.torrerio.scp.framework.starter.app.audit.monitor.ScpPlatformInterceptor;
import com.torrerio.scp.framework.starter.app.audit.monitor.ScpSecurityInterceptor;
import com.torrerio.scp.framework.starter.app.audit.sender.LogSender;
import com.torrerio.scp.framework.starter.app.audit.sender.MqLogSender;
import com.torrerio.scp.framework.starter.app.audit.support.AuditEventRepository;
import com.torrerio.scp.framework.starter.app.audit.support.CustomAuditEventRepository;
import com.torrerio.scp.framework.starter.app.audit.support.ZipkinAuditEventRepository;
import com.torrerio.scp.framework.starter.app.feign.ScpFeignConfiguration;
import com.torrerio.scp.framework.starter.app.interceptor.ScpGlobalHandlerInterceptor;
import com.torrerio.scp.framework.starter.app.jpa.store.DslQueryFactory;
import com.torrerio.scp.framework.starter.app.message.consumer.NotifyConsumer;
import com.torrerio.scp.framework.starter.app.message.consumer.NotifyQueueConsumer;
import com.torrerio.scp.framework.starter.app.message.producer.MessageProducer;
import com.torrerio.scp.framework.starter.app.message.producer.MqMsgProducer;
import com.torrerio.scp.framework.starter.app.mybatis.TenantEntityStrategyImpl;
import com.torrerio.scp.framework.starter.app.property.AppSecurityProperties;
import com.torrerio.scp.framework.starter.app.property.CorsProperties;
import com.torrerio.scp.framework.starter.app.property.MonitorDurationProperties;
import com.torrerio.scp.framework.starter.app.property.ScpEnvProperties;
import com.torrerio.scp.framework.starter.app.property.TenantModeProperties;
import com.torrerio.scp.framework.starter.app.property.TenantReqLimitProperties;
import com.torrerio.scp.framework.starter.app.property.XssProperties;
import com.torrerio.scp.framework.starter.app.support.AppSecurity;
import com.torrerio.scp.framework.starter.app.support.MqQueueNameEnum;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;
import com.torrerio.scp.framework.starter.app.tenant.TenantMqRecInterceptor;
import com.torrerio.scp.framework.starter.app.tenant.TenantMqSendInterceptor;
import com.torrerio.scp.framework.starter.mq.config.ScpStreamMqConfiguration;
import com.torrerio.scp.framework.starter.mq.support.ConsumerQueueDefine;
import com.torrerio.scp.framework.starter.mq.support.ExchangeType;
import com.torrerio.scp.framework.starter.mq.support.MessageConsumerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageProducerQueue;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueAckMode;
import com.torrerio.scp.framework.starter.mq.support.MessageQueueBuilder;
import com.torrerio.scp.framework.starter.mq.support.MqNameStrategy;
import com.torrerio.scp.framework.starter.mq.support.ProducerQueueDefine;
import com.torrerio.starter.db.mybatis.config.ScpMybatisTenantInterceptor;
import com.torrerio.starter.db.mybatis.config.ScpRegisterCustomerInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceUnit;

import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.util.StringUtils;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;
import org.springframework.web.filter.CorsFilter;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Importing ScpStreamMqConfiguration and ScpFeignConfiguration brings in the MQ and Feign beans
 * whenever this configuration is active; all seven listed property classes become injectable
 * beans.
 */
@Configuration
@EnableConfigurationProperties({AppSecurityProperties.class, MonitorDurationProperties.class, CorsProperties.class, XssProperties.class, TenantModeProperties.class, ScpEnvProperties.class, TenantReqLimitProperties.class})
@Import({ScpStreamMqConfiguration.class, ScpFeignConfiguration.class})
public class ScpAppAutoConfiguration implements InitializingBean {

    // Defaults to an empty string. It serves as the routing key and queue-name suffix of the
    // notify consumer and is also passed to the monitor and audit components.
    @Value("${spring.application.name:}")
    private String appName;
    // Feeds setNmStrategy of the message-center producer only.
    @Value("${tenant.message.enabled:false}")
    private boolean messageEnable;
    // Feeds setNmStrategy of the log-center producer only.
    @Value("${tenant.log.enabled:false}")
    private boolean logEnable;
    // Reads the same key that the @ConditionalOnProperty(mq.enabled) annotations test, so the
    // interceptor choices in globalHandlerInterceptor match which MQ beans exist.
    @Value("${mq.enabled:true}")
    private boolean mqEnabled;
    // Same key that gates monitorControllerAspect; ScpSecurityInterceptor also needs mqEnabled.
    @Value("${logging.handler.enabled:true}")
    private boolean monitorEnabled;
    // Falls back to "default". It is handed both to the MQ name strategy and to
    // TenantContextHolder, so queue naming and runtime tenant context use the same tenant value.
    @Value("${spring.cloud.nacos.discovery.metadata.tenant:default}")
    private String localTenant;
    // Used to read spring.datasource.dynamic.enabled as a raw string instead of through a bound
    // property.
    @Autowired
    private ConfigurableEnvironment env;

    // Null when no MessageQueueBuilder bean exists. afterPropertiesSet checks for that, but the
    // queue bean methods call it directly, so they rely on a builder being present whenever
    // mq.enabled is true.
    private final MessageQueueBuilder messageQueueBuilder;
    private TenantModeProperties tenantModeProperties;
    private ScpEnvProperties scpEnvProperties;

    // The builder is optional so the configuration can still start when no MQ builder bean is
    // present; both property objects are required.
    public ScpAppAutoConfiguration(@Autowired(required = false) MessageQueueBuilder messageQueueBuilder,
                                   TenantModeProperties tenantModeProperties,
                                   ScpEnvProperties scpEnvProperties) {
        this.messageQueueBuilder = messageQueueBuilder;
        this.tenantModeProperties = tenantModeProperties;
        this.scpEnvProperties = scpEnvProperties;
    }

    // Builds a single CorsConfiguration from CorsProperties and registers that same object under
    // every configured path pattern.
    @Bean("scpCorsFilter")
    public FilterRegistrationBean scpCorsFilter(CorsProperties corsProperties) {
        UrlBasedCorsConfigurationSource source = new UrlBasedCorsConfigurationSource();
        CorsConfiguration config = new CorsConfiguration();
        // Duplicate entries collapse because a Set is used. An entry starting with "http" is added
        // as an exact origin; anything else, such as "*", is added as an origin pattern, which
        // Spring accepts together with allowCredentials true.
        Set<String> origins = StringUtils.commaDelimitedListToSet(corsProperties.getOrigins());
        for (String o : origins) {
            if (o.startsWith("http")) {
                config.addAllowedOrigin(o);
            } else {
                config.addAllowedOriginPattern(o);
            }
        }
        config.setAllowCredentials(corsProperties.isCredentials());
        config.setAllowedHeaders(new ArrayList<>(StringUtils.commaDelimitedListToSet(corsProperties.getHeaders())));
        // Methods are upper-cased before splitting, so a value of "get,post" allows GET and POST.
        config.setAllowedMethods(new ArrayList<>(StringUtils.commaDelimitedListToSet(corsProperties.getMethods().toUpperCase())));

        Set<String> urls = StringUtils.commaDelimitedListToSet(corsProperties.getPath());
        for (String s : urls) {
            source.registerCorsConfiguration(s, config);
        }

        // With no servlet registrations and no URL patterns, the filter covers all requests. It runs
        // just ahead of scpGlobalFilter (-10000), so preflights are answered before the method and
        // token checks, and refused requests still carry the CORS headers.
        FilterRegistrationBean bean = new FilterRegistrationBean(new CorsFilter(source), new ServletRegistrationBean[0]);
        bean.setOrder(-10001);
        return bean;
    }

    @Bean
    @ConditionalOnMissingBean
    public AppSecurity appSecurity() {
        AppSecurity app = new AppSecurity();
        app.xssSecurity().addInterceptor("/**");
        return app;
    }

    @Bean
    public LogCollector logCollector() {
        return new SecurityLogCollector();
    }

    // Producer for the log-center exchange and queue. Any exception from buildProducer propagates
    // and aborts context startup. The builder has already been set up by afterPropertiesSet,
    // because Spring initialises this configuration bean before it calls its @Bean methods.
    @Bean("logCenterQueueProducer")
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public MessageProducerQueue logCenterQueueProducer() throws Exception {
        ProducerQueueDefine define = new ProducerQueueDefine();
        define.setExchangeName(MqQueueNameEnum.ExchangeName.ES_RECORD_PRODUCE.getName())
                .setQueueName(MqQueueNameEnum.QueueName.ES_RECORD_QUEUE.getName())
                .setRoutingKey(MqQueueNameEnum.QueueName.ES_RECORD_QUEUE.getRoutingKey())
                .setInterceptor(false).setTopicStrategy("none").setNmStrategy(logEnable);
        return messageQueueBuilder.buildProducer(define);
    }

    // Created only when the log-center producer bean exists. Beans that take a LogSender without
    // required=false, such as collectLogAspect and the audit repositories, therefore need MQ
    // enabled as well.
    @Bean
    @ConditionalOnBean(name = "logCenterQueueProducer")
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public LogSender logSender(@Qualifier("logCenterQueueProducer") MessageProducerQueue queue, AppSecurityProperties appSecurityProperties) {
        LogSender logSender = new MqLogSender(queue, appSecurityProperties);
        return logSender;
    }

    @Bean
    public ScpGlobalHandlerInterceptor globalHandlerInterceptor(AppSecurity appSecurity,
                                                                @Autowired(required = false) LogSender logSender,
                                                                MonitorDurationProperties properties,
                                                                TenantReqLimitProperties tenantReqLimitProperties) {
        // MonitorContextInterceptor is always added first. With mq disabled it is the only one;
        // with mq enabled and monitoring off, ScpPlatformInterceptor follows; with both enabled,
        // ScpSecurityInterceptor comes before ScpPlatformInterceptor. logSender is optional here
        // because it is null exactly when the two interceptors that use it are skipped.
        ScpGlobalHandlerInterceptor globalHandlerInterceptor = new ScpGlobalHandlerInterceptor();
        globalHandlerInterceptor.addHandlerInterceptor(new MonitorContextInterceptor(appName, appSecurity));
        if (monitorEnabled && mqEnabled) {
            globalHandlerInterceptor.addHandlerInterceptor(new ScpSecurityInterceptor(appSecurity, logSender, properties));
        }
        if (mqEnabled) {
            globalHandlerInterceptor.addHandlerInterceptor(new ScpPlatformInterceptor(appSecurity, logSender));
        }
        return globalHandlerInterceptor;
    }

    // Controller timing aspect, enabled unless logging.handler.enabled is set to something other
    // than true.
    @Bean
    @ConditionalOnProperty(prefix = "logging.handler", name = "enabled", havingValue = "true", matchIfMissing = true)
    public MonitorControllerAspect monitorControllerAspect() {
        MonitorControllerAspect controllerAspect = new MonitorControllerAspect();
        return controllerAspect;
    }

    // Method-level timing aspect, off unless logging.method.enabled=true is set explicitly.
    @Bean
    @ConditionalOnProperty(prefix = "logging.method", name = "enabled", havingValue = "true", matchIfMissing = false)
    public MonitorMethodAspect monitorMethodAspect(MonitorDurationProperties properties) {
        MonitorMethodAspect methodAspect = new MonitorMethodAspect(appName, properties);
        return methodAspect;
    }

    // Attaches the composite interceptor to every path, so all MVC handlers pass through the chain
    // assembled in globalHandlerInterceptor.
    @Bean("scpGlobalWebConfigurer")
    public WebMvcConfigurer scpGlobalWebConfigurer(ScpGlobalHandlerInterceptor globalHandlerInterceptor) {
        return new WebMvcConfigurer() {
            @Override
            public void addInterceptors(InterceptorRegistry registry) {
                registry.addInterceptor(globalHandlerInterceptor).addPathPatterns("/**");
            }
        };
    }

    // Backs off if the application already defines a CollectLogAspect.
    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public CollectLogAspect collectLogAspect(LogSender logSender){
        CollectLogAspect auditLogAspect=new CollectLogAspect(logSender);
        return auditLogAspect;
    }

    // This and the next two repositories share appName and the same LogSender, so all audit events
    // go to the log-center queue.
    @Bean
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public AuditEventRepository auditEventRepository(LogSender logSender) {
        return new AuditEventRepository(appName, logSender);
    }

    @Bean
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public ZipkinAuditEventRepository zipkinAuditEventRepository(LogSender logSender) {
        return new ZipkinAuditEventRepository(appName, logSender);
    }

    @Bean
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public CustomAuditEventRepository customAuditEventRepository(LogSender logSender) {
        return new CustomAuditEventRepository(appName, logSender);
    }

    // Producer for the message-center exchange and queue, built the same way as the log-center
    // producer but with its name strategy taken from tenant.message.enabled.
    @Bean("messageCenterQueueProducer")
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public MessageProducerQueue messageCenterQueueProducer() throws Exception {
        ProducerQueueDefine define = new ProducerQueueDefine();
        define.setExchangeName(MqQueueNameEnum.ExchangeName.UAC_MESSAGE_PRODUCE.getName())
                .setQueueName(MqQueueNameEnum.QueueName.PRODUCE_QUEUE.getName())
                .setRoutingKey(MqQueueNameEnum.QueueName.PRODUCE_QUEUE.getRoutingKey())
                .setInterceptor(false).setTopicStrategy("none").setNmStrategy(messageEnable);
        return messageQueueBuilder.buildProducer(define);
    }

    // Wraps the message-center queue so callers send through MessageProducer instead of the raw
    // queue.
    @Bean
    @ConditionalOnBean(name = "messageCenterQueueProducer")
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public MessageProducer messageProducer(@Qualifier("messageCenterQueueProducer") MessageProducerQueue queue) {
        return new MqMsgProducer(queue);
    }

    // Exists only when the application provides a NotifyConsumer. The queue name ends in appName,
    // so each application gets its own queue on the fanout exchange. Unlike the producers, this
    // consumer always enables the name strategy.
    @Bean("messageFanoutNotifyQueueConsumer")
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    @ConditionalOnBean(NotifyConsumer.class)
    public MessageConsumerQueue messageFanoutNotifyQueueConsumer(NotifyConsumer notifyConsumer) throws Exception {
        ConsumerQueueDefine define = new ConsumerQueueDefine();
        define.setExchangeName(MqQueueNameEnum.ExchangeName.MESSAGE_FANOUT_NOTIFY.getName())
                .setQueueName(getQueueName())
                .setRoutingKey(appName)
                .setNmStrategy(true)
                .setInterceptor(false).setTopicStrategy("none").setAckMode(MessageQueueAckMode.AUTO)
                .setExchangeType(ExchangeType.FANOUT);
        // Only the exact string "true" enables dynamic datasource handling; an absent value or
        // "TRUE" counts as false. The same check is repeated in afterPropertiesSet.
        String enabled = env.getProperty("spring.datasource.dynamic.enabled");
        boolean dynamicDb = "true".equals(enabled);
        MessageConsumerQueue consumerQueue = messageQueueBuilder.buildConsumer(define);
        consumerQueue.setMessageQueueConsumer(new NotifyQueueConsumer(notifyConsumer, dynamicDb));
        // work() is called before the bean is returned, so consumption is started while the
        // context is still being built.
        consumerQueue.work();
        return consumerQueue;
    }

    private String getQueueName() {
        // Concatenates with no separator: for an app named "order" the result is the
        // FANOUT_NOTIFY_QUEUE name followed directly by "order". An empty appName leaves only the
        // prefix.
        return MqQueueNameEnum.QueueName.FANOUT_NOTIFY_QUEUE.getName() + appName;
    }

    // Unlike collectLogAspect, this aspect takes no LogSender and has no missing-bean guard.
    @Bean
    @ConditionalOnProperty(prefix = "mq", name = "enabled", havingValue = "true", matchIfMissing = true)
    public LogAspect auditLogAspect(){
        LogAspect auditLogAspect=new LogAspect();
        return auditLogAspect;
    }

    // Runs once after injection and before any @Bean method of this class, so producers and
    // consumers are built with the tenant-aware name strategy and interceptors already installed.
    @Override
    public void afterPropertiesSet() throws Exception {
        if (null != messageQueueBuilder) {
            messageQueueBuilder.setMqNameStrategy(new MqNameStrategy(scpEnvProperties.getEnv(), localTenant));
            messageQueueBuilder.addSendInterceptor(new TenantMqSendInterceptor());
            String enabled = env.getProperty("spring.datasource.dynamic.enabled");
            boolean dynamicDb = "true".equals(enabled);
            messageQueueBuilder.addRecInterceptor(new TenantMqRecInterceptor(dynamicDb));
        }

        // The static tenant settings are applied even when no queue builder exists, so the tenant
        // context is available to non-MQ code.
        TenantContextHolder.setLocalTenant(localTenant);
        TenantContextHolder.setMiddlewareTenantMode(tenantModeProperties.getMiddleware());
        TenantContextHolder.setDbTenantMode(tenantModeProperties.getDb());
    }

    // Inner (non-static) configuration that is active only when Querydsl JPA is on the classpath.
    @Configuration
    @ConditionalOnClass(JPAQueryFactory.class)
    public class JpaAutoConfiguration {

        @PersistenceContext
        private final EntityManager entityManager;

        @PersistenceUnit
        private EntityManagerFactory entityManagerFactory;

        public JpaAutoConfiguration(EntityManager entityManager) {
            this.entityManager = entityManager;
        }

        /**
         * Creates the Blaze-Persistence CriteriaBuilderFactory from the default configuration over
         * the injected EntityManagerFactory.
         */
        @Bean("scpCreateCriteriaBuilderFactory")
        @Scope("singleton")
        public CriteriaBuilderFactory scpCreateCriteriaBuilderFactory() {
            CriteriaBuilderFactory criteriaBuilderFactory = Criteria.getDefault().
                    createCriteriaBuilderFactory(entityManagerFactory);
            return criteriaBuilderFactory;
        }

        @Bean
        public DslQueryFactory dslQueryFactory() {
            // The direct call goes through the @Configuration proxy, so it returns the singleton
            // CriteriaBuilderFactory bean instead of creating a second one.
            return new DslQueryFactory(entityManager, scpCreateCriteriaBuilderFactory());
        }
    }

    // Active only when the MyBatis tenant interceptor class is on the classpath.
    @Configuration
    @ConditionalOnClass(ScpMybatisTenantInterceptor.class)
    public class MybatisAutoConfiguration {

        public MybatisAutoConfiguration() {

        }

        @Bean
        public ScpMybatisTenantInterceptor tenantInterceptor() {
            // Tenant interceptor that uses TenantEntityStrategyImpl as its entity strategy.
            return new ScpMybatisTenantInterceptor(new TenantEntityStrategyImpl());
        }

        @Bean
        public ScpRegisterCustomerInterceptor registerCustomerInterceptor(ScpMybatisTenantInterceptor interceptor,
                                                                          List<SqlSessionFactory> sqlSessionFactories) {
            return new ScpRegisterCustomerInterceptor(interceptor, sqlSessionFactories);
        }
    }
}
