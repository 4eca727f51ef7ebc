/*
 * On finish, turns off the button against repeat taps and reuses the album's launch intent, extras
 * and all, to start BaseActivity.homeClass before closing the album.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

/**
 * 选择完毕: 回到打开相册的页面
 */
class AlbumFinishListener implements View.OnClickListener {

  final AlbumActivity activity;

  AlbumFinishListener(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finishButton.setClickable(false);
    activity.intent.setClass(activity.context, BaseActivity.homeClass);
    activity.startActivity(activity.intent);
    activity.finish();
  }
}
