package com.torrerio.scp.framework.starter.app.audit.annotation;

/**
 * 采集异常后的上下文接口
 * 
 */
public interface CollectExceptionProceed {
	
	/**
	 * 处理信息
	 * @param context 日志上下文
	 * @param e 异常信息
	 */
	void proceed(CollectLogContext context,Throwable e);
}
