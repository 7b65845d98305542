package com.torrerio.scp.stubs.platform;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

/**
 * Stand-in store of the platform services: tables of JSON rows (users, roles, orgs, modules,
 * datas, dataAuthorities, clients, logs, processDefinitions, processInstances, tasks) read from
 * data.json at start and kept in memory; saves and deletes change only this copy.
 */
@Component
public class Store {

    private final Map<String, List<Map<String, Object>>> tables;

    public Store(ObjectMapper mapper, @Value("${platform.data:classpath:data.json}") Resource data) throws IOException {
        try (InputStream in = data.getInputStream()) {
            tables = mapper.readValue(in, new TypeReference<LinkedHashMap<String, List<Map<String, Object>>>>() {
            });
        }
    }

    /** Copies of the rows of a table that match the filter, in table order. */
    public synchronized List<Map<String, Object>> list(String table, Predicate<Map<String, Object>> filter) {
        return rows(table).stream().filter(filter).map(LinkedHashMap::new).collect(Collectors.toList());
    }

    public List<Map<String, Object>> list(String table) {
        return list(table, row -> true);
    }

    /** A copy of the first row whose field equals the value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        List<Map<String, Object>> found = list(table, row -> value.equals(row.get(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    public Map<String, Object> get(String table, String id) {
        return find(table, "id", id);
    }

    /** Rows whose id is in ids, in table order. */
    public List<Map<String, Object>> byIds(String table, Collection<String> ids) {
        return list(table, row -> ids.contains(str(row.get("id"))));
    }

    /** Inserts the row, or replaces the row with the same id; a row without id gets a new one. */
    public Map<String, Object> save(String table, Map<String, Object> row) {
        return save(table, row, "id");
    }

    /** Like save(table, row), but replaces the row whose id and other key fields are all equal. */
    public synchronized Map<String, Object> save(String table, Map<String, Object> row, String... keys) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        if (str(copy.get("id")) == null || str(copy.get("id")).isEmpty()) {
            copy.put("id", UUID.randomUUID().toString().replace("-", ""));
        }
        List<Map<String, Object>> rows = rows(table);
        rows.removeIf(r -> Arrays.stream(keys).allMatch(k -> Objects.equals(r.get(k), copy.get(k))));
        rows.add(copy);
        return new LinkedHashMap<>(copy);
    }

    public synchronized boolean delete(String table, String id) {
        return rows(table).removeIf(r -> Objects.equals(r.get("id"), id));
    }

    /** Ids of the row and all rows below it along parentId. */
    public Set<String> subtree(String table, String rootId) {
        Set<String> ids = new LinkedHashSet<>();
        List<String> todo = new ArrayList<>(Collections.singletonList(rootId));
        List<Map<String, Object>> all = list(table);
        while (!todo.isEmpty()) {
            String id = todo.remove(0);
            if (id != null && ids.add(id)) {
                for (Map<String, Object> row : all) {
                    if (id.equals(row.get("parentId"))) {
                        todo.add(str(row.get("id")));
                    }
                }
            }
        }
        return ids;
    }

    private List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public static String str(Object value) {
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public static List<String> strs(Object value) {
        if (!(value instanceof Collection)) {
            return new ArrayList<>();
        }
        return ((Collection<Object>) value).stream().map(Store::str).collect(Collectors.toList());
    }
}
