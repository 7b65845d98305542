package com.torrerio.scp.stubs.elasticsearch;

import static org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner.newConfigs;

import java.io.IOException;

import org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner;

/**
 * Launcher of a real Elasticsearch 7.10.2 node for local runs; it stands in for the deployment's
 * cluster. It starts one single-node cluster with HTTP on 127.0.0.1:9201, keeps its data under the
 * folder given as the first argument (default target/es-node) and stays up until killed.
 */
public class ElasticsearchNode {

    public static void main(String[] args) throws IOException, InterruptedException {
        String basePath = args.length > 0 ? args[0] : "target/es-node";
        ElasticsearchClusterRunner runner = new ElasticsearchClusterRunner();
        // fail rather than move to another port when 9201 is taken
        runner.setMaxHttpPort(9201);
        runner.onBuild((n, settings) -> settings.put("network.host", "127.0.0.1")
                .put("discovery.type", "single-node").put("node.store.allow_mmap", false))
                .build(newConfigs().numOfNode(1).baseHttpPort(9200).basePath(basePath).clusterName("es-local"));
        runner.ensureYellow();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                runner.close();
            } catch (IOException ignored) {
                // the JVM is going down anyway
            }
        }));
        Thread.currentThread().join();
    }
}
