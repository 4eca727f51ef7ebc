/*
 * Watches touch moves on the home scroll view. When the view's scroll offset plus its height
 * equals the measured height of the scroll view's first child, it clears the activity's loaded
 * flag. It also logs reaching the top or the bottom.
 */
package com.obtanex.fanglue.activity;

import android.view.MotionEvent;
import android.view.View;

import com.obtanex.fanglue.common.CommonUtils;

class HomeTouchListener
  implements View.OnTouchListener
{
  final HomePageActivity activity;

  HomeTouchListener(HomePageActivity homePageActivity)
  {
    activity = homePageActivity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // 2 is MotionEvent.ACTION_MOVE; all other actions are ignored.
    case 2:
      int scrollY = view.getScrollY();
      int height = view.getHeight();
      int measuredHeight = activity.scrollView.getChildAt(0).getMeasuredHeight();
      if (scrollY == 0) {
        CommonUtils.log("滑动到了顶端 view.getScrollY()=" + scrollY);
      }
      if (scrollY + height == measuredHeight)
      {
        if (activity.loaded) {
          activity.loaded = false;
        }
        CommonUtils.log("滑动到了底部 scrollY=" + scrollY);
        CommonUtils.log("滑动到了底部 height=" + height);
        CommonUtils.log("滑动到了底部 scrollViewMeasuredHeight=" + measuredHeight);
      }
      break;
    default:
      break;
    }
    // Returns false so the scroll view still handles the touch itself.
    return false;
  }
}
