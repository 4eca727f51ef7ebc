/*
 * Records the page the gallery has moved to, so that deleting acts on the picture the user is
 * looking at.
 */
package com.obtanex.fanglue.activity;

import android.support.v4.view.ViewPager;

class GalleryPageListener implements ViewPager.OnPageChangeListener {

  final GalleryActivity activity;

  GalleryPageListener(final GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Only the index is stored; scroll callbacks are ignored.
    activity.currentPosition = position;
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }
}
