/*
 * Turns a tap on a category tab into a page change, using the tapped view's id as the page index.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {

  final ClassificateActivity activity;

  TabClickListener(final ClassificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // Tab views therefore need ids equal to their page positions; the first tab must have id 0.
    activity.pager.setCurrentItem(v.getId());
  }
}
