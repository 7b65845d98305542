/*
 * Wraps a servlet request so its query parameters and body can be screened for script and SQL
 * injection patterns. Both checks end in isIllegal, which lowercases a value and tests it against
 * the RULES patterns, skipping any rule whose key is in excValues and stopping at the first match.
 * checkBody reads the whole body into a byte array once. From then on getInputStream and getReader
 * serve that buffer, so checkBody must run before anything else reads the body, and later readers
 * still get the full content. JSON bodies are checked value by value; other bodies are checked as
 * one string.
 */
package com.torrerio.scp.framework.starter.app.filter;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;

/**
 * description: 校验参数及body中的xss、sql注入内容 <br>
 * body读取后缓存，后续处理仍可读取
 */
public class XssAndSqlHttpServletRequestWrapper extends HttpServletRequestWrapper {

    /**
     * 校验规则，key为关键字，配置的排除关键字(小写)对应的规则不校验
     */
    private static final Map<String, Pattern> RULES = new LinkedHashMap<>();

    static {
        // Patterns are lower case because input is lowercased before matching. The map key is the
        // name excValues uses to switch a rule off.
        RULES.put("script", Pattern.compile("<\\s*/?\\s*script"));
        RULES.put("javascript", Pattern.compile("javascript\\s*:"));
        RULES.put("vbscript", Pattern.compile("vbscript\\s*:"));
        RULES.put("iframe", Pattern.compile("<\\s*i?frame"));
        // Matches an event-handler attribute inside a tag; for example, <img src=x
        // onerror=alert(1)> matches at onerror=.
        RULES.put("onevent", Pattern.compile("<[^>]*\\bon[a-z]+\\s*="));
        RULES.put("eval", Pattern.compile("\\beval\\s*\\("));
        RULES.put("expression", Pattern.compile("\\bexpression\\s*\\("));
        // Word boundaries mean that select id from t matches, while selected from does not.
        RULES.put("select", Pattern.compile("\\bselect\\b[\\s\\S]*\\bfrom\\b"));
        RULES.put("union", Pattern.compile("\\bunion\\b[\\s\\S]*\\bselect\\b"));
        RULES.put("insert", Pattern.compile("\\binsert\\b[\\s\\S]*\\binto\\b"));
        RULES.put("delete", Pattern.compile("\\bdelete\\b[\\s\\S]*\\bfrom\\b"));
        RULES.put("update", Pattern.compile("\\bupdate\\b[\\s\\S]*\\bset\\b"));
        RULES.put("drop", Pattern.compile("\\bdrop\\b\\s+(table|database)\\b"));
        RULES.put("truncate", Pattern.compile("\\btruncate\\b\\s+table\\b"));
        RULES.put("exec", Pattern.compile("\\bexec(ute)?\\b\\s"));
        RULES.put("sleep", Pattern.compile("\\bsleep\\s*\\("));
        // The key or covers both or and and. For example, ' or 1=1 matches: a quote, then or, then
        // an = later. Excluding or disables both forms.
        RULES.put("or", Pattern.compile("'\\s*(or|and)\\b[\\s\\S]*="));
    }

    /**
     * Null until getBody first runs; while it is null, the stream methods delegate to the wrapped
     * request.
     */
    private byte[] body;

    public XssAndSqlHttpServletRequestWrapper(HttpServletRequest request) {
        super(request);
    }

    /**
     * 校验body，json按字段校验(excParams中的字段不校验)，其余整体校验；multipart不校验，表单由参数校验
     *
     * @return 含非法内容时为true
     */
    public boolean checkBody(Set<String> excParams, Set<String> excValues) throws IOException {
        String contentType = getContentType();
        // Form and multipart bodies are skipped here, since form fields are checked through
        // checkParameter. A missing content type falls through, and the body is then read as text.
        if (contentType != null && (contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")
                || contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded"))) {
            return false;
        }
        // Reads and caches the full body, decoded with the request encoding or UTF-8.
        String text = new String(getBody(), getCharset());
        if (!StringUtils.hasText(text)) {
            return false;
        }
        String trimmed = text.trim();
        // Only text starting with { or [ is tried as JSON. For example, [abc fails to parse and is
        // then checked as plain text.
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                return checkJson(JSON.parse(trimmed), excParams, excValues);
            } catch (Exception ignored) {
                // 非json按文本校验
            }
        }
        return isIllegal(text, excValues);
    }

    /**
     * 校验请求参数，excParams中的参数不校验
     *
     * @return 含非法内容时为true
     */
    public boolean checkParameter(Set<String> excParams, Set<String> excValues) {
        Map<String, String[]> parameterMap = getParameterMap();
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            if (excParams != null && excParams.contains(entry.getKey())) {
                continue;
            }
            if (entry.getValue() != null) {
                for (String value : entry.getValue()) {
                    if (isIllegal(value, excValues)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Recurses through objects and arrays, skipping an excluded key at any depth. For example,
     * with content excluded, {"a":{"content":"<script>"}} passes.
     */
    private boolean checkJson(Object json, Set<String> excParams, Set<String> excValues) {
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                if (excParams != null && excParams.contains(entry.getKey())) {
                    continue;
                }
                if (checkJson(entry.getValue(), excParams, excValues)) {
                    return true;
                }
            }
            return false;
        }
        if (json instanceof JSONArray) {
            for (Object item : (JSONArray) json) {
                if (checkJson(item, excParams, excValues)) {
                    return true;
                }
            }
            return false;
        }
        return json instanceof String && isIllegal((String) json, excValues);
    }

    private boolean isIllegal(String value, Set<String> excValues) {
        if (!StringUtils.hasText(value)) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the server's default locale.
        String lower = value.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Pattern> rule : RULES.entrySet()) {
            // Exclusion works per rule, not per word. Excluding select turns off only the
            // select...from rule, so union select still trips the union rule.
            if (excValues != null && excValues.contains(rule.getKey())) {
                continue;
            }
            if (rule.getValue().matcher(lower).find()) {
                return true;
            }
        }
        return false;
    }

    private Charset getCharset() {
        String encoding = getCharacterEncoding();
        // An unsupported encoding name makes Charset.forName throw instead of falling back to
        // UTF-8.
        return StringUtils.hasLength(encoding) ? Charset.forName(encoding) : StandardCharsets.UTF_8;
    }

    private byte[] getBody() throws IOException {
        // Reads the original stream once; later calls return the same array.
        if (body == null) {
            body = StreamUtils.copyToByteArray(super.getInputStream());
        }
        return body;
    }

    @Override
    public ServletInputStream getInputStream() throws IOException {
        // Before the body is cached, callers get the original stream, and reading it at that point
        // leaves nothing for checkBody.
        if (body == null) {
            return super.getInputStream();
        }
        // Each call gets a fresh stream starting at byte 0, so the body can be read any number of
        // times.
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        return new ServletInputStream() {
            @Override
            public boolean isFinished() {
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read() {
                return in.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() throws IOException {
        // Builds the reader over the cached bytes, using the same charset checkBody used to decode
        // them.
        if (body == null) {
            return super.getReader();
        }
        return new BufferedReader(new InputStreamReader(getInputStream(), getCharset()));
    }
}
