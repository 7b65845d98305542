package com.torrerio.scp.stubs.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.torrerio.scp.stubs.platform.Store.str;
import static com.torrerio.scp.stubs.platform.Store.strs;

/**
 * Stand-in for the BPM service's process-node and task-list paths, computed from the seeded
 * processDefinitions (each with its userTasks), processInstances and tasks, and from the users and
 * roles of the account tables. A user task node carries its definition's id and key; a task row
 * is joined with its instance, definition and assignee name (the TaskData fields); an instance row
 * with its starter's name and finished (whether it has ended). The user of a list is the
 * username/userName parameter, else the user of access_token; a list filters by user only when
 * there is one. The lists are then filtered by clientId, queryType (1 custom, 2 BPMN; null or 0
 * all) and the conditions body ({key, judge, value}: eq, notEq, like, in, not_in, gt, egt, lt,
 * elt, is_null, their or_ forms, which match when any of them does, and order by key, value desc
 * or asc; other judges are not applied), ordered newest first unless ordered, and paged as a
 * Spring Page (pageNumber 1-based, pageSize 10 when absent, 0 for all rows).
 */
@RestController
@RequestMapping("/manage/v1")
public class BpmController {

    private final Store store;
    private final TokenService tokens;

    public BpmController(Store store, TokenService tokens) {
        this.store = store;
        this.tokens = tokens;
    }

    // ---------------------------------------------------------------- user task nodes

    @GetMapping("/process-nodes/definition-key/user-tasks")
    public List<Map<String, Object>> userTasksByKey(@RequestParam("processDefKey") String processDefKey) {
        return userTasks(latest(processDefKey));
    }

    @GetMapping("/process-nodes/definition-id/user-tasks")
    public List<Map<String, Object>> userTasksById(@RequestParam("processDefinitionId") String processDefinitionId) {
        return userTasks(store.get("processDefinitions", processDefinitionId));
    }

    /** The node of the task's activity in its instance's definition. */
    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-task-id")
    public Map<String, Object> userTaskByTask(@RequestParam("taskId") String taskId) {
        Map<String, Object> task = store.find("tasks", "taskId", taskId);
        Map<String, Object> instance = task == null ? null : store.find("processInstances", "procInsId", task.get("processInstanceId"));
        return instance == null ? null : userTask(store.get("processDefinitions", str(instance.get("procDefId"))), str(task.get("taskKey")));
    }

    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-process-definition-id-and-activity-id")
    public Map<String, Object> userTaskByDefinitionId(@RequestParam("processDefinitionId") String processDefinitionId,
                                                      @RequestParam("activityId") String activityId) {
        return userTask(store.get("processDefinitions", processDefinitionId), activityId);
    }

    @GetMapping("/process-nodes/tasks/user-tasks/get-user-task-by-process-definition-key-and-activity-id")
    public Map<String, Object> userTaskByDefinitionKey(@RequestParam("processDefinitionKey") String processDefinitionKey,
                                                       @RequestParam("activityId") String activityId) {
        return userTask(latest(processDefinitionKey), activityId);
    }

    // ---------------------------------------------------------------- task lists

    /** Open tasks assigned to the user. */
    @PostMapping("/process-task-custom-extend/task-list-undoned")
    public Page<Map<String, Object>> todo(@RequestParam Map<String, String> params,
                                          @RequestBody(required = false) List<Map<String, String>> conditions) {
        String user = user(params);
        return page(tasks(params, t -> open(t) && assigned(t, user)), conditions, params);
    }

    /** Ended tasks the user handled. */
    @PostMapping("/process-task-custom-extend/task-list-finished")
    public Page<Map<String, Object>> finished(@RequestParam Map<String, String> params,
                                              @RequestBody(required = false) List<Map<String, String>> conditions) {
        String user = user(params);
        return page(tasks(params, t -> !open(t) && assigned(t, user)), conditions, params);
    }

    /** Open tasks of the orgs the user grades (the grading orgs of the user's roles and all below them). */
    @PostMapping("/process-task-custom-extend/task-list-undoned-grade-code")
    public Page<Map<String, Object>> todoByGradeCode(@RequestParam Map<String, String> params,
                                                     @RequestBody(required = false) List<Map<String, String>> conditions) {
        Predicate<Map<String, Object>> graded = graded(user(params));
        return page(tasks(params, t -> open(t) && graded.test(t)), conditions, params);
    }

    @PostMapping("/process-task-custom-extend/task-list-finished-grade-code")
    public Page<Map<String, Object>> finishedByGradeCode(@RequestParam Map<String, String> params,
                                                         @RequestBody(required = false) List<Map<String, String>> conditions) {
        Predicate<Map<String, Object>> graded = graded(user(params));
        return page(tasks(params, t -> !open(t) && graded.test(t)), conditions, params);
    }

