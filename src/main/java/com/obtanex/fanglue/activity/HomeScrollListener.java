/*
 * Opens a target screen when a banner in the home pager is tapped, but only while the pager is in
 * loop mode. The advert's link type chooses the screen. Type 1 opens product detail with the
 * product and user ids; type 2 opens advert detail with the advert's link and name; type 3 opens
 * category detail with key 2, transcode EA065 and the link as the product name.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.view.View;

import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.widget.AdvertItemClickListener;

class HomeScrollListener
  implements AdvertItemClickListener
{
  final HomePageActivity activity;

  HomeScrollListener(HomePageActivity homePageActivity)
  {
    activity = homePageActivity;
  }
  
  @Override
  public void onItemClick(Advert advert, int position, View view)
  {
    if (activity.cyclePager.isLoop())
    {
      int index = position - 1;
      String linkType = advert.getIsLinkProduct();
      // linkType must not be null, since equals is called on it; any other value, including 4,
      // opens nothing.
      if (linkType.equals("1"))
      {
        Intent productIntent = new Intent(activity, ActivityProDetail.class);
        productIntent.putExtra("productId", advert.getProId());
        productIntent.putExtra("intent_userid", activity.userInfo.getUserId());
        activity.startActivity(productIntent);
      }
      else if (linkType.equals("2"))
      {
        Intent adverIntent = new Intent(activity, ActivityAdverDetail.class);
        adverIntent.putExtra("intent_data", advert.getAdverLink());
        adverIntent.putExtra("intent_title", advert.getAdverName());
        activity.startActivity(adverIntent);
      }
      else if (linkType.equals("3"))
      {
        Intent categoryIntent = new Intent(activity, ActivityCategoryDetail.class);
        categoryIntent.putExtra("intent_key", 2);
        categoryIntent.putExtra("intent_transcode", "EA065");
        categoryIntent.putExtra("product_name", advert.getAdverLink());
        activity.startActivity(categoryIntent);
      }
      else if (linkType.equals("4")) {}
    }
  }
}
