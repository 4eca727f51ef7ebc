/*
 * Shows the picked images from BitmapLoader.bitmapList as swipeable pages, one ImageView each,
 * built once in onCreate and handed to GalleryPagerAdapter. Back, delete and finish are separate
 * listeners that use this activity's package-private fields, and GalleryPageListener receives the
 * pager's page changes.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.ImageItem;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;
import com.obtanex.fanglue.zoom.ViewPagerFixed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 预览已选图片 (BitmapLoader.bitmapList), 可删除当前显示的一张
 */
public class GalleryActivity extends Activity {

	Intent intent;
	Context context;
	ViewPagerFixed pager;
	GalleryPagerAdapter adapter;
	/**
	 * The same list object the pager adapter pages through; its order matches bitmapList.
	 */
	ArrayList<View> imageViews = new ArrayList<View>();
	int currentPosition = 0;
	Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		context = this;
		intent = getIntent();
		StringResources.init(this);
		findViewById(R.id.gallery_back).setOnClickListener(new OpenImageFileFromGalleryListener(this));
		findViewById(R.id.gallery_del).setOnClickListener(new DeleteImageListener(this));
		finishButton = (Button) findViewById(R.id.gallery_send);
		finishButton.setOnClickListener(new ReturnHomeListener(this));
		// Label shows picked count over MaxSelectConfig.maxCount.
		finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/"
				+ MaxSelectConfig.maxCount + ")");
		pager = (ViewPagerFixed) findViewById(R.id.gallery_pager);
		pager.setOnPageChangeListener(new GalleryPageListener(this));
		// Pages are built once, in selection order, before the adapter is set.
		for (int i = 0; i < BitmapLoader.bitmapList.size(); i++) {
			addPage((ImageItem) BitmapLoader.bitmapList.get(i));
		}
		adapter = new GalleryPagerAdapter(this, imageViews);
		pager.setAdapter(adapter);
	}

	private void addPage(ImageItem item) {
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(new ViewPagerFixed.LayoutParams());
		// A decode failure is only logged; the page is still added with no bitmap, so page
		// positions keep matching bitmapList.
		try {
			imageView.setImageBitmap(BitmapLoader.decodeBitmap(item.imagePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
		imageViews.add(imageView);
	}
}
