package com.torrerio.scp.framework.data.elasticsearch.repo;

import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * <p>Title: ElasticRepository</p>
 * <p>Description: es仓库</p>
 */
public interface ElasticRepository {
    /***
     * 数据操作
     * @return
     */
    DataRepository dataRepo();

    /***
     * es相关操作包，索引新建模板等
     * @return
     */
    OpsRepository opsRepo();

    /***
     * 获取低端接口 可用于做一些容器管理
     * @return RestClient
     */
    RestClient restClient();

    /***
     * 获取高端接口 正常业务做查询更新使用
     * @return RestHighLevelClient
     */
    RestHighLevelClient restHighLevelClient();

}
