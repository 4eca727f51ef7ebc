/*
 * Files a return for a received order and checks what the backend records. The returns list is a
 * WebView whose URL must carry the user id. A call to its insertToExchangeGoods function with the
 * order's product opens ActivityReturn. There the return-goods option, a quantity of 1, a photo
 * and a reason must all be set before submit becomes clickable. The recorded return is then
 * compared field by field. Finally, calls from the same list page open the progress list and the
 * detail page for the return's id.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
 * From the returns page a received order's product is returned with a reason, a quantity
 * and a photo; the stand-in keeps the return, and its progress pages load.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void fileReturnAndQueryProgress() throws Exception {
		// User 1001 and order 9002 are set up here; the URLs and backend lookups below use these
		// ids.
		MineTests.logIn("1001");
		EvaluateTest.receivedOrder(backend, "9002");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityReturnAll.class)
				.putExtra("intent_userid", "1001").putExtra("intent_username", "zhangsan");
		ActivityReturnAll all = Robolectric.buildActivity(ActivityReturnAll.class, open).setup().get();
		WebView page = (WebView) all.findViewById(R.id.return_all_webview);
		// The list page URL is built from the intent_userid extra.
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("module=ybee/return&userId=1001"));
		Pages.loaded(page);
		Pages.call(page, "insertToExchangeGoods", new JSONObject("{data:{orderId:'9002',productId:'530',"
				+ "pic:'upload/product/530.jpg',productName:'智能电饭煲 4L',num:'2',canHhNum:'1',canThNum:'1'}}"));
		ActivityReturn ret = MineTests.next(all, ActivityReturn.class);

		View submit = ret.findViewById(R.id.return_submit_btn);
		// Submit stays unclickable until the form is complete.
		assertFalse(submit.isClickable());
		ret.findViewById(R.id.return_return_goods_tv).performClick();
		// After one click on reduce, the quantity must read 1, which the backend must then record
		// as productNum.
		ret.findViewById(R.id.return_ivReduce).performClick();
		assertEquals("1", ret.quantityEt.getText().toString());
		EvaluateTest.pickPhoto(ret, ret.pic1Iv, 0xff3366cc);
		// The photo upload runs in the background; the delete icon becoming visible and the dialog
		// closing mark it done.
		MineTests.await(() -> ret.deletePic1Iv.getVisibility() == View.VISIBLE && !ret.loadingDialog.isShowing());
		((EditText) ret.findViewById(R.id.return_content_et)).setText("内胆有划痕");
		assertTrue(submit.isClickable());
		submit.performClick();
		MineTests.await(ret::isFinishing);

		JSONObject filed = backend.state().find("returns", "orderId", "9002");
		// "0" is the type recorded for the return-goods option clicked above.
		assertEquals("0", filed.getString("type"));
		assertEquals("内胆有划痕", filed.getString("cases"));
		assertEquals(1, filed.getInt("productNum"));
		// The image URL must equal the path of the first upload the backend recorded, tying the
		// photo to this return.
		assertEquals(backend.state().list("uploads").getJSONObject(0).getString("path"),
				filed.getJSONArray("images").getJSONObject(0).getString("imgUrl"));

		// 进度查询: 进度页 (商城网页) 点一条退换货, 打开它的进度页
		Pages.call(page, "insertToreturnProgress", "");
		// The list page is reused, so the progress screen is started from ActivityReturnAll.
		ActivityProgressQuery progress = MineTests.next(all, ActivityProgressQuery.class);
		WebView progressPage = (WebView) progress.findViewById(R.id.progress_query_webview);
		assertTrue(shadowOf(progressPage).getLastLoadedUrl().endsWith("module=ybee/returnProgress&userId=1001"));
		Pages.loaded(progressPage);
		String id = filed.getString("id");
		// The detail page URL is built from the recorded return's id, passed as the call's
		// argument.
		Pages.call(progressPage, "insertToreturnProgressstep", id);
		ActivityProgressQueryDetail detail = MineTests.next(progress, ActivityProgressQueryDetail.class);
		WebView detailPage = (WebView) detail.findViewById(R.id.progress_query_detail_webview);
		assertTrue(shadowOf(detailPage).getLastLoadedUrl().endsWith("module=ybee/returnProgressstep&id=" + id));
	}
}
