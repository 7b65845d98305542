/*
 * Unpacks log query objects into separate arguments for LogFegin and returns the client's response
 * unchanged. No defaults or checks are applied here. Paging, time-range and filter values
 * therefore reach the client exactly as the caller's object holds them.
 */
package com.platform.application.client.log;

import com.platform.application.base.PageInfo;
import com.platform.application.dto.log.LogResopnse;
import com.platform.application.dto.log.MonitorLogResponse;
import com.platform.application.dto.log.PageLogCondition;
import com.platform.application.dto.log.StatisticDTO;
import com.platform.application.fegin.log.LogFegin;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component
public class LogMessageManager {
    @Resource
    private LogFegin logFegin;

    /**
     *	功	能：日志管理分页查询
     *  方	法：listLogs
     * @param pageLogCondition
     */
    public MonitorLogResponse listLogs(PageLogCondition pageLogCondition,String accessToken){
        // A null pageLogCondition throws NullPointerException on the first getter, before any
        // remote call.
        return logFegin.listLogs(pageLogCondition.getPageNumber(),pageLogCondition.getPageSize(),pageLogCondition.getEvent(),pageLogCondition.getPrincipal(),pageLogCondition.getBegin(),pageLogCondition.getEnd(),pageLogCondition.getClassify(),pageLogCondition.getConditions(),accessToken);
    }

    /**
     * A null page number or size in pageInfo is sent as null, since no default is filled in here.
     */
    public MonitorLogResponse listAuditLogs(PageInfo pageInfo, String accessToken){
        // Sends the same paging, event, principal and time fields as listLogs, but no classify or
        // conditions.
        return logFegin.listAuditLogs(pageInfo.getPageNumber(),pageInfo.getPageSize(),pageInfo.getEvent(),pageInfo.getPrincipal(),pageInfo.getBegin(),pageInfo.getEnd(),accessToken);
    }


    /**
     *	功	能：日志管理多维统计
     *  方	法：multilevelStatistic
     * @param statisticDto
     */
    public List<LogResopnse> multilevelStatistic(StatisticDTO statisticDto, String accessToken){
        // statisticKeys goes first; begin and end are passed as the DTO holds them, so the order
        // of the range is not checked here.
        return logFegin.multilevelStatistic(statisticDto.getStatisticKeys(),statisticDto.getEvent(),statisticDto.getBegin(),statisticDto.getEnd(),statisticDto.getConditions(),accessToken);
    }

}
