/*
 * Dispatches messages for the advertisement detail screen by their what code, either closing the
 * screen or opening the category list, product detail or scanner screen with the extras that
 * screen reads. Each case reads msg.obj as text, and case 206 parses it as JSON with linkedId and
 * recommendType. Cases 205 and 207 store their intent in the activity's intent2 field, so that
 * field holds the last intent started from either case.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class AdverDetailHandler extends Handler {
    final ActivityAdverDetail activity;

    AdverDetailHandler(ActivityAdverDetail adverdetailactivity){
        activity = adverdetailactivity;
    }
    @Override
    public void handleMessage(Message msg) {
        String productIdText;
        switch (msg.what) {
        case 120:// 关闭
            activity.finish();
            break;
        case 205:
            // msg.obj carries the product name, which is passed on with intent_key 2 and transcode
            // EA093.
            String productName = msg.obj.toString();
            activity.intent2 = new Intent(
                    activity,
                    ActivityCategoryDetail.class);
            activity.intent2.putExtra("intent_key", 2);
            activity.intent2.putExtra("intent_transcode", "EA093");
            activity.intent2.putExtra("product_name", productName);
            activity.startActivity(activity.intent2);
            break;
        case 206:
            String adverLinkedId = "";
            String type = "";
            // If parsing fails, both values stay "", the else branch is taken, and
            // Integer.parseInt("") throws NumberFormatException.
            try {
                JSONObject jsonObject = new JSONObject(
                        msg.obj.toString());
                adverLinkedId = jsonObject.getString("linkedId");
                type = jsonObject.getString("recommendType");

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // For type "1", linkedId is a category id sent as intent_data with intent_key 3 and
            // transcode EA065. Any other type treats linkedId as a product id.
            if ("1".equals(type)) {// 产品分类(点击跳转到产品列表,并传递分类id)
                Intent intent = new Intent(activity,
                        ActivityCategoryDetail.class);
                intent.putExtra("intent_key", 3);
                intent.putExtra("intent_data",
                        Integer.parseInt(adverLinkedId));
                intent.putExtra("intent_transcode", "EA065");

                activity.startActivity(intent);
                // Each branch ends in break, so control never falls through into case 207.
                break;
            } else {// 跳转详情页面
                Intent intent = new Intent(activity,
                        ActivityProDetail.class);
                intent.putExtra("productId", Integer.parseInt(adverLinkedId));
                intent.putExtra("intent_userid", activity.userInfo.getUserId());
                activity.startActivity(intent);
                break;
            }

        case 207:
            // msg.obj must be a decimal product id; for example "42" opens product 42 together
            // with the current user's id.
            productIdText = msg.obj.toString();
            int id = Integer.parseInt(productIdText);
            activity.intent2 = new Intent(activity,
                    ActivityProDetail.class);
            activity.intent2.putExtra("productId", id);
            activity.intent2.putExtra("intent_userid", activity.userInfo.getUserId());
            activity.startActivity(activity.intent2);
            break;
        case 210:
            Intent i = new Intent();
            i.setClass(activity, ActivityCapture.class);
            // If a scanner instance is already running in the task, CLEAR_TOP closes the
            // activities above it instead of stacking a new instance.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // 扫到下载二维码时扫码页以2003返回下载地址, 由onActivityResult的2002交给DownloadTask
            activity.startActivityForResult(i, 2002);
            break;
        }
    }
}
