/*
 * Tests MineActivity and editing of the profile for user 1001, checking both the screen text and
 * the backend's user record after each edit. Two seeded orders, with status 1 and status 4, drive
 * the counters on Mine. Screens opened for a result are closed out with returnResult, which hands
 * the finished screen's result back to its caller. The photo part covers the camera path, which is
 * cancelled and starts no crop, and the gallery path, which is cropped and uploaded. A second
 * login at the end checks that the home region is still shown.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.testsupport.BackendRule;
import com.obtanex.fanglue.widget.wheel.WheelView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Mine and the profile: name and order counts, nickname, gender, birthday, region, photo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void mineAndProfileEdits() throws Exception {
		// The backend answers from other threads, so the orders are added under the state's lock.
		synchronized (backend.state()) {
			backend.state().add("orders", new JSONObject().put("userId", "1001").put("status", "1"));
			backend.state().add("orders", new JSONObject().put("userId", "1001").put("status", "4"));
		}
		MineTests.logIn("1001");
		final MineActivity mine = org.robolectric.Robolectric.buildActivity(MineActivity.class).setup().get();
		assertEquals("zhangsan", ((TextView) mine.findViewById(R.id.mine_name_tv)).getText().toString());
		// Each seeded order adds to one counter, and the counters show the count padded with
		// spaces, as in " 1 ".
		MineTests.await(() -> mine.pointEvaluatedText.getText().toString().equals(" 1 "));
		assertEquals(" 1 ", mine.pointPaidText.getText().toString());

		mine.findViewById(R.id.mine_user_photo).performClick();
		final ActivityMyInfo info = MineTests.next(mine, ActivityMyInfo.class);
		// Both must hold: the static district list loads on its own, and the region step below
		// depends on it.
		MineTests.await(() -> UILApplication.districts != null && !info.loadingDialog.isShowing());
		JSONObject user = backend.state().find("users", "userId", "1001");
		assertEquals("张三", ((TextView) info.findViewById(R.id.my_info_real_name_tv)).getText().toString());

		// 昵称
		info.findViewById(R.id.my_info_nick_name).performClick();
		final ActivityEditModify edit = MineTests.next(info, ActivityEditModify.class);
		((EditText) edit.findViewById(R.id.edit_input_box_et)).setText("张三 & 李四");
		edit.findViewById(R.id.edit_determine_tv).performClick();
		// Waits until the edit screen has finished, so a result has been set before it is handed
		// back.
		MineTests.await(edit::isFinishing);
		returnResult(info, edit);
		assertEquals("张三 & 李四", ((TextView) info.findViewById(R.id.my_info_nick_name_tv)).getText().toString());
		assertEquals("张三 & 李四", user.getString("nickName"));

		// 性别
		info.findViewById(R.id.my_info_sex).performClick();
		// Choosing "女" must store "2" as sex in the user record.
		assertTrue(MineTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
		MineTests.await(() -> !info.loadingDialog.isShowing());
		assertEquals("女", info.sexTv.getText().toString());
		assertEquals("2", user.getString("sex"));

		// 生日
		info.findViewById(R.id.my_info_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so 4 here is May, which gives "1991-05-06".
		picker.updateDate(1991, 4, 6);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MineTests.await(() -> !info.loadingDialog.isShowing());
		assertEquals("1991-05-06", info.birthdayTv.getText().toString());
		assertEquals("1991-05-06", user.getString("birthdayCh"));

		// 地区: 广东省 深圳市 南山区
		info.findViewById(R.id.my_info_home_add).performClick();
		// Wheel index 1 for both the province and the city picks the region whose district id ends
		// up as 440305.
		final ActivityRegionSelection region = MineTests.next(info, ActivityRegionSelection.class);
		((WheelView) region.findViewById(R.id.select_id_province)).setCurrentItem(1);
		((WheelView) region.findViewById(R.id.select_id_city)).setCurrentItem(1);
		((EditText) region.findViewById(R.id.select_input_box_et)).setText("科技园1号");
		region.findViewById(R.id.select_determine_tv).performClick();
		MineTests.await(region::isFinishing);
		returnResult(info, region);
		assertEquals("广东省深圳市南山区", ((TextView) info.findViewById(R.id.my_info_home_add_up_tv)).getText().toString());
		assertEquals("440305", user.getJSONObject("customer").getString("addrAreaId"));
		assertEquals("科技园1号", user.getJSONObject("customer").getString("addressInfo"));

		// 头像: 拍照后取消, 不裁剪
		info.findViewById(R.id.my_info_head_portrait2_iv).performClick();
		assertTrue(MineTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
		ShadowActivity shadow = shadowOf(info);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// 相机拿到照片文件的 content 地址 (file 地址在 Android 7 起抛异常)
		assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
		// A cancelled camera result must not lead to a crop request; there may be no next request
		// at all.
		shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);
		ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
		assertTrue(next == null || !"com.android.camera.action.CROP".equals(next.intent.getAction()));

		// 头像: 相册选图, 裁剪, 上传
		info.findViewById(R.id.my_info_head_portrait2_iv).performClick();
		assertTrue(MineTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// The activity starts a crop for the picked image once this result arrives.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff3366cc);
		// The crop result carries the bitmap under "data", and the activity uploads it.
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The new image path starts with the user's id, and the dialog closes only after the
		// upload has been answered.
		MineTests.await(() -> user.getString("userImg").startsWith("www/upload/user/1001_") && !info.loadingDialog.isShowing());
		assertTrue(backend.state().list("uploads").getJSONObject(0).getInt("size") > 0);

		// Back finishes the info screen; idling lets that finish and the result it sets go
		// through.
		info.onBackPressed();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		returnResult(mine, info);
		Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) mine.findViewById(R.id.mine_user_photo)).getDrawable()).getBitmap();
		// sameAs compares pixels, so Mine must be showing the uploaded bitmap itself.
		assertTrue(shown.sameAs(photo));

		// 重新登录后资料页仍显示家庭地区
		MineTests.logIn("1001");
		// Logging in again replaces the stored record, so this screen reads the region from what
		// the backend now holds.
		ActivityMyInfo again = org.robolectric.Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
		assertEquals("广东省深圳市南山区", ((TextView) again.findViewById(R.id.my_info_home_add_up_tv)).getText().toString());
		assertEquals("科技园1号", ((TextView) again.findViewById(R.id.my_info_home_add_down_tv)).getText().toString());
	}

	/** Hands the finished screen's result to the screen that started it. */
	private static void returnResult(Activity caller, Activity finished) {
		// Uses the caller's pending started-for-result intent when there is one, or else the
		// finished screen's own intent, and delivers the finished screen's result code and data to
		// the caller through receiveResult.
		ShadowActivity shadow = shadowOf(caller);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		shadow.receiveResult(started != null ? started.intent : finished.getIntent(),
				shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}
}
