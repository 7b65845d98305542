/*
 * Fills in default paging for a monitor-log page query, forwards every filter and the token to
 * MonitorLogFegin, and returns its response as is.
 */
package com.platform.application.client.log;

import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.QueryLogCondition;
import com.platform.application.fegin.log.MonitorLogFegin;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class MonitorLogManager {
    @Resource
    private MonitorLogFegin monitorLogFegin;



    /**
     *	功	能：监视日志管理分页查询
     *  方	法：listLogs
     * @param pageNum
     * @param pageSize
     * @param event
     * @param principal
     * @param begin
     * @param end
     * @param classify
     * @param conditions
     */
    public MonitorLogResponse listLogs(Integer pageNum, Integer pageSize, String event, String principal, Long begin, Long end, String classify, List<QueryLogCondition> conditions,String access_token){
        // Only null is replaced: unlike the task managers, a negative pageNum such as -2 is sent
        // unchanged.
        if (pageNum == null) {
            pageNum = 1;
        }
        // A null size becomes 10; 0 or negative sizes pass through.
        if (pageSize == null) {
            pageSize = 10;
        }
        // begin, end, classify and conditions are not checked, and access_token is forwarded as
        // the last argument.
        return monitorLogFegin.listLogs(pageNum,pageSize,event,principal,begin,end,classify,conditions,access_token);
    }


}
