/*
 * Runs the settings screen's work through the activity's message queue, reading and writing fields
 * of the SetActivity it holds. Message 111 measures the external cache, fills in the cache-size
 * and version labels, then closes the loading dialog; 112 deletes that cache. 1001 starts the
 * update check, and its success listener posts the reply back as 1002, which parses it and may
 * open the update dialog. 125 optionally wipes the stored user table and switches to the login
 * screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.model.Badge;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.CacheUtils;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.UpdateManager;
import com.obtanex.fanglue.common.UserDao;

class SetActivityHandler extends Handler {
  final SetActivity activity;

  SetActivityHandler(SetActivity setActivity) {
    this.activity = setActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 112:
      // The measured size gates the delete; when it is already zero the directory is left alone.
      if (activity.cacheSizeBytes != 0) {
        CacheUtils.deleteDir(activity.getExternalCacheDir());
        // Zeroing the stored size makes another tap do nothing until 111 measures the directory
        // again.
        activity.cacheSizeBytes = 0;
        activity.cacheSizeText.setText("0M");
      }
      break;
    case 111:
      try {
        // If measuring throws, cacheSizeBytes keeps its earlier value and the label below shows
        // that value.
        activity.cacheSizeBytes = CacheUtils.getDirSize(activity
            .getExternalCacheDir());
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (activity.cacheSizeBytes != 0) {
        // Bytes are divided by 1024 twice to give megabytes, then an M suffix is added.
        activity.cacheSize = activity.cacheSizeBytes / 1024 / 1024 + "M";
      } else {
        activity.cacheSize = "0M";
      }

      activity.cacheSizeText.setText(activity.cacheSize);
      PackageManager packageManager = activity.getPackageManager();
      PackageInfo packageInfo = null;
      try {
        packageInfo = packageManager.getPackageInfo(
            activity.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      // When the package lookup fails these defaults stay, so the label reads just "V".
      String version = "";
      int versionCode = 0;
      if (packageInfo != null) {
        version = packageInfo.versionName;
        versionCode = packageInfo.versionCode;
      }
      activity.versionCodeText.setText("V" + version);
      // The dialog closes only after both labels are filled in.
      activity.loadingDialog.dismiss();
      break;
    case 1001:
      // The success listener reposts the body as 1002; the error listener only dismisses a showing
      // dialog and shows a toast.
      HttpRequester.request(activity, activity.requestUrl,
          new UpdateCheckSuccessListener(this),
          new UpdateCheckErrorListener(this));
      break;
    case 1002:
      activity.loadingDialog.dismiss();
      String resultStr = (String) msg.obj;
      // Every path that does not reach an .apk download url ends in the same up-to-date toast.
      if (resultStr.contains("000000")) {
        Badge badge = JsonParser.parseVersion(resultStr);
        String code = badge.getLastVersion();
        String caption = badge.getIsForce();
        String url = badge.getDownloadUrl();
        if (url.endsWith(".apk")) {
          String appVersionName = CommonUtils.getAppVersionName(activity);
          UpdateManager updateManager = new UpdateManager(activity,
              appVersionName, code, url, caption);
          // The dialog is requested first; the toast appears only when UpdateManager reports that
          // no update is needed.
          updateManager.showUpdateDialog();
          if (!updateManager.isNeedUpdate()) {
            activity.showToast("当前已是最新版本");
          }
        } else {
          activity.showToast("当前已是最新版本");
        }
      } else {
        activity.showToast("当前已是最新版本");
      }

      break;
    case 125:
      // An arg1 of 1 clears the saved user table before the login screen opens; any other value
      // keeps it.
      if (msg.arg1 == 1) {
        UserDao userDao = UserDao.getInstance(activity);
        String tableName = "table_userinfo";
        userDao.deleteAll(tableName);
      }
      Intent intent = new Intent(activity, ActivityLogin.class);
      activity.startActivity(intent);
      // Finishing removes the settings screen from the back stack, so going back from login does
      // not return here.
      activity.finish();
    }
  }
}
