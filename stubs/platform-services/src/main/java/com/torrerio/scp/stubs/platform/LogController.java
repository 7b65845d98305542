package com.torrerio.scp.stubs.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.torrerio.scp.stubs.platform.Store.str;

/**
 * Stand-in for the log service's REST paths, answered from the "logs" table: the seeded records
 * and those the program sends to the log queue (LogListener). A record is flat: classify, event,
 * principal, time (epoch millis) and its other fields. Pages are 1-based, newest first, filtered
 * by event, principal, classify, begin <= time <= end and the conditions (each the text
 * "QueryLogCondition(field=f, value=v)" the caller sends, meaning field f equals v); statistics
 * count the records per value of each statistic key in turn, largest count first.
 */
@RestController
@RequestMapping("/scp-log/rest/v1")
public class LogController {

    private static final Pattern CONDITION = Pattern.compile("field=(.*?), value=(.*)\\)$");

    private final Store store;

    public LogController(Store store) {
        this.store = store;
    }

    @PostMapping({"/logs/condition/list", "/monitor/condition/list"})
    public Map<String, Object> conditionList(@RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                             @RequestParam(value = "pageSize", required = false) Integer pageSize,
                                             @RequestParam(value = "event", required = false) String event,
                                             @RequestParam(value = "principal", required = false) String principal,
                                             @RequestParam(value = "begin", required = false) Long begin,
                                             @RequestParam(value = "end", required = false) Long end,
                                             @RequestParam(value = "classify", required = false) String classify,
                                             HttpServletRequest request) {
        return page(logs(event, principal, begin, end, classify, request), pageNumber, pageSize);
    }

    @GetMapping("/logs/list")
    public Map<String, Object> list(@RequestParam(value = "page", required = false) Integer page,
                                    @RequestParam(value = "size", required = false) Integer size,
                                    @RequestParam(value = "event", required = false) String event,
                                    @RequestParam(value = "principal", required = false) String principal,
                                    @RequestParam(value = "begin", required = false) Long begin,
                                    @RequestParam(value = "end", required = false) Long end) {
        return page(logs(event, principal, begin, end, null, null), page, size);
    }

    @PostMapping("/logs/multilevel/statistic")
    public List<Map<String, Object>> statistic(@RequestParam("statisticKeys") String statisticKeys,
                                               @RequestParam(value = "event", required = false) String event,
                                               @RequestParam(value = "begin", required = false) Long begin,
                                               @RequestParam(value = "end", required = false) Long end,
                                               HttpServletRequest request) {
        List<String> keys = Arrays.stream(statisticKeys.split(",")).map(String::trim)
                .filter(StringUtils::hasLength).collect(Collectors.toList());
        return group(logs(event, null, begin, end, null, request), keys);
    }

    private List<Map<String, Object>> logs(String event, String principal, Long begin, Long end, String classify,
                                           HttpServletRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String[] conditions = request == null ? null : request.getParameterValues("conditions");
        for (String condition : conditions == null ? new String[0] : conditions) {
            Matcher m = CONDITION.matcher(condition);
            if (m.find()) {
                fields.put(m.group(1), m.group(2));
            }
        }
        List<Map<String, Object>> logs = store.list("logs", log -> is(log, "event", event) && is(log, "principal", principal)
                && is(log, "classify", classify) && (begin == null || time(log) >= begin) && (end == null || time(log) <= end)
                && fields.entrySet().stream().allMatch(f -> f.getValue().equals(str(log.get(f.getKey())))));
        logs.sort(Comparator.comparingLong(LogController::time).reversed());
        return logs;
    }

    private static boolean is(Map<String, Object> log, String field, String wanted) {
        return !StringUtils.hasLength(wanted) || wanted.equals(str(log.get(field)));
    }

    private static long time(Map<String, Object> log) {
        Object time = log.get("time");
        return time instanceof Number ? ((Number) time).longValue() : 0L;
    }

    /** The page shape the program decodes: pageNumber, pageSize, total and content. */
    private static Map<String, Object> page(List<Map<String, Object>> logs, Integer pageNumber, Integer pageSize) {
        int number = pageNumber == null || pageNumber < 1 ? 1 : pageNumber;
        int size = pageSize == null || pageSize < 1 ? 10 : pageSize;
        int from = (int) Math.min((long) (number - 1) * size, logs.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("total", (long) logs.size());
        page.put("content", logs.subList(from, Math.min(from + size, logs.size())));
        return page;
    }

    /** {key, count, children} per value of the first key, children grouped by the remaining keys. */
    private static List<Map<String, Object>> group(List<Map<String, Object>> logs, List<String> keys) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (keys.isEmpty()) {
            return result;
        }
        Map<String, List<Map<String, Object>>> groups = logs.stream().filter(log -> log.get(keys.get(0)) != null)
                .collect(Collectors.groupingBy(log -> str(log.get(keys.get(0))), LinkedHashMap::new, Collectors.toList()));
        groups.forEach((key, rows) -> {
            Map<String, Object> bucket = new LinkedHashMap<>();
            bucket.put("key", key);
            bucket.put("count", (long) rows.size());
            if (keys.size() > 1) {
                bucket.put("children", group(rows, keys.subList(1, keys.size())));
            }
            result.add(bucket);
        });
        result.sort(Comparator.comparingLong((Map<String, Object> bucket) -> (Long) bucket.get("count")).reversed());
        return result;
    }
}
