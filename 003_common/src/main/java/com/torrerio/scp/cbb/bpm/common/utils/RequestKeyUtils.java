/*
 * Resolves query keys to SQL details using two enums: TaskQueryKey for task queries and
 * ProcQuerykey for process queries, giving each key's column, value type, alias and table SQL
 * fragment. Each private builder walks the enum's values and puts value() or getValue() as the map
 * key. The public lookups call a builder afresh on every call, so no map is cached. Two public
 * maps, getTaskKeyType and getProcKeyType, are instead filled once when the class loads. The
 * string constants name where-clause, order and table fragments and the string, number and date
 * value types.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import com.torrerio.scp.cbb.bpm.common.enums.manage.ProcQuerykey;
import com.torrerio.scp.cbb.bpm.common.enums.manage.TaskQueryKey;

import java.util.HashMap;
import java.util.Map;

public class RequestKeyUtils {
    // 存放全部可查询字段的信息表名
    public static final String TASK_TABLE_NAME = "taskWhereSql";
    // 流程任务历史记录表
    public static final String ACT_ST_TASK_TABLE_NAME = "actStTaskWhereSql";
    public static final String ACT_HI_TASK_TORSION_NAME = "act_hi_task_torsionSql";
    // 存放可动态条件的id关系
    public static final String ACT_ST_PRO_REL_TABLE_NAME = "dynamicCloumnWhereSql";
    // 流程定义表
    public static final String ACT_RE_PROCDEF_TABLE_NAME = "actReProcdefWhereSql";
    // 流程实例表
    public static final String ACT_HI_PROCINST_TABLE_NAME = "actHiProcinstWhereSql";
    // 关系表
    public static final String ACT_ST_PROC_TABLE_NAME = "actStProcWhereSql";
    // 分级权限查询条件
    public static final String GRADING_AUTH = "grading_auth";
    // 流程定义和角色关系查询
    public static final String ACT_CF_DEFINE_ROLE_REL_TABLE_NAME = "actCfDefineRoleRelWhereSql";
    // 流程定义和可查询表名
    public static final String DYNAMIC_CLOUMN_TABLE_NAME = "dynamicCloumn";
    // 存放需要主表的多表联查的动态条件查询
    public static final String WHERE_CONDITION = "whereConditionSql";
    // 已办的排序条件
    public static final String COMPLETE_TASK_ORDER_SQL ="actHiTaskinstOrderSql";
    // 流程实例的排序条件
    public static final String PROCESS_ORDER_SQL = "actHiProcinstOrderSql";
    // 字符类型数据
    public static final String QUERY_VALUE_TYPR_STRING = "string";

    public static final String QUERY_VALUE_TYPR_INT = "number";

    public static final String QUERY_VALUE_TYPR_DATE = "date";



    // 待办任务的查询条件
    private static Map<String,String> getAllTaskMap() {
        HashMap<String, String> maps = new HashMap<>();
        // If two constants share a value(), the later one in declaration order overwrites the
        // earlier.
        for (TaskQueryKey taskQueryKey : TaskQueryKey.values()) {
            maps.put(taskQueryKey.value(),taskQueryKey.tableColumn());
        }
        return maps;
    }

    // 字段类型合集
    private static Map<String,String> getAllColumType() {
        HashMap<String, String> maps = new HashMap<>();
        for (TaskQueryKey taskQueryKey : TaskQueryKey.values()) {
            // Constants with a null type are left out, so cloumType answers null for them just as
            // it does for unknown keys.
            if (taskQueryKey.type() != null) {
                maps.put(taskQueryKey.value(), taskQueryKey.type());
            }
        }
        return maps;
    }

    // 所有表名
    public static Map<String, String> getAllTableName() {
        HashMap<String, String> maps = new HashMap<>();
        for (TaskQueryKey taskQueryKey : TaskQueryKey.values()) {
            maps.put(taskQueryKey.value(),taskQueryKey.tableSql());
        }
        return maps;
    }

    // 代办和已办key->type
    public static Map<String, String> getTaskKeyType = new HashMap<String, String>(){
        {
            // Double-brace initialization fills an anonymous HashMap subclass once at class load.
            // Unlike getAllColumType, it keeps null types, so containsKey is true for such keys
            // while get returns null. The map is public and mutable, and every reader sees any
            // change.
            for (TaskQueryKey taskQueryKey : TaskQueryKey.values()) {
                put(taskQueryKey.value(),taskQueryKey.type());
            }
        }
    };

    // 已归档key->type
    public static Map<String, String> getProcKeyType = new HashMap<String, String>(){
        {
            // Same one-time fill for ProcQuerykey, keyed by getValue() and holding type().
            for (ProcQuerykey procQuerykey : ProcQuerykey.values()) {
                put(procQuerykey.getValue(),procQuerykey.type());
            }
        }
    };

    private static Map<String,String> getProcAllMap() {
        HashMap<String, String> maps = new HashMap<>();
        for (ProcQuerykey procQuerykey : ProcQuerykey.values()) {
            maps.put(procQuerykey.getValue(),procQuerykey.tableColumn());
        }
        return maps;
    }

    private static Map<String,String> getProcAliasAllMap() {
        HashMap<String, String> maps = new HashMap<>();
        for (ProcQuerykey procQuerykey : ProcQuerykey.values()) {
            maps.put(procQuerykey.getValue(),procQuerykey.alias());
        }
        return maps;
    }

    private static Map<String,String> getProcNameMap() {
        HashMap<String, String> maps = new HashMap<>();
        for (ProcQuerykey procQuerykey : ProcQuerykey.values()) {
            maps.put(procQuerykey.getValue(),procQuerykey.tableSql());
        }
        return maps;
    }

    // 判断自定义key是否存在
    public static boolean isTaskContains(String value) {
        Map<String, String> maps = getAllTaskMap();
        return maps.containsKey(value);
    }

    // 通过key取出字段类型
    public static String cloumType(String value) {
        Map<String, String> maps = getAllColumType();
        return maps.get(value);
    }

    // 通过key取出字段
    public static String getTaskcolumn(String value) {
        Map<String, String> maps = getAllTaskMap();
        return maps.get(value);
    }

    // 通过key 找表名
    public static String getTaskName(String key) {
        Map<String, String> maps = getAllTableName();
        // Both maps are keyed by the same enum values, so an unknown key yields null whether or
        // not this check runs. For a key k that matches a constant, the result is that constant's
        // tableSql().
        if (isTaskContains(key)) {
            return maps.get(key);
        }
        return null;
    }

    // 判断自定义key是否存在
    public static boolean isProcContains(String value) {
        Map<String, String> maps = getProcAllMap();
        return maps.containsKey(value);
    }

    public static String getProccolumn(String value) {
        Map<String, String> maps = getProcAllMap();
        return maps.get(value);
    }

    /**
     * Returns the alias of the ProcQuerykey constant whose getValue() equals value, or null when
     * none does.
     */
    public static String getProcColumnAlias(String value) {
        Map<String, String> procAliasAllMap = getProcAliasAllMap();
        return procAliasAllMap.get(value);
    }


    // 通过key 找表名
    public static String getProcName(String key) {
        Map<String, String> maps = getProcNameMap();
        // Same pattern as getTaskName: two maps are built per call, and a missing key gives null.
        if (isProcContains(key)) {
            return maps.get(key);
        }
        return null;
    }
}
