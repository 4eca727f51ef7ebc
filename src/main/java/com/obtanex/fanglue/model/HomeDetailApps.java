/*
 * Holds one home-page detail entry as an int id plus three Strings, and is Serializable so it can
 * be written out with default serialization. linkedId is a String here, so any linked key is kept
 * as text with no parsing.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class HomeDetailApps implements Serializable {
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
    
    /**
     * Prints all four fields; a fresh instance shows id=0 and null for each String.
     */
    @Override
    public String toString() {
        return "HomeDetailApps [id=" + id + ", imgUrl=" + imgUrl + ", linkedId=" + linkedId + ", recommendType="
                + recommendType + "]";
    }
}
