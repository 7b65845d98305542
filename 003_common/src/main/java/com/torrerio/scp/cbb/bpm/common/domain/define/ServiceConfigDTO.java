/*
 * Serializable service configuration type with no instance fields; under @Data's equals, any two
 * instances compare equal.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程服务配置
 */
@Data
public class ServiceConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
