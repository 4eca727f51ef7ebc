/*
 * Holds one search keyword entry with counts, ids, two times, a sort value, a target URL, a type
 * and a channel. Only keyWord has a getter; every other field is written by its setter and can
 * only be read through toString.
 */
package com.obtanex.fanglue.model;

public class Keywords {
    
    /**
     * askNums and searchCount are separate ints; setting one does not increment or copy to the
     * other.
     */
    private int askNums;
    /**
     * createTime and operateTime are longs that start at 0, and setting one does not update the
     * other.
     */
    private long createTime;
    private int creatorId;
    private int id;
    private String keyWord;
    
    public String getKeyWord() {
        return keyWord;
    }
    
    public void setAskNums(int askNums) {
        this.askNums = askNums;
    }
    
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    
    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }
    
    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }
    
    /**
     * sort is a String here, so ordering by it compares text, not numbers.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    /**
     * toUrl is stored as given, with no URL check.
     */
    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
    
    /**
     * keyId is separate from id; each has its own setter, and neither derives the other.
     */
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }
    
    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    /**
     * Leaves out operateTime, keyId, searchCount and channel, so instances that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "Keywords [askNums=" + askNums + ", createTime=" + createTime + ", creatorId=" + creatorId + ", id="
                + id + ", keyWord=" + keyWord + ", sort=" + sort + ", toUrl=" + toUrl + ", type=" + type + "]";
    }
    
    private long operateTime;
    private String sort;
    private String toUrl;
    private int keyId;
    private String type;
    private int searchCount;
    private String channel;
}
