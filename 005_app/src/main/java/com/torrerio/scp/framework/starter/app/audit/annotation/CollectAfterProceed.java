package com.torrerio.scp.framework.starter.app.audit.annotation;

/**
 * 采集返回后的上下文接口
 * 
 */
public interface CollectAfterProceed {
	
	/**
	 * 处理信息
	 * @param context 日志上下文
	 * @param response 返回值
	 */
	void proceed(CollectLogContext context,Object response);
}
