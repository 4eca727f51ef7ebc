package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 22: the scan screen opens the camera (Robolectric's), a preview frame holding a QR code made
 * by ZXing is decoded, and the scanned text opens ActivityAfterScan.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void scanQrCodeOpensAfterScan() throws Exception {
		MineTests.logIn("1001");
		// 提示音 (raw/beep): Robolectric的MediaPlayer要知道它的长度
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ActivityCapture capture = Robolectric.buildActivity(ActivityCapture.class).setup().get();
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
		capture.surfaceCreated(preview.getHolder());

		// 相机的一帧 (横向, NV21): 扫描框里是二维码
		String text = "http://h5.shop.example/scan/welcome.htm";
		Point size = capture.getCameraManager().getCameraResolution();
		Rect crop = capture.getCropRect();
		int side = Math.min(crop.width(), crop.height());
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] frame = new byte[size.x * size.y * 3 / 2];
		for (int y = 0; y < size.y; y++) {
			for (int x = 0; x < size.x; x++) {
				// 竖屏上的点 (col, row) 在横向的帧里是 (row, size.y - 1 - col)
				int col = size.y - 1 - y;
				int row = x;
				int qx = col - crop.left;
				int qy = row - crop.top;
				boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
				frame[x + y * size.x] = (byte) (dark ? 0 : 255);
			}
		}
		Camera camera = ReflectionHelpers.getField(capture.getCameraManager(), "camera");
		shadowOf(camera).invokePreviewCallback(frame);

		MineTests.await(() -> shadowOf(capture).peekNextStartedActivity() != null);
		ActivityAfterScan after = MineTests.next(capture, ActivityAfterScan.class);
		assertEquals(text, after.getIntent().getStringExtra("intent_data"));
		assertEquals(text, shadowOf((WebView) after.findViewById(R.id.after_scan_webview)).getLastLoadedUrl());
	}
}
