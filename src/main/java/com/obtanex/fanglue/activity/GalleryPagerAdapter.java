/*
 * Serves the gallery's prebuilt image views as pager pages. Its page count is cached from the list
 * each time the list is set. It reports every page as changed so that notifyDataSetChanged
 * rebuilds all pages after a deletion.
 */
package com.obtanex.fanglue.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.obtanex.fanglue.zoom.ViewPagerFixed;

import java.util.ArrayList;

class GalleryPagerAdapter extends PagerAdapter {

  private ArrayList views;
  private int count;
  final GalleryActivity activity;

  public GalleryPagerAdapter(final GalleryActivity activity, ArrayList views) {
    super();
    this.activity = activity;
    this.views = views;
    // A null list gives a count of 0.
    count = views == null ? 0 : views.size();
  }

  /**
   * The cached count is refreshed here, so the adapter must be notified afterwards for the pager
   * to see the new size.
   */
  public void setViews(ArrayList views2) {
    this.views = views2;
    count = views2 == null ? 0 : views2.size();
  }

  @Override
  public int getItemPosition(final Object object) {
    // -2 is PagerAdapter.POSITION_NONE, which makes the pager drop and re-create every page when
    // the data changes.
    return -2;
  }

  @Override
  public void finishUpdate(final View arg0) {

  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public Object instantiateItem(final View container, final int position) {
    // The modulo maps the position into the list range; with 3 views, position 4 selects index 1.
    try {
      ((ViewPagerFixed) container).addView((View) views.get(position % count), 0);
    } catch (Exception e) {
    }

    return views.get(position % count);

  }

  @Override
  public void destroyItem(final View container, final int position, final Object object) {
    ((ViewPagerFixed) container).removeView((View) views.get(position % count));

  }

  @Override
  public boolean isViewFromObject(final View arg0, final Object arg1) {
    // Pages are the views themselves, so identity comparison is enough.
    return arg0 == arg1;
  }

}
