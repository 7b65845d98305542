/*
 * Runs DataRepository against one real Elasticsearch node started in this JVM. It covers save,
 * query, paging, lookup by id, replacement, deletion, index naming and the handling of blank
 * input. The node starts once per class on a free port. Each test builds a new Spring context
 * through withRepo and gets the repository and a raw RestClient. The raw client is used to inspect
 * indices directly. After each test the tenant mode and context are cleared.
 */
package com.torrerio.scp.framework.data.elasticsearch.repo.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner.newConfigs;

import com.torrerio.scp.framework.data.elasticsearch.config.ScpElasticsearchConfig;
import com.torrerio.scp.framework.data.elasticsearch.repo.DataRepository;
import com.torrerio.scp.framework.data.elasticsearch.repo.ElasticRepository;
import com.torrerio.scp.framework.data.elasticsearch.support.SearchSourceContext;
import com.torrerio.scp.framework.starter.app.support.TenantModeEnum;
import com.torrerio.scp.framework.starter.app.tenant.TenantContext;
import com.torrerio.scp.framework.starter.app.tenant.TenantContextHolder;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.http.util.EntityUtils;
import org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.ResponseException;
import org.elasticsearch.client.RestClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

/**
 * 文档的保存、查询、分页、按id查找、更新、删除及索引命名, 运行于进程内的真实 Elasticsearch 节点
 */
class DataRepositoryImplTest {

    private static ElasticsearchClusterRunner runner;
    private static int port;

    @BeforeAll
    static void startNode() throws IOException {
        // Binding port 0 lets the OS choose a free port; the socket is closed at once so the node
        // can take that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        runner = new ElasticsearchClusterRunner();
        // A base port one below, with the maximum set to the chosen port, pins the single node's
        // HTTP port to the value given in scp.elasticsearch.uris.
        runner.setMaxHttpPort(port);
        // Binds to loopback, runs as a lone node without discovery, and turns mmap off.
        runner.onBuild((n, settings) -> settings.put("http.host", "127.0.0.1")
                .put("discovery.type", "single-node").put("node.store.allow_mmap", false))
                .build(newConfigs().numOfNode(1).baseHttpPort(port - 1)
                        .basePath("target/es-test-node").clusterName("es-test").disableESLogger());
        // Waits for yellow health so the first request does not hit an unready node.
        runner.ensureYellow();
    }

    @AfterAll
    static void stopNode() throws IOException {
        // Closes the node first, then clean removes its data under target/es-test-node.
        runner.close();
        runner.clean();
    }

    @AfterEach
    void resetTenant() {
        // Clears both the mode and the context, so logical isolation switched on in one test
        // cannot change index names in the next.
        TenantContextHolder.setMiddlewareTenantMode(null);
        TenantContextHolder.destroy();
    }

    private interface Job {
        void run(DataRepository repo, RestClient client) throws IOException;
    }

    /**
     * Starts ScpElasticsearchConfig in a short-lived context. Index log gets prefix scp_ and a
     * monthly format, and the context closes after the job returns.
     */
    private void withRepo(Job job) {
        new ApplicationContextRunner().withUserConfiguration(ScpElasticsearchConfig.class)
                .withPropertyValues("scp.elasticsearch.uris=http://127.0.0.1:" + port,
                        "scp.elasticsearch.index.log.prefix=scp_",
                        "scp.elasticsearch.index.log.format=yyyy-MM")
                .run(context -> {
                    ElasticRepository repo = context.getBean(ElasticRepository.class);
                    job.run(repo.dataRepo(), repo.restClient());
                });
    }

