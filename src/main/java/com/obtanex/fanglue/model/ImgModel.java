/*
 * Holds an image record with credit, ident and image ids, a customer id, a user id and a path.
 * Only imgPath can be read and written through methods, and toString prints all six fields.
 */
package com.obtanex.fanglue.model;

public class ImgModel {

    private int creditId;
    private String custId;
    private int identId;
    private int imgId;
    private String imgPath;
    private String userId;
    
    public String getImgPath() {
        return imgPath;
    }
    
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
    
    @Override
    public String toString() {
        return "ImgModel [creditId=" + creditId + ", custId=" + custId + ", identId=" + identId + ", imgId=" + imgId
                + ", imgPath=" + imgPath + ", userId=" + userId + "]";
    }

}
