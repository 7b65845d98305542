/*
 * Contract that fills a RuleHandleRegionRespDTO in place from a RuleHandleRegionReqParam carrying
 * one choice and three include or exclude lists.
 */
package com.torrerio.scp.cbb.bpm.common.rule.handler.region;

import com.torrerio.scp.cbb.bpm.common.rule.dto.RuleHandleRegionRespDTO;

/**
 * 规则引擎获取配置接口
 * <p>
 * RuleRegionHandler 
 */
public interface RuleRegionHandler {


    void setRegionHandlerRespData(RuleHandleRegionReqParam ReqParam, RuleHandleRegionRespDTO RespData);
}
