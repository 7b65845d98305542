/*
 * Carries one mutable SearchSourceBuilder that callers fill with sorts or queries before handing
 * it to a paged query. A builder left untouched sets no query.
 */
package com.torrerio.scp.framework.data.elasticsearch.support;

import org.elasticsearch.search.builder.SearchSourceBuilder;

/**
 * <p>Title: SearchSourceContext</p>
 * <p>Description: 分页查询条件的载体, 未设置条件时查询全部</p>
 */
public class SearchSourceContext {

    private final SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();

    public SearchSourceBuilder getSearchSourceBuilder() {
        return searchSourceBuilder;
    }
}
