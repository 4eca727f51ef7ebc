/*
 * Holds page data as text and number fields: leng, orderId, productId, title, status, pic and
 * typeIds are Strings, and typeId and channelId are ints. It is Serializable, and every setter
 * stores its argument with no parsing or checks.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class HtmlModel implements Serializable {

    /**
     * leng is a String here; this class does not treat it as a number, so no length is computed or
     * compared.
     */
    private String leng;
    private String orderId;
    /**
     * productId is a String in this class, while the other models here store it as an int, so
     * values passed between them need converting.
     */
    private String productId;
    /**
     * typeId (int) and typeIds (String) are separate fields; setting one never changes or parses
     * into the other, and typeId has a setter but no getter here.
     */
    private int typeId;
    private String typeIds;
    private String title;
    private String status;
    private String pic;
    private int channelId;
    
    public String getLeng() {
        return leng;
    }
    
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
    
    public void setLeng(String leng) {
        this.leng = leng;
    }
    
    public String getOrderId() {
        return orderId;
    }
    
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public String getProductId() {
        return productId;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public String getPic() {
        return pic;
    }
    
    public void setPic(String pic) {
        this.pic = pic;
    }
    
    public String getTypeIds() {
        return typeIds;
    }
    
    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }
    
    public int getChannelId() {
        return channelId;
    }
    
    /**
     * Leaves out channelId, so two instances that differ only in channelId print the same.
     */
    @Override
    public String toString() {
        return "HtmlModel [leng=" + leng + ", orderId=" + orderId + ", productId=" + productId + ", typeId=" + typeId
                + ", typeIds=" + typeIds + ", title=" + title + ", status=" + status + ", pic=" + pic + "]";
    }
    
}
