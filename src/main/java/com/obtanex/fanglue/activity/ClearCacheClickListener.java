/*
 * Turns a tap into message 112 on the settings activity's handler, which deletes the external
 * cache there.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
  final SetActivity activity;

  ClearCacheClickListener(SetActivity setActivity) {
    this.activity = setActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.handler.sendEmptyMessage(112);
  }
}
