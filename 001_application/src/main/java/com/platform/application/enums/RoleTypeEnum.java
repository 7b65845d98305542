/*
 * Maps string role-type codes to role display names; the codes run "0" to "5" and then "7", so
 * looking up "6" finds nothing.
 */
package com.platform.application.enums;

/**
 * 角色类型 0:普通用户 1:运维管理员 2:安全保密员 3:租户管理员 4:系统管理员 5:审计管理员 7:分级管理员
 */
public enum RoleTypeEnum {
    /**
     * 普通用户
     */
    NORMAL_USER("0", "普通用户"),
    /**
     * 运维管理员
     */
    OPS_USER("1","运维管理员"),
    /**
     * 安全保密员
     */
    SAFE_USER("2", "安全保密员"),
    /**
     * 租户管理员
     */
    TENANT_USER("3", "租户管理员"),
    /**
     * 系统管理员
     */
    SYS_USER("4", "系统管理员"),
    /**
     * 审计管理员
     */
    AUDIT_USER("5", "审计管理员"),
    /**
     * 分级管理员
     */
    RATE_USERS("7", "分级管理员");


    private String dm;
    private String mc;

    /**
     * 根据代码获取名称
     */
    public static String getMc(String dm) {
        // Compares exact strings against each constant's code, so a null argument, an unlisted
        // code, or a padded form such as "07" falls through to null, and callers must handle a
        // missing name.
        for (RoleTypeEnum grantTypeEnum: RoleTypeEnum.values()) {
            if (grantTypeEnum.dm.equals(dm)) {
                return grantTypeEnum.getMc();
            }
        }
        return null;
    }

    RoleTypeEnum(final String dm, final String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public String getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }
}
