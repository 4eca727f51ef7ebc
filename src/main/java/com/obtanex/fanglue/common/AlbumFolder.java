/*
 * Plain holder pairing a folder name with the images it contains.
 */
package com.obtanex.fanglue.common;

import java.util.List;

/**
 * 相册中的一个文件夹及其图片
 */
public class AlbumFolder {

	public String folderName;
	public List<ImageItem> imageList;
}
