package com.obtanex.fanglue.model;

/**
 * count and rank are ints that start at 0. caption, text, code and title start null and are set
 * independently.
 */
public class Badge {
	private int count;

	private String code;
	private String title;

	private String caption;
	private String text;


	public String getCaption() {
        return caption;
    }

    public void setCount(int count) {
		this.count = count;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getText() {
		return text;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setText(String text) {
		this.text = text;
	}

	private int rank;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
