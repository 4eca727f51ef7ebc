/*
 * Shows the folders in AlbumActivity.folderList as a grid through AlbumAdapter, which loads each
 * cover through this ImageCacheActivity and opens a folder on tap; cancel goes to
 * ClearAndExitClickListener.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.AlbumAdapter;
import com.obtanex.fanglue.common.ImageCacheActivity;

/**
 * 图片文件夹列表 (AlbumActivity.folderList), 点一个文件夹看它的图片
 */
public class ImageFile extends ImageCacheActivity {

	Context mContext;
	private AlbumAdapter folderAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_image_file);
		mContext = this;
		findViewById(R.id.image_file_cancel).setOnClickListener(new ClearAndExitClickListener(this));
		GridView gridView = (GridView) findViewById(R.id.image_file_grid);
		// AlbumAdapter casts its context to ImageCacheActivity, so it must be given this activity.
		folderAdapter = new AlbumAdapter(this);
		gridView.setAdapter(folderAdapter);
	}
}
