package com.torrerio.scp.stubs.platform;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.torrerio.scp.stubs.platform.Store.str;
import static com.torrerio.scp.stubs.platform.Store.strs;

/**
 * Stand-in for the sign-in service's security metadata paths: the program's protected paths
 * (urlAuths, each with the role codes that may call it) and the paths it records as platform
 * requests (logMetadatas), both from the store, and whether a user's roles allow a urlId.
 */
@RestController
@RequestMapping("/scp-account/auth")
public class AuthController {

    private final Store store;

    public AuthController(Store store) {
        this.store = store;
    }

    /** checkId changes whenever the metadata does. */
    @GetMapping("/metadata")
    public Map<String, Object> metadata() {
        List<Map<String, Object>> urlAuths = store.list("urlAuths");
        List<Map<String, Object>> logMetadatas = store.list("logMetadatas");
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("checkId", String.valueOf(Objects.hash(urlAuths, logMetadatas)));
        metadata.put("urlAuths", urlAuths);
        metadata.put("logMetadatas", logMetadatas);
        return metadata;
    }

    @GetMapping(value = "/user/api", produces = "text/plain;charset=UTF-8")
    public String userApi(@RequestParam("username") String username,
                          @RequestParam(value = "tenant", required = false) String tenant,
                          @RequestParam("urlId") String urlId) {
        Map<String, Object> user = store.find("users", "username", username);
        Map<String, Object> auth = store.find("urlAuths", "urlId", urlId);
        boolean allowed = user != null && auth != null && store.byIds("roles", strs(user.get("roleIds"))).stream()
                .anyMatch(role -> strs(auth.get("roles")).contains(str(role.get("code"))));
        return String.valueOf(allowed);
    }
}
