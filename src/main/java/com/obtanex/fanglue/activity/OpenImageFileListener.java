/*
 * Opens the image folder screen from the album, reusing the album's stored intent; the album is
 * not finished, so back returns to it.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class OpenImageFileListener implements View.OnClickListener {
  final AlbumActivity activity;

  OpenImageFileListener(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    // 跳转到图片文件界面
    activity.intent.setClass(activity, ImageFile.class);
    activity.startActivity(activity.intent);
  }
}
