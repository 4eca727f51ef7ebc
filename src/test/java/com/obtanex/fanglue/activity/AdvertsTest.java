package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 24: the advert counts down and closes; the advert page's scan hands the download to DownloadTask, which writes the APK. */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void advertCountsDownAndCloses() throws Exception {
		AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
		TextView count = (TextView) advert.findViewById(R.id.advert_point_num);
		// the timer ticks in real time: show, 3, 2, 1
		MineTests.await(() -> "1".equals(count.getText().toString()));
		assertEquals(View.VISIBLE, count.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(advert.isFinishing());
	}

	@Test
	public void advertPageDownloadsTheApp() throws Exception {
		MineTests.logIn("1001");
		String url = "http://h5.norvavo.com/advert/2.html";
		ActivityAdverDetail detail = Robolectric.buildActivity(ActivityAdverDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityAdverDetail.class)
						.putExtra("intent_data", url).putExtra("intent_title", "新人礼")).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.adver_detail_webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		JSONObject user = new JSONObject(Pages.call(web, "getUserInfo", null).getString("responseData"));
		assertEquals("1001", user.getString("userId"));

		// 页面的扫码按钮: 扫到下载二维码, 扫码页返回下载地址, 交给DownloadTask
		Pages.call(web, "onImageClick", new JSONObject("{\"tKey\":\"2\",\"tType\":\"210\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent scan = MineTests.started(detail, ActivityCapture.class);
		// what the scan page answers on the app's download code (ActivityCapture.handleDecode)
		String apk = "http://wap.shop.example/com.shop.apk";
		shadowOf(detail).receiveResult(scan, 2003, new Intent().putExtra("download_url", apk));
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress.isShowing());
		assertEquals("正在更新", shadowOf(progress).getTitle().toString());
		// 下载线程写文件; 主线程未处理完成消息前 (安装前的签名检查会删掉这个未签名的包) 文件还在
		byte[] served = HttpRequester.fetchBytes(apk);
		File file = new File(Environment.getExternalStorageDirectory(), "updateAPK/apkName.apk");
		long end = System.currentTimeMillis() + 10000;
		while (file.length() < served.length && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
		MineTests.await(() -> !progress.isShowing());
		assertNull(ShadowToast.getLatestToast());
	}
}
