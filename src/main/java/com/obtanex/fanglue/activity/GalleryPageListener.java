package com.obtanex.fanglue.activity;

class GalleryPageListener implements a.a.a.e.bo {

  final GalleryActivity activity;

  GalleryPageListener(final GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int position) {
    // Kept so the delete button removes the image currently shown.
    activity.currentPosition = position;
  }

  @Override
  public void a(int arg0, float arg1, int arg2) {
  }

  @Override
  public void b(int arg0) {
  }
}
