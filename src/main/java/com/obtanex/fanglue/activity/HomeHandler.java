/*
 * Runs the home screen's loading steps on the handler's thread, one message code per step. Message
 * 111 fetches the home data; the reply arrives as 112, which builds the banner pager and sends 131
 * to fetch the floor list. Case 132 parses that list and starts the chain 127, 128, 129, 130 and
 * 7894, where each step fills one block of the page and then posts the next. Other codes switch
 * floors (124), load more products (123 then 133), request page data (148) and check for an app
 * update (1001 then 1002). All steps read and write fields of the one HomePageActivity this
 * handler holds.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.HorizontalListAdapter;
import com.obtanex.fanglue.adapter.SectionGridAdapter;
import com.obtanex.fanglue.common.BannerLoader;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UpdateManager;
import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.model.Competitive;
import com.obtanex.fanglue.model.FloorType;
import com.obtanex.fanglue.model.HomeDetailApps;
import com.obtanex.fanglue.model.LeftHomeDetail;
import com.obtanex.fanglue.model.VersionInfo;
import com.obtanex.fanglue.net.HttpRequester;

import java.util.List;

class HomeHandler extends Handler
{
  /**
   * The activity whose views and lists each message updates; the network listeners reach back to
   * it through this field.
   */
  final HomePageActivity activity;

  HomeHandler(HomePageActivity homePageActivity)
  {
    activity = homePageActivity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // Codes with no case return without doing anything.
    switch (msg.what)
    {
    default: 
      return;
    case 124: 
      // Sent by FloorClickListener with the tapped floor index in arg1.
      activity.currentFloorIndex = msg.arg1;
      // Scrolls to heightBottom minus myLayoutBottom, the offsets recorded in case 7894, so the
      // position is only right after that step has run.
      activity.scrollView.scrollTo(0, activity.heightBottom - activity.myLayoutBottom);
      // The column scroll view may sit inside replaceLayout. It is moved back only when its parent
      // differs, because adding a view that already has a parent throws IllegalStateException.
      if (activity.columnScroll.getParent() != activity.columnLayout)
      {
        activity.replaceLayout.removeView(activity.columnScroll);
        activity.columnLayout.addView(activity.columnScroll);
      }
      activity.gridList = activity.floorList.get(activity.currentFloorIndex).getFloorProductList();
      // A new adapter is built over the chosen floor's products each time, with a cell width of
      // half the window width.
      activity.adapter = new SectionGridAdapter(activity, activity.gridList, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true), activity.windowWidth / 2);
      activity.gridView.setAdapter(activity.adapter);
      return;
    case 123: 
      // A reply comes back through MoreDataSuccessListener as message 133; a failure ends the
      // load-more through ProductListErrorListener.
      HttpRequester.request(activity, activity.loadMoreUrl, new MoreDataSuccessListener(this), new ProductListErrorListener(this));
      CommonUtils.log("\u52A0\u8F7D\u6210\u529F");
      return;
    case 127: 
    {
      // The rolling text starts only when there is at least one hot item, but message 128 is
      // posted either way so the chain continues.
      if (activity.hotList.size() != 0)
      {
        activity.rollText.setList(activity.hotList);
        activity.rollText.start();
      }
      Message message = activity.handler.obtainMessage();
      message.what = 128;
      activity.handler.sendMessage(message);
      return;
    }
    case 129: 
    {
      // Each recommendation group fills up to two right-hand images from its detail apps and one
      // left image from its first left detail. For example, a group with three detail apps sets
      // the count to 3 but shows only entries 0 and 1.
      if ((activity.competitiveList != null) && (activity.competitiveList.size() >= 1))
      {
        List detailApps = activity.competitiveList.get(0).getHomeDetailApps();
        if ((detailApps != null) && (activity.competitiveList.size() > 0))
        {
          // If detailApps is null, the count keeps whatever value it had before.
          activity.fineRecommend1Count = detailApps.size();
          if (activity.fineRecommend1Count >= 1)
          {
            // A click listener is attached only to slots that receive data, and it is attached
            // before the image loads.
            activity.fineRecommendPic12.setOnClickListener(activity);
            activity.imageLoader.displayImage(((HomeDetailApps)activity.competitiveList.get(0).getHomeDetailApps().get(0)).getImgUrl(), activity.fineRecommendPic12, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_left, true, true));
          }
          if (activity.fineRecommend1Count >= 2)
          {
            activity.fineRecommendPic13.setOnClickListener(activity);
            activity.imageLoader.displayImage(((HomeDetailApps)activity.competitiveList.get(0).getHomeDetailApps().get(1)).getImgUrl(), activity.fineRecommendPic13, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true));
          }
        }
        List leftDetails = activity.competitiveList.get(0).getLeftHomeDetails();
        if ((leftDetails != null) && (leftDetails.size() > 0))
        {
          activity.fineRecommendPic11.setOnClickListener(activity);
          LeftHomeDetail leftDetail = (LeftHomeDetail)leftDetails.get(0);
          activity.imageLoader.displayImage(leftDetail.getImgUrl(), activity.fineRecommendPic11, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true));
        }
      }
      // Same filling for the second group, which exists only when the list has two or more
      // entries.
      if ((activity.competitiveList != null) && (activity.competitiveList.size() >= 2))
      {
        List detailApps = activity.competitiveList.get(1).getHomeDetailApps();
        if ((detailApps != null) && (activity.competitiveList.size() > 0))
        {
          activity.fineRecommend2Count = detailApps.size();
          if (activity.fineRecommend2Count >= 1)
          {
            activity.fineRecommendPic22.setOnClickListener(activity);
            activity.imageLoader.displayImage(((HomeDetailApps)activity.competitiveList.get(1).getHomeDetailApps().get(0)).getImgUrl(), activity.fineRecommendPic22, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_left, true, true));
          }
          if (activity.fineRecommend2Count >= 2)
          {
            activity.fineRecommendPic23.setOnClickListener(activity);
            activity.imageLoader.displayImage(((HomeDetailApps)activity.competitiveList.get(1).getHomeDetailApps().get(1)).getImgUrl(), activity.fineRecommendPic23, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true));
          }
        }
        List leftDetails = activity.competitiveList.get(1).getLeftHomeDetails();
        if ((leftDetails != null) && (leftDetails.size() > 0))
        {
          activity.fineRecommendPic21.setOnClickListener(activity);
          LeftHomeDetail leftDetail = (LeftHomeDetail)leftDetails.get(0);
          activity.imageLoader.displayImage(leftDetail.getImgUrl(), activity.fineRecommendPic21, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true));
        }
      }
      if ((activity.recommendList != null) && (activity.recommendList.size() > 0))
      {
        // The latest-shelves block uses only the first detail app of the first recommend entry.
        List latestApps = activity.recommendList.get(0).getHomeDetailApps();
        if ((latestApps != null) && (latestApps.size() > 0))
        {
          activity.latestShelvesPic1.setOnClickListener(activity);
          activity.imageLoader.displayImage(((HomeDetailApps)latestApps.get(0)).getImgUrl(), activity.latestShelvesPic1, ImageOptionsFactory.createOptions(R.drawable.latest_shelves, true, true));
        }
      }
      // Posted even when every list is empty, so the later steps always run.
      Message message = activity.handler.obtainMessage();
      message.what = 130;
      activity.handler.sendMessage(message);
      return;
    }
    case 128: 
    {
      // Each advert view shows only the first entry of its list; a null or empty list leaves that
      // view untouched.
      if ((activity.secondAdverList != null) && (activity.secondAdverList.size() > 0))
      {
        String firstAddr = activity.secondAdverList.get(0).getAdverAddr();
        activity.imageLoader.displayImage(firstAddr, activity.pic1Image, ImageOptionsFactory.createOptions(R.drawable.second_advert_1, true, true));
      }
      if ((activity.secondAdverListTwo != null) && (activity.secondAdverListTwo.size() > 0))
      {
        String secondAddr = activity.secondAdverListTwo.get(0).getAdverAddr();
        activity.imageLoader.displayImage(secondAddr, activity.pic2Image, ImageOptionsFactory.createOptions(R.drawable.second_advert_1, true, true));
      }
      if ((activity.hotBottomAdvert != null) && (activity.hotBottomAdvert.size() > 0))
      {
        String thirdAddr = activity.hotBottomAdvert.get(0).getAdverAddr();
        activity.imageLoader.displayImage(thirdAddr, activity.pic3Image, ImageOptionsFactory.createOptions(R.drawable.second_advert_3, true, true));
      }
      Message message = activity.handler.obtainMessage();
      message.what = 129;
      activity.handler.sendMessage(message);
      return;
    }
    case 130: 
      // Each horizontal grid is sized by configureGrid and gets a cell width of a third of the
      // window minus 30. For example, a 1080-pixel-wide window gives 360 - 30 = 330.
      if ((activity.recommendList != null) && (activity.recommendList.size() > 0))
      {
        List latestProducts = activity.recommendList.get(0).getHomeProductApps();
        activity.configureGrid(latestProducts, activity.latestShelvesGrid);
        activity.latestShelvesGrid.setAdapter(new HorizontalListAdapter(activity, latestProducts, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_left, true, true), -30 + activity.windowWidth / 3));
        activity.latestShelvesGrid.setOnItemClickListener(activity);
      }
      if ((activity.competitiveList != null) && (activity.competitiveList.size() >= 1))
      {
        List firstProducts = activity.competitiveList.get(0).getHomeProductApps();
        activity.configureGrid(firstProducts, activity.fineRecommend1Grid);
        activity.fineRecommend1Grid.setAdapter(new HorizontalListAdapter(activity, firstProducts, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_left, true, true), -30 + activity.windowWidth / 3));
        activity.fineRecommend1Grid.setOnItemClickListener(activity);
      }
      if ((activity.competitiveList != null) && (activity.competitiveList.size() >= 2))
      {
        List secondProducts = activity.competitiveList.get(1).getHomeProductApps();
        activity.configureGrid(secondProducts, activity.fineRecommend2Grid);
        activity.fineRecommend2Grid.setAdapter(new HorizontalListAdapter(activity, secondProducts, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_left, true, true), -30 + activity.windowWidth / 3));
        activity.fineRecommend2Grid.setOnItemClickListener(activity);
      }
      // The floor grid's click listener is set here, although its adapter is only set in the next
      // step.
      activity.gridView.setOnItemClickListener(activity);
      activity.scrollView.smoothScrollTo(0, 0);
      // Continues the chain with the floor tabs and the first floor's grid.
      activity.handler.sendEmptyMessage(7894);
      return;
    case 7894: 
      // floorList must be non-null and hold at least one floor here, or get(0) throws. It is
      // filled in case 132.
      activity.buildFloorTabs();
      activity.gridList = activity.floorList.get(0).getFloorProductList();
      activity.adapter = new SectionGridAdapter(activity, activity.gridList, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true), activity.windowWidth / 2);
      activity.gridView.setAdapter(activity.adapter);
      // These bottom edges are read after the adapters are set; case 124 later scrolls using
      // heightBottom and myLayoutBottom.
      activity.heightBottom = activity.heightLayout.getBottom();
      activity.myLayoutBottom = activity.myLayout.getBottom();
      activity.contrastLineBottom = activity.contrastLine.getBottom();
      activity.pic3Bottom = activity.pic3Image.getBottom();
      return;
    case 131: 
      // Fetches the floor list from a fixed query address. Success arrives as message 132; a
      // failure only closes the dialog and shows a toast.
      HttpRequester.request(activity, "http://service.shop.example//bank/dis/prepose.action?currentPageNum=1&pageCount=20&channelCode=2222&corpCode=1111&leixing=noLoad&reqDate=2015/12/02&reqTime=10:02:40&transCode=EA011", new CategoryListSuccessListener(this), new CategoryListErrorListener(this));
      return;
    case 132: 
    {
      String floorData = (String)msg.obj;
      CommonUtils.log(floorData);
      activity.floorList = JsonParser.parseRecommended(floorData);
      // The loading dialog closes once the floors are parsed, before the display steps run.
      activity.loadingDialog.dismiss();
      Message message = activity.handler.obtainMessage();
      message.what = 127;
      activity.handler.sendMessage(message);
      return;
    }
    case 133: 
    {
      // Parses the next page of floor products for the current grid.
      List moreProducts = JsonParser.parseRecommendedPullAgain((String)msg.obj);
      // A null or empty page counts as the end: paging goes back to 2, a no-more-data toast shows
      // and the load-more ends with status 1.
      if ((moreProducts != null) && (moreProducts.size() != 0))
      {
        activity.refreshLayout.finishLoadMore(0);
        activity.gridList.addAll(moreProducts);
        // The adapter is rebuilt over the grown list rather than notified of the change.
        activity.adapter = new SectionGridAdapter(activity, activity.gridList, activity.imageLoader, ImageOptionsFactory.createOptions(R.drawable.fine_recommend_right, true, true), activity.windowWidth / 2);
        activity.gridView.setAdapter(activity.adapter);
      }
      else
      {
        activity.pageNum = 2;
        activity.showToast("没有更多的数据!");
        activity.refreshLayout.finishLoadMore(1);
      }
      // A background thread sets activity.loaded back to true after two seconds; HomeTouchListener
      // clears it when the scroll reaches the bottom.
      new Thread(new ScrollDelayRunnable(this)).start();
      activity.loadingDialog.dismiss();
      CommonUtils.log("加载成功");
      return;
    }
    case 112: 
    {
      String homeData = (String)msg.obj;
      // A body containing the text 000000 is taken as success. Anything else shows an error toast
      // and ends the refresh with status 1.
      if (homeData.contains("000000"))
      {
        if (activity.refreshLayout.isShown()) {
          activity.refreshLayout.finishRefresh(0);
        }
        activity.parseHomeData(homeData);
        // The titles are replaced only when the parsed names are non-empty.
        if (!TextUtils.isEmpty(activity.competitiveName)) {
          activity.jingpinTitle.setText(activity.competitiveName);
        }
        if (!TextUtils.isEmpty(activity.recommendName)) {
          activity.latestTitle.setText(activity.recommendName);
        }
        // items is cleared first so each refresh does not add banners on top of the old ones.
        activity.items.clear();
        // the last banner is placed first and the first banner last so the pager can loop
        if (activity.advertList.size() > 0) {
          activity.items.add(BannerLoader.createBanner(activity, activity.advertList.get(activity.advertList.size() - 1).getAdverAddr()));
        }
        // With adverts A, B and C, items becomes C, A, B, C, A, which is five pages for three
        // adverts.
        for (int i = 0; i < activity.advertList.size(); i++)
        {
          activity.items.add(BannerLoader.createBanner(activity, activity.advertList.get(i).getAdverAddr()));
        }
        if (activity.advertList.size() > 0) {
          activity.items.add(BannerLoader.createBanner(activity, activity.advertList.get(0).getAdverAddr()));
        }
        // The pager loops and scrolls automatically every 5000 ms; message 131 then fetches the
        // floors.
        activity.cyclePager.setLoop(true);
        activity.cyclePager.setData(activity.items, activity.advertList, activity.advertClickListener);
        activity.cyclePager.startAutoScroll(true);
        activity.cyclePager.setInterval(5000);
        activity.cyclePager.layoutIndicator();
        Message message = activity.handler.obtainMessage();
        message.what = 131;
        activity.handler.sendMessage(message);
        return;
      }
      activity.showToast("数据出错,请重新启动");
      if (activity.refreshLayout.isShown()) {
        activity.refreshLayout.finishRefresh(1);
      }
      return;
    }
    case 111: 
      // Starts the whole sequence; a successful reply arrives as message 112.
      HttpRequester.request(activity, ServiceUrls.ea010AdvertUrl, new HomeDataSuccessListener(this), new HomeDataErrorListener(this));
      return;
    case 148: 
      // Query parameters from CommonUtils.getQueryParams are appended to PAGE_DATA_URL, and the
      // reply arrives as message 149.
      HttpRequester.request(activity, ServiceUrls.PAGE_DATA_URL + CommonUtils.getQueryParams(activity), new PageDataSuccessListener(this), new RetryNetworkErrorListener(this));
      CommonUtils.log("加载成功");
      return;
    case 149: 
    {
      String pageData = (String)msg.obj;
      return;
    }
    case 1001: 
      // Update check; ShareInfoSuccessListener forwards the reply as message 1002.
      HttpRequester.request(activity, activity.updateUrl, new ShareInfoSuccessListener(this), new NetworkErrorListener(this));
      return;
    case 1002: 
    {
      String updateData = (String)msg.obj;
      // Only a reply containing 000000 leads to the dialog; any other reply is dropped without a
      // message to the user.
      if (updateData.contains("000000"))
      {
        VersionInfo versionInfo = JsonParser.parseVersionInfo(updateData);
        String version = versionInfo.getLastVersion();
        String description = versionInfo.getDescription();
        String downloadUrl = versionInfo.getDownloadUrl();
        // Falls back to a fixed package address when the reply has no download URL.
        String apkUrl = TextUtils.isEmpty(downloadUrl) ? "http://wap.shop.example/shop.apk" : downloadUrl;
        // UpdateManager gets the installed version name, the server's latest version, the package
        // address and the description, and showUpdateDialog runs every time the code matches.
        new UpdateManager(activity, CommonUtils.getAppVersionName(activity), version, apkUrl, description).showUpdateDialog();
      }
      return;
    }
    }
  }
}
