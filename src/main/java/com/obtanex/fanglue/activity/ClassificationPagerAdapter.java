package com.obtanex.fanglue.activity;

import android.os.Bundle;

import com.obtanex.fanglue.fragment.ProTypeFragment;

class ClassificationPagerAdapter extends a.a.a.a.ab {
  final ClassificateActivity activity;

  public ClassificationPagerAdapter(final ClassificateActivity activity,
      final a.a.a.a.t fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int b() {
    // One page per category.
    return ClassificateActivity.categories.size();
  }

  @Override
  public a.a.a.a.l a(final int index) {
    a.a.a.a.l ft = null;
    // A new fragment per position, told which category to show through the "select" index.
    ft = new ProTypeFragment();
    final Bundle target = new Bundle();
    target.putInt("select", index);
    ft.b(target);
    return ft;
  }
}
