package com.obtanex.fanglue.common;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载选项: the given drawable shows while loading, for an empty url and on failure.
 */
public class ImageOptionsFactory {

	public static DisplayImageOptions createOptions(int drawableId, boolean cacheInMemory,
			boolean cacheOnDisk) {
		return new DisplayImageOptions.Builder().showImageOnLoading(drawableId)
				.showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
				.cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).build();
	}
}
