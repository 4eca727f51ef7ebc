/*
 * Plain holder for one picture; isSelected starts false.
 */
package com.obtanex.fanglue.common;

/**
 * 相册中的一张图片
 */
public class ImageItem {

	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
