package com.torrerio.scp.stubs.platform;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the log service's intake. As the log service it declares the log exchange
 * es.direct.record (direct), the durable queue es.record.queue bound to it by es.record, and
 * saves into the "logs" table each record the program's log sender publishes there: the JSON
 * {id, index, operate, type, jsonData[, encryption:"sm4"]}, jsonData being the JSON of the log
 * source (SM4 hex with the shared auth key when encrypted). The record keeps the source's fields
 * with its tags (event, principal, ...) lifted beside them, type as classify and the source's
 * epoch-millis timestamp as time; a record with the same id and classify is replaced.
 */
@Configuration
public class LogListener {

    static final String QUEUE = "es.record.queue";

    private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
    };

    private final Store store;
    private final TokenService tokens;
    private final ObjectMapper mapper;

    public LogListener(Store store, TokenService tokens, ObjectMapper mapper) {
        this.store = store;
        this.tokens = tokens;
        this.mapper = mapper;
    }

    @Bean
    public DirectExchange logExchange() {
        return new DirectExchange("es.direct.record");
    }

    @Bean
    public Queue logQueue() {
        return new Queue(QUEUE, true);
    }

    @Bean
    public Binding logBinding() {
        return BindingBuilder.bind(logQueue()).to(logExchange()).with("es.record");
    }

    @SuppressWarnings("unchecked")
    @RabbitListener(queues = QUEUE)
    public void receive(Message message) throws IOException {
        Map<String, Object> envelope = mapper.readValue(new String(message.getBody(), StandardCharsets.UTF_8), MAP);
        String json = Store.str(envelope.get("jsonData"));
        Map<String, Object> source = mapper.readValue("sm4".equals(envelope.get("encryption")) ? tokens.decrypt(json) : json, MAP);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", envelope.get("id") != null ? envelope.get("id") : source.get("id"));
        log.put("classify", envelope.get("type"));
        if (envelope.get("index") != null) {
            log.put("index", envelope.get("index"));
        }
        source.forEach((k, v) -> {
            if (!"tags".equals(k) && !"_q".equals(k)) {
                log.putIfAbsent(k, v);
            }
        });
        if (source.get("tags") instanceof Map) {
            ((Map<String, Object>) source.get("tags")).forEach(log::putIfAbsent);
        }
        Object time = source.get("timestamp") instanceof Number ? source.get("timestamp") : source.get("timestamp_millis");
        log.put("time", time instanceof Number ? time : System.currentTimeMillis());
        store.save("logs", log, "id", "classify");
    }
}
