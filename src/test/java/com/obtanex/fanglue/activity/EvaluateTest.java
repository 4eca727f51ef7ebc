/*
 * Builds a received order in the BackendRule state, opens the evaluate screen on it and follows
 * the page's call to the comment screen. There the test picks two album photos through the
 * pick-then-crop result chain, sets a rating and a text, and submits. The backend state must then
 * hold the appraisal and the order's new status, and the evaluate page must be told to refresh
 * once the comment screen's result is handed back.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A received order is evaluated from its 晒单 page: stars, text and two photos from the
 * album, uploaded; the evaluation is kept by the stand-in and the page is refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/** A received order ("4": to evaluate) of the user, for the after-sale jobs. */
	static void receivedOrder(BackendRule backend, String orderId) throws Exception {
		// One item of 2 units at "299.00" gives the totalMoney "598.00" (2 × 299.00); the total is
		// written by hand, so changing num or price does not change it.
		JSONObject item = new JSONObject().put("productId", 530).put("num", 2).put("price", "299.00");
		// orderId is stored as a number parsed from the string argument, so a non-numeric id
		// throws NumberFormatException; the owner is fixed to user 1001, the id the tests log in
		// as.
		backend.state().add("orders", new JSONObject().put("orderId", Integer.parseInt(orderId)).put("userId", "1001")
				.put("status", "4").put("totalMoney", "598.00").put("items", new JSONArray().put(item)));
	}

	/** Taps the photo cell, picks an image in the album and crops it: the screen uploads it. */
	static void pickPhoto(Activity screen, View cell, int color) {
		cell.performClick();
		// Idling the main looper lets the screen show its source-choice dialog before the test
		// looks for the 相册 entry in it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(MineTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
		ShadowActivity shadow = shadowOf(screen);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick result carries only a content URI; the screen answers it by starting a second
		// activity for result, which the next line takes as the crop request.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		// The crop answers with a 120×120 bitmap in the data extra; each call fills it with its
		// own color, so the two uploads differ.
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
	}

	@Test
	public void evaluateWithStarsTextAndPhotos() throws Exception {
		MineTests.logIn("1001");
		receivedOrder(backend, "9001");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityEvaluateSun.class)
				.putExtra("intent_userid", "1001").putExtra("orderId", "9001");
		ActivityEvaluateSun sun = Robolectric.buildActivity(ActivityEvaluateSun.class, open).setup().get();
		WebView page = (WebView) sun.findViewById(R.id.evaluate_sun_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("module=ybee/duopingBask&userId=1001&orderId=9001"));
		Pages.loaded(page);
		// With the order and product ids, insertToAppraise makes the evaluate screen start the
		// comment screen for result; Robolectric does not launch it, so the test builds it from
		// that same intent.
		Pages.call(page, "insertToAppraise", new JSONObject("{data:{orderId:'9001',productId:'530'}}"));
		ActivityComment comment = Robolectric.buildActivity(ActivityComment.class,
				shadowOf(sun).getNextStartedActivityForResult().intent).setup().get();
		MineTests.await(() -> !comment.loadingDialog.isShowing());

		// 没有评价内容: 不能提交
		View submit = comment.findViewById(R.id.comment_submit_btn);
		assertFalse(submit.isClickable());

		pickPhoto(comment, comment.pic1View, 0xff3366cc);
		// Each upload ends with its delete icon visible and the dialog closed; waiting for both
		// before the next pick keeps the uploads in the order the imgUrl checks below rely on.
		MineTests.await(() -> comment.deletePic1View.getVisibility() == View.VISIBLE && !comment.loadingDialog.isShowing());
		pickPhoto(comment, comment.pic2View, 0xffcc6633);
		MineTests.await(() -> comment.deletePic2View.getVisibility() == View.VISIBLE && !comment.loadingDialog.isShowing());
		JSONArray uploads = backend.state().list("uploads");
		assertEquals(2, uploads.length());

		((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
		((EditText) comment.findViewById(R.id.comment_evaluate_et)).setText("煮饭很香 & 米粒饱满");
		// Submit becomes clickable only once a rating and text are set; before that it is not, as
		// checked above.
		assertTrue(submit.isClickable());
		submit.performClick();
		MineTests.await(comment::isFinishing);

		JSONObject kept = backend.state().find("appraisals", "orderId", "9001");
		assertEquals(4, kept.getInt("score"));
		// The text contains an & and must reach the backend unchanged, so the whole content string
		// is compared.
		assertEquals("煮饭很香 & 米粒饱满", kept.getString("content"));
		JSONArray images = kept.getJSONArray("images");
		assertEquals(2, images.length());
		// Images keep upload order: the first upload's path is the first imgUrl and the second the
		// second.
		assertEquals(uploads.getJSONObject(0).getString("path"), images.getJSONObject(0).getString("imgUrl"));
		assertEquals(uploads.getJSONObject(1).getString("path"), images.getJSONObject(1).getString("imgUrl"));
		// Submitting moves the order from status "4" to "5".
		assertEquals("5", backend.state().find("orders", "orderId", "9001").getString("status"));

		// 晒单页面收到评价结果后刷新
		shadowOf(sun).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), null);
		assertEquals("pageRefresh", Pages.lastSent(page).getString("handlerName"));
	}
}