    /** Open unassigned tasks the user may claim: a candidate user, or a candidate group among the user's role codes. */
    @PostMapping("/process-task-custom-extend/task-list-claim")
    public Page<Map<String, Object>> claim(@RequestParam Map<String, String> params,
                                           @RequestBody(required = false) List<Map<String, String>> conditions) {
        String user = user(params);
        return page(tasks(params, t -> open(t) && claimable(t, user)), conditions, params);
    }

    @PostMapping("/process-task-custom-extend/claim-and-undo-task-list")
    public Page<Map<String, Object>> claimAndTodo(@RequestParam Map<String, String> params,
                                                  @RequestBody(required = false) List<Map<String, String>> conditions) {
        String user = user(params);
        return page(tasks(params, t -> open(t) && (user == null || user.equals(t.get("taskAssigin")) || claimable(t, user))), conditions, params);
    }

    /** Running process instances. */
    @PostMapping("/process-task-custom-extend/project-all")
    public Page<Map<String, Object>> projectAll(@RequestParam Map<String, String> params,
                                                @RequestBody(required = false) List<Map<String, String>> conditions) {
        return page(instances(params, i -> i.get("endTime") == null), conditions, params);
    }

    /** Running and ended process instances. */
    @PostMapping("/process-task-custom-extend/project-all/contain-his")
    public Page<Map<String, Object>> projectAllWithHistory(@RequestParam Map<String, String> params,
                                                           @RequestBody(required = false) List<Map<String, String>> conditions) {
        return page(instances(params, i -> true), conditions, params);
    }

