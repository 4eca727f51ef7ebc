package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;

/**
 * Clears every selected picture from the shared list, then opens the home screen and closes the
 * album.
 */
class ClearSelectionListener implements View.OnClickListener {
  final AlbumActivity activity;

  ClearSelectionListener(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    // 清空选择的图片
    BitmapLoader.bitmapList.clear();
    // The album's stored intent is reused, so any extras already on it go along to the home
    // screen.
    activity.intent.setClass(activity.context, BaseActivity.homeClass);
    activity.startActivity(activity.intent);
    activity.finish();
  }
}
