/*
 * Opens the categories screen, waits for its pager adapter, and checks that there is one left tab
 * and one page per category in the backend state. Clicking the second tab moves the pager. The
 * first grid item on page 0 opens the product list, whose bridge answers getInfoList with that
 * list's query.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The categories tab lists the stand-in's categories; a category opens its product list. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void categoryOpensItsProductList() throws Exception {
		ClassificateActivity classify = Robolectric.buildActivity(ClassificateActivity.class).setup().get();
		MineTests.await(() -> classify.pager.getAdapter() != null);
		// The count comes from the same categories collection the screen fetched, so the test
		// follows whatever the seed data holds.
		int count = backend.state().list("categories").length();
		assertEquals(count, ((ViewGroup) classify.findViewById(R.id.tools)).getChildCount());
		assertEquals(count, classify.pager.getAdapter().getCount());

		// 点左侧第二个分类: 右侧翻到它的页面
		((ViewGroup) classify.findViewById(R.id.tools)).getChildAt(1).performClick();
		// Idling runs the posted page change before the current item is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, classify.pager.getCurrentItem());

		// 第一个分类页的第一项 (子分类 11) 打开商品列表
		classify.pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, which
		// finds the fragment for page 0.
		GridView grid = (GridView) classify.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.goods_pager + ":0").getView()
				.findViewById(R.id.frament_gridview);
		// A null view with position 0 and id 0 is enough for the grid's item click listener.
		grid.performItemClick(null, 0, 0);
		ActivityCategoryDetail list = MineTests.next(classify, ActivityCategoryDetail.class);
		WebView webView = (WebView) list.findViewById(R.id.category_detail_webview);
		assertEquals("http://h5.shop.example//index.htm?module=goods/goodsList", shadowOf(webView).getLastLoadedUrl());
		HomeTest.pageLoaded(webView);
		JSONObject reply = HomeTest.pageSends(webView, "[{\"handlerName\":\"getInfoList\",\"callbackId\":\"cb_1\"}]");
		JSONObject info = new JSONObject(reply.getString("responseData"));
		// transCode EA065 and productType tell which query the list page will run.
		assertEquals("EA065", info.getString("transCode"));
		assertEquals(11, info.getInt("productType"));
	}
}
