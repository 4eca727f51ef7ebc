package com.obtanex.fanglue.model;

/**
 * Holds three independent Strings. Nothing requires primary to be set before secondary or
 * tertiary, and null is accepted for each.
 */
public class Triplet {

	public String getTertiary() {
		return tertiary;
	}

	public void setTertiary(String tertiary) {
		this.tertiary = tertiary;
	}

	public String getPrimary() {
		return primary;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public String getSecondary() {
		return secondary;
	}

	public void setSecondary(String secondary) {
		this.secondary = secondary;
	}

	private String tertiary;
	private String primary;
	private String secondary;
}
