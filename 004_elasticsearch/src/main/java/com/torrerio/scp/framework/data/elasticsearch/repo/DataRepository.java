package com.torrerio.scp.framework.data.elasticsearch.repo;

import com.torrerio.scp.framework.data.elasticsearch.support.SearchSourceContext;

import java.io.IOException;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * <p>Title: DataRepository</p>
 * <p>Description: es数据接口</p>
 */
public interface DataRepository {

    /**
     * 保存一条数据 关联租户
     * @param tenant
     * @param index
     * @param id
     * @param jsonContext
     * @param immediately
     * @throws IOException
     */
    void save(String tenant, String index, String id, String jsonContext, boolean immediately) throws IOException;

    /**
     * 按查询语句查询
     *
     * @param tenant
     * @param index
     * @param errQuery
     * @return
     */
    String query(String tenant, String index, String errQuery);

    /**
     * 根据条件查询page
     * @param tenant
     * @param index
     * @param pageable
     * @param searchSourceContext
     * @return
     */
    Page<Map<String, Object>> page(String tenant, String index, Pageable pageable, SearchSourceContext searchSourceContext);

    /**
     * 根据id查询
     *
     * @param tenant
     * @param index
     * @param id
     * @return
     */
    String finedById(String tenant, String index, String id);

    /**
     * 根据id删除
     *
     * @param tenant
     * @param index
     * @param id
     * @param immediately
     * @throws IOException
     */
    void deleteById(String tenant, String index, String id, boolean immediately) throws IOException;

    /**
     * 根据id更新
     *
     * @param tenant
     * @param index
     * @param id
     * @param jsonContext
     * @param immediately
     * @throws IOException
     */
    void updateById(String tenant, String index, String id, String jsonContext, boolean immediately) throws IOException;
}
