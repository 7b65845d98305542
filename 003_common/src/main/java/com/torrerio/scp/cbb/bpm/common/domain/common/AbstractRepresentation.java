package com.torrerio.scp.cbb.bpm.common.domain.common;

/**
 * 基础的流程接口Representation
 */
public class AbstractRepresentation {
}
