package com.torrerio.scp.stubs.platform;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the sign-in service's OAuth paths: token (password and client_credentials grants),
 * refresh, SM4 encryption of a text with the shared auth key, and a token request sent as one
 * JSON parameter (SM4-encrypted hex when type=sm4, plain JSON otherwise).
 */
@RestController
@RequestMapping("/scp-account/oauth")
public class OauthController {

    private final TokenService tokens;
    private final ObjectMapper mapper;

    public OauthController(TokenService tokens, ObjectMapper mapper) {
        this.tokens = tokens;
        this.mapper = mapper;
    }

    /** Parameters come in the query string or as a form. */
    @PostMapping("/token")
    public Map<String, Object> token(@RequestParam Map<String, String> params) {
        return tokens.grant(params);
    }

    @PostMapping("/refreshToken")
    public Map<String, Object> refreshToken(@RequestParam("rst") String rst,
                                            @RequestParam(value = "client_id", required = false) String clientId,
                                            @RequestParam(value = "client_secret", required = false) String clientSecret) {
        return tokens.refresh(rst, clientId, clientSecret);
    }

    @PostMapping(value = "/encrypt/sm4", produces = "text/plain;charset=UTF-8")
    public String encryptSm4(@RequestParam("text") String text) {
        return tokens.encrypt(text);
    }

    @GetMapping("/token/encrypt")
    public Map<String, Object> tokenEncrypt(@RequestParam("parameters") String parameters,
                                            @RequestParam(value = "type", required = false) String type) {
        Map<String, Object> request;
        try {
            String json = "sm4".equals(type) ? tokens.decrypt(parameters) : parameters;
            request = mapper.readValue(json, new TypeReference<Map<String, Object>>() {
            });
        } catch (Exception e) {
            throw new TokenService.OauthException(HttpStatus.BAD_REQUEST, "invalid_request", "参数无法解析");
        }
        Map<String, String> params = new LinkedHashMap<>();
        request.forEach((k, v) -> params.put(k, Store.str(v)));
        return tokens.grant(params);
    }

    @ExceptionHandler(TokenService.OauthException.class)
    public ResponseEntity<Map<String, Object>> error(TokenService.OauthException e) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", String.valueOf(e.getStatus().value()));
        body.put("error", e.getError());
        body.put("error_description", e.getMessage());
        return ResponseEntity.status(e.getStatus()).body(body);
    }
}
