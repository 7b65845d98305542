/*
 * Serializable Lombok data class holding a work calendar's ID and name; the client test decodes it
 * from paged JSON.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

import lombok.Data;

/**
 * 工作日历
 */
@Data
public class Work implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Work ID
     */
    private String id;

    /**
     * 名称
     */
    private String name;
}
