/*
 * Runs a barcode scanner: a camera preview on a SurfaceView, an animated scan line over a crop
 * box, and routing for each decoded text. onResume opens the camera at once if the surface exists;
 * otherwise surfaceCreated opens it once the surface appears. onPause releases it together with
 * the CaptureHandler, beep manager and inactivity timer, and hasSurface carries the surface state
 * across these calls. After opening, calculateFramingRect converts the crop box into preview
 * coordinates, read back through getCropRect. handleDecode sends product links to
 * ActivityProDetail, returns result 2003 for the app download page, and opens ActivityAfterScan
 * for everything else.
 */
package com.obtanex.fanglue.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.Result;
import com.norvavo.R;
import com.obtanex.fanglue.common.BeepManager;
import com.obtanex.fanglue.common.CameraManager;
import com.obtanex.fanglue.common.CaptureHandler;
import com.obtanex.fanglue.common.InactivityTimer;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;

import java.io.IOException;
import java.lang.reflect.Field;

public class ActivityCapture extends BaseActivity implements Callback,
		OnClickListener {

	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	private CaptureHandler captureHandler;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
	 * camera can open right away.
	 */
	private boolean hasSurface = false;
	private SurfaceView previewView = null;
	private CameraManager cameraManager;
	private ImageView scanLine;
	private RelativeLayout cropView;
	private RelativeLayout container;
	/**
	 * Stays null until a camera open succeeds.
	 */
	private Rect framingRect = null;
	private static final String TAG = ActivityCapture.class.getSimpleName();
	/**
	 * Read once in onCreate; its user id goes with product scans.
	 */
	private RequestResult userInfo;

	private void initCamera2(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// A late surface callback can arrive after the camera is already open; returning keeps the
		// existing driver and handler.
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// onResume and onPause both null the handler, so each resume gets a fresh
			// CaptureHandler here.
			if (captureHandler == null) {
				captureHandler = new CaptureHandler(this, cameraManager, 768);
			}
			// Needs the camera resolution, so it runs only after openDriver succeeds.
			calculateFramingRect();
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			showErrorDialog();
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			showErrorDialog();
		}
	}

	private void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage("相机打开出错，请稍后重试");
		builder.setPositiveButton("确定", new CaptureFinishListener(this));
		builder.setOnCancelListener(new CancelFinishListener(this));
		builder.show();
	}

	/**
	 * Maps the crop view's position inside the container to camera preview
	 * coordinates (the preview resolution is rotated, so x and y are swapped).
	 */
	private void calculateFramingRect() {
		int width = cameraManager.getCameraResolution().y;
		int height = cameraManager.getCameraResolution().x;
		int[] location = new int[2];
		cropView.getLocationInWindow(location);
		int cropLeft = location[0];
		// getLocationInWindow measures from the window top, and the status bar height is
		// subtracted from that top.
		int cropTop = location[1] - getStatusBarHeight();
		int cropViewWidth = cropView.getWidth();
		int cropViewHeight = cropView.getHeight();
		// 50 pixels come off each container side before scaling; a container 50 pixels or smaller
		// makes the divisor zero or negative.
		int containerWidth = container.getWidth() - 50;
		int containerHeight = container.getHeight() - 50;
		// Example: with a 1920x1080 preview, width is 1080; a container 1030 wide after the
		// subtraction and cropLeft 100 give x = 100*1080/1030 = 104 by integer division.
		int x = cropLeft * width / containerWidth;
		int y = cropTop * height / containerHeight;
		int frameWidth = cropViewWidth * width / containerWidth;
		int frameHeight = cropViewHeight * height / containerHeight;
		framingRect = new Rect(x, y, x + frameWidth, y + frameHeight);
	}

	/**
	 * Reads the internal status_bar_height dimension by reflection; any failure is printed and 0
	 * is returned, leaving the crop top unadjusted.
	 */
	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int statusBarHeightResId = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Null before the camera opens and after onPause.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Only the first callback opens the camera; the flag stays set until surfaceDestroyed.
		if (!hasSurface) {
			hasSurface = true;
			initCamera2(holder);
		}
	}

	public void handleDecode(Result rawResult, Bundle bundle) {
		inactivityTimer.onActivity();
		beepManager.playBeepAndVibrate();
		String scanResult = rawResult.getText();
		Log.i("-------sao---------", scanResult);
		// The product id is the text between the first '-' and the last '.', so a link ending in
		// productDetail-123.html yields 123.
		if (scanResult.contains("http://detail.shop.example/product/productDetail")) {
			String productId = scanResult.substring(scanResult.indexOf("-") + 1,
					scanResult.lastIndexOf("."));
			if (!TextUtils.isEmpty(productId)) {
				int id;
				try {
					// A non-numeric id is logged and the scan is dropped without navigating.
					id = Integer.parseInt(productId);
				} catch (NumberFormatException e) {
					Log.w(TAG, "Invalid product id: " + productId, e);
					return;
				}
				Intent intent = new Intent(ActivityCapture.this,
						ActivityProDetail.class);
				intent.putExtra("productId", id);
				intent.putExtra("intent_userid", userInfo.getUserId());
				startActivity(intent);
			}
		} else if (scanResult.contains("shop.example/app_download.html")) {
			// This intent is never started; setResult hands it to the caller's onActivityResult,
			// which reads download_url, and the scanner then closes.
			Intent intent = new Intent(ActivityCapture.this,
					HomePageActivity.class);
			intent.putExtra("download_url",
					"http://wap.shop.example/com.shop.apk");
			setResult(2003, intent);
			finish();
		} else {
			// Any other text, even plain words, is handed to ActivityAfterScan to load as a URL.
			Intent intent = new Intent(ActivityCapture.this,
					ActivityAfterScan.class);
			intent.putExtra("intent_data", scanResult);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv_capture:
			ActivityCapture.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The handler is stopped and dropped before the driver closes, so decoding ends before the
		// camera is released.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		// Without a surface, the callback added in onResume is removed so a later surfaceCreated
		// cannot open the camera while paused.
		if (!hasSurface) {
			previewView.getHolder().removeCallback(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new CameraManager on each resume means no camera state carries over from before the
		// pause.
		cameraManager = new CameraManager(getApplication());
		captureHandler = null;
		if (hasSurface) {
			initCamera2(previewView.getHolder());
		} else {
			previewView.getHolder().addCallback(this);
		}
		inactivityTimer.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Still comes before setContentView, which is where requestWindowFeature must be called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_capture);
		userInfo = UserDao.getInstance(this)
				.query("table_userinfo");

		previewView = (SurfaceView) findViewById(R.id.capture_preview);
		container = (RelativeLayout) findViewById(R.id.capture_container);
		cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		findViewById(R.id.back_iv_capture).setOnClickListener(this);

		// Moves the scan line from the parent's top to 90% of its height every 4.5 seconds; a
		// repeat count of -1 equals Animation.INFINITE.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0.9f);
		animation.setDuration(4500);
		animation.setRepeatCount(-1);
		scanLine.startAnimation(animation);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is reset; the camera itself is closed in onPause.
		hasSurface = false;

	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public Rect getCropRect() {
		return framingRect;
	}

}
