/*
 * Follows a search from the category screen to a product page and checks the page against the
 * backend's product 550. The results WebView is played through HomeTest's helpers: the page sends
 * insertTogoodsDetails with 550, which starts ActivityProDetail. Choosing the second spec option
 * switches the page to product 551 (500ml). With a quantity of 2, that product goes into the cart,
 * then into the favourites, and the evaluation and question pages load URLs with pid=551.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A product found by search opens with the stand-in's name, price, evaluations and spec
 * options; a chosen spec and quantity go into the cart, the product into the favourites, and the
 * evaluation and question pages load for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void productOpensAndGoesIntoCartAndFavourites() throws Exception {
		// 主界面在 (角标等), 分类页进入搜索
		Robolectric.buildActivity(MainActivity.class).setup();
		Context app = RuntimeEnvironment.getApplication();
		// Gives the telephony service a fixed device id before any screen below asks for it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("T-01");
		// The user is stored after MainActivity is built but before the category screen, so the
		// search and product screens run as 1001.
		MineTests.logIn("1001");
		ClassificateActivity classify = Robolectric.buildActivity(ClassificateActivity.class).setup().get();
		classify.findViewById(R.id.classify_search_tv).performClick();
		ActivitySearchRecord search = MineTests.next(classify, ActivitySearchRecord.class);
		((EditText) search.findViewById(R.id.search_edittext)).setText("保温杯");
		search.findViewById(R.id.search_submit_tv).performClick();
		ActivityCategoryDetail list = MineTests.next(search, ActivityCategoryDetail.class);
		// 结果页发来消息: 打开商品 550
		WebView results = (WebView) list.findViewById(R.id.category_detail_webview);
		HomeTest.pageLoaded(results);
		// A raw message array, as the bridge would read it from the page's queue, asking to open
		// product 550.
		HomeTest.pageSends(results, "[{\"handlerName\":\"insertTogoodsDetails\",\"data\":\"550\",\"callbackId\":\"cb_1\"}]");
		ActivityProDetail detail = MineTests.next(list, ActivityProDetail.class);

		// The adapter is set only once the product data has arrived, which makes it the signal to
		// start checking text.
		MineTests.await(() -> detail.adapter != null);
		assertEquals("真空保温杯 350ml", detail.productNameTv.getText().toString());
		assertEquals("89.00", detail.promotionPriceTv.getText().toString());
		assertEquals("(2人评价)", detail.personsNumTv.getText().toString());
		assertEquals("50%", detail.praiseRateTv.getText().toString());

		// 选规格 500ml, 数量 2, 加入购物车
		detail.selectTv.performClick();
		// In the spec popup, the condition container's first child is a spec row; that row's
		// second child holds the option views.
		ViewGroup row = (ViewGroup) ((ViewGroup) detail.specifyPopup.findView(R.id.condition)).getChildAt(0);
		ViewGroup options = (ViewGroup) row.getChildAt(1);
		assertEquals(2, options.getChildCount());
		// Option index 1 is the 500ml spec, and choosing it renames the product on the page.
		options.getChildAt(1).performClick();
		assertEquals("真空保温杯 500ml", detail.productNameTv.getText().toString());
		detail.numEt.setText("2");
		// The popup total follows the quantity typed, so it reads 238.00 for two units.
		assertEquals("￥238.00", detail.popupPriceTv.getText().toString());
		detail.specifyPopup.findView(R.id.popup_specify_jion_shop_cart_tv).performClick();
		MineTests.await(() -> !detail.specifyPopup.isShowing());
		// Cart lines for a logged-in user are keyed by owner "u:" plus the user id.
		JSONObject line = backend.state().find("carts", "owner", "u:1001");
		// 551 rather than 550 shows that the chosen spec, not the searched product, was added.
		assertEquals("551", line.getString("productId"));
		assertEquals(2, line.getInt("num"));

		// 收藏
		detail.findViewById(R.id.pro_detail_collection).performClick();
		// isCollection turns 1 once the favourite request has been accepted.
		MineTests.await(() -> detail.isCollection == 1);
		assertNotNull(backend.state().find("favourites", "productId", "551"));

		// 评价页与提问页按商品加载
		detail.personsNumTv.performClick();
		ActivityProEvaluate evaluate = MineTests.next(detail, ActivityProEvaluate.class);
		assertTrue(shadowOf((WebView) evaluate.findViewById(R.id.pro_evaluate_webview)).getLastLoadedUrl()
				.endsWith("module=goods/goodsEvaluate&userId=1001&pid=551"));
		detail.findViewById(R.id.pro_detail_tiwen).performClick();
		ActivityProQuestion question = MineTests.next(detail, ActivityProQuestion.class);
		assertTrue(shadowOf((WebView) question.findViewById(R.id.pro_question_webview)).getLastLoadedUrl()
				.endsWith("module=goods/purchaseConsulting&userId=1001&pid=551"));
	}
}
