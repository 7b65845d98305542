/*
 * Maps an enabled-flag code to its display name, with ALL carrying a null code.
 */
package com.platform.application.enums;

import java.util.Objects;

/**
 * 是否有效，1：有效，0：无效
 */
public enum EnabledEnum {
    /**
     * 启用
     */
    ENABLE(1, "启用"),
    /**
     * 禁用
     */
    DISABLE(0,"禁用"),
    /**
     * 全部
     */
    ALL(null, "全部");

    private Integer dm;
    private String mc;

    /**
     * 根据代码获取名称
     */
    public static String getMc(Integer dm) {
        // Scans the constants in declaration order: getMc(1) returns 启用, getMc(2) returns null,
        // and getMc(null) matches ALL and returns 全部.
        for (EnabledEnum enabledEnum: EnabledEnum.values()) {
            // ALL 的代码为 null，需空安全比较
            if (Objects.equals(enabledEnum.dm, dm)) {
                return enabledEnum.getMc();
            }
        }
        return null;
    }

    public Integer getDm() {
        return dm;
    }

    public String getMc() {
        return mc;
    }

    EnabledEnum(final Integer dm, final String mc) {
        this.dm = dm;
        this.mc = mc;
    }

}
