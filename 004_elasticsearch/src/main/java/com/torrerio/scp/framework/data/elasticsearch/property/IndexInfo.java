/*
 * Holds one index's naming settings, a name prefix and a date pattern, bound from configuration
 * under the index's key in ScpElasticProperties.
 */
package com.torrerio.scp.framework.data.elasticsearch.property;

/**
 * <p>Title: IndexInfo</p>
 * <p>Description: 单个索引的命名配置(前缀、日期格式)</p>
 */
public class IndexInfo {

    /**
     * 索引名前缀
     */
    private String prefix;

    /**
     * 按日期分索引的格式: yyyy-MM-dd、yyyy-MM 或 yyyy
     */
    private String format;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
