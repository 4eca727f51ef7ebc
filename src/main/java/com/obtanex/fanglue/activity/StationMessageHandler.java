/*
 * Loads the station message list through a chain of handler codes. Code 121 checks the network and
 * starts the request; its success callback posts the reply back as 122. Code 122 parses the reply
 * into notificationList, resets the three category lists and posts 111. Code 111 sorts each
 * message into the system, trading or service list by type, reveals the items whose list is
 * non-empty, then closes the loading dialog. Code 144 merges the categories back into
 * notificationList and returns it to the caller as the activity result.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.model.StationMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 站内消息处理器
 */
class StationMessageHandler extends Handler {
    final ActivityStationMessage activity;

    StationMessageHandler(ActivityStationMessage activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 122:
                //获取成功后，将返回的JSON数据转换为list
                String messageArrayString = (String)msg.obj;
                CommonUtils.log(messageArrayString.toString());
                // A reply without 000000 yields an empty list, so code 111 still runs and simply
                // shows no category.
                if (messageArrayString.contains("000000")) {
                    activity.notificationList = JsonParser.parseLetter(messageArrayString);
                } else {
                    activity.notificationList= new ArrayList<StationMessage>();
                }
                // The categories are recreated on each reply, so a second fetch does not add
                // messages to them twice.
                activity.systemNotices = new ArrayList<StationMessage>();
                activity.tradingReminders = new ArrayList<StationMessage>();
                activity.serviceNotices = new ArrayList<StationMessage>();
                activity.handler.sendEmptyMessage(111);
                break;

            case 111:
                //按类型将消息分类，并显示有消息的分类
                for (int i = 0; i < activity.notificationList.size(); i++) {
                    StationMessage message = (StationMessage) activity.notificationList.get(i);
                    // Types other than 1, 2 or 3 stay in notificationList but join no category, so
                    // code 144 drops them from the returned list.
                    if (message.getMessageType().equals("1")) {
                        activity.systemNotices.add(message);
                    } else if (message.getMessageType().equals("2")) {
                        activity.tradingReminders.add(message);
                    } else if (message.getMessageType().equals("3")) {
                        activity.serviceNotices.add(message);
                    }
                }
                // Items are made visible here but never hidden again, so a category shown after an
                // earlier fetch stays visible.
                if (activity.systemNotices.size() != 0) {
                    activity.systemNotificationItem.setVisibility(View.VISIBLE);
                }
                if (activity.tradingReminders.size() != 0) {
                    activity.tradingReminderItem.setVisibility(View.VISIBLE);
                }
                if (activity.serviceNotices.size() != 0) {
                    activity.serviceNotificationItem.setVisibility(View.VISIBLE);
                }
                activity.loadingDialog.dismiss();
                break;

            case 121:
                if (NetworkChecker.isNetworkAvailable(activity)) {
                    HttpRequester.request(activity, activity.requestUrl,
                            new StationSuccessCallback(this),
                            new StationErrorCallback(this));
                } else {
                    activity.showToast("网络连接异常，请检查网络!");
                }
                break;

            case 144:
                // After merging, system notices come first, then trading reminders, then service
                // notices, whatever order the reply used.
                activity.notificationList.clear();
                activity.notificationList.addAll(activity.systemNotices);
                activity.notificationList.addAll(activity.tradingReminders);
                activity.notificationList.addAll(activity.serviceNotices);
                Intent intent = new Intent();
                intent.putExtra("intent_data", (Serializable) activity.notificationList);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;

            default:
                break;
        }

    }

}
