/*
 * Opens the image folder screen from the gallery, reusing the gallery's stored intent and leaving
 * the gallery open beneath it.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class OpenImageFileFromGalleryListener implements View.OnClickListener {

  final GalleryActivity activity;

  OpenImageFileFromGalleryListener(final GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    // 跳转到图片文件界面
    activity.intent.setClass(activity, ImageFile.class);
    activity.startActivity(activity.intent);
  }
}
