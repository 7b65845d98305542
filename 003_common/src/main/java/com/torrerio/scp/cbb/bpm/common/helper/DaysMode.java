/*
 * Names the rules for deriving a job's start or due time from a day count; D00xx follow configured
 * work periods, D24xx the 24-hour clock, and variants differ in counting the first or last day and
 * rounding partial days.
 */
package com.torrerio.scp.cbb.bpm.common.helper;

/**
 *  job截止时间，开始时间计算规则模式
 */
public enum  DaysMode {

    D0000("按照时段配置，算头不算尾"),

    D0001("按照时段配置，算尾不算头"),

    D0002("按照时段配置，算头且算尾"),

    D0003("按照时段配置，不算头不算尾"),

    D0004("按照时段配置，不足一天，舍去"),

    D0005("按照时段配置，不足一天，算一天"),

    /**
     * 24小时制模式，算头不算尾
     */
    D2400("24小时制，算头不算尾"),

    D2401("24小时制，算尾不算头"),

    D2402("24小时制，算头且算尾"),

    D2403("24小时制，不算头不算尾"),

    D2404("24小时制，不足一天，舍去"),

    /**不足一天的，算一天 */
    D2405("24小时制，不足一天，算一天");

    private String desc = null;

    private DaysMode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