    /** Process instances the user started. */
    @PostMapping("/process-task-custom-extend/project-personal")
    public Page<Map<String, Object>> projectPersonal(@RequestParam Map<String, String> params,
                                                     @RequestBody(required = false) List<Map<String, String>> conditions) {
        String user = user(params);
        return page(instances(params, i -> user == null || user.equals(i.get("startUserId"))), conditions, params);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> latest(String key) {
        return store.list("processDefinitions", d -> key.equals(d.get("key"))).stream()
                .max(Comparator.comparingInt(d -> ((Number) d.get("version")).intValue())).orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> userTasks(Map<String, Object> definition) {
        List<Map<String, Object>> nodes = new ArrayList<>();
        if (definition != null) {
            for (Object node : (List<Object>) definition.get("userTasks")) {
                Map<String, Object> userTask = new LinkedHashMap<>((Map<String, Object>) node);
                userTask.put("processDefId", definition.get("id"));
                userTask.put("processKey", definition.get("key"));
                nodes.add(userTask);
            }
        }
        return nodes;
    }

    private static Map<String, Object> userTask(Map<String, Object> definition, String activityId) {
        return userTasks(definition).stream().filter(n -> Objects.equals(activityId, n.get("id"))).findFirst().orElse(null);
    }

    private String user(Map<String, String> params) {
        for (String name : Arrays.asList("username", "userName")) {
            if (StringUtils.hasLength(params.get(name))) {
                return params.get(name);
            }
        }
        return StringUtils.hasLength(params.get("access_token")) ? tokens.username(params.get("access_token")) : null;
    }

    private static boolean open(Map<String, Object> task) {
        return task.get("endTime") == null;
    }

    private static boolean assigned(Map<String, Object> task, String user) {
        return user == null || user.equals(task.get("taskAssigin"));
    }

    private boolean claimable(Map<String, Object> task, String user) {
        return !StringUtils.hasLength(str(task.get("taskAssigin"))) && (user == null || strs(task.get("candidateUsers")).contains(user)
                || roles(user).stream().anyMatch(r -> strs(task.get("candidateGroups")).contains(str(r.get("code")))));
    }

    private Predicate<Map<String, Object>> graded(String user) {
        if (user == null) {
            return t -> true;
        }
        Set<String> orgIds = new HashSet<>();
        roles(user).forEach(r -> strs(r.get("gradingOrgIds")).forEach(id -> orgIds.addAll(store.subtree("orgs", id))));
        return t -> orgIds.contains(str(t.get("taskOrg")));
    }

    private List<Map<String, Object>> roles(String username) {
        Map<String, Object> user = store.find("users", "username", username);
        List<String> roleIds = user == null ? Collections.emptyList() : strs(user.get("roleIds"));
        return store.list("roles", r -> roleIds.contains(str(r.get("id"))) && Objects.equals(1, r.get("enabled")));
    }

    private Object alias(Object username) {
        Map<String, Object> user = store.find("users", "username", username);
        return user == null ? null : user.get("alias");
    }

    /** Task rows joined with their instance, definition and assignee, of the client when one is given. */
    private List<Map<String, Object>> tasks(Map<String, String> params, Predicate<Map<String, Object>> filter) {
        return store.list("tasks").stream().map(task -> {
            Map<String, Object> row = new LinkedHashMap<>(task);
            row.put("taskAssiginName", alias(task.get("taskAssigin")));
            Map<String, Object> instance = store.find("processInstances", "procInsId", task.get("processInstanceId"));
            if (instance != null) {
                Map<String, Object> definition = store.get("processDefinitions", str(instance.get("procDefId")));
                row.put("processInstanceName", instance.get("processInstanceName"));
                row.put("processDefId", instance.get("procDefId"));
                row.put("processKey", instance.get("processKey"));
                row.put("processDefName", definition == null ? null : definition.get("name"));
                row.put("category", instance.get("category"));
                row.put("startUserId", instance.get("startUserId"));
                row.put("startUserName", alias(instance.get("startUserId")));
                row.put("clientId", instance.get("clientId"));
            }
            return row;
        }).filter(row -> is(row, "clientId", params.get("clientId")) && filter.test(row)).collect(Collectors.toList());
    }

    /** Instance rows of the client and the process type (queryType) when given. */
    private List<Map<String, Object>> instances(Map<String, String> params, Predicate<Map<String, Object>> filter) {
        String queryType = params.get("queryType");
        return store.list("processInstances").stream().map(instance -> {
            instance.put("startUserName", alias(instance.get("startUserId")));
            instance.put("finished", instance.get("endTime") != null);
            return instance;
        }).filter(i -> is(i, "clientId", params.get("clientId")) && (queryType == null || "0".equals(queryType)
                || queryType.equals(str(i.get("procType")))) && filter.test(i)).collect(Collectors.toList());
    }

    private static boolean is(Map<String, Object> row, String field, String wanted) {
        return !StringUtils.hasLength(wanted) || wanted.equals(str(row.get(field)));
    }

    private static Page<Map<String, Object>> page(List<Map<String, Object>> rows, List<Map<String, String>> conditions,
                                                  Map<String, String> params) {
        List<Map<String, String>> all = conditions == null ? Collections.emptyList() : conditions;
        List<Map<String, String>> ors = all.stream().filter(c -> String.valueOf(c.get("judge")).startsWith("or_")).collect(Collectors.toList());
        Comparator<Map<String, Object>> order = null;
        for (Map<String, String> c : all) {
            if ("order".equals(c.get("judge"))) {
                Comparator<Map<String, Object>> by = by(c.get("key"), "desc".equalsIgnoreCase(c.get("value")));
                order = order == null ? by : order.thenComparing(by);
            }
        }
        List<Map<String, Object>> found = rows.stream()
                .filter(r -> all.stream().allMatch(c -> ors.contains(c) || test(r, c)))
                .filter(r -> ors.isEmpty() || ors.stream().anyMatch(c -> test(r, c)))
                .sorted(order != null ? order : by("startTime", true)).collect(Collectors.toList());
        int number = Math.max(number(params.get("pageNumber"), 1), 1) - 1;
        int size = number(params.get("pageSize"), 10);
        if (size <= 0) {
            return new PageImpl<>(found);
        }
        int from = (int) Math.min((long) number * size, found.size());
        return new PageImpl<>(found.subList(from, Math.min(from + size, found.size())), PageRequest.of(number, size), found.size());
    }

    private static int number(String value, int otherwise) {
        try {
            return StringUtils.hasLength(value) ? Integer.parseInt(value.trim()) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean test(Map<String, Object> row, Map<String, String> condition) {
        String judge = String.valueOf(condition.get("judge"));
        judge = judge.startsWith("or_") ? judge.substring(3) : judge;
        String actual = str(row.get(condition.get("key")));
        String value = condition.get("value");
        List<String> values = value == null ? Collections.emptyList()
                : Arrays.stream(value.split(",")).map(String::trim).collect(Collectors.toList());
        Integer compared = actual == null || value == null ? null : compare(actual, value);
        switch (judge) {
            case "eq":
                return Objects.equals(actual, value);
            case "notEq":
                return !Objects.equals(actual, value);
            case "like":
                return actual != null && value != null && actual.contains(value.replace("%", ""));
            case "in":
                return values.contains(actual);
            case "not_in":
                return !values.contains(actual);
            case "gt":
                return compared != null && compared > 0;
            case "egt":
                return compared != null && compared >= 0;
            case "lt":
                return compared != null && compared < 0;
            case "elt":
                return compared != null && compared <= 0;
            case "is_null":
                return !StringUtils.hasLength(actual);
            default:
                return true;
        }
    }

    /** Numbers by value, other text (such as yyyy-MM-dd HH:mm:ss times) as text. */
    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Orders by the field, rows without it last. */
    private static Comparator<Map<String, Object>> by(String key, boolean desc) {
        return (x, y) -> {
            String a = str(x.get(key));
            String b = str(y.get(key));
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : 1) : -1;
            }
            return desc ? compare(b, a) : compare(a, b);
        };
    }
}
