/*
 * Dispatches messages for the personal-info screen. Each msg.what either starts a request through
 * HttpRequester or applies a result. Request codes pass this handler to paired callbacks, which
 * post the response text back through the activity's handler under a new code: 111 to 112, 2 to
 * 143, 113 to 1113, 138 to 1114. userImgPath, selectedSex and birthdayText on ActivityMyInfo are
 * written when a request goes out and read again when its result arrives, so they must not change
 * in between. On success the user row in table_userinfo is replaced.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.DistrictParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;

class MyInfoHandler extends Handler {
    final ActivityMyInfo activity;

    MyInfoHandler(ActivityMyInfo activity2) {
        this.activity = activity2;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The upload itself is left to the activity. When offline only a toast is shown
                // and the dialog is not touched.
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    this.activity.uploadHeadPortrait();
                    return;
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    return;
                }
            case 2:
                this.activity.userImgPath = (String) msg.obj;
                CommonUtils.log("----UPLOAD_FILE_DONE----" + this.activity.userImgPath);
                // A path starting with www is taken as an uploaded file and saved to the user
                // record; anything else counts as a failed upload.
                if (this.activity.userImgPath.startsWith("www")) {
                    // Example: userId 7 and path www/a.jpg append &bindingIp=<device
                    // id>&userId=7&userImg=www/a.jpg. Values are appended as they are, with no URL
                    // encoding.
                    StringBuilder sb = new StringBuilder(ServiceUrls.editUserInfoUrl);
                    sb.append("&bindingIp=").append(CommonUtils.getDeviceId(this.activity));
                    sb.append("&userId=").append(this.activity.userInfo.getUserId());
                    sb.append("&userImg=").append(this.activity.userImgPath);
                    HttpRequester.request(this.activity, sb.toString(), new UploadSuccessCallback(this), new UploadErrorCallback(this));
                    return;
                }
                // On the failure path the default portrait is restored, the picked bitmap is
                // dropped and the dialog is closed. The success path leaves the dialog for case
                // 143 to close.
                this.activity.headPortraitIv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.myinfo_head_portrait));
                this.activity.showToast("上传文件失败!");
                CommonUtils.logWarning("上传文件失败!");
                this.activity.loadingDialog.dismiss();
                this.activity.headBitmap = null;
                return;
            case 111:
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    HttpRequester.request(this.activity, ServiceUrls.areaAllInitUrl, new ReadInfoSuccessCallback(this), new ReadInfoErrorCallback(this));
                    return;
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    return;
                }
            case 112:
                // The district list is replaced app-wide with no success check, so whatever the
                // parser returns for this text is stored.
                UILApplication.districts = DistrictParser.parseDistrictListJson((String) msg.obj);
                this.activity.loadingDialog.dismiss();
                return;
            // The text in msg.obj is only the label shown in sexTv. The request sends selectedSex
            // instead, which the listeners set to 1 or 2.
            case 113:
                this.activity.sexTv.setText((String) msg.obj);
                // The dialog is closed by case 1113, by SexErrorCallback while it is showing, or
                // below when offline.
                this.activity.loadingDialog.show();
                StringBuilder sb2 = new StringBuilder(ServiceUrls.editUserInfoUrl);
                sb2.append("&bindingIp=").append(CommonUtils.getDeviceId(this.activity));
                sb2.append("&userId=").append(this.activity.userInfo.getUserId());
                sb2.append("&sex=").append(this.activity.selectedSex);
                this.activity.sexEditUrl = sb2.toString();
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    HttpRequester.request(this.activity, this.activity.sexEditUrl, new SexSuccessCallback(this), new SexErrorCallback(this));
                    return;
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    this.activity.loadingDialog.dismiss();
                    return;
                }
            case 138:
                // The birthday is read back from birthdayTv, so the picker must fill that view
                // before sending 138. Case 1114 stores this same text.
                this.activity.birthdayText = this.activity.birthdayTv.getText().toString();
                StringBuilder sb3 = new StringBuilder(ServiceUrls.editUserInfoUrl);
                sb3.append("&bindingIp=").append(CommonUtils.getDeviceId(this.activity));
                sb3.append("&userId=").append(this.activity.userInfo.getUserId());
                sb3.append("&birthday=").append(this.activity.birthdayText);
                this.activity.birthdayEditUrl = sb3.toString();
                this.activity.loadingDialog.show();
                if (NetworkChecker.isNetworkAvailable(this.activity)) {
                    HttpRequester.request(this.activity, this.activity.birthdayEditUrl, new BirthdaySuccessCallback(this), new BirthdayErrorCallback(this));
                    return;
                } else {
                    this.activity.showToast("网络连接异常，请检查网络!");
                    this.activity.loadingDialog.dismiss();
                    return;
                }
            case 143:
                this.activity.loadingDialog.dismiss();
                // A response containing 000000 takes the success branch here, as in cases 1113 and
                // 1114. Only then is userImgPath copied into the user record.
                if (((String) msg.obj).contains("000000")) {
                    this.activity.userInfo.setUserImg(this.activity.userImgPath);
                    // The row is replaced by deleting and then inserting it, keyed by user id,
                    // rather than updated in place.
                    UserDao.getInstance(this.activity).deleteByUserId("table_userinfo", this.activity.userInfo.getUserId());
                    UserDao.getInstance(this.activity).insert("table_userinfo", this.activity.userInfo);
                    return;
                }
                this.activity.headPortraitIv.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.myinfo_head_portrait));
                this.activity.showToast("上传文件失败!");
                CommonUtils.logWarning("上传文件失败!");
                this.activity.headBitmap = null;
                return;
            case 144:
                Intent resultIntent = new Intent();
                // headBitmap is null after a failed upload in case 2 or 143, so the caller may
                // receive null. Result code -1 is RESULT_OK.
                resultIntent.putExtra("intent_data", this.activity.headBitmap);
                this.activity.setResult(-1, resultIntent);
                this.activity.finish();
                return;
            case 1113:
                String sexEditResult = (String) msg.obj;
                CommonUtils.log(sexEditResult);
                if (sexEditResult.contains("000000")) {
                    // The stored value is selectedSex, the same code case 113 sent, not the label
                    // text.
                    this.activity.userInfo.setSex(this.activity.selectedSex);
                    UserDao.getInstance(this.activity).deleteByUserId("table_userinfo", this.activity.userInfo.getUserId());
                    UserDao.getInstance(this.activity).insert("table_userinfo", this.activity.userInfo);
                    this.activity.showToast("修改成功");
                } else {
                    this.activity.showToast("修改失败");
                }
                // The dialog is dismissed on both branches.
                this.activity.loadingDialog.dismiss();
                return;
            case 1114:
                String birthdayEditResult = (String) msg.obj;
                CommonUtils.log(birthdayEditResult);
                if (birthdayEditResult.contains("000000")) {
                    // birthdayText was captured in case 138, so the stored value matches what was
                    // sent.
                    this.activity.userInfo.setBirthdayCh(this.activity.birthdayText);
                    UserDao.getInstance(this.activity).deleteByUserId("table_userinfo", this.activity.userInfo.getUserId());
                    UserDao.getInstance(this.activity).insert("table_userinfo", this.activity.userInfo);
                    this.activity.showToast("修改成功");
                } else {
                    this.activity.showToast("修改失败");
                }
                this.activity.loadingDialog.dismiss();
                return;
            default:
                // Unknown codes are ignored.
                return;
        }
    }
}
