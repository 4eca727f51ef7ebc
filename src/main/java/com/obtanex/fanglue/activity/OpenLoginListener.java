/*
 * Leaves the album for the home screen class with the app's translate animations, then finishes
 * the album.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.norvavo.R;

class OpenLoginListener implements View.OnClickListener {

  final AlbumActivity activity;

  OpenLoginListener(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {
    activity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
    activity.intent.setClass(activity.context, BaseActivity.homeClass);
    activity.startActivity(activity.intent);
    activity.finish();
  }
}
