/*
 * Holds one floor category: an id, a selected image and a not-selected image, a siteFloorId, and a
 * raw list of products for that floor. The list is stored and returned by reference, so callers
 * share it with this object.
 */
package com.obtanex.fanglue.model;

import java.util.List;

public class FloorType {
    
    private List floorProductList;
    private int id;
    /**
     * imgUrl and notSelImg are separate fields with separate accessors; setting one never fills
     * the other.
     */
    private String imgUrl;
    private String notSelImg;
    
    public List getFloorProductList() {
        return floorProductList;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public void setFloorProductList(List floorProductList) {
        this.floorProductList = floorProductList;
    }
    
    public int getId() {
        return id;
    }
    
    public void setSiteFloorId(int siteFloorId) {
        this.siteFloorId = siteFloorId;
    }
    
    public void setNotSelImg(String notSelImg) {
        this.notSelImg = notSelImg;
    }
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    public String getNotSelImg() {
        return notSelImg;
    }
    
    /**
     * For a standard list, the list's own toString prints each element's toString inside brackets,
     * so this output can be long when the floor holds many products.
     */
    @Override
    public String toString() {
        return "FloorType [floorProductList=" + floorProductList + ", id=" + id + ", imgUrl=" + imgUrl
                + ", notSelImg=" + notSelImg + ", signName=" + signName + ", siteFloorId=" + siteFloorId + "]";
    }
    
    private String signName;
    private int siteFloorId;
}
