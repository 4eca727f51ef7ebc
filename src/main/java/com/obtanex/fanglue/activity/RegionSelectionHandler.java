/*
 * Handler on the region-selection activity that runs the address-change round trip. Message
 * UPDATE_ADDRESS starts the HTTP request, and its success callback posts the response back as
 * message 112. If the response contains 000000, the handler updates the cached user info for edit
 * mode 3 or 4, rewrites that user's row in table_userinfo, returns the new region text and
 * finishes. Otherwise it shows a failure toast.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;

/**
 * 发送地区修改请求并处理其结果的handler
 */
class RegionSelectionHandler extends Handler {
	final ActivityRegionSelection activity;

	RegionSelectionHandler(ActivityRegionSelection activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// UPDATE_ADDRESS sends the change request. 112 carries the server response String that
		// RegionSelectionSuccessCallback posts.
		switch (msg.what) {

			// 发送修改请求
			case ActivityRegionSelection.UPDATE_ADDRESS:

				// With no network a toast appears and the loading dialog closes.
				if (NetworkChecker.isNetworkAvailable(activity)) {
					// Both callbacks keep this handler so they can reach the activity and, through
					// it, the activity's handler.
					HttpRequester.request(activity, activity.requestUrl, new RegionSelectionSuccessCallback(this), new RegionSelectionFailCallback(this));
				} else {
					activity.showToast("网络连接异常，请检查网络!");
					activity.loadingDialog.dismiss();
				}

				break;
			// 修改请求返回结果
			case 112:

				// The cast requires msg.obj to be a String; a null obj throws at contains.
				String resultRegion = (String) msg.obj;
				CommonUtils.log(resultRegion);
				if (resultRegion.contains("000000")) {
					Intent intent = new Intent();
					// 返回值
					intent.putExtra("intent_html_callback", activity.provinceName + activity.cityName + activity.districtName);
					intent.putExtra("intent_edit_return_acy", activity.inputText);
					// Any other editMode changes no field, yet the row is still rewritten and the
					// result is still returned.
					if (activity.editMode == 3) {
						activity.userInfo.setHomeArr(activity.provinceName + activity.cityName + activity.districtName);
						activity.userInfo.setHomeAddId(activity.areaId);
						activity.userInfo.setHomeArrInfo(activity.inputText);
					} else if (activity.editMode == 4) {
						activity.userInfo.setWorkAddId(activity.areaId);
						activity.userInfo.setWorkAddress(activity.inputText);
					}

					// The delete runs before the insert, so the stored row for this user is
					// replaced by the updated userInfo instead of being added again.
					UserDao.getInstance(activity).deleteByUserId("table_userinfo", activity.userInfo.getUserId());
					UserDao.getInstance(activity).insert("table_userinfo", activity.userInfo);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.showToast("修改成功");
					activity.finish();
				} else {
					activity.showToast("修改失败");
				}

				// The dialog is dismissed after both branches, on success after finish has been
				// called.
				activity.loadingDialog.dismiss();

				break;

			default:
				break;
		}

	}
}
