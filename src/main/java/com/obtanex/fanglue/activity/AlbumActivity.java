/*
 * Lists every image from MediaStore in a selectable grid and, while reading them, groups them by
 * bucket name into the static folderList that the folder screen reads. Selection is held in the
 * shared BitmapLoader.bitmapList. The back, cancel, preview and finish buttons and the grid toggle
 * are handled by separate listener classes that reach back into this activity's package-private
 * fields. A receiver for "data.broadcast.action" is registered in onCreate and unregistered in
 * onDestroy. onRestart rereads the shared selection so changes made on other screens show when the
 * user returns.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.ToggleGridAdapter;
import com.obtanex.fanglue.common.AlbumFolder;
import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.ImageCacheActivity;
import com.obtanex.fanglue.common.ImageItem;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册: 设备上的全部图片 (MediaStore), 可选至多MaxSelectConfig.maxCount张; 按文件夹分组的
 * folderList供文件夹界面(ImageFile)使用
 */
public class AlbumActivity extends ImageCacheActivity {

	/** 按文件夹分组的图片 */
	public static List<AlbumFolder> folderList = new ArrayList<AlbumFolder>();

	/**
	 * All images in the order the cursor returned them; the grid adapter is given this same list.
	 */
	ArrayList<ImageItem> dataList;
	ToggleGridAdapter gridAdapter;
	Button finishButton;
	private Button previewButton;
	Intent intent;
	Context context;
	private RefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		context = this;
		intent = getIntent();
		StringResources.init(this);
		refreshReceiver = new RefreshReceiver(this);
		// Registered as not exported, so other apps cannot deliver this broadcast to it; onDestroy
		// must unregister it.
		registerReceiver(refreshReceiver, new IntentFilter("data.broadcast.action"), Context.RECEIVER_NOT_EXPORTED);
		// loadImages must run before initView, because initView hands dataList to the grid
		// adapter.
		loadImages();
		initView();
	}

	/** 从MediaStore读出所有图片, 同时按所在文件夹分组 */
	private void loadImages() {
		dataList = new ArrayList<ImageItem>();
		// LinkedHashMap keeps folders in the order their first image appeared, e.g. images in
		// buckets A, B, A give folders A then B, with A holding two images.
		Map<String, AlbumFolder> folders = new LinkedHashMap<String, AlbumFolder>();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, null);
		// query can return null; then dataList and folderList stay empty and the grid shows its
		// empty view.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ImageItem item = new ImageItem();
				item.imageId = cursor.getString(0);
				item.imagePath = cursor.getString(1);
				String bucket = cursor.getString(2);
				AlbumFolder folder = folders.get(bucket);
				if (folder == null) {
					folder = new AlbumFolder();
					folder.folderName = bucket;
					folder.imageList = new ArrayList<ImageItem>();
					folders.put(bucket, folder);
				}
				folder.imageList.add(item);
				dataList.add(item);
			}
			cursor.close();
		}
		// folderList is replaced on every load rather than added to, so folders never pile up
		// across loads.
		folderList = new ArrayList<AlbumFolder>(folders.values());
	}

	private void initView() {
		findViewById(R.id.album_back).setOnClickListener(new OpenImageFileListener(this));
		findViewById(R.id.album_cancel).setOnClickListener(new ClearSelectionListener(this));
		previewButton = (Button) findViewById(R.id.album_preview);
		previewButton.setOnClickListener(new OpenGalleryListener(this));
		finishButton = (Button) findViewById(R.id.album_finish);
		finishButton.setOnClickListener(new AlbumFinishListener(this));
		GridView gridView = (GridView) findViewById(R.id.album_grid);
		gridAdapter = new ToggleGridAdapter(this, dataList, BitmapLoader.bitmapList);
		gridAdapter.setOnToggleListener(new ImageSelectListener(this));
		gridView.setAdapter(gridAdapter);
		TextView emptyView = (TextView) findViewById(R.id.album_empty);
		gridView.setEmptyView(emptyView);
		// Label ends in picked count over the limit, e.g. 2 picked with a limit of 9 gives (2/9).
		finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/"
				+ MaxSelectConfig.maxCount + ")");
		updateSelectState();
	}

	/** 取消选择item; 它原本已选时返回true */
	boolean removeSelected(ImageItem item) {
		if (BitmapLoader.bitmapList.contains(item)) {
			BitmapLoader.bitmapList.remove(item);
			return true;
		}
		return false;
	}

	void updateSelectState() {
		showSelectState(previewButton, finishButton);
	}

	/** 有已选图片时才可预览和完成 (相册和文件夹页共用) */
	static void showSelectState(Button previewButton, Button finishButton) {
		// Pressed and clickable both follow whether anything is picked, so an empty selection
		// turns off preview and finish together.
		boolean any = BitmapLoader.bitmapList.size() > 0;
		previewButton.setPressed(any);
		previewButton.setClickable(any);
		finishButton.setPressed(any);
		finishButton.setClickable(any);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Another screen may have changed the shared selection, so the label, the grid's check
		// marks and the button state are all refreshed.
		finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/"
				+ MaxSelectConfig.maxCount + ")");
		gridAdapter.notifyDataSetChanged();
		updateSelectState();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the receiver registered in onCreate does not
		// outlive the activity.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
