/*
 * Closes the gallery and opens the home screen class with the gallery's stored intent.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ReturnHomeListener implements View.OnClickListener {

  final GalleryActivity activity;

  ReturnHomeListener(final GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View arg0) {

    // finish only marks the activity for closing, so the lines after it still run and the home
    // screen starts.
    activity.finish();

    activity.intent.setClass(activity.context, BaseActivity.homeClass);
    activity.startActivity(activity.intent);
  }
}
