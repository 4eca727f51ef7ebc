/*
 * Drives the category screen's loading on the main thread. Message 111 starts the category
 * request. The success callback posts the response text back to the activity's handler as message
 * 112, and the error callback only dismisses the loading dialog. On 112 the response is parsed
 * into the shared static category list, and the pager adapter, category list and pager are then
 * built from it.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obtanex.fanglue.common.ServiceUrls;

class ClassificationHandler extends Handler {

  final ClassificateActivity activity;

  ClassificationHandler(final ClassificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(final Message msg) {
    switch (msg.what) {

      case 111:
        final String url =
            "http://service.example/" + ServiceUrls.ea014Url;

        // The request returns at once; the result arrives later through the two callbacks, each
        // holding this handler to reach the activity.
        com.obtanex.fanglue.net.HttpRequester.request(activity, url,
            new ClassifySuccessCallback(this), new ClassifyErrorCallback(this));
        break;

      case 112:
        // 1.解除对话框
        activity.loadingDialog.dismiss();
        // The payload is the response string placed in the message by ClassifySuccessCallback.
        final String content = (String) msg.obj;
        // Only a response containing the substring "000000" is parsed; any other content leaves
        // the old categories and shows a toast.
        if (content.contains("000000")) {
          // 分类解析
          ClassificateActivity.categories =
              com.obtanex.fanglue.common.JsonParser.parseClassify(content);
          // 日志输出
          com.obtanex.fanglue.common.CommonUtils.log(content);
          // 2.分类页面视图适配器
          activity.pagerAdapter =
              new ClassificationPagerAdapter(activity, activity.getSupportFragmentManager());
          // The category list is initialised before the pager is bound.
          activity.initCategoryList();
          activity.bindPager();
        } else {
          // A duration of 0 equals Toast.LENGTH_SHORT.
          Toast.makeText(activity.getApplicationContext(),
              "没有数据,请联系后台!", 0).show();
        }
        break;

      default:
        break;
    }
  }

}
