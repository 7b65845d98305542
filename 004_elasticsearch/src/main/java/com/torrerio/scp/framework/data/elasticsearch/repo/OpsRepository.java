package com.torrerio.scp.framework.data.elasticsearch.repo;

import java.io.IOException;

/**
 * <p>Title: OpsRepository</p>
 * <p>Description: es运维同步基本操作</p>
 */
public interface OpsRepository {

    /**
     * 创建模板方法
     * @param index
     * @param tempJson
     */
    void putIndexTemplate(String index, String tempJson) throws IOException;

    /**
     * 创建索引方法
     * @param tenant
     * @param index
     * @param mappingJson
     */
    void createIndex(String tenant, String index, String mappingJson) throws IOException;
}
