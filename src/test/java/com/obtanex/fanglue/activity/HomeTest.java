/*
 * Covers the web home with its JavaScript bridge and update prompt, the native home with adverts,
 * floors, paging, the pinned column bar and refresh, the recommend picture links, and the
 * unread-message badge with polling notifications. The web test talks to the bridge through
 * pageLoaded and pageSends, which fire onPageFinished and answer the queue fetch the bridge makes
 * when the page moves to its queue URL. The native home tests change the backend state inside a
 * synchronized block before building or refreshing the screen.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.AppPrefs;
import com.obtanex.fanglue.model.HomeProductApps;
import com.obtanex.fanglue.service.PollingService;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.text.DecimalFormat;

/**
 * The home tab (web home, its bridge and the update check), the native home, the message
 * badge. Robolectric does not launch a TabActivity's tab contents, so each tab's screen is started
 * on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void webHomeBridgeAndUpdate() throws Exception {
		_HomePageActivity home = Robolectric.buildActivity(_HomePageActivity.class).setup().get();
		WebView webView = (WebView) home.findViewById(R.id._webView);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("http://h5.mall.example//home/index.html", shadow.getLastLoadedUrl());
		// Robolectric's WebView loads no page, so onPageFinished is fired by hand before any
		// bridge message.
		pageLoaded(webView);

		// A message with a callbackId gets a reply whose responseData is itself a JSON string,
		// here holding the request's transCode EA054.
		JSONObject reply = pageSends(webView,
				"[{\"handlerName\":\"getHomeProductRecommendationList\",\"callbackId\":\"cb_1\"}]");
		assertEquals("EA054", new JSONObject(reply.getString("responseData")).getString("transCode"));
		// The data field is a JSON string inside the message, hence the escaped quotes; the search
		// screen is started only after the main looper runs.
		pageSends(webView, "[{\"handlerName\":\"onImageClick\",\"data\":\"{\\\"tKey\\\":\\\"2\\\",\\\"tType\\\":208}\"}]");
		shadowOf(Looper.getMainLooper()).idle();
		MineTests.next(home, ActivitySearchRecord.class);

		// 服务端版本 1.1 比应用的 1.0 新: 弹出更新框, 确认后开始下载
		MineTests.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本:1.1", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming replaces the prompt with a new progress dialog; the identity check makes sure
		// the latest dialog is not the prompt itself.
		assertTrue(progress != dialog);
		// 下载完成才关闭进度框 (下载失败只提示网络断开)
		MineTests.await(() -> !progress.isShowing());
	}

	@Test
	public void nativeHomeShowsAdvertsAndFloorsAndRefreshes() throws Exception {
		// 第一层 24 件商品: 每页 20 件, 共两页
		synchronized (backend.state()) {
			JSONArray products = backend.state().list("floors").getJSONObject(0).getJSONArray("products");
			// Adds 20 products with ids 15 to 34 to the first floor, bringing it to the 24 of the
			// comment above: 20 on the first page and 4 on the second.
			for (int id = 15; id < 35; id++) {
				products.put(new JSONObject().put("id", id).put("productId", 532));
			}
		}
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		MineTests.await(() -> home.gridView.getAdapter() != null);
		int adverts = backend.state().findAll("adverts", "adverSign", "APPINDEXADVERT").size();
		assertEquals(adverts, home.advertList.size());
		assertEquals(adverts + 2, home.items.size());
		// The floor bar has one child per floor in the backend list.
		assertEquals(backend.state().list("floors").length(), home.radioContent.getChildCount());
		assertTrue(home.gridView.getAdapter().getCount() > 0);

		// 精品推荐: 每件商品显示自己的价格
		MineTests.await(() -> home.fineRecommend1Grid.getAdapter() != null);
		HomeProductApps first = (HomeProductApps) home.fineRecommend1Grid.getAdapter().getItem(0);
		// The product is looked up by the adapter item's id, and its moblieAgioPrice is shown with
		// two decimals after ¥, so 299 shows as ¥299.00.
		double price = backend.state().find("products", "id", String.valueOf(first.getId())).getDouble("moblieAgioPrice");
		View row = home.fineRecommend1Grid.getAdapter().getView(0, null, home.fineRecommend1Grid);
		assertEquals("¥" + new DecimalFormat("######0.00").format(price),
				((TextView) row.findViewById(R.id.horizontal_price_tv)).getText().toString());

		// 上拉加载第二页, 新的格子显示价格
		home.onLoadMore(home.refreshLayout);
		// After the first page gridList holds 20; the second page adds the other 4, giving 24 and
		// a last index of 23.
		MineTests.await(() -> home.gridList.size() == 24);
		View cell = home.gridView.getAdapter().getView(23, null, home.gridView);
		// That last cell is one of the added products, whose price is shown as 299.00 with no ¥
		// sign, unlike the recommend row.
		assertEquals("299.00", ((TextView) cell.findViewById(R.id.gd_price_iv)).getText().toString());

		// 滚过楼层栏: 栏目移到顶部固定; 点楼层: 栏目回原位, 显示该楼层商品
		home.onScrollChanged(home.heightBottom);
		assertTrue(home.columnScroll.getParent() == home.replaceLayout);
		home.radioContent.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.columnScroll.getParent() == home.columnLayout);
		assertEquals(home.floorList.get(1).getFloorProductList(), home.gridList);

		// 下拉刷新重新取首页数据
		synchronized (backend.state()) {
			// Removing one APPINDEXADVERT before the refresh makes the advert count drop by one,
			// which shows the refresh fetched the data again rather than keeping the old list.
			backend.state().remove("adverts",
					backend.state().findAll("adverts", "adverSign", "APPINDEXADVERT").get(0));
		}
		home.onRefresh(home.refreshLayout);
		MineTests.await(() -> home.advertList.size() == adverts - 1);
	}

	@Test
	public void recommendPicturesOpenTheirProducts() throws Exception {
		// 精品推荐第一组只有一张小图 (商品 531)
		synchronized (backend.state()) {
			// Removing index 1 from the first competitive group's detailApps leaves one small
			// picture, so fineRecommend1Count becomes 1 and that picture opens product 531.
			backend.state().object("homeSections").getJSONArray("competitive").getJSONObject(0)
					.getJSONArray("detailApps").remove(1);
		}
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		MineTests.await(() -> home.fineRecommend1Count == 1);
		home.fineRecommendPic12.performClick();
		assertEquals(531, MineTests.started(home, ActivityProDetail.class).getIntExtra("productId", -1));

		// 最新上架第一张图 (商品 537)
		home.latestShelvesPic1.performClick();
		assertEquals(537, MineTests.started(home, ActivityProDetail.class).getIntExtra("productId", -1));
	}

	@Test
	public void pollingPutsUnreadMessagesOnTheBadge() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		MineTests.logIn("1001");
		AppPrefs.setMessagePull(app, true);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("1001");
		// unreadMessageStatus is static and keeps its value across tests in the same JVM, so it is
		// reset before MainActivity checks for messages.
		MainActivity.unreadMessageStatus = -1;
		Robolectric.buildActivity(ClassificateActivity.class).setup();
		// pointImage is a static view of the classificate screen; it starts invisible and becomes
		// visible once MainActivity finds an unread message.
		assertEquals(View.INVISIBLE, ClassificateActivity.pointImage.getVisibility());
		Robolectric.buildActivity(MainActivity.class).setup();
		MineTests.await(() -> ClassificateActivity.pointImage.getVisibility() == View.VISIBLE);

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The alarm MainActivity scheduled carries the polling service intent, so the service is
		// built from the very intent the alarm would fire.
		Intent polling = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		ServiceController<PollingService> service = Robolectric.buildService(PollingService.class, polling).create();
		// Five start commands, yet exactly one notification is expected, so repeated polls must
		// not notify again for the same message.
		for (int i = 0; i < 5; i++) {
			service.startCommand(0, i);
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		MineTests.await(() -> shadowOf(notifications).size() == 1);
		Notification n = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("订单已发货", shadowOf(n).getContentTitle().toString());
	}

	/**
	 * Start of the script the bridge evaluates to hand a message to the page; pageSends strips it
	 * and the script's last two characters to leave the message JSON.
	 */
	private static final String SEND = "WebViewJavascriptBridge._handleMessageFromNative(";

	/** The WebView tells its client that the page has loaded. */
	static void pageLoaded(WebView webView) {
		shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
	}

	/** The page queues the messages and goes to the bridge URL; the bridge fetches the queue. */
	static JSONObject pageSends(WebView webView, String queue) throws Exception {
		ShadowWebView shadow = shadowOf(webView);
		WebViewClient client = shadow.getWebViewClient();
		// The bridge must claim the queue URL by returning true; it then asks the page for its
		// queue with evaluateJavascript, whose callback the test answers with the queue string.
		assertTrue(client.shouldOverrideUrlLoading(webView, "fanglue://__QUEUE_MESSAGE__"));
		shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(queue);
		String script = shadow.getLastEvaluatedJavascript();
		// Null means the bridge's last script was not a message to the page, so there is no reply
		// to parse.
		if (!script.startsWith(SEND)) {
			return null;
		}
		return new JSONObject(script.substring(SEND.length(), script.length() - 2));
	}
}
