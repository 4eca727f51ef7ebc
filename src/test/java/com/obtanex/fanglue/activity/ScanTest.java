/*
 * Tests the QR scanner under Robolectric. The first test opens ActivityCapture and builds a
 * landscape NV21 preview frame. Its luminance plane holds a ZXing-encoded QR code, placed inside
 * the scanner's crop rectangle and rotated to match the portrait screen. The frame goes through
 * the shadow camera's preview callback, and ActivityAfterScan must receive and load the scanned
 * text. The second test opens the scanner from a native home screen and from two WebView screens.
 * For each, scanDownloads checks that a cancelled scan is ignored and that an app download result
 * writes a file matching the served bytes, without a toast.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The scan screen opens the camera (Robolectric's), a preview frame holding a QR code made
 * by ZXing is decoded, and the scanned text opens ActivityAfterScan; the app's download code goes
 * back to the screen that opened the scanner, which downloads the app.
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
		// Called directly so the camera is opened before the resolution and the camera field are
		// read below.
		capture.surfaceCreated(preview.getHolder());

		// 相机的一帧 (横向, NV21): 扫描框里是二维码
		String text = "http://h5.shop.example/scan/welcome.htm";
		Point size = capture.getCameraManager().getCameraResolution();
		Rect crop = capture.getCropRect();
		// The code is a square with the crop's shorter side, anchored at the crop's top-left
		// corner.
		int side = Math.min(crop.width(), crop.height());
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		// NV21 is a full-size Y plane followed by a half-size interleaved VU plane, so it takes
		// width*height*3/2 bytes; for example, 1920x1080 gives 3,110,400. Only the Y plane is
		// written, and the chroma bytes stay 0.
		byte[] frame = new byte[size.x * size.y * 3 / 2];
		for (int y = 0; y < size.y; y++) {
			for (int x = 0; x < size.x; x++) {
				// 竖屏上的点 (col, row) 在横向的帧里是 (row, size.y - 1 - col)
				int col = size.y - 1 - y;
				int row = x;
				int qx = col - crop.left;
				int qy = row - crop.top;
				// Pixels outside the code stay white (255), which gives the decoder a quiet zone;
				// dark modules get luminance 0.
				boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
				frame[x + y * size.x] = (byte) (dark ? 0 : 255);
			}
		}
		// The camera is read from the manager's private field named camera, so its shadow can
		// deliver the frame as a preview callback.
		Camera camera = ReflectionHelpers.getField(capture.getCameraManager(), "camera");
		shadowOf(camera).invokePreviewCallback(frame);

		// Decoding does not finish synchronously, so the test polls until an activity start is
		// recorded.
		MineTests.await(() -> shadowOf(capture).peekNextStartedActivity() != null);
		ActivityAfterScan after = MineTests.next(capture, ActivityAfterScan.class);
		assertEquals(text, after.getIntent().getStringExtra("intent_data"));
		assertEquals(text, shadowOf((WebView) after.findViewById(R.id.after_scan_webview)).getLastLoadedUrl());
	}

	@Test
	public void homeAndPagesDownloadTheScannedApp() throws Exception {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Each screen opens the scanner its own way: a native button here, and the page's
		// onImageClick call for the two WebView screens.
		home.findViewById(R.id.homepage_scan).performClick();
		scanDownloads(home);

		_HomePageActivity webHome = Robolectric.buildActivity(_HomePageActivity.class).setup().get();
		pageScans(loaded((WebView) webHome.findViewById(R.id._webView)));
		scanDownloads(webHome);

		PublicActivity page = Robolectric.buildActivity(PublicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				PublicActivity.class).putExtra("url", "http://h5.norvavo.com/app/notice.html")).setup().get();
		pageScans(loaded((WebView) page.findViewById(R.id.webView)));
		scanDownloads(page);
	}

	/**
	 * Marks the page as loaded and returns the same WebView, so the call can be nested.
	 */
	private static WebView loaded(WebView web) {
		Pages.loaded(web);
		return web;
	}

	/** The loaded page's scan button (onImageClick, tType 210). */
	static void pageScans(WebView web) throws Exception {
		Pages.call(web, "onImageClick", new JSONObject("{\"tKey\":\"2\",\"tType\":\"210\"}"));
		// Runs the work posted to the main looper, so the scanner start is recorded before
		// scanDownloads looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The screen opened the scanner: backing out of it does nothing; the app's download code, which
	 * the scanner hands back (result 2003 and the address), starts the download.
	 */
	static void scanDownloads(Activity screen) throws Exception {
		// The intent that started ActivityCapture is reused both to build the capture screen and
		// to deliver results back as the reply to that request.
		Intent scan = MineTests.started(screen, ActivityCapture.class);
		// Captured before any result, so the progress dialog can be told apart from any earlier
		// dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// A cancelled result carries a null data intent, which the screen must accept without
		// failing.
		shadowOf(screen).receiveResult(scan, Activity.RESULT_CANCELED, null);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ActivityCapture capture = Robolectric.buildActivity(ActivityCapture.class, scan).setup().get();
		// handleDecode with the download address sets the capture screen's result code and intent,
		// which are then passed on to the opening screen.
		capture.handleDecode(new Result("http://www.shop.example/app_download.html", null, null, null), null);
		shadowOf(screen).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, progress);
		assertEquals("正在更新", shadowOf(progress).getTitle().toString());
		// 下载线程写文件; 主线程未处理完成消息前 (安装前的签名检查会删掉这个未签名的包) 文件还在
		byte[] served = HttpRequester.fetchBytes(shadowOf(capture).getResultIntent().getStringExtra("download_url"));
		File file = new File(Environment.getExternalStorageDirectory(), "updateAPK/apkName.apk");
		// Polls for up to 10 seconds until the file is at least as long as the served bytes; the
		// content check follows.
		long end = System.currentTimeMillis() + 10000;
		while (file.length() < served.length && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
		// The toast count is taken before the dialog closes, so a toast shown at completion would
		// fail the final check.
		int toasts = ShadowToast.shownToastCount();
		MineTests.await(() -> !progress.isShowing());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}
}
