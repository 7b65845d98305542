/*
 * Pairs a region id with an Integer weight as a mutable bean with no checks, and weight stays null
 * until it is set.
 */
package com.torrerio.scp.cbb.bpm.common.domain.manage;

public class RegionWeightInfoDTO {
    private String regionId;
    private Integer weight;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // For regionId r1 and weight 3 this yields RegionWeightInfoDTO{regionId='r1', weight=3},
        // and unset fields print as null.
        return "RegionWeightInfoDTO{" +
                "regionId='" + regionId + '\'' +
                ", weight=" + weight +
                '}';
    }
}
