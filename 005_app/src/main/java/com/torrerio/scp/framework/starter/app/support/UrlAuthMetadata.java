/*
 * One rule read by MetadataContextRepo.authMatcher. When the method and ant url match a request,
 * the rule's urlId is returned.
 */
package com.torrerio.scp.framework.starter.app.support;

/**
 * Description:接口授权元数据，请求方式与地址匹配时需校验urlId的授权
 */
public class UrlAuthMetadata {

    /**
     * Returned as is from the first matching rule, and may be null.
     */
    private String urlId;

    /**
     * 请求方式，为空或*时匹配任意方式
     */
    private String method;

    /**
     * 地址(ant)
     */
    private String url;

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
