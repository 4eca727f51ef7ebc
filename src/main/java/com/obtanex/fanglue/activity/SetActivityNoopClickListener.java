/*
 * Click listener holding a settings activity; its onClick body is empty, so clicks change nothing.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class SetActivityNoopClickListener implements View.OnClickListener {
  final SetActivity activity;

  SetActivityNoopClickListener(SetActivity setActivity) {
    this.activity = setActivity;
  }

  @Override
  public void onClick(View view) {

  }
}
