/*
 * Holds one process definition key's form binding: a form model id with its FormModelDTO, an
 * extra-config string, and lists of form ids, model ids and keys.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import com.torrerio.scp.cbb.form.bpm.api.dto.FormModelDTO;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ProcessDefineFormModelDTO {
    /**
     * id字段
     */
    private String id;
    /**
     * 流程keyName属性
     */
    private String processDefKey;

    /**
     * 表单模型id(子流程流程模型)
     */
    private String formModelId;

    /**
     * 表单额外配置
     */
    private String formExConfig;

    /**
     * 表单模型
     */
    private FormModelDTO formModel;

    /**
     * 使用表单ids
     */
    private List<String> appFormIds;

    /**
     * 使用表单模型ids
     */
    private List<String> formModelIds;

    /**
     * 使用表单模型keys
     */
    private List<String> formModelKeys;

}
