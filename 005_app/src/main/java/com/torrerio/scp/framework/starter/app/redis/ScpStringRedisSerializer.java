/*
 * A String key serializer for Redis that namespaces keys per tenant in the logically isolated
 * tenant mode. serialize prefixes a non-default tenant's key with its own tenant id and a colon,
 * and deserialize strips that prefix, so callers always work with bare keys. The default tenant
 * and all other modes pass keys through unchanged. Both directions read TenantContextHolder at
 * call time, so one logical key maps to a different Redis key for each tenant bound to the thread.
 */
package com.torrerio.scp.framework.starter.app.redis;

import com.torrerio.scp.framework.starter.app.support.TenantModeEnum;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.lang.Nullable;
import org.springframework.util.Assert;

/**
 * 重写StringRedisSerialize，增加逻辑隔离租户模式在redis存取不同前缀的key
 *
 */
public class ScpStringRedisSerializer implements RedisSerializer<String> {

    /**
     * The same charset is used for encoding and decoding, so keys round-trip only when both sides
     * use one instance or equal charsets.
     */
    private final Charset charset;

    /**
     * Setup without a specific default charset.
     */
    public ScpStringRedisSerializer() {
        this(StandardCharsets.UTF_8);
    }

    /**
     * Setup StringRedisSerializer with the given default charset.
     *
     * @param charset The character set to use by default. Must not be
     *                {@literal null}
     */
    public ScpStringRedisSerializer(Charset charset) {
        Assert.notNull(charset, "Charset must not be null");
        this.charset = charset;
    }

    /**
     * {@link StandardCharsets#US_ASCII} charset.
     */
    public final static ScpStringRedisSerializer US_ASCII = new ScpStringRedisSerializer(StandardCharsets.US_ASCII);

    /**
     * {@link StandardCharsets#ISO_8859_1} charset.
     */
    public final static ScpStringRedisSerializer ISO_8859_1 = new ScpStringRedisSerializer(
            StandardCharsets.ISO_8859_1);
    /**
     * {@link StandardCharsets#UTF_8} charset.
     */
    public final static ScpStringRedisSerializer UTF_8 = new ScpStringRedisSerializer(StandardCharsets.UTF_8);

    /**
     * 序列化操作
     *
     * @param value 需要序列化的数据
     */
    @Override
    public byte[] serialize(@Nullable String value) {
        String key = value;

        // Example: in isolation mode, with tenant "t1" bound and not default, the key "user:1" is
        // stored as "t1:user:1".
        if (TenantModeEnum.LOGICALLY_ISOLATION.mode().equals(TenantContextHolder.getMiddlewareTenantMode()) && null != key) {
            // 逻辑隔离模式，并且key不为空的情况下，需要判断是不是默认租户操作
            if (!TenantContextHolder.isDefault()) {
                // 不是默认租户操作，需要加租户前缀操作
                key = TenantContextHolder.getContext().getSelfContext() + ":" + key;
            }
        }
        // A null input yields null bytes; otherwise the possibly prefixed key is encoded.
        return value == null ? null : key.getBytes(charset);
    }

    /**
     * 反序列化
     *
     * @param bytes redis数据
     */
    @Override
    public String deserialize(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        if (TenantModeEnum.LOGICALLY_ISOLATION.mode().equals(TenantContextHolder.getMiddlewareTenantMode())) {
            // 非默认租户需要判断是不是带有租户前缀
            if (!TenantContextHolder.isDefault()) {
                String key = new String(bytes, charset);
                // 获取前缀
                String prefix = TenantContextHolder.getContext().getSelfContext() + ":";
                // Continuing the example, "t1:user:1" read under tenant "t1" returns "user:1". A
                // key without this tenant's prefix is returned whole.
                if (key.startsWith(prefix)) {
                    // 去除前缀
                    return key.replaceFirst(prefix, "");
                }
                // 如果不是当前租户下的key就按正常处理
                return key;

            }
        }
        // Reached for the default tenant and for every other mode, where bytes decode with no
        // prefix handling.
        return new String(bytes, charset);

    }

    /**
     * 获取目标类型
     */
    @Override
    public Class<?> getTargetType() {
        return String.class;
    }
}
