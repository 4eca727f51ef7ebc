/*
 * Holds one home product listing: an id, name, search image, team and type ids, three double
 * prices and a start and end time held as longs. Every setter stores its value as given and every
 * getter returns it unchanged, so no method compares or combines fields. The class is
 * Serializable, so its primitive and String fields are written by default serialization.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class HomeProductApps implements Serializable {
    /**
     * price, moblieAgioPrice and mobliePrice are doubles, so a value such as 19.9 is kept in
     * binary floating point and prints through toString as price=19.9.
     */
    private double price;
    private int id;
    private String productName;
    private String searchPic;
    private int teamId;
    private int typeId;
    private long moblieAgioEnd;
    
    public double getPrice() {
        return price;
    }
    
    public void setPrice(double price) {
        this.price = price;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    /**
     * moblieAgioEnd and moblieAgioStart are set separately, and nothing checks that start is not
     * after end; both default to 0.
     */
    public void setMoblieAgioEnd(long moblieAgioEnd) {
        this.moblieAgioEnd = moblieAgioEnd;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public int getId() {
        return id;
    }
    
    /**
     * Setting moblieAgioPrice changes neither price nor mobliePrice; the three prices are
     * independent.
     */
    public void setMoblieAgioPrice(double moblieAgioPrice) {
        this.moblieAgioPrice = moblieAgioPrice;
    }
    
    /**
     * teamId and typeId can be set but have no getters here, so they can only be read through
     * toString.
     */
    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
    
    public void setMoblieAgioStart(long moblieAgioStart) {
        this.moblieAgioStart = moblieAgioStart;
    }
    
    public void setSearchPic(String searchPic) {
        this.searchPic = searchPic;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setMobliePrice(double mobliePrice) {
        this.mobliePrice = mobliePrice;
    }
    
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
    
    public String getSearchPic() {
        return searchPic;
    }
    
    public long getMoblieAgioEnd() {
        return moblieAgioEnd;
    }
    
    public long getMoblieAgioStart() {
        return moblieAgioStart;
    }
    
    public double getMoblieAgioPrice() {
        return moblieAgioPrice;
    }
    
    public double getMobliePrice() {
        return mobliePrice;
    }
    
    /**
     * Lists all ten fields, including the three declared after this method, because field order
     * does not affect access within the class.
     */
    @Override
    public String toString() {
        return "HomeProductApps [price=" + price + ", id=" + id + ", productName=" + productName
                + ", searchPic=" + searchPic + ", teamId=" + teamId + ", typeId=" + typeId + ", moblieAgioEnd="
                + moblieAgioEnd + ", moblieAgioStart=" + moblieAgioStart + ", moblieAgioPrice=" + moblieAgioPrice
                + ", mobliePrice=" + mobliePrice + "]";
    }
    
    private long moblieAgioStart;
    private double moblieAgioPrice;
    private double mobliePrice;
}
