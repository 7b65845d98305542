/*
 * Tests the department matchers that AbstractRuleBpmnHandler provides. Each matcher compares
 * values configured on a RuleHandleDeptReqParam with those on a RuleHandleDeptRespDTO. Handler
 * fills in every abstract hook with an empty body, so only the inherited matchers run. The test
 * first shows that nothing configured means no constraint. It then sets each rule on its own,
 * turning one value until the result flips from true to false.
 */
package com.torrerio.scp.cbb.bpm.common.rule;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDeptRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDispatchRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleDueRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleNodeRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRegionRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRoleRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleUserRespDTO;
import com.torrerio.scp.cbb.bpm.common.rule.handler.dept.RuleHandleDeptReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.dispatch.RuleHandleDispatchReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.due.RuleHandleDueReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.nodes.RuleHandleNodeReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.region.RuleHandleRegionReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.role.RuleHandleRoleReqParam;
import com.torrerio.scp.cbb.bpm.common.rule.handler.user.RuleHandleUserReqParam;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class AbstractRuleBpmnHandlerTest {

    /** A handler as a rule implementation would write it; only the matchers are under test. */
    static class Handler extends AbstractRuleBpmnHandler {
        /**
         * The empty bodies only make the class concrete; none of these hooks is called by the
         * test.
         */
        public void executeAndSetThreadHandleResult(RuleHandleReqParam p) { }
        public void cleanThreadHandleResult(RuleHandleReqParam p) { }
        public void setNodeSureOne(RuleHandleNodeReqParam p, RuleHandleNodeRespDTO r) { }
        public void setNodeSureList(RuleHandleNodeReqParam p, RuleHandleNodeRespDTO r) { }
        public void setDueTime(RuleHandleDueReqParam p, RuleHandleDueRespDTO r) { }
        public void setAutoDispatchSureUsername(RuleHandleDispatchReqParam p, RuleHandleDispatchRespDTO r) { }
        public void setAutoDispatchSureEnable(RuleHandleDispatchReqParam p, RuleHandleDispatchRespDTO r) { }
        public void setDeptHandlerRespData(RuleHandleDeptReqParam p, RuleHandleDeptRespDTO r) { }
        public void setRegionHandlerRespData(RuleHandleRegionReqParam p, RuleHandleRegionRespDTO r) { }
        public void setRoleHandlerRespData(RuleHandleRoleReqParam p, RuleHandleRoleRespDTO r) { }
        public void setUserHandlerRespData(RuleHandleUserReqParam p, RuleHandleUserRespDTO r) { }
    }

    /**
     * The stubs hold no state, so one handler per test instance serves every assertion.
     */
    private final Handler handler = new Handler();

    @Test
    void deptRequestsMatchTheRuleLists() {
        // Both sides start with nothing set, the case in which every matcher must answer true.
        RuleHandleDeptReqParam req = new RuleHandleDeptReqParam();
        RuleHandleDeptRespDTO resp = new RuleHandleDeptRespDTO();
        // nothing configured: no constraint
        assertTrue(handler.isDeptSureOne(req, resp) && handler.isDeptContainsAll(req, resp)
                && handler.isDeptContainsList(req, resp) && handler.isDeptNoContainsList(req, resp));

        // The request expects d1 but the response carries d2, so the sure-one match fails until
        // the response also says d1.
        req.setSureOne("d1");
        resp.setSureOne("d2");
        assertFalse(handler.isDeptSureOne(req, resp));
        resp.setSureOne("d1");
        assertTrue(handler.isDeptSureOne(req, resp));

        // Each request value must appear in the response list. {a, b} is inside {a, b, c}, so this
        // is true.
        resp.setContainsAll(Arrays.asList("a", "b", "c"));
        req.setContainsAll(Arrays.asList("a", "b"));
        assertTrue(handler.isDeptContainsAll(req, resp));
        // d is not in {a, b, c}, so the contains-all check fails.
        req.setContainsAll(Arrays.asList("a", "d"));
        assertFalse(handler.isDeptContainsAll(req, resp));

        // The response's a is among the request's {a, d}, so this is true; switching the response
        // to b makes it false.
        resp.setContainsList(Collections.singletonList("a"));
        req.setContainsList(Arrays.asList("a", "d"));
        assertTrue(handler.isDeptContainsList(req, resp));
        resp.setContainsList(Collections.singletonList("b"));
        assertFalse(handler.isDeptContainsList(req, resp));

        // The response's b is absent from the request's {a, d}, so this is true; once the response
        // holds a, which the request lists, it is false.
        resp.setNoContainsList(Collections.singletonList("b"));
        req.setNoContainsList(Arrays.asList("a", "d"));
        assertTrue(handler.isDeptNoContainsList(req, resp));
        resp.setNoContainsList(Collections.singletonList("a"));
        assertFalse(handler.isDeptNoContainsList(req, resp));
    }
}
