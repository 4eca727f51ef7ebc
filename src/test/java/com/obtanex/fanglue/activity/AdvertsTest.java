/*
 * Runs the advert screen until its countdown shows 1, then advances the main looper past the
 * close. The second test opens the advert detail page, checks that the bridge reports the
 * logged-in user, and reuses the scan steps from ScanTest for the download.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The advert counts down and closes; the advert page's scan hands the download to DownloadTask. */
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
		// Moves the main looper's clock on by five seconds, so the closing work posted after the
		// last tick runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(advert.isFinishing());
	}

	@Test
	public void advertPageDownloadsTheApp() throws Exception {
		// Logging in first gives getUserInfo a user to report.
		MineTests.logIn("1001");
		String url = "http://h5.norvavo.com/advert/2.html";
		ActivityAdverDetail detail = Robolectric.buildActivity(ActivityAdverDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityAdverDetail.class)
						.putExtra("intent_data", url).putExtra("intent_title", "新人礼")).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.adver_detail_webview);
		// The detail screen loads the address from intent_data unchanged.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		// getUserInfo answers with a JSON string inside responseData, so it is parsed a second
		// time.
		JSONObject user = new JSONObject(Pages.call(web, "getUserInfo", null).getString("responseData"));
		assertEquals("1001", user.getString("userId"));

		// 页面的扫码按钮: 取消扫码什么也不做; 扫到下载二维码, 扫码页返回下载地址, 交给DownloadTask
		ScanTest.pageScans(web);
		ScanTest.scanDownloads(detail);
	}
}
