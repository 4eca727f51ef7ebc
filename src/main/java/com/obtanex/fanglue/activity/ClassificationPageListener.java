/*
 * Keeps the pager and the category strip in step as pages are selected, using the activity's
 * pageIndex as the last known selection.
 */
package com.obtanex.fanglue.activity;

import android.support.v4.view.ViewPager;

class ClassificationPageListener implements ViewPager.OnPageChangeListener {
  final ClassificateActivity activity;

  ClassificationPageListener(final ClassificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(final int position) {
    // The pager is moved only when it is not already on this page, which avoids a redundant
    // setCurrentItem.
    if (activity.pager.getCurrentItem() != position) {
      activity.pager.setCurrentItem(position);
    }
    // The strip is re-highlighted and scrolled only when the selection actually changed from the
    // stored index.
    if (activity.pageIndex != position) {
      activity.selectCategory(position);
      activity.scrollToCategory(position);
    }
    activity.pageIndex = position;
  }

  @Override
  public void onPageScrolled(final int arg0, final float arg1, final int arg2) {}

  @Override
  public void onPageScrollStateChanged(final int arg0) {}
}
