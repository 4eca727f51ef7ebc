/*
 * Refreshes the album grid when a broadcast reaches it, such as the one sent after the last
 * gallery picture is deleted.
 */
package com.obtanex.fanglue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
  final AlbumActivity activity;

  RefreshReceiver(final AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // 刷新列表数据
    activity.gridAdapter.notifyDataSetChanged();
  }
}
