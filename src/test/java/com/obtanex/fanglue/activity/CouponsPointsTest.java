/*
 * Drives Mine's list items 0 and 1 and the collect-points screen through Robolectric, checking
 * which screen each step starts, which URL each WebView loads and what each bridge call from the
 * page does on the native side. The flow goes from Mine to coupons, then its instructions link to
 * user info; then from Mine to the points page and on to its more page. A final collect call must
 * leave the credits and the sign time in the local user table.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupons' 说明 page; points from Mine (page, bill page, loading) and collecting the day's points. */
@RunWith(RobolectricTestRunner.class)
public class CouponsPointsTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void pointsPagesAndCollecting() throws Exception {
		MineTests.logIn("1001");
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // 只开得了清单里的页面
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// Item positions are indexes in Mine's list: 0 opens coupons and 1 the points page, so
		// reordering Mine's items breaks these taps.
		mine.onItemClick(null, null, 0, 0); // 优惠券, 它的说明页
		ActivityMyCoupons coupons = MineTests.next(mine, ActivityMyCoupons.class);
		coupons.findViewById(R.id.my_coupons_instructions_tv).performClick();
		MineTests.next(coupons, ActivityUserInfo.class);
		mine.onItemClick(null, null, 1, 0); // 积分
		ActivityIntegral integral = MineTests.next(mine, ActivityIntegral.class);
		WebView web = (WebView) integral.findViewById(R.id.integral_webview);
		assertEquals("http://h5.shop.example//index.htm?module=ybee/myPoints&userId=1001",
				shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		// hideLoadding answers with success_hideLoadding in responseData and must also close the
		// activity's loading dialog, which the next line checks.
		assertEquals("success_hideLoadding", Pages.call(web, "hideLoadding", null).getString("responseData"));
		assertFalse(integral.loadingDialog.isShowing());
		Pages.call(web, "insertTointegralMore", null);
		ActivityIntegralMore more = MineTests.next(integral, ActivityIntegralMore.class);
		assertEquals("http://h5.shop.example//index.htm?module=ybee/integralMore&userId=1001",
				shadowOf((WebView) more.findViewById(R.id.integral_more_webview)).getLastLoadedUrl());

		// 领取积分 (首页): 页面领取后, 积分和签到时间存入本地用户
		ActivityCollarIntegral collar = Robolectric.buildActivity(ActivityCollarIntegral.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityCollarIntegral.class)
						.putExtra("intent_userid", "1001")).setup().get();
		web = (WebView) collar.findViewById(R.id.collra_integral_webview);
		Pages.loaded(web);
		// getUserInfo returns the user as a JSON string inside responseData, so it is parsed a
		// second time to read userId.
		JSONObject user = new JSONObject(Pages.call(web, "getUserInfo", null).getString("responseData"));
		assertEquals("1001", user.getString("userId"));
		Pages.call(web, "dobroughtIntegral",
				new JSONObject("{\"data\":{\"CheckInTime\":\"2026-12-16 09:30\",\"num\":\"25\"}}"));
		// The collect call sends num as the string "25" but it is stored as the int credit 25,
		// while CheckInTime is kept as given for the last sign time.
		RequestResult saved = UserDao.getInstance(collar).query("table_userinfo");
		assertEquals(25, saved.getCredits());
		assertEquals("2026-12-16 09:30", saved.getLastSignTime());
	}
}
