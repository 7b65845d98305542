/*
 * Carries out document writes, reads and searches against Elasticsearch, turning each configured
 * index key into a concrete name through BaseRepository. save writes into the index for the
 * current date, while query, page and finedById search the "-*" pattern so that every dated index
 * of the key is covered. deleteById and updateById first call indexHolding to find which dated
 * index already holds the id, so older documents are changed where they are. Raw JSON calls go
 * through the adapter's low-level RestClient; page and indexHolding use its RestHighLevelClient.
 */
package com.torrerio.scp.framework.data.elasticsearch.repo.impl;

import com.torrerio.scp.framework.data.elasticsearch.property.ScpElasticProperties;
import com.torrerio.scp.framework.data.elasticsearch.repo.DataRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.support.SearchSourceContext;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EntityUtils;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.support.IndicesOptions;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.Response;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.util.StringUtils;

/**
 * <p>Title: DataRepositoryImpl</p>
 * <p>Description: es仓库默认实现</p>
 */
public class DataRepositoryImpl extends BaseRepository implements DataRepository {
    private static final Logger logger = LoggerFactory.getLogger(DataRepositoryImpl.class);

    public DataRepositoryImpl(ScpElasticProperties scpElasticProperties, ElasticRepository repo) {
        this.scpElasticProperties = scpElasticProperties;
        this.repo = repo;
    }
    /**
     * The adapter that created this instance; a client is fetched from it on each call rather than
     * kept here.
     */
    private final ElasticRepository repo;
    private ScpElasticProperties scpElasticProperties;

    /**
     * URLEncoder encodes for forms and turns a space into "+", which a URL path would keep as a
     * literal plus; replacing it with %20 keeps the id exact. Example: "a b/c" becomes
     * "a%20b%2Fc".
     */
    private static String encodeId(String id) throws IOException {
        return URLEncoder.encode(id, "UTF-8").replace("+", "%20");
    }

    @Override
    public void save(String tenant, String index, String id, String jsonContext, boolean immediately) throws IOException {
        // A blank index, id or body makes the call a silent no-op. POST to /{index}/_doc/{id}
        // creates the document, or replaces one with the same id in that dated index. Failures
        // from the client propagate as IOException.
        if(StringUtils.hasText(index)
                && StringUtils.hasText(id)
                && StringUtils.hasText(jsonContext)){
            String fullIndex = getFullIndex(tenant, index, this.scpElasticProperties);
            String entPoint = "/".concat(fullIndex).concat("/_doc/").concat(encodeId(id));
            if(immediately){
                // "?refresh" makes the write visible to searches before the call returns, at the
                // cost of a refresh on each such call.
                entPoint = entPoint.concat("?refresh");
            }
            Request request = new Request("POST", entPoint);
            request.setJsonEntity(jsonContext);
            repo.restClient().performRequest(request);
        }
    }

    @Override
    public String query(String tenant, String index, String jsonContext) {
        // Returns the raw search response body. It returns null when the index or body is blank,
        // or when the request fails with an IOException, which is only logged.
        if(StringUtils.hasText(index)
                && StringUtils.hasText(jsonContext)){
            String fullIndex = getFullIndexRegularPrefix(tenant, index, this.scpElasticProperties);
            try {
                String entPoint = "/".concat(fullIndex).concat("/_search");
                Request request = new Request("POST", entPoint);
                request.setJsonEntity(jsonContext);
                Response response = repo.restClient().performRequest(request);
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                logger.warn("query idx:{} errQuery:{}", fullIndex, jsonContext);
                logger.warn("query", e);
            }
        }
        return null;
    }

    @Override
    public Page<Map<String, Object>> page(String tenant, String index, Pageable pageable, SearchSourceContext searchSourceContext) {
        // Page numbers are 0-based like Pageable itself: page 0 with size 10 gives from 0, and
        // page 2 gives from 20. The page size sets the builder's size; this call modifies the
        // builder in searchSourceContext.
        String fullIndex = getFullIndexRegularPrefix(tenant, index, this.scpElasticProperties);
        List<Map<String, Object>> result = new LinkedList<>();
        SearchRequest searchRequest = new SearchRequest(fullIndex);
        // searchSourceContext must not be null. The caller's builder is reused, so the from and
        // size set here replace any values it held.
        SearchSourceBuilder searchSourceBuilder  = searchSourceContext.getSearchSourceBuilder();
        searchSourceBuilder.from((int) pageable.getOffset()).size(pageable.getPageSize());
        searchRequest.source(searchSourceBuilder);
        try {
            SearchResponse response = repo.restHighLevelClient().search(searchRequest, RequestOptions.DEFAULT);
            for (SearchHit hit : response.getHits().getHits()){
                // Each hit's source map gets "id" and "index" keys, which replace any source
                // fields with those names, so callers can pass the id on to deleteById or
                // updateById.
                Map<String, Object> map = hit.getSourceAsMap();
                map.put("id", hit.getId());
                map.put("index", hit.getIndex());
                result.add(map);
            }
            // The total comes from the hits' total count, so the page can report more elements
            // than this response returned.
            Page<Map<String, Object>> ts = new PageImpl<>(result,pageable,response.getHits().getTotalHits().value);
            return ts;
        } catch (IOException e) {
            logger.warn("page:", e);
        }
        // Reached only after an IOException: the caller gets an empty page with total 0 instead of
        // an error.
        return new PageImpl<>(Collections.emptyList(), pageable, 0);
    }

