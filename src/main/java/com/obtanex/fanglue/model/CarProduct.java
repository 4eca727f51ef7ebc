/*
 * Holds one group of cart entries: a raw products list plus boolean flags for selection, editing
 * and deletion that the caller toggles through setters. A fresh instance is selected but neither
 * editing nor marked for deletion.
 */
package com.obtanex.fanglue.model;

import java.util.List;

public class CarProduct {
    
    private long addTime;
    private int num;
    private List products;
    private int ptotalPrice;
    /**
     * Starts true, unlike the other two flags, so toString on a new instance shows
     * isGroupSelected=true, isEditing=false and isGroupDelete=false.
     */
    private boolean isGroupSelected = true;
    private boolean isEditing;
    private boolean isGroupDelete;
    
    public List getProducts() {
        return products;
    }
    
    public void setProducts(List products) {
        this.products = products;
    }
    
    /**
     * The parameter is named isSelected, but it is written to isGroupSelected, the same field that
     * isGroupSelected() returns.
     */
    public void setIsGroupSelected(boolean isSelected) {
        this.isGroupSelected = isSelected;
    }
    
    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
    
    public boolean isGroupSelected() {
        return isGroupSelected;
    }
    
    public void setIsGroupDelete(boolean isGroupDelete) {
        this.isGroupDelete = isGroupDelete;
    }
    
    public boolean isEditing() {
        return isEditing;
    }
    
    public boolean isGroupDelete() {
        return isGroupDelete;
    }
    
    @Override
    public String toString() {
        return "CarProduct [isGroupDelete=" + isGroupDelete + ", addTime=" + addTime + ", num=" + num + ", products="
                + products + ", ptotalPrice=" + ptotalPrice + ", isGroupSelected=" + isGroupSelected + ", isEditing="
                + isEditing + "]";
    }
}
