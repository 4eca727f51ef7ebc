package com.obtanex.fanglue.model;

public class Keywords {
    
    private int askNums;
    /**
     * createTime and modifyTime are longs that start at 0, and setting one does not update the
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
    
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
    
    /**
     * sort is a String, so ordering by it compares text: "10" comes before "9".
     */
    public void setSort(String sort) {
        this.sort = sort;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setFlag(int flag) {
        this.flag = flag;
    }
    
    public void setExtra(String extra) {
        this.extra = extra;
    }
    
    /**
     * Leaves out modifyTime, priority, flag and extra, so instances that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "Keywords [askNums=" + askNums + ", createTime=" + createTime + ", creatorId=" + creatorId + ", id="
                + id + ", keyWord=" + keyWord + ", sort=" + sort + ", toUrl=" + toUrl + ", type=" + type + "]";
    }
    
    private long modifyTime;
    private String sort;
    private String toUrl;
    private int priority;
    private String type;
    private int flag;
    private String extra;
}
