/*
 * Maps OAuth grant_type codes to display names by a linear lookup over the two constants.
 */
package com.platform.application.enums;

public enum GrantTypeEnum {
    /**
     * 密码模式
     */
    PASSWORD("password", "密码模式"),
    /**
     * 客户端模式
     */
    CLIENT_CREDENTIALS("client_credentials", "客户端模式");

    private String dm;
    private String mc;

    /**
     * 根据代码获取名称
     */
    public static String getMc(String dm) {
        for (GrantTypeEnum grantTypeEnum: GrantTypeEnum.values()) {
            // equals is called on the constant's code, so a null argument fails every match and
            // the method returns null instead of throwing; the match is case-sensitive, so
            // "PASSWORD" also gives null.
            if (grantTypeEnum.dm.equals(dm)) {
                return grantTypeEnum.getMc();
            }
        }
        return null;
    }

    GrantTypeEnum(final String dm, final String mc) {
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
