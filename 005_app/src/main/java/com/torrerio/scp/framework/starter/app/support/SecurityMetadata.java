/*
 * Plain bean carrying a check id together with lists of URL authorization metadata and URL log
 * metadata. Setters store the given list references as they are and getters return them, so a
 * field stays null when nothing is set.
 */
package com.torrerio.scp.framework.starter.app.support;

import java.util.List;

/**
 * Description:安全设置元数据
 */

public class SecurityMetadata {

    private String checkId;
    private List<UrlAuthMetadata> urlAuths;
    private List<UrlLogMetadata> logMetadatas;

    public List<UrlAuthMetadata> getUrlAuths() {
        return urlAuths;
    }

    public void setUrlAuths(List<UrlAuthMetadata> urlAuths) {
        this.urlAuths = urlAuths;
    }

    public List<UrlLogMetadata> getLogMetadatas() {
        return logMetadatas;
    }

    public void setLogMetadatas(List<UrlLogMetadata> logMetadatas) {
        this.logMetadatas = logMetadatas;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
