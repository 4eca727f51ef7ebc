/*
 * Broadcast receiver that ignores the received intent and calls notifyDataSetChanged on the photo
 * page's adapter, so the shown items are rebound from current data.
 */
package com.obtanex.fanglue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 相册操作广播接受类
 */
class PhotoChangeReceiver extends BroadcastReceiver {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 构造函数
     * @param all 当前页面类
     */
    PhotoChangeReceiver(ShowAllPhoto all) {
        this.photo = all;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //通知适配器更新
        photo.adapter.notifyDataSetChanged();
    }
}