    /**
     * Returns the response body, or for an error response only its status as text, such as "404",
     * so a missing index or document can be asserted without catching.
     */
    private static String call(RestClient client, String method, String endpoint) {
        try {
            return EntityUtils.toString(client.performRequest(new Request(method, endpoint)).getEntity());
        } catch (ResponseException e) {
            return String.valueOf(e.getResponse().getStatusLine().getStatusCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void savedDocumentsAreFoundByQueryAndByPage() {
        withRepo((repo, client) -> {
            repo.save(null, "goods", "1", "{\"name\":\"apple\"}", true);
            repo.save(null, "goods", "2", "{\"name\":\"pear\"}", true);
            // Document 3 is saved with false as the last argument. It is still found by GET
            // because a get by id in Elasticsearch is realtime, but search needs the explicit
            // _refresh below.
            repo.save(null, "goods", "3", "{\"name\":\"plum\"}", false);
            assertThat(call(client, "GET", "/goods/_doc/3")).contains("\"found\":true", "plum");

            // Takes a raw JSON search body and returns the raw response text.
            String hits = repo.query(null, "goods", "{\"query\":{\"match\":{\"name\":\"pear\"}}}");
            assertThat(hits).contains("\"_id\":\"2\"").doesNotContain("apple");

            call(client, "POST", "/goods/_refresh");
            SearchSourceContext context = new SearchSourceContext();
            context.getSearchSourceBuilder().sort("_id");
            // Page 1 of size 2 is the second page. Sorted by _id, ids 1 and 2 fill page 0, so only
            // id 3 remains, while the total is still 3.
            Page<Map<String, Object>> page = repo.page(null, "goods", PageRequest.of(1, 2), context);
            assertThat(page.getTotalElements()).isEqualTo(3);
            assertThat(page.getContent()).hasSize(1);
            // Each content map holds the document id under "id" next to its source fields.
            assertThat(page.getContent().get(0)).containsEntry("id", "3").containsEntry("name", "plum");
        });
    }

    @Test
    void documentIsFoundByIdReplacedAndDeleted() {
        withRepo((repo, client) -> {
            repo.save(null, "notes", "7", "{\"text\":\"first\",\"tag\":\"a\"}", true);
            assertThat(repo.finedById(null, "notes", "7")).contains("\"_id\":\"7\"", "first");

            // The source is replaced as a whole, not merged, which is why tag disappears.
            repo.updateById(null, "notes", "7", "{\"text\":\"second\"}", true);
            assertThat(repo.finedById(null, "notes", "7")).contains("second").doesNotContain("first", "tag");

            repo.deleteById(null, "notes", "7", true);
            // After deletion the lookup returns an empty hits array rather than throwing.
            assertThat(repo.finedById(null, "notes", "7")).contains("\"hits\":[]");
        });
    }

    @Test
    void documentOfAnEarlierPeriodIsReplacedAndDeletedInItsOwnIndex() {
        // The current month is computed up front to name the index that date-based writes go to.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        withRepo((repo, client) -> {
            // Writes straight into a January 2000 index, bypassing the repository. The id "a/b c"
            // is percent-encoded in the path.
            Request earlier = new Request("PUT", "/scp_log-2000-01/_doc/a%2Fb%20c?refresh");
            earlier.setJsonEntity("{\"msg\":\"old\"}");
            client.performRequest(earlier);

            // The update finds the document in its earlier month's index and replaces it there;
            // the next lines show no copy appears in the current month's index.
            repo.updateById(null, "log", "a/b c", "{\"msg\":\"new\"}", true);
            assertThat(call(client, "GET", "/scp_log-2000-01/_doc/a%2Fb%20c")).contains("new");
            assertThat(call(client, "GET", "/scp_log-" + month + "/_doc/a%2Fb%20c")).isEqualTo("404");

            repo.deleteById(null, "log", "a/b c", true);
            assertThat(call(client, "GET", "/scp_log-2000-01/_doc/a%2Fb%20c")).isEqualTo("404");
            // Removes the hand-made index.
            call(client, "DELETE", "/scp_log-2000-01");
        });
    }

    @Test
    void indexNamesCarryPrefixTenantOnlyInLogicalModeAndDate() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        withRepo((repo, client) -> {
            // With no tenant mode set, the tenant t1 is ignored and the name is scp_log-<month>.
            repo.save("t1", "log", "1", "{\"msg\":\"shared\"}", true);

            // Logical isolation puts the tenant between prefix and date.
            TenantContextHolder.setMiddlewareTenantMode(TenantModeEnum.LOGICALLY_ISOLATION.mode());
            repo.save("t1", "log", "2", "{\"msg\":\"own\"}", true);
            TenantContextHolder.setContext(new TenantContext().setSelfContext("t2"));
            // A blank tenant falls back to the tenant in the context, here t2.
            repo.save(" ", "log", "3", "{\"msg\":\"from context\"}", true);
            // h=index and s=index make _cat list only index names, sorted, so the split gives an
            // ordered list.
            assertThat(call(client, "GET", "/_cat/indices/scp_log*?h=index&s=index").split("\\s+"))
                    .containsExactly("scp_log-" + month, "scp_log-t1-" + month, "scp_log-t2-" + month);

            // Querying as t1 reads only scp_log-t1-<month>, so documents saved without a tenant or
            // as t2 are not returned.
            String t1 = repo.query("t1", "log", "{\"query\":{\"match_all\":{}}}");
            assertThat(t1).contains("own", "\"_index\":\"scp_log-t1-" + month).doesNotContain("shared", "from context");
        });
    }

    @Test
    void blankInputIsNotWrittenAndServerErrorsAreThrown() {
        withRepo((repo, client) -> {
            // Covers a blank id, a blank source, a blank index name and an empty update body in
            // turn. None of these writes anything, so index blank is never created.
            repo.save(null, "blank", " ", "{\"a\":1}", true);
            repo.save(null, "blank", "1", " ", true);
            repo.save(null, " ", "1", "{\"a\":1}", true);
            repo.updateById(null, "blank", "1", "", true);
            assertThat(call(client, "GET", "/_cat/indices/blank")).isEqualTo("404");
            // A blank query body returns null instead of sending a request.
            assertThat(repo.query(null, "blank", " ")).isNull();

            // Malformed JSON does reach the server, and the resulting ResponseException is passed
            // on to the caller.
            assertThatThrownBy(() -> repo.save(null, "broken", "1", "{not json", true))
                    .isInstanceOf(ResponseException.class);
        });
    }
}
