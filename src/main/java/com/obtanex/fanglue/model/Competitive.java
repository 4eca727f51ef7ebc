/*
 * Groups three raw lists and a teamId as one Serializable value; the lists are stored and returned
 * by reference. The getter and setter pairs are independent, so setting one list leaves the other
 * two unchanged.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization also writes each object the lists hold, and it throws
 * NotSerializableException if any element is not Serializable.
 */
public class Competitive implements Serializable {
    
    private List homeDetailApps;
    private List homeProductApps;
    private List leftHomeDetails;
    private int teamId;
    
    public List getHomeDetailApps() {
        return homeDetailApps;
    }
    
    public void setHomeDetailApps(List homeDetailApps) {
        this.homeDetailApps = homeDetailApps;
    }
    
    public List getHomeProductApps() {
        return homeProductApps;
    }
    
    public void setHomeProductApps(List homeProductApps) {
        this.homeProductApps = homeProductApps;
    }
    
    public List getLeftHomeDetails() {
        return leftHomeDetails;
    }
    
    public void setLeftHomeDetails(List leftHomeDetails) {
        this.leftHomeDetails = leftHomeDetails;
    }
    
    @Override
    public String toString() {
        return "Competitive [homeDetailApps=" + homeDetailApps + ", homeProductApps=" + homeProductApps
                + ", leftHomeDetails=" + leftHomeDetails + ", teamId=" + teamId + "]";
    }
}
