/*
 * Click listener that opens GalleryActivity through the photo page's intent with a position extra
 * of "2", but only when at least one photo is selected. With an empty selection the click does
 * nothing.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;

/**
 * 选中图片跳转
 */
class PhotoGalleryClickListener implements View.OnClickListener {

    /**
     * 当前页面
     */
    final ShowAllPhoto photo;

    /**
     * 构造函数
     *
     * @param all 当前页面
     */
    PhotoGalleryClickListener(ShowAllPhoto all) {
        this.photo = all;
    }

    @Override
    public void onClick(View view) {

        if ( BitmapLoader.bitmapList.size() > 0 ) {
            photo.intent.putExtra("position", "2");
            photo.intent.setClass(photo, GalleryActivity.class);
            photo.startActivity(photo.intent);
        }
    }
}
