/*
 * Click listener that keeps the current selection in BitmapLoader.bitmapList and leaves for
 * BaseActivity.homeClass through the page's reused intent.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

/**
 * 选择完毕图片
 */
class PhotoFinishClickListener implements View.OnClickListener {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 构造函数
     *
     * @param all 当前页面
     */
    PhotoFinishClickListener(ShowAllPhoto all) {
        this.photo = all;
    }

    @Override
    public void onClick(View view) {
        // Disabled first, so a second tap before finish takes effect does not start the home
        // screen again.
        photo.finishButton.setClickable(false);

        //设置跳转页面
        photo.intent.setClass(photo.context, BaseActivity.homeClass);
        photo.startActivity(photo.intent);
        photo.finish();
    }
}
