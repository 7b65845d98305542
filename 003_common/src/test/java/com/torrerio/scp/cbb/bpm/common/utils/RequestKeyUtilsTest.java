/*
 * Checks the RequestKeyUtils lookups that turn a request key into a column, alias, column type or
 * table name for task and process queries. Unknown keys give false or null rather than an
 * exception. It also checks one label lookup on CustomActivityProperty.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrerio.scp.cbb.bpm.common.enums.variable.CustomActivityProperty;

import org.junit.jupiter.api.Test;

class RequestKeyUtilsTest {

    @Test
    void queryKeysMapToColumnsAliasesAndWhereFragments() {
        assertTrue(RequestKeyUtils.isTaskContains("taskId"));
        assertEquals("task.ID_", RequestKeyUtils.getTaskcolumn("taskId"));
        assertEquals("number", RequestKeyUtils.cloumType("taskType"));
        assertEquals(RequestKeyUtils.ACT_ST_TASK_TABLE_NAME, RequestKeyUtils.getTaskName("taskAssiginName"));
        // For the same key, the column carries the ahpi alias while the alias lookup gives hpi, so
        // the two are not interchangeable.
        assertEquals("ahpi.PROC_INST_ID_", RequestKeyUtils.getProccolumn("procInsId"));
        assertEquals("hpi.PROC_INST_ID_", RequestKeyUtils.getProcColumnAlias("procInsId"));
        assertEquals(RequestKeyUtils.ACT_ST_PROC_TABLE_NAME, RequestKeyUtils.getProcName("processKey"));
        // getProcKeyType is a map field read directly, not a method.
        assertEquals("date", RequestKeyUtils.getProcKeyType.get("startTime"));

        // An unknown key is reported as absent, and the lookups below return null instead of
        // throwing.
        assertFalse(RequestKeyUtils.isTaskContains("nope"));
        assertNull(RequestKeyUtils.getTaskcolumn("nope"));
        assertNull(RequestKeyUtils.getTaskName("nope"));
        assertNull(RequestKeyUtils.getProcColumnAlias("nope"));
        assertNull(RequestKeyUtils.getProcName("nope"));
    }

    @Test
    void customActivityPropertyResolvesLabelByKey() {
        // The label is found by the constant's name as a string.
        assertEquals("创建后方法类型", CustomActivityProperty.labelValue("AFTER_CREATE_CHECK_URL_METHOD"));
    }
}
