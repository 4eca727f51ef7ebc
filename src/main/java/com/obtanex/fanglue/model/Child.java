/*
 * Holds one child record: numeric ids, a name, an image URL and publisher details, with public
 * access only to id, name and a set of setters. toString prints all twelve fields, so values that
 * were never set appear as 0 or null.
 */
package com.obtanex.fanglue.model;

public class Child {
    /**
     * custId is a long, while parentId, publisherId, sort and type are ints and proTeamId is a
     * String; each keeps the type it was declared with.
     */
    private long custId;
    private int id;
    private String imgUrl;
    private String isDisabled;
    private String mark;
    private String name;
    private int parentId;
    private String proTeamId;
    private int publisherId;
    private String publisherName;
    private int sort;
    private int type;
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public String getName() {
        return name;
    }
    
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setSort(int sort) {
        this.sort = sort;
    }
    
    public void setProTeamId(String proTeamId) {
        this.proTeamId = proTeamId;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }
    
    /**
     * String concatenation prints an unset String as "null", so a fresh instance shows name=null
     * and id=0.
     */
    @Override
    public String toString() {
        return "Child [custId=" + custId + ", id=" + id + ", imgUrl=" + imgUrl + ", isDisabled=" + isDisabled
                + ", mark=" + mark + ", name=" + name + ", parentId=" + parentId + ", proTeamId=" + proTeamId
                + ", publisherId=" + publisherId + ", publisherName=" + publisherName + ", sort=" + sort + ", type="
                + type + "]";
    }
}
