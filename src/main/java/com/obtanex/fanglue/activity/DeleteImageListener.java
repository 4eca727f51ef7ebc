/*
 * Deletes the picture currently shown in the gallery. It removes the picture from both the shared
 * selection list and the gallery's view list at the same index, so the two lists must stay
 * parallel. Removing the last remaining picture clears the selection, broadcasts a refresh and
 * closes the gallery.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;

class DeleteImageListener implements View.OnClickListener {

  final GalleryActivity activity;

  DeleteImageListener(final GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Only one picture is left, so the whole selection is reset instead of removing a single
    // entry.
    if (activity.imageViews.size() == 1) {
      BitmapLoader.bitmapList.clear();
      BitmapLoader.loadCount = 0;
      // The label reads "(selected/max)"; here the selected count is 0, so with a maximum of 9 it
      // would end in "(0/9)".
      activity.finishButton
          .setText(
              StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/" + MaxSelectConfig.maxCount + ")");

      // Broadcasting this action lets listeners, such as a receiver refreshing the album grid,
      // redraw before the gallery closes.
      Intent i = new Intent("data.broadcast.action");
      activity.sendBroadcast(i);

      activity.finish();
    } else {

      // currentPosition comes from GalleryPageListener; with an int argument this removes by
      // index, not by value.
      BitmapLoader.bitmapList.remove(activity.currentPosition);
      BitmapLoader.loadCount--;

      // All pages are detached first, because the adapter returns POSITION_NONE and rebuilds every
      // page when notified.
      activity.pager.removeAllViews();

      // 删除当前的图片
      activity.imageViews.remove(activity.currentPosition);
      // 修改适配器的数据源
      activity.adapter.setViews(activity.imageViews);
      activity.finishButton
          .setText(
              StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/" + MaxSelectConfig.maxCount + ")");
      // Notifying last makes the pager rebuild from the shortened list; for example, deleting
      // index 1 of 3 leaves two pages.
      activity.adapter.notifyDataSetChanged();
    }

  }
}
