package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends a.a.a.e.ad {

  private ArrayList views;
  private int count;
  final GalleryActivity activity;

  public GalleryPagerAdapter(final GalleryActivity activity, ArrayList views) {
    super();
    this.activity = activity;
    this.views = views;
    // The count is cached here and in setViews; after changing the list, call setViews or the
    // pager sees the old size.
    count = views == null ? 0 : views.size();
  }

  public void setViews(ArrayList views2) {
    this.views = views2;
    count = views2 == null ? 0 : views2.size();
  }

  @Override
  public int a(final Object object) {
    return -2;
  }

  @Override
  public void b(final View arg0) {

  }

  @Override
  public int b() {
    return count;
  }

  @Override
  public Object a(final View container, final int position) {
    // Any failure from addView is ignored, and the view is still returned as the page.
    try {
      ((ViewPagerFixed) container).addView((View) views.get(position % count), 0);
    } catch (Exception e) {
    }

    return views.get(position % count);

  }

  @Override
  public void a(final View container, final int position, final Object object) {
    ((ViewPagerFixed) container).removeView((View) views.get(position % count));

  }

  @Override
  public boolean a(final View arg0, final Object arg1) {
    // Each page is keyed by its own view, so the identity check is enough.
    return arg0 == arg1;
  }

}
