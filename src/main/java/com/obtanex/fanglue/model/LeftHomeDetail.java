/*
 * Holds one left-side home detail entry with an int id and String image URL, linked id and
 * recommend type. It has the same four fields as HomeDetailApps but does not implement
 * Serializable, so default serialization of an instance fails.
 */
package com.obtanex.fanglue.model;

public class LeftHomeDetail {
    private int id;
    private String imgUrl;
    private String linkedId;
    private String recommendType;
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public String getLinkedId() {
        return linkedId;
    }
    
    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }
    
    public String getRecommendType() {
        return recommendType;
    }
    
    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }
    
    @Override
    public String toString() {
        return "LeftHomeDetail [id=" + id + ", imgUrl=" + imgUrl + ", linkedId=" + linkedId + ", recommendType="
                + recommendType + "]";
    }
}
