/*
 * Click listener that retargets the intent given at construction to ImageFile and starts it from
 * the photo page, so any extras already on it travel along.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击照片监听器
 */
class PhotoIntentClickListener implements View.OnClickListener {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 来源页面传递参数
     */
    Intent intent;

    /**
     * 构造函数
     *
     * @param all 当前页面
     */
    public PhotoIntentClickListener(ShowAllPhoto all, Intent i) {
        this.photo = all;
        this.intent = i;
    }

    @Override
    public void onClick(View view) {
        intent.setClass(photo, ImageFile.class);
        photo.startActivity(intent);
    }
}
