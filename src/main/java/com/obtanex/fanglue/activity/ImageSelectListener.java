/*
 * Handles ticking a picture in the album grid under the shared limit of MaxSelectConfig.maxCount
 * selections.
 */
package com.obtanex.fanglue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obtanex.fanglue.adapter.OnToggleListener;
import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.ImageItem;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.StringResources;

class ImageSelectListener implements OnToggleListener {
  final AlbumActivity activity;

  ImageSelectListener(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle(ToggleButton toggle, int toggleButtonPos,
      boolean isChecked, Button btn) {
    // At or above the limit the toggle is reset and its mark hidden, whatever the user tapped, and
    // the item is passed to removeSelected; a false result from that call brings up the
    // "only_choose_num" message.
    if (BitmapLoader.bitmapList.size() >= MaxSelectConfig.maxCount) {
      toggle.setChecked(false);
      btn.setVisibility(View.GONE);
      if (!activity.removeSelected(activity.dataList.get(toggleButtonPos))) {
        Toast.makeText(activity,
            StringResources.getString("only_choose_num"), 200)
            .show();
      }
    } else {
      // Below the limit, checking adds the item to the shared list and unchecking removes it by
      // value, and the "finish(count/max)" label is refreshed either way; with a maximum of 9,
      // selecting a third picture gives "(3/9)".
      if (isChecked) {
        btn.setVisibility(View.VISIBLE);
        BitmapLoader.bitmapList.add(activity.dataList.get(toggleButtonPos));
        activity.finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/" + MaxSelectConfig.maxCount + ")");
      } else {
        BitmapLoader.bitmapList.remove(activity.dataList.get(toggleButtonPos));
        btn.setVisibility(View.GONE);
        activity.finishButton.setText(StringResources.getString("finish") + "(" + BitmapLoader.bitmapList.size() + "/" + MaxSelectConfig.maxCount + ")");
      }
      // The activity refreshes its selection-dependent state after each change below the limit.
      activity.updateSelectState();
    }
  }

}
