/*
 * Runs the login screen's multi-step network flows as a message-driven state machine on
 * ActivityLogin's fields. Each case either builds a URL, starts a request whose success callback
 * posts the next message number with the raw response, or parses a response and picks the next
 * step. One chain is keyed by an open id (1, 2, 3), one by a union id from an access-token
 * response (311, 312, 315, 316, falling back to 313, 314), and one checks a binding (400, 401); a
 * plain request (111) goes straight on. All meet at case 112, which stores the user and navigates
 * by targetPage. Each step reads fields written by earlier steps, so the order matters.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.UserInfoRequest;
import com.obtanex.fanglue.model.Triplet;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

/**
 * Created with the no-argument Handler constructor, so it runs on the looper of the creating
 * thread and touches activity views and fields directly.
 */
class LoginHandler extends Handler {
	final ActivityLogin activity;

	LoginHandler(ActivityLogin loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// msg.obj is stored into photoUrl, despite the local's name; case 3 later passes it to
		// ActivityBindingUser as product_pic.
		case 1: {
			String unionId = (String) msg.obj;
			activity.photoUrl = unionId;
			activity.openId = ActivityLogin.tencentAuth.getOpenId();
			activity.reqTime = CommonUtils.getTimeOfDay();
			activity.reqDate = CommonUtils.getCurrentDate();
			// The bind URL is rebuilt with the current date and time each time; deviceId is sent
			// as both bindingIp and token, and the open id as thirdLoginNo.
			StringBuilder tempBuilder = new StringBuilder();
			tempBuilder.append("http://service.mall.example//bank/dis/prepose.action?"
					+ "corpCode=1111&channelCode=2222");
			tempBuilder.append("&transCode=CA025");
			tempBuilder.append("&source=4");
			tempBuilder.append("&systemFlag=2");
			tempBuilder.append("&reqDate=" + activity.reqDate);
			tempBuilder.append("&reqTime=" + activity.reqTime);
			tempBuilder.append("&bindingIp=" + activity.deviceId);
			tempBuilder.append("&token=" + activity.deviceId);
			tempBuilder.append("&thirdLoginNo=" + activity.openId);
			activity.bindUrl = tempBuilder.toString();
			// The request itself runs in case 2, which reads bindUrl, so bindUrl must be assigned
			// before this message is posted.
			activity.handler.sendEmptyMessage(2);
			break;
		}
		case 2:
			HttpRequester.request(activity, activity.bindUrl, new SuccessCase2Callback(
					this), new ErrorCase2Callback(this));
			break;
		case 3:
			String result2 = (String) msg.obj;
			// An empty response, or one holding neither marker, ends the chain with no further
			// message.
			if (!TextUtils.isEmpty(result2)) {
				// These are substring tests on the raw body, so a body containing both "000000"
				// and "999999" goes to 112.
				if (result2.contains("000000")) {
					Message message = activity.handler.obtainMessage();
					message.what = 112;
					message.obj = result2;
					activity.handler.sendMessage(message);
				} else if (result2.contains("999999")) {
					activity.loadingDialog.dismiss();
					Intent intent = new Intent(activity,
							ActivityBindingUser.class);
					intent.putExtra("tag", 1);
					intent.putExtra("product_pic", activity.photoUrl);
					intent.putExtra("intent_openid", activity.openId);
					intent.putExtra("intent_username", activity.nickname);
					activity.startActivityForResult(intent, 1);
				}
			}
			break;
		case 111:
			// requestUrl must already be set by the activity; success posts 112 with the response.
			HttpRequester.request(activity, activity.requestUrl,
					new SuccessCase111Callback(this), new ErrorCase111Callback(
							this));
			break;
		case 112: {
			String result = (String) msg.obj;
			CommonUtils.log(result);
			// The parsed user and its code are dereferenced unguarded, so this step expects the
			// parser to return an object with a non-null code.
			activity.userInfo = JsonParser.parseRegisterResult(result);
			// Login counts only on an exact "000000" code plus a user id; the substring checks in
			// cases 3, 316 and 401 do not guarantee this, so failure can still land here.
			if (activity.userInfo.getCode().equals("000000")
					&& !TextUtils.isEmpty(activity.userInfo.getUserId())) {
				// The cart flag is set and the user saved to table_userinfo before any navigation,
				// so even the early returns below leave both done.
				ShopCartActivity.loginChanged = true;
				activity.userId = activity.userInfo.getUserId();
				UserDao.getInstance(activity).insert("table_userinfo",
						activity.userInfo);

				Intent intent = activity.getIntent();
				if (intent != null) {
					// A caller that passed page=ForumActivity gets result 1024 and the screen
					// closes at once, skipping targetPage handling and mineNeedsRefresh.
					if (intent.getStringExtra("page") != null
							&& intent.getStringExtra("page").equals(
									"ForumActivity")) {
						activity.loadingDialog.dismiss();
						activity.setResult(1024);
						activity.finish();
						return;
					}
				}
				// targetPage picks the destination: 1, 2, 3 and the default switch MainActivity's
				// static tab host and recolour icons and labels so only the chosen tab looks
				// selected, e.g. 2 selects B_TAB with f_2 and label 2 in selectedColor; 4 and 6 to
				// 11 open a screen; 5 returns the user id.
				if (activity.targetPage == 1) {
					MainActivity.tabHost.setCurrentTabByTag("A_TAB");
					MainActivity.homeIcon.setImageResource(R.drawable.f_1);
					MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
					MainActivity.cartIcon.setImageResource(R.drawable.f_33);
					MainActivity.mineIcon.setImageResource(R.drawable.f_44);
					MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
					MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
				} else if (activity.targetPage == 2) {
					MainActivity.tabHost.setCurrentTabByTag("B_TAB");
					MainActivity.homeIcon.setImageResource(R.drawable.f_11);
					MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
					MainActivity.cartIcon.setImageResource(R.drawable.f_33);
					MainActivity.mineIcon.setImageResource(R.drawable.f_44);
					MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
					MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
				} else if (activity.targetPage == 4) {
					Intent mIntent = new Intent(activity,
							ActivityMyStore.class);
					mIntent.putExtra("intent_data", activity.userInfo.getUserId());
					activity.startActivity(mIntent);
				} else if (activity.targetPage == 3) {
					MainActivity.tabHost.setCurrentTabByTag("C_TAB");
					MainActivity.homeIcon.setImageResource(R.drawable.f_11);
					MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
					MainActivity.cartIcon.setImageResource(R.drawable.f_3);
					MainActivity.mineIcon.setImageResource(R.drawable.f_44);
					MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText3.setTextColor(MainActivity.selectedColor);
					MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
					// Target 3 returns early with result 1024, so unlike the other targets it
					// skips mineNeedsRefresh.
					activity.loadingDialog.dismiss();
					activity.setResult(1024);
					activity.finish();
					return;
				} else if (activity.targetPage == 5) {
					String userId = activity.userInfo.getUserId();
					Intent mIntent = new Intent();
					mIntent.putExtra("intent_userid", userId);
					// Target 5 only sets the result; the finish() after this chain closes the
					// screen.
					activity.setResult(Activity.RESULT_OK, mIntent);
				} else if (activity.targetPage == 6) {
					Intent mIntent = new Intent(activity,
							ActivityMyStage.class);
					String usedrID = activity.userInfo.getUserId();
					mIntent.putExtra("intent_data1",
							"http://detail.store.example/"
									+ activity.userInfo.getUserImg());
					mIntent.putExtra("intent_data", usedrID);
					activity.startActivity(mIntent);
				} else if (activity.targetPage == 7) {
					Intent mIntent = new Intent(activity,
							ActivityCollarIntegral.class);
					String usedrID = activity.userInfo.getUserId();
					mIntent.putExtra("intent_userid", usedrID);
					activity.startActivity(mIntent);
				} else if (activity.targetPage == 8) {
					Intent mIntent = new Intent(activity,
							ActivityStationMessage.class);
					String usedrID = activity.userInfo.getUserId();
					mIntent.putExtra("intent_userid", usedrID);
					activity.startActivity(mIntent);
				} else if(activity.targetPage == 9){
					Intent intent1 = new Intent(activity,ActivityProEvaluate.class);  //登录成功，进入商品评价页面
					// Targets 9 to 11 pass activity.userId, assigned at the start of this branch;
					// 11 sends productIdText rather than productId, along with productNum.
					intent1.putExtra("intent_userid", activity.userId);
					intent1.putExtra("productId", activity.productId);
					activity.startActivity(intent1);
					
				}else if(activity.targetPage == 10){
					Intent intent1 = new Intent(activity,ActivityProQuestionSun.class);  //登录成功，进入问题集锦页面
					intent1.putExtra("intent_userid", activity.userId);
					intent1.putExtra("productId", activity.productId);
					intent1.putExtra("intent_username", activity.userInfo.getUserName());
					activity.startActivity(intent1);
				}else if(activity.targetPage == 11){
					Intent intent1 = new Intent(activity,ActivityFillOrder.class);  //登录成功，进入填写订单页面
					intent1.putExtra("intent_userid", activity.userId);
					intent1.putExtra("productId", activity.productIdText);
					intent1.putExtra("product_num", activity.productNum);
					activity.startActivity(intent1);
				}else {
					// Any other targetPage value, e.g. 0 or 12, selects D_TAB.
					MainActivity.tabHost.setCurrentTabByTag("D_TAB");
					MainActivity.homeIcon.setImageResource(R.drawable.f_11);
					MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
					MainActivity.cartIcon.setImageResource(R.drawable.f_33);
					MainActivity.mineIcon.setImageResource(R.drawable.f_4);
					MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
					MainActivity.tabText4.setTextColor(MainActivity.selectedColor);
				}
				// Reached by every successful target except 3 and the ForumActivity case; the
				// dismiss after this block still runs because only those two return.
				UILApplication.mineNeedsRefresh = true;
				activity.finish();
			} else {
				// A failed login keeps the screen open and shows a dialog whose button listener
				// takes no action.
				AlertDialogBuilder builder = new AlertDialogBuilder(activity);
				builder.create()
						.setMessage("登录失败！用户名或密码错误！")
						.setPositiveButton("确定", new EmptyClickListener(this))
						.show();
			}
			activity.loadingDialog.dismiss();
			break;
		}
		case 126:
			// Chooses a tab by targetPage like case 112 but without a login: 1 and any value
			// outside 1 to 3 select A_TAB, then the screen closes with no result set.
			if (activity.targetPage == 1) {
				MainActivity.tabHost.setCurrentTabByTag("A_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_1);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			} else if (activity.targetPage == 2) {
				MainActivity.tabHost.setCurrentTabByTag("B_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			} else if (activity.targetPage == 3) {
				MainActivity.tabHost.setCurrentTabByTag("C_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_3);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			} else {
				MainActivity.tabHost.setCurrentTabByTag("A_TAB");
				MainActivity.homeIcon.setImageResource(R.drawable.f_1);
				MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(R.drawable.f_44);
				MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			}
			activity.finish();
			break;
		// 微信

		case 311:
			// accessTokenUrl must be set by the activity; success posts 312.
			HttpRequester.request(activity, activity.accessTokenUrl,
					new SuccessCase311Callback(this),
					new ErrorCase311Callback(this));
			break;
		case 312:
			String result3 = (String) msg.obj;
			if (!TextUtils.isEmpty(result3)) {
				// An empty body, a null token or an empty union id stops the chain here.
				activity.tokenInfo = JsonParser.parseAccessToken(result3);
				if (activity.tokenInfo != null) {
					activity.unionId = activity.tokenInfo.getUnionId();
					if (!TextUtils.isEmpty(activity.unionId)) {
						activity.reqTime = CommonUtils.getTimeOfDay();
						activity.reqDate = CommonUtils.getCurrentDate();
						StringBuilder tempBuilder1 = new StringBuilder();
						tempBuilder1.append("http://service.mall.example//bank/dis/prepose.action?"
								+ "corpCode=1111&channelCode=2222");
						tempBuilder1.append("&transCode=CA026");
						tempBuilder1.append("&source=4");
						tempBuilder1.append("&systemFlag=2");
						tempBuilder1.append("&reqDate=" + activity.reqDate);
						tempBuilder1.append("&reqTime=" + activity.reqTime);
						tempBuilder1.append("&bindingIp=" + activity.deviceId);
						tempBuilder1.append("&token=" + activity.deviceId);
						tempBuilder1.append("&unionid=" + activity.unionId);
						// The same bind request as case 1, but with transCode CA026 and the union
						// id in place of the open id; case 315 sends it.
						activity.unionBindUrl = tempBuilder1.toString();
						activity.handler.sendEmptyMessage(315);
					}
				}
			}
			break;
		case 313:
			// tokenInfo from case 312 must be non-null here, as its access token and open id are
			// read unguarded.
			UserInfoRequest.request(activity, activity.wxUserInfoUrl,
					new UserInfoCase313Callback(this),
					new FailureCase313Callback(this),
					activity.tokenInfo.getAccessToken(),
					activity.tokenInfo.getOpenId());
			break;
		case 314:
			String result4 = (String) msg.obj;
			if (!TextUtils.isEmpty(result4)) {
				// Needs both a parsed profile and the union id kept from case 312; then opens
				// ActivityBindingUser with tag 2 and request code 1.
				activity.weChatUser = JsonParser.parseWeChatUser(result4);
				if (activity.weChatUser != null
						&& !TextUtils.isEmpty(activity.unionId)) {
					Intent intent = new Intent(activity,
							ActivityBindingUser.class);
					intent.putExtra("tag", 2);
					intent.putExtra("product_pic",
							activity.weChatUser.getPhotoUrl());
					intent.putExtra("intent_unionid", activity.unionId);
					intent.putExtra("intent_username",
							activity.weChatUser.getUsername());
					activity.startActivityForResult(intent, 1);
				}
			}
			break;
		case 315:
			HttpRequester.request(activity, activity.unionBindUrl,
					new SuccessCase315Callback(this),
					new ErrorCase315Callback(this));
			break;
		case 316:
			String unionResult3 = (String) msg.obj;
			// No empty check here, so msg.obj must be non-null; any body without "000000" falls
			// back to fetching the profile via 313.
			if (unionResult3.contains("000000")) {
				Message message = activity.handler.obtainMessage();
				message.what = 112;
				message.obj = unionResult3;
				activity.handler.sendMessage(message);
			} else {
				activity.wxUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo";
				activity.handler.sendEmptyMessage(313);
			}
			break;
		case 400:
			// checkBindUrl must be set by the activity; success posts 401.
			HttpRequester.request(activity, activity.checkBindUrl,
					new SuccessCase400Callback(this),
					new ErrorCase400Callback(this));
			break;
		case 401:
			String unionResult4 = (String) msg.obj;
			if (!TextUtils.isEmpty(unionResult4)) {
				if (unionResult4.contains("000000")) {
					Message message = activity.handler.obtainMessage();
					message.what = 112;
					message.obj = unionResult4;
					activity.handler.sendMessage(message);
				} else if (unionResult4.contains("999999")) {
					// Unlike the other chains, the binding screen's data comes from this response
					// itself, and it opens with tag 3 and request code 2.
					Triplet accountInfo = JsonParser.parseUserInfo(unionResult4);
					String username = accountInfo.getUserName();
					String photoUrl = accountInfo.getPhotoUrl();
					String unionId = accountInfo.getUnionId();
					Intent intent = new Intent(activity,
							ActivityBindingUser.class);
					intent.putExtra("tag", 3);
					intent.putExtra("product_pic", photoUrl);
					intent.putExtra("intent_unionid", unionId);
					intent.putExtra("intent_username", username);
					activity.startActivityForResult(intent, 2);
				}
			}
			break;
		}
	}
}
