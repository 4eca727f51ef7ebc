/*
 * Runs a WeChat login chain on the main thread, keyed by message codes. Code 111 requests the
 * access-token URL, and TokenCallback posts the reply as 112. Code 112 parses that reply, builds
 * the login URL and queues 115 and then 113. Code 113 fetches the user profile, which comes back
 * as 114 and opens ActivityBindingUser. All state lives in fields of the owning WXEntryActivity,
 * so 112 must succeed before 113 runs, because 113 dereferences tokenInfo.
 */
package com.norvavo.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obtanex.fanglue.activity.ActivityBindingUser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.UserInfoRequest;

class WXEntryHandler extends Handler{
	
	WXEntryHandler (WXEntryActivity entry) {
		entryActivity = entry;
	}

	final WXEntryActivity entryActivity;


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 111:
				HttpRequester.request(entryActivity, entryActivity.accessTokenUrl, new TokenCallback(this), new NoOpErrorListener(this));
				break;
			case 112:
				String tokenJson = (String) msg.obj;
				if (!TextUtils.isEmpty(tokenJson)) {
					entryActivity.tokenInfo = JsonParser.parseAccessToken(tokenJson);
					if (entryActivity.tokenInfo != null) {
						entryActivity.unionId = entryActivity.tokenInfo.getUnionId();
						if (!TextUtils.isEmpty(entryActivity.unionId)) {
							entryActivity.reqTime = CommonUtils.getTimeOfDay();
							entryActivity.reqDate = CommonUtils.getCurrentDate();

							entryActivity.loginUrl = "http://service.app.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA003&source=4&systemFlag=2&reqDate=" + entryActivity.reqDate + "&reqTime=" + entryActivity.reqTime + "&bindingIp=" + entryActivity.deviceId + "&token=" + entryActivity.deviceId;
							// The queue is first-in first-out, so the login request from 115 is
							// issued before the profile request from 113.
							entryActivity.handler.sendEmptyMessage(115);

							entryActivity.userInfoUrl = "https://api.weixin.qq.com/sns/userinfo";
							entryActivity.handler.sendEmptyMessage(113);
							// Leaving the switch here skips the finish below and keeps the
							// activity alive for 113 and 115; an empty or unparseable token, or a
							// missing unionId, falls through to finish instead.
							break;
						}
					}
				}
				entryActivity.finish();
				break;
			case 113:
				// 获取个人资料
				UserInfoRequest.request(entryActivity, entryActivity.userInfoUrl, new UserInfoCallback(this), new NoOpCancelListener(this), entryActivity.tokenInfo.getAccessToken(), entryActivity.tokenInfo.getOpenId());
				break;
			case 114:
				String userInfoJson = (String) msg.obj;
				if (!TextUtils.isEmpty(userInfoJson)) {
					entryActivity.userProfile = JsonParser.parseWeChatUser(userInfoJson);
					if (entryActivity.userProfile != null) {
						if (!TextUtils.isEmpty(entryActivity.unionId)) {
							Intent child = new Intent(entryActivity, ActivityBindingUser.class);
							child.putExtra("product_pic",entryActivity.userProfile.getPhotoUrl());
							child.putExtra("intent_unionid", entryActivity.unionId);
							child.putExtra("intent_username", entryActivity.userProfile.getUsername());
							entryActivity.startActivity(child);
						}
					}
				}
				// Runs whether or not the binding screen was started, so the activity always
				// closes once the profile reply arrives.
				entryActivity.finish();
				break;
			case 115:
				HttpRequester.request(entryActivity, entryActivity.loginUrl, new PayCallback(this), new NoOpFailureListener(this));
				break;
		}
	}
}
