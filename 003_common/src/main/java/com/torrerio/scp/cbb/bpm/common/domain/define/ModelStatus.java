/*
 * Holds one model status, identified by a key and a name and tied to a business category. The
 * setters for id, key and name trim their input, so a key passed as ' draft ' is stored as draft.
 * The category setters store their values unchanged.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

/**
 * 新的模型状态
 */
public class ModelStatus implements Serializable {
    private static final long serialVersionUID = 6111307703054378683L;
    private String id;

    /**
     * 状态的key
     */
    private String modelStatusKey;

    /**
     * 状态的名称
     */
    private String modelStatusName;

    /**
     * 模型关联的业务分类标识
     */
    private String modelCategoryKey;

    /**
     * 分类名称,数据库非字段
     */
    private String modelCategoryName;

    public String getModelCategoryKey() {
        return modelCategoryKey;
    }

    public void setModelCategoryKey(String modelCategoryKey) {
        this.modelCategoryKey = modelCategoryKey;
    }

    public String getModelCategoryName() {
        return modelCategoryName;
    }

    public void setModelCategoryName(String modelCategoryName) {
        this.modelCategoryName = modelCategoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null stays null instead of being trimmed, so clearing a field never throws. A string of
        // only blanks becomes an empty string, not null.
        this.id = id == null ? null : id.trim();
    }

    public String getModelStatusKey() {
        return modelStatusKey;
    }

    public void setModelStatusKey(String modelStatusKey) {
        this.modelStatusKey = modelStatusKey == null ? null : modelStatusKey.trim();
    }

    public String getModelStatusName() {
        return modelStatusName;
    }

    public void setModelStatusName(String modelStatusName) {
        this.modelStatusName = modelStatusName == null ? null : modelStatusName.trim();
    }
}
