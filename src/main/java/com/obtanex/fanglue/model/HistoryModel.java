/*
 * Links a product id and URL to a Product2 object for one history entry. All three fields are set
 * independently, so setProduct does not update productId or productUrl.
 */
package com.obtanex.fanglue.model;

public class HistoryModel {

    private int productId;
    private String productUrl;
    private Product2 product;
    
    public int getProductId() {
        return productId;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
    }
    
    public void setProduct(Product2 product) {
        this.product = product;
    }
    
    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
    
    public String getProductUrl() {
        return productUrl;
    }
    
    public Product2 getProduct() {
        return product;
    }
    
    /**
     * A null product prints as product=null; otherwise this calls the Product2's own toString.
     */
    @Override
    public String toString() {
        return "HistoryModel [productId=" + productId + ", productUrl=" + productUrl + ", product=" + product + "]";
    }
}
