/*
 * Contract for one method that encrypts a given source string.
 */
package com.torrerio.scp.framework.starter.app.support;

public interface ScpFieldSecurityI {

    /**
     * 对外提供加密接口
     */
    String encryption(String source);
}
