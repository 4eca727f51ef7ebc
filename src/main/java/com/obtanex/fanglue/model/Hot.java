/*
 * Holds an id and name pair. The two-argument constructor sets both at once, and the no-argument
 * one leaves id at 0 and name null for the setters to fill.
 */
package com.obtanex.fanglue.model;

public class Hot {
    
    private String name;
    private int id;
    
    public Hot(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public Hot() {
    }
    
    public int getId() {
        return id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * new Hot(3, "x") prints Hot [id=3, name=x].
     */
    @Override
    public String toString() {
        return "Hot [id=" + id + ", name=" + name + "]";
    }
}
