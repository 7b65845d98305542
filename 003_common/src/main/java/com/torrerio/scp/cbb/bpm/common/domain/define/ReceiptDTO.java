/*
 * Describes one material entry of a receipt list, tied to a model by modelKey, with a name, form,
 * count and remark, all exchanged through plain getters and setters with no checks.
 */
package com.torrerio.scp.cbb.bpm.common.domain.define;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing members breaks reading older serialized forms.
 */
public class ReceiptDTO implements Serializable {

    private String id;

    private String modelKey;

    /**  序号   */
    private Integer xh;

    /**  材料名称   */
    private String materialName;

    /**  材料形式   */
    private String materialMedia;

    /**  数量   */
    private Integer materialNum;

    /**  备注   */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModelKey() {
        return modelKey;
    }

    public void setModelKey(String modelKey) {
        this.modelKey = modelKey;
    }

    public Integer getXh() {
        return xh;
    }

    public void setXh(Integer xh) {
        this.xh = xh;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialMedia() {
        return materialMedia;
    }

    public void setMaterialMedia(String materialMedia) {
        this.materialMedia = materialMedia;
    }

    /**
     * Returns a nullable Integer; null means the count was never set, so it must not be unboxed
     * blindly.
     */
    public Integer getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(Integer materialNum) {
        this.materialNum = materialNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
