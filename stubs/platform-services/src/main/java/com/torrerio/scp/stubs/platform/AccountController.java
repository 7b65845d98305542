package com.torrerio.scp.stubs.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

import static com.torrerio.scp.stubs.platform.Store.str;
import static com.torrerio.scp.stubs.platform.Store.strs;

/**
 * Stand-in for the account service's REST paths (users, roles, orgs, modules, data resources and
 * data authorities), answered from the in-memory store. Lists and tree walks are computed from
 * the rows' ids, parentId, orgId, roleIds, gradingOrgIds and moduleIds; a missing row answers an
 * empty body.
 */
@RestController
@RequestMapping("/scp-account/rest/v1")
public class AccountController {

    private final Store store;
    private final TokenService tokens;

    public AccountController(Store store, TokenService tokens) {
        this.store = store;
        this.tokens = tokens;
    }

    // ---------------------------------------------------------------- users

    @GetMapping("/users/current-user")
    public Map<String, Object> currentUser(HttpServletRequest request) {
        // the first Authorization header is the caller's, as a resource server reads it; the
        // program's framework appends its own client token after it
        String authorization = request.getHeader("Authorization");
        String username = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? tokens.username(authorization.substring(7)) : null;
        Map<String, Object> user = store.find("users", "username", username);
        if (user == null) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "token无效或不是用户token");
        }
        return user(user);
    }

    @GetMapping("/users/all/detail")
    public List<Map<String, Object>> allUsersDetail() {
        return users(u -> true);
    }

    @GetMapping("/users/username")
    public Map<String, Object> userByUsername(@RequestParam("username") String username) {
        return user(store.find("users", "username", username));
    }

    // ---------------------------------------------------------------- roles

    @GetMapping("/roles/{id}")
    public Map<String, Object> role(@PathVariable("id") String id) {
        return store.get("roles", id);
    }

    @GetMapping("/roles/{id}/list-enabled-users")
    public List<Map<String, Object>> enabledUsersOfRole(@PathVariable("id") String id) {
        return users(u -> strs(u.get("roleIds")).contains(id) && Objects.equals(1, u.get("enabled")));
    }

    @GetMapping("/roles/all-role")
    public List<Map<String, Object>> allRoles() {
        return store.list("roles");
    }

    @GetMapping("/roles/{id}/grading-orgs")
    public List<Map<String, Object>> gradingOrgsOfRole(@PathVariable("id") String id) {
        Map<String, Object> role = store.get("roles", id);
        return role == null ? new ArrayList<>() : store.byIds("orgs", strs(role.get("gradingOrgIds")));
    }

    // ---------------------------------------------------------------- orgs

    @GetMapping("/orgs/{id}")
    public Map<String, Object> org(@PathVariable("id") String id) {
        return store.get("orgs", id);
    }

    /** Users of the org and of every org below it. */
    @GetMapping("/orgs/{id}/all-users")
    public List<Map<String, Object>> allUsersOfOrg(@PathVariable("id") String id,
                                                   @RequestParam(value = "enabled", required = false) Integer enabled) {
        Set<String> orgIds = store.subtree("orgs", id);
        return users(u -> orgIds.contains(str(u.get("orgId"))) && (enabled == null || enabled.equals(u.get("enabled"))));
    }

    /** The value named enabled is the result type here: 1 gives the org's own users, else its child orgs. */
    @GetMapping("/orgs/{id}/children")
    public List<Map<String, Object>> children(@PathVariable("id") String id,
                                              @RequestParam(value = "enabled", required = false) Integer resultType) {
        if (Objects.equals(1, resultType)) {
            return users(u -> id.equals(u.get("orgId")));
        }
        return store.list("orgs", o -> id.equals(o.get("parentId")));
    }

    @GetMapping("/orgs/list")
    public List<Map<String, Object>> orgs(@RequestParam(value = "enabled", required = false) Integer enabled) {
        return store.list("orgs", o -> enabled == null || enabled.equals(o.get("enabled")));
    }

    /** Every org above the given ones, nearest first, each once. */
    @GetMapping("/orgs/all-parents/list")
    public List<Map<String, Object>> allParents(@RequestParam("idList") List<String> idList) {
        Map<String, Map<String, Object>> parents = new LinkedHashMap<>();
        for (String id : idList) {
            Map<String, Object> org = store.get("orgs", id);
            Set<String> seen = new HashSet<>();
            while (org != null && seen.add(str(org.get("id")))) {
                org = store.get("orgs", str(org.get("parentId")));
                if (org != null) {
                    parents.putIfAbsent(str(org.get("id")), org);
                }
            }
        }
        return new ArrayList<>(parents.values());
    }

    @GetMapping("/orgs/list/region-codes")
    public List<Map<String, Object>> orgsByRegionCodes(@RequestParam("regionCodes") String regionCodes) {
        Set<String> codes = Arrays.stream(regionCodes.split(",")).map(String::trim).collect(Collectors.toSet());
        return store.list("orgs", o -> codes.contains(str(o.get("regionCode"))));
    }

    /** The grading orgs of the user's enabled roles. */
    @GetMapping("/orgs/user-grading-orgs")
    public List<Map<String, Object>> userGradingOrgs(@RequestParam("username") String username) {
        return store.byIds("orgs", gradingOrgIds(store.find("users", "username", username)));
    }

    /**
     * The user's type (highest role type) and the orgs the user may manage: the grading orgs with
     * every org below them, or the user's own org when there is no grading org.
     */
    @GetMapping("/orgs/scope/find-by-username")
    public Map<String, Object> scope(@RequestParam("username") String username) {
        Map<String, Object> user = store.find("users", "username", username);
        if (user == null) {
            return null;
        }
        Set<String> orgIds = new LinkedHashSet<>();
        gradingOrgIds(user).forEach(id -> orgIds.addAll(store.subtree("orgs", id)));
        if (orgIds.isEmpty() && user.get("orgId") != null) {
            orgIds.add(str(user.get("orgId")));
        }
        Map<String, Object> scope = new LinkedHashMap<>();
        scope.put("username", username);
        scope.put("userType", String.valueOf(TokenService.roleLevel(roles(user))));
        scope.put("orgs", store.byIds("orgs", orgIds));
        return scope;
    }

    // ---------------------------------------------------------------- modules

    /** The subsystem modules (no parent) of the client. */
    @GetMapping("/modules/find-subsystems")
    public Map<String, Object> subsystems(@RequestParam("clientId") String clientId) {
        return result(store.list("modules", m -> clientId.equals(m.get("clientId")) && m.get("parentId") == null));
    }

    /** The menus directly under parentId, or all menus of the client when it is absent. */
    @GetMapping("/modules/find-menus")
    public Map<String, Object> menus(@RequestParam("clientId") String clientId,
                                     @RequestParam(value = "parentId", required = false) String parentId) {
        return result(store.list("modules", m -> clientId.equals(m.get("clientId")) && m.get("parentId") != null
                && (parentId == null || parentId.equals(m.get("parentId")))));
    }

    @GetMapping("/modules/user/authorisation")
    public Map<String, Object> userModules(@RequestParam("clientId") String clientId,
                                           @RequestParam("username") String username,
                                           @RequestParam(value = "parentId", required = false) String parentId,
                                           @RequestParam(value = "isTree", required = false) String isTree) {
        Set<String> moduleIds = new HashSet<>();
        roles(store.find("users", "username", username)).forEach(r -> moduleIds.addAll(strs(r.get("moduleIds"))));
        return result(modules(moduleIds, clientId, parentId, isTree));
    }

    @GetMapping("/modules/role/authorisation")
    public Map<String, Object> roleModules(@RequestParam("roleId") String roleId,
                                           @RequestParam(value = "clientId", required = false) String clientId,
                                           @RequestParam(value = "isTree", required = false) String isTree) {
        Map<String, Object> role = store.get("roles", roleId);
        return result(modules(role == null ? new HashSet<>() : new HashSet<>(strs(role.get("moduleIds"))), clientId, null, isTree));
    }

    // ---------------------------------------------------------------- data resources

    @PostMapping("/datas")
    public Map<String, Object> saveData(@RequestParam("code") String code,
                                        @RequestParam("clientId") String clientId,
                                        @RequestParam("type") String type,
                                        @RequestParam(value = "typeName", required = false) String typeName,
                                        @RequestParam(value = "desc", required = false) String desc) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        data.put("clientId", clientId);
        data.put("type", type);
        data.put("typeName", typeName);
        data.put("desc", desc);
        return saveResource(data);
    }

    @PostMapping("/datas/delete")
    public Boolean deleteData(@RequestParam("id") String id) {
        return store.delete("datas", id);
    }

    /** Saves under the given id, else over the resource with the same type and code, else as new. */
    @PostMapping("/datas/resource")
    public Map<String, Object> saveResource(@RequestBody Map<String, Object> data) {
        if (!StringUtils.hasLength(str(data.get("id")))) {
            Map<String, Object> same = dataByCode(str(data.get("type")), str(data.get("code")));
            if (same != null) {
                data.put("id", same.get("id"));
            }
        }
        return store.save("datas", data);
    }

    @GetMapping("/datas/{id}")
    public Map<String, Object> data(@PathVariable("id") String id) {
        return store.get("datas", id);
    }

    @GetMapping("/datas/code")
    public Map<String, Object> dataByCode(@RequestParam("type") String type, @RequestParam("code") String code) {
        List<Map<String, Object>> found = store.list("datas", d -> Objects.equals(type, d.get("type")) && Objects.equals(code, d.get("code")));
        return found.isEmpty() ? null : found.get(0);
    }

    @PostMapping("/data-authorities")
    public Map<String, Object> saveAuthority(@RequestBody Map<String, Object> authority) {
        return store.save("dataAuthorities", authority);
    }

    @PostMapping("/data-authorities/delete")
    public Boolean deleteAuthority(@RequestParam("id") String id) {
        return store.delete("dataAuthorities", id);
    }

    @GetMapping("/data-authorities/{id}")
    public Map<String, Object> authority(@PathVariable("id") String id) {
        return store.get("dataAuthorities", id);
    }

    @GetMapping("/data-authorities/list")
    public List<Map<String, Object>> authorities(@RequestParam("resourceType") String resourceType,
                                                 @RequestParam("resourceCode") String resourceCode) {
        return store.list("dataAuthorities", a -> resourceType.equals(a.get("resourceType")) && resourceCode.equals(a.get("resourceCode")));
    }

    // ---------------------------------------------------------------- helpers

    /** A user row as the service shows it: without the password. */
    private static Map<String, Object> user(Map<String, Object> user) {
        if (user != null) {
            user.remove("password");
        }
        return user;
    }

    private List<Map<String, Object>> users(Predicate<Map<String, Object>> filter) {
        return store.list("users", filter).stream().map(AccountController::user).collect(Collectors.toList());
    }

    private List<Map<String, Object>> roles(Map<String, Object> user) {
        if (user == null) {
            return new ArrayList<>();
        }
        List<String> roleIds = strs(user.get("roleIds"));
        return store.list("roles", r -> roleIds.contains(str(r.get("id"))) && Objects.equals(1, r.get("enabled")));
    }

    private Set<String> gradingOrgIds(Map<String, Object> user) {
        Set<String> ids = new LinkedHashSet<>();
        roles(user).forEach(r -> ids.addAll(strs(r.get("gradingOrgIds"))));
        return ids;
    }

    /**
     * The modules among moduleIds of the client (any client when null), under parentId when given;
     * as a tree of children when isTree is true, else as a flat list.
     */
    private List<Map<String, Object>> modules(Set<String> moduleIds, String clientId, String parentId, String isTree) {
        Set<String> under = parentId == null ? null : store.subtree("modules", parentId);
        List<Map<String, Object>> picked = store.list("modules", m -> moduleIds.contains(str(m.get("id")))
                && (clientId == null || clientId.equals(m.get("clientId")))
                && (under == null || under.contains(str(m.get("id"))) && !parentId.equals(m.get("id"))));
        if (!"true".equalsIgnoreCase(isTree)) {
            return picked;
        }
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        picked.forEach(m -> byId.put(str(m.get("id")), m));
        List<Map<String, Object>> roots = new ArrayList<>();
        for (Map<String, Object> module : picked) {
            Map<String, Object> parent = byId.get(str(module.get("parentId")));
            if (parent == null) {
                roots.add(module);
            } else {
                @SuppressWarnings("unchecked")
                List<Object> children = (List<Object>) parent.computeIfAbsent("children", k -> new ArrayList<>());
                children.add(module);
            }
        }
        return roots;
    }

    /** The wrapper the module paths answer with: code "0", msg and data. */
    private static Map<String, Object> result(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", "0");
        result.put("msg", "成功");
        result.put("data", data);
        return result;
    }
}
