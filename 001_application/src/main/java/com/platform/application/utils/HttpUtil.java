/*
 * Sends HTTP GET and POST requests through Apache HttpClient and returns the response body as a
 * UTF-8 string, or null when building or running the request throws. A GET builds a fresh default
 * client for each call and adds the map entries as query parameters. A POST builds a client over
 * one static connection pool, marked shared so closing the client leaves the pool open. It uses
 * the timeouts set once in the static block and sends the map as a form body. In both cases a
 * status outside 200–299 is only logged, so an error page still comes back as a normal string.
 */
package com.platform.application.utils;

import com.alibaba.nacos.shaded.com.google.common.base.Throwables;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class HttpUtil {
    private static final Logger logger = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * Lives as long as the class and is never closed here; every doPost call borrows connections
     * from it, while doGet does not use it.
     */
    private static PoolingHttpClientConnectionManager connMgr = new PoolingHttpClientConnectionManager();
    /**
     * Built once in the static block and applied only to doPost clients; doGet runs with the
     * library defaults.
     */
    private static RequestConfig requestConfig;

    static {
        // 连接池配置
        connMgr.setMaxTotal(100);
        // The per-route cap equals the total of 100, so requests to a single host may occupy the
        // whole pool.
        connMgr.setDefaultMaxPerRoute(connMgr.getMaxTotal());

        // 请求配置
        final RequestConfig.Builder configBuilder = RequestConfig.custom();
        // Values are in milliseconds: 60 s to open a connection, 70 s of socket inactivity while
        // reading, and 30 s to wait for a free pooled connection.
        configBuilder.setConnectTimeout(60000);
        configBuilder.setSocketTimeout(70000);
        configBuilder.setConnectionRequestTimeout(30000);
        requestConfig = configBuilder.build();
    }

    /**
     * 发送GET请求（带参数编码）
     * @param apiUrl API基础路径
     * @param param 请求参数（自动URL编码）
     * @return 响应内容
     */
    public static String doGet(String apiUrl, Map<String, Object> param) {
        // 处理空参数兼容
        if (param == null) {
            // A null map is treated as "no parameters", so the request goes to apiUrl unchanged.
            param = Collections.emptyMap();
        }
        // 使用try-with-resources，确保客户端自动关闭
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            // 1. 构建URI（处理参数编码）
            URIBuilder uriBuilder = new URIBuilder(apiUrl);
            for (Map.Entry<String,Object> entry : param.entrySet()) {
                // A null value becomes an empty string, so {"a": null, "b": 2} adds the parameters
                // a= and b=2 to the query.
                String v = entry.getValue() != null ? entry.getValue().toString() : "";
                uriBuilder.addParameter(entry.getKey(),v);
            }

            // 2. 创建请求
            HttpGet httpGet = new HttpGet(uriBuilder.build());

            // 3. 执行请求
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();

            // 4. 安全地读取响应
            String result = EntityUtils.toString(entity, "UTF-8");
            // toString has already read the stream; consume closes the content so the connection
            // can be released.
            EntityUtils.consume(entity); // 确保资源释放

            // 5. 验证响应状态
            int status = response.getStatusLine().getStatusCode();
            // Only logged: a 404 or 500 still returns its body, so callers cannot tell failure
            // from success by a null result.
            if (status < 200 || status >= 300) {
                logger.warn("HTTP请求异常状态码: {}", status);
            }
            return result;
        } catch (URISyntaxException e) {
            logger.error("URL构建失败: {}", e.getMessage());
        } catch (IOException e) {
            logger.error("请求执行失败: {}", Throwables.getStackTraceAsString(e));
        } catch (Exception e) {
            logger.error("未知异常: {}", e.getMessage());
        }

        // Reached only after one of the catches above; null means the URI was invalid, I/O failed
        // or another exception was thrown.
        return null;
    }


    /**
     * 发送POST请求（简化方法）
     */
    public static String doPost(String apiUrl, Map<String, Object> param) {
        // Delegates with null headers, which the three-argument form skips.
        return doPost(apiUrl, param, null);
    }

    /**
     * Sends apiUrl a form-encoded POST with optional extra headers and returns the body, or null
     * if an exception is thrown.
     */
    public static String doPost(String apiUrl, Map<String, Object> param, Map<String, String> headers) {
        // 连接池为共享的静态实例，关闭客户端时不能一并关闭连接池
        try (CloseableHttpClient httpClient = HttpClients.custom()
                .setConnectionManager(connMgr)
                .setConnectionManagerShared(true)
                .setDefaultRequestConfig(requestConfig)
                .setSSLContext(createSSLContext()) // 应对HTTPS
                .build()) {

            HttpPost httpPost = new HttpPost(apiUrl);

            // 参数处理优化（支持null值）
            if (!CollectionUtils.isEmpty(param)) {
                // A null value becomes an empty field, so {"name": "x", "id": null} is sent as
                // name=x&id=; a null or empty map sends no body at all.
                List<NameValuePair> params = param.entrySet().stream()
                        .map(entry -> new BasicNameValuePair(
                                entry.getKey(),
                                entry.getValue() != null ? entry.getValue().toString() : ""))
                        .collect(Collectors.toList());
                httpPost.setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
            }

            // 添加HTTP头（如认证信息）
            if (!CollectionUtils.isEmpty(headers)) {
                // addHeader appends instead of replacing, so these headers sit beside any the
                // entity or the client adds.
                headers.forEach(httpPost::addHeader);
            }

            // 执行请求（自动关闭响应）
            try (CloseableHttpResponse response = httpClient.execute(httpPost)) {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity, StandardCharsets.UTF_8);
                EntityUtils.consume(entity); // 确保释放资源

                // 响应状态校验
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode < 200 || statusCode >= 300) {
                    logger.warn("POST请求异常状态码: {} | URL: {}", statusCode, apiUrl);
                }

                return result;
            }
        } catch (IOException e) {
            // I/O failures log the URL and full stack trace; the method then returns null.
            logger.error("POST请求失败: {} | 异常堆栈: {}", apiUrl, Throwables.getStackTraceAsString(e));
        } catch (Exception e) {
            // Also catches the NoSuchAlgorithmException or KeyManagementException thrown by
            // createSSLContext, which are not IOExceptions.
            logger.error("POST请求系统异常: {}", e.getMessage());
        }
        return null;
    }

    /**
     * 创建支持HTTPS的SSL上下文（使用系统默认的证书信任库）
     */
    private static SSLContext createSSLContext() throws NoSuchAlgorithmException, KeyManagementException {
        // A new context is created on every doPost call.
        SSLContext sslContext = SSLContext.getInstance("SSL");
        // Passing null key and trust managers makes the JVM use its default key and trust stores.
        sslContext.init(null, null, new SecureRandom());
        return sslContext;
    }
}
