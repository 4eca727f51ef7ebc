package com.obtanex.fanglue.activity;

class ClassificationPageListener implements a.a.a.e.bo {
  final ClassificateActivity activity;

  ClassificationPageListener(final ClassificateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(final int arg0) {
    // Guards avoid re-setting the same page and redrawing tabs when nothing changed.
    if (activity.pager.getCurrentItem() != arg0) {
      activity.pager.setCurrentItem(arg0);
    }
    if (activity.pageIndex != arg0) {
      activity.updateTabs(arg0);
      activity.selectTab(arg0);
    }
    // Updated last so the check above compares against the previous page.
    activity.pageIndex = arg0;
  }

  @Override
  public void a(final int arg0, final float arg1, final int arg2) {}

  @Override
  public void b(final int arg0) {}
}
