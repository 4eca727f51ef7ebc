/*
 * Holds one floor product entry with an id, image URL, display name, int price, product id, floor
 * type id and a String price. getPrice turns the int price into a String, and the String-typed
 * moblieAgioPrice is stored and returned unchanged.
 */
package com.obtanex.fanglue.model;

public class FloorProduct {
    
    private int id;
    private String imgUrl;
    
    public String getImgUrl() {
        return imgUrl;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public void setOuterName(String outerName) {
        this.outerName = outerName;
    }
    
    public void setPrice(int price) {
        this.price = price;
    }
    
    /**
     * Converts with String.valueOf, so setPrice(1999) makes this return "1999", and an instance
     * with no price set returns "0", never null.
     */
    public String getPrice() {
        return String.valueOf(price);
    }
    
    public String getOuterName() {
        return outerName;
    }
    
    public int getProductId() {
        return productId;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
    }
    
    /**
     * This price is a String and is not tied to the int price; setting one leaves the other as it
     * was.
     */
    public void setMoblieAgioPrice(String moblieAgioPrice) {
        this.moblieAgioPrice = moblieAgioPrice;
    }
    
    public String getMoblieAgioPrice() {
        return moblieAgioPrice;
    }
    
    /**
     * sfloorTypeId can be written but has no getter here; it can only be seen through toString.
     */
    public void setSfloorTypeId(int sfloorTypeId) {
        this.sfloorTypeId = sfloorTypeId;
    }
    
    @Override
    public String toString() {
        return "FloorProduct [id=" + id + ", imgUrl=" + imgUrl + ", outerName=" + outerName + ", price=" + price
                + ", productId=" + productId + ", sfloorTypeId=" + sfloorTypeId + ", moblieAgioPrice="
                + moblieAgioPrice + "]";
    }
    
    private String outerName;
    private int price;
    private int productId;
    private int sfloorTypeId;
    private String moblieAgioPrice;
}
