/*
 * Handles a tap on a floor tab. It reads the tab's index from the view tag, then gives every tab
 * either its selected or its unselected image. It then sets the page counter to 2 and posts
 * message 124, so the home handler swaps in that floor's product grid.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.model.FloorType;

class FloorClickListener
  implements View.OnClickListener
{
  final HomePageActivity activity;
  final int pageCount;

  FloorClickListener(HomePageActivity homePageActivity, int count)
  {
    activity = homePageActivity;
    pageCount = count;
  }
  
  @Override
  public void onClick(View view)
  {
    // The tag must hold a decimal integer string; otherwise parseInt throws NumberFormatException.
    int clickedFloorIndex = Integer.parseInt(view.getTag().toString());
    int selectedFloorIndex = 0;
    // Child k of radioContent is paired with floorList entry k. For example, tapping tag 2 with
    // four tabs shows the selected image on tab 2 and unselected images on tabs 0, 1 and 3.
    for (int k = 0; k < pageCount; k++)
    {
      ImageView tabImage = (ImageView)activity.radioContent.getChildAt(k);
      if (k == clickedFloorIndex)
      {
        activity.imageLoader.displayImage(activity.floorList.get(k).getImgUrl(), tabImage, ImageOptionsFactory.createOptions(R.drawable.hotrecommfood, true, true));
        activity.selectTab(k);
        // If no k below pageCount matches the tag, this stays 0 and message 124 still switches to
        // floor 0.
        selectedFloorIndex = k;
      }
      else
      {
        activity.imageLoader.displayImage(activity.floorList.get(k).getNotSelImg(), tabImage, ImageOptionsFactory.createOptions(R.drawable.hotrecommfood, true, true));
      }
    }
    activity.pageNum = 2;
    Message message = activity.handler.obtainMessage();
    message.what = 124;
    message.arg1 = selectedFloorIndex;
    activity.handler.sendMessage(message);
  }
}
