/*
 * Shows one folder's images in a selectable grid: the caller fills the static photoList, which
 * becomes dataList and the adapter's items, and passes the folder title in the "folderName" extra.
 * Selection lives in the shared BitmapLoader.bitmapList, and button state reuses
 * AlbumActivity.showSelectState. A receiver for "data.broadcast.action" is registered in onCreate
 * and removed in onDestroy. onRestart refreshes the count label, the check marks and the buttons.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.ToggleGridAdapter;
import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.ImageCacheActivity;
import com.obtanex.fanglue.common.ImageItem;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;

import java.util.ArrayList;

/**
 * 一个文件夹里的图片: photoList由文件夹列表在打开本页面前设好, 文件夹名在"folderName"
 */
public class ShowAllPhoto extends ImageCacheActivity {

	/** 要显示的文件夹图片 */
	public static ArrayList<ImageItem> photoList = new ArrayList<ImageItem>();
	/** 网格当前显示的图片 */
	public static ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();

	ToggleGridAdapter adapter;
	Button finishButton;
	private Button previewButton;
	Intent intent;
	Context context;
	private PhotoChangeReceiver changeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_show_all_photo);
		context = this;
		intent = getIntent();
		StringResources.init(this);
		changeReceiver = new PhotoChangeReceiver(this);
		registerReceiver(changeReceiver, new IntentFilter("data.broadcast.action"), Context.RECEIVER_NOT_EXPORTED);
		// dataList and photoList become the same list object, so the grid shows whatever photoList
		// held when this screen opened.
		dataList = photoList;
		((TextView) findViewById(R.id.show_all_title)).setText(intent.getStringExtra("folderName"));
		findViewById(R.id.show_all_back).setOnClickListener(new PhotoIntentClickListener(this, intent));
		findViewById(R.id.show_all_cancel).setOnClickListener(new PhotoClearClickListener(this));
		previewButton = (Button) findViewById(R.id.show_all_preview);
		previewButton.setOnClickListener(new PhotoGalleryClickListener(this));
		finishButton = (Button) findViewById(R.id.show_all_finish);
		finishButton.setOnClickListener(new PhotoFinishClickListener(this));
		GridView gridView = (GridView) findViewById(R.id.show_all_grid);
		// The adapter marks a tile as picked when bitmapList contains its item, so picks made in
		// the album screen show here too.
		adapter = new ToggleGridAdapter(this, dataList, BitmapLoader.bitmapList);
		adapter.setOnToggleListener(new PhotoSelectListener(this));
		gridView.setAdapter(adapter);
		gridView.setEmptyView(findViewById(R.id.show_all_empty));
		finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/"
				+ MaxSelectConfig.maxCount + ")");
		// Preview and finish start disabled unless something is already picked.
		refreshFinishState();
	}

	void refreshFinishState() {
		AlbumActivity.showSelectState(previewButton, finishButton);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/"
				+ MaxSelectConfig.maxCount + ")");
		adapter.notifyDataSetChanged();
		refreshFinishState();
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate.
		unregisterReceiver(changeReceiver);
		super.onDestroy();
	}
}
