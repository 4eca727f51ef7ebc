/*
 * Holds one appraisal as plain fields filled through setters: an id, text content, a raw list of
 * images, a linked ProductInfo with a separate int productId, a score and two status Strings. Only
 * content, images, product and score can be read back through getters, and no method checks or
 * converts any value.
 */
package com.obtanex.fanglue.model;

import java.util.List;

public class Appraisal {
    private int appraisalId;
    private String content;
    private List images;
    private ProductInfo product;
    private int productId;
    private int score;
    private String evTypt;
    private String productStatus;

    public String getContent() {
        return content;
    }
    
    public void setAppraisalId(int appraisalId) {
        this.appraisalId = appraisalId;
    }
    
    /**
     * setProduct and setProductId write separate fields, so setting the ProductInfo leaves
     * productId as it was (0 on a fresh instance) until setProductId is called.
     */
    public void setProduct(ProductInfo product) {
        this.product = product;
    }
    
    public void setEvTypt(String evTypt) {
        this.evTypt = evTypt;
    }
    
    /**
     * Stores the caller's list reference and getImages returns that same reference, so changes
     * made to the list later show up here.
     */
    public void setImages(List images) {
        this.images = images;
    }
    
    public List getImages() {
        return images;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public ProductInfo getProduct() {
        return product;
    }
    
    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setScore(int score) {
        this.score = score;
    }
    
    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }
    
    public int getScore() {
        return score;
    }
    
    /**
     * The output starts with "AppraisalModel" and lists six fields, leaving out evTypt and
     * productStatus.
     */
    @Override
    public String toString() {
        return "AppraisalModel [appraisalId=" + appraisalId + ", content=" + content + ", images=" + images
                + ", product=" + product + ", productId=" + productId + ", score=" + score + "]";
    }
}
