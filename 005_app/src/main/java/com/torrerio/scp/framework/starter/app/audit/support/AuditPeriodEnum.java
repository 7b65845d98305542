/*
 * Two retention periods for audit records, each pairing a code with the integer stored in
 * LogSource.period. getByPeriod maps the integer back to a constant and falls back to LONGTIME.
 */
package com.torrerio.scp.framework.starter.app.audit.support;

/**
 * 审计类型的周期枚举
 */
public enum AuditPeriodEnum{
    SHORT_TIME("shortTime",1), LONGTIME("longTime",2);

    private String code;
    private int period;

    AuditPeriodEnum(String code,int period){
        this.code=code;
        this.period=period;
    }

    public int getPeriod() {
        return period;
    }

    public String getCode() {
        return code;
    }

    /**
     * Example: 1 returns SHORT_TIME, while null or an unknown value such as 3 returns LONGTIME.
     */
    public static AuditPeriodEnum getByPeriod(Integer period){
        if(period==null){
            return LONGTIME;
        }
        for(AuditPeriodEnum auditPeriodEnum:AuditPeriodEnum.values()){
            if(auditPeriodEnum.getPeriod()==period){
                return auditPeriodEnum;
            }
        }
        return LONGTIME;
    }
}
