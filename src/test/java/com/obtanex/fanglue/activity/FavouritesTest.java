/*
 * Opens Mine's item 3 and checks the favourites WebView URL, the hide-loading bridge call, and
 * that opening a product passes its id and the user on to product details. It then builds the
 * instalments screen directly with a user id and an image URL and checks its URL and both loading
 * calls.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites from Mine (page, loading, open the product) and the instalments page. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void favouritesOpenTheProduct() throws Exception {
		MineTests.logIn("1001");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.onItemClick(null, null, 3, 0); // 收藏的商铺
		ActivityMyStore store = MineTests.next(mine, ActivityMyStore.class);
		WebView web = (WebView) store.findViewById(R.id.my_store_webview);
		assertEquals("http://h5.mall.example//index.htm?module=goods/collection&userId=1001",
				shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		Pages.call(web, "hideLoadding", null);
		assertFalse(store.loadingDialog.isShowing());
		// The product id arrives as the string "12" but must be passed on as the int extra 12, and
		// the call answers "0" in responseData.
		assertEquals("0", Pages.call(web, "insertTogoodsDetails", "12").getString("responseData"));
		Intent detail = MineTests.started(store, ActivityProDetail.class);
		assertEquals(12, detail.getIntExtra("productId", 0));
		assertEquals("1001", detail.getStringExtra("intent_userid"));

		// 我的分期, as the log-in screen opens it (page 6)
		ActivityMyStage stage = Robolectric.buildActivity(ActivityMyStage.class,
				new Intent(RuntimeEnvironment.getApplication(), ActivityMyStage.class)
						.putExtra("intent_data", "1001")
						.putExtra("intent_data1", "http://detail.store.example/upload/user/1001.png")).setup().get();
		// intent_data holds the user id and intent_data1 the user image URL; the image URL is
		// URL-encoded into userImgUrl, so ":" and "/" become %3A and %2F.
		web = (WebView) stage.findViewById(R.id.my_stage_webview);
		assertEquals("http://h5.mall.example//index.htm?module=ybee/myFenqi&userId=1001"
				+ "&userImgUrl=http%3A%2F%2Fdetail.store.example%2Fupload%2Fuser%2F1001.png", shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		Pages.call(web, "hideLoadding", null);
		Pages.call(web, "showLoadding", null);
		// Hide followed by show leaves the dialog showing, so a show after a hide is not ignored.
		assertTrue(stage.loadingDialog.isShowing());
	}
}
