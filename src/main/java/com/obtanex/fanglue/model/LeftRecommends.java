/*
 * Holds one recommendation entry with a linked id, image URL, display name and a
 * rightRecommendType, all Strings. It is Serializable, and every field has its own getter and
 * setter with no checks.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class LeftRecommends implements Serializable {
    
    private String linkedId;
    private String imgUrl;
    private String outerName;
    
    public String getLinkedId() {
        return linkedId;
    }
    
    public void setLinkedId(String linkedId) {
        this.linkedId = linkedId;
    }
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public String getOuterName() {
        return outerName;
    }
    
    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }
    
    /**
     * Returns rightRecommendType, which is declared after toString; declaration order does not
     * affect access.
     */
    public String getRightRecommendType() {
        return rightRecommendType;
    }
    
    public void setRightRecommendType(String rightRecommendType) {
        this.rightRecommendType = rightRecommendType;
    }
    
    @Override
    public String toString() {
        return "LeftRecommends [linkedId=" + linkedId + ", imgUrl=" + imgUrl + ", outerName=" + outerName
                + ", rightRecommendType=" + rightRecommendType + "]";
    }
    
    private String rightRecommendType;
}
