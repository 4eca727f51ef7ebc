/*
 * On click, empties the shared BitmapLoader bitmap list, starts the activity class held in
 * BaseActivity.homeClass and then finishes the current image screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.view.View;

import com.obtanex.fanglue.common.BitmapLoader;

class ClearAndExitClickListener
  implements View.OnClickListener
{
  final ImageFile imageFile;

  ClearAndExitClickListener(ImageFile file)
  {
    imageFile = file;
  }
  
  @Override
  public void onClick(View view)
  {
    BitmapLoader.bitmapList.clear();
    Intent intent = new Intent();
    intent.setClass(imageFile.mContext, BaseActivity.homeClass);
    imageFile.startActivity(intent);
    imageFile.finish();
  }
}
