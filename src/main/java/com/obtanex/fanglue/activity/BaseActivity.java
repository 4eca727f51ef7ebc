/*
 * A shared base for the app's screens. Its title-bar helpers look up the left back image, middle
 * title and right button by id and quietly do nothing when the current layout lacks them, so they
 * only work after setContentView. Each created screen records itself in
 * UILApplication.currentActivity. Each resume reapplies the stored window brightness. A network
 * check reports whether any interface is connected.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.common.AppPrefs;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.RequestResult;

public abstract class BaseActivity extends Activity {
	/**
	 * The screen that listeners in this package open when they send the user home; it must be
	 * assigned before any of them run.
	 */
	public static Class homeClass;
	public static Bitmap placeholderBitmap = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected RequestResult userInfo;
	protected String pageTitle;

	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	protected final void bindBackButton() {
		// A finishing listener is wired in, so pressing the back arrow just closes this screen.
		setLeftBackButton(new FinishOnClickListener(this));
	}

	protected final void setLeftBackButton(View.OnClickListener l) {
		ImageView btn = (ImageView) findViewById(R.id.title_left_back);
		if (btn != null) {
			btn.setVisibility(View.VISIBLE);
			// The back arrow is made visible and given its drawable and listener here, so layouts
			// can ship it hidden.
			btn.setImageResource(R.drawable.imageview_click);
			btn.setOnClickListener(l);
		}
	}

	protected final void setMiddleTitle(String txt) {
		TextView tv = (TextView) findViewById(R.id.title_middle_text);
		if (tv != null) {
			// A null title becomes an empty string, clearing any text left from the layout.
			tv.setText(txt == null ? "" : txt);
		}
	}

	protected final void setRightButton(String txt, View.OnClickListener l) {
		TextView tv = (TextView) findViewById(R.id.title_right_button);
		if (tv != null) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(txt);
			tv.setOnClickListener(l);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The most recently created screen is recorded in a static field; a later screen's
		// onCreate overwrites it.
		UILApplication.currentActivity = this;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		float light = AppPrefs.getLight(this);
		// A stored value of -1 means no brightness is applied and the window keeps its current
		// level; any other value is pushed to the window on every resume.
		if (light != -1) {
			CommonUtils.setWindowBrightness(this, light);
			CommonUtils.log("-----亮度调节初始为----" + light);
		} else {
			CommonUtils.log("-----亮度调节初始为'-1'----");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	/**
	 * 判断网络是否连接
	 * 
	 */
	public boolean isNetworkConnected(Activity context) {

		// Only the application context of the passed activity is used to reach the connectivity
		// service.
		ConnectivityManager cm = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		if (null != cm) {

			NetworkInfo[] info = cm.getAllNetworkInfo();

			if (null != info && info.length > 0) {

				// Each network's state and type is logged, and the loop stops at the first
				// CONNECTED one; with no service, no entries or none connected, the result is
				// false.
				for (int i = 0; i < info.length; i++) {
					Log.i("===状态===", info[i].getState().toString());
					Log.i("===类型===", info[i].getTypeName());
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