    @Override
    public String finedById(String tenant, String index, String id) {
        if(StringUtils.hasText(index)
                && StringUtils.hasText(id)){
            // Matches the Elasticsearch _id that save gives the document, across all dated
            // indices. Returns the raw search response JSON.
            String fullIndex = getFullIndexRegularPrefix(tenant, index, this.scpElasticProperties);
            try {
                String entPoint = "/".concat(fullIndex).concat("/_doc").concat("/_search");
                Request request = new Request("POST", entPoint);
                // id is escaped so it stays a plain JSON string value
                String escapedId = id.replace("\\", "\\\\").replace("\"", "\\\"");
                // ${id} is replaced by the escaped id, so an id of a"b appears as a\"b inside the
                // term query.
                request.setJsonEntity(("{\n" +
                        "            \"query\": {\n" +
                        "                \"bool\": {\n" +
                        "                    \"must\": [\n" +
                        "                        {\"term\": {\"_id\": \"${id}\"}}\n" +
                        "                     ]\n" +
                        "                }\n" +
                        "            }\n" +
                        "        }").replace("${id}",escapedId));
                Response response = repo.restClient().performRequest(request);
                String rs = EntityUtils.toString(response.getEntity());
                return rs;
            } catch (IOException e) {
                // On IOException both the pattern and the id are logged, and null is returned.
                logger.warn("finedById idx:{} errQueryId:{}", fullIndex, id);
                logger.warn("finedById", e);
            }
        }
        return null;
    }

    @Override
    public void deleteById(String tenant, String index, String id, boolean immediately) throws IOException {
        if(StringUtils.hasText(index) && StringUtils.hasText(id)){
            // The target is the dated index already holding the id, else the index for the
            // current date. With immediately set, "?refresh" applies the delete before returning.
            String fullIndex = indexHolding(tenant, index, id);
            // The id is encoded the same way as in save, so the path names the same _id.
            String entPoint = "/".concat(fullIndex).concat("/_doc/").concat(encodeId(id));
            if(immediately){
                entPoint = entPoint.concat("?refresh");
            }
            Request request = new Request("DELETE", entPoint);
            repo.restClient().performRequest(request);
        }
    }

    @Override
    public void updateById(String tenant, String index, String id, String jsonContext, boolean immediately) throws IOException {
        if(StringUtils.hasText(index) && StringUtils.hasText(id) && StringUtils.hasText(jsonContext)){
            String fullIndex = indexHolding(tenant, index, id);
            String entPoint = "/".concat(fullIndex).concat("/_doc/").concat(encodeId(id));
            if(immediately){
                entPoint = entPoint.concat("?refresh");
            }
            // PUT replaces the whole document with jsonContext. It is not a partial update. Like
            // delete, it targets the dated index already holding the id.
            Request request = new Request("PUT", entPoint);
            request.setJsonEntity(jsonContext);
            repo.restClient().performRequest(request);
        }
    }

    /**
     * The dated index that already holds the id, else the index for the current date. A pattern
     * that matches no index yet finds nothing instead of failing.
     */
    private String indexHolding(String tenant, String index, String id) throws IOException {
        SearchRequest searchRequest = new SearchRequest(getFullIndexRegularPrefix(tenant, index, this.scpElasticProperties))
                .indicesOptions(IndicesOptions.lenientExpandOpen());
        // size(1) stops at the first hit; if several dated indices hold the same id, only that
        // hit's index is used.
        searchRequest.source(new SearchSourceBuilder().query(QueryBuilders.idsQuery().addIds(id)).size(1));
        SearchHit[] hits = repo.restHighLevelClient().search(searchRequest, RequestOptions.DEFAULT).getHits().getHits();
        // With no hit the method falls back to today's index, so deleting an unknown id sends the
        // DELETE there and updating one creates the document there.
        return hits.length > 0 ? hits[0].getIndex() : getFullIndex(tenant, index, this.scpElasticProperties);
    }

}
