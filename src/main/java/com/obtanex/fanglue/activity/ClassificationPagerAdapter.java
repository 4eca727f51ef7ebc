/*
 * Supplies one ProTypeFragment per category and tells each which category it shows through the
 * "select" argument.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtanex.fanglue.fragment.ProTypeFragment;

class ClassificationPagerAdapter extends FragmentPagerAdapter {
  final ClassificateActivity activity;

  public ClassificationPagerAdapter(final ClassificateActivity activity,
      final FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // The page count comes from the static category list, so it must be filled before the pager
    // asks.
    return ClassificateActivity.categories.size();
  }

  @Override
  public Fragment getItem(final int index) {
    // A FragmentPagerAdapter keeps fragments it has already added, so getItem is only asked for
    // positions that have no fragment yet.
    Fragment ft = null;
    ft = new ProTypeFragment();
    final Bundle args = new Bundle();
    args.putInt("select", index);
    ft.setArguments(args);
    return ft;
  }
}
