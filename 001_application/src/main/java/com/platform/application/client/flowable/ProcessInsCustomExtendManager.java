/*
 * Packs paging values, a client id and filter conditions into one parameter map and hands it to
 * ProcessInsCustomExtendFegin, returning nothing to the caller.
 */
package com.platform.application.client.flowable;

import com.platform.application.fegin.flowable.ProcessInsCustomExtendFegin;
import com.torrerio.scp.cbb.bpm.common.domain.common.RequestCondition;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class ProcessInsCustomExtendManager {
    @Autowired
    private ProcessInsCustomExtendFegin processInsCustomExtendFegin;

    public void addProcessInsCustomExtend(Integer pageNumber, Integer pageSize, String clientId, List<RequestCondition> conditions) {
        // conditions and clientId go in as given, null included, since HashMap accepts null
        // values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("conditions", conditions);
        params.put("clientId", clientId);
        // Only null or negative values are replaced: -3 becomes 1, while 0 is kept and sent as 0.
        if (pageNumber == null||pageNumber<0) {
            pageNumber = 1;
        }
        // Same rule for size: null becomes 10, 0 stays 0.
        if (pageSize == null||pageSize<0) {
            pageSize = 10;
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // Any exception from the client propagates; no result is read back.
        processInsCustomExtendFegin.addProcessInsCustomExtend(params);
    }
}
