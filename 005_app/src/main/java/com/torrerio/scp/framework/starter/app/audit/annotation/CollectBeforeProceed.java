package com.torrerio.scp.framework.starter.app.audit.annotation;

/**
 * 采集调用前的上下文接口
 * 
 */
public interface CollectBeforeProceed {
	
	/**
	 * 处理信息
	 * @param context 日志上下文
	 */
	void proceed(CollectLogContext context);
}
