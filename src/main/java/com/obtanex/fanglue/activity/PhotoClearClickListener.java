/*
 * Click listener that empties the shared static BitmapLoader.bitmapList, then reuses the photo
 * page's intent to open BaseActivity.homeClass and finishes the photo page, discarding the
 * selection.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;

/**
 * 清除已选照片
 */
class PhotoClearClickListener implements View.OnClickListener {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 构造函数
     *
     * @param all 当前页面
     */
    PhotoClearClickListener(ShowAllPhoto all) {
        this.photo = all;
    }

    @Override
    public void onClick(View view) {
        BitmapLoader.bitmapList.clear();
        //设置跳转页面
        photo.intent.setClass(photo.context, BaseActivity.homeClass);
        photo.startActivity(photo.intent);
        photo.finish();
    }
}
