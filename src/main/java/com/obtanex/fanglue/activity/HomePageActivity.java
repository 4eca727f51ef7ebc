/*
 * Runs the app's home screen: on creation it measures the screen, binds views, sizes the banner,
 * and, when a network is present, shows a loading dialog and queues handler messages 111 and 148,
 * then queues 1001 for the update check. parseHomeData turns a JSON response into advert,
 * competitive, bulletin and recommend lists. The click handlers then read those lists by fixed
 * index, mostly element 0 or 1. Scrolling fades in the search bar, shows or hides the back-to-top
 * arrow, and moves the column strip between its own row and a pinned holder, using view bottoms
 * captured in onWindowFocusChanged. Pull-to-refresh posts message 111 again, and load-more builds
 * a paged URL for the current floor before posting 123. Back must be pressed twice within one
 * second to leave.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.SectionGridAdapter;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.DownloadTask;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.model.Competitive;
import com.obtanex.fanglue.model.FloorProduct;
import com.obtanex.fanglue.model.FloorType;
import com.obtanex.fanglue.model.HomeDetailApps;
import com.obtanex.fanglue.model.HomeProductApps;
import com.obtanex.fanglue.model.Hot;
import com.obtanex.fanglue.model.LeftHomeDetail;
import com.obtanex.fanglue.widget.AdvertItemClickListener;
import com.obtanex.fanglue.widget.ColumnHorizontalScrollView;
import com.obtanex.fanglue.widget.CycleViewPager;
import com.obtanex.fanglue.widget.MyGridView;
import com.obtanex.fanglue.widget.PullRefreshCallback;
import com.obtanex.fanglue.widget.PullToRefreshLayout;
import com.obtanex.fanglue.widget.PullableScrollView;
import com.obtanex.fanglue.widget.RefreshListener;
import com.obtanex.fanglue.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullRefreshCallback,
        RefreshListener {
    /**
     * Static, so it holds the dot view of whichever instance last ran initViews; hidden there when
     * MainActivity.unreadMessageStatus is nonzero.
     */
    public static ImageView pointView;
    //滚动后白线
    View contrastLine;
    //向上箭头
    private View backToTopView;
    /**
     * Its item clicks open products from recommendList.get(0), by the clicked position.
     */
    GridView latestShelvesGrid;
    /**
     * Window width in pixels, set in initScreenMetrics; configureGrid divides it by 3 to get the
     * column width.
     */
    private int displayWidth;

    /**
     * Item clicks index the products of competitiveList.get(0); the second grid below uses
     * competitiveList.get(1).
     */
    GridView fineRecommend1Grid;
    GridView fineRecommend2Grid;
    /**
     * Created on every initBannerAndLoad call but shown only when the network check passes.
     */
    Dialog loadingDialog;

    //广告数据结构体链表
    List<Advert> advertList;
    /**
     * Filled from the "hotList" array, one entry per bulletinId and bulletinName pair.
     */
    List<Hot> hotList;

    /**
     * The six picture slots map to competitiveList entries: the 1x row uses index 0 and the 2x row
     * uses index 1. The x1 slot reads leftHomeDetails[0], and x2 and x3 read homeDetailApps[0] and
     * [1].
     */
    ImageView fineRecommendPic11;
    ImageView fineRecommendPic12;
    ImageView fineRecommendPic13;
    ImageView fineRecommendPic21;
    ImageView fineRecommendPic22;
    ImageView fineRecommendPic23;
    /**
     * Clicking it opens recommendList.get(0).getHomeDetailApps().get(0), with no size check before
     * the reads.
     */
    ImageView latestShelvesPic1;

    /**
     * buildFloorTabs makes one tab image per entry, and onLoadMore reads the id of the entry at
     * currentFloorIndex, so the list must be non-null before either runs.
     */
    List<FloorType> floorList;
    /**
     * Index into floorList whose id onLoadMore sends; it must stay below floorList.size().
     */
    int currentFloorIndex;
    /**
     * Backs clicks on homepage_gridview; onItemClick checks it for null and emptiness before
     * indexing by position.
     */
    List<FloorProduct> gridList;
    /**
     * Gates the pic12 click (needs at least 1) and the pic13 click (needs at least 2), which read
     * homeDetailApps[0] and [1] of competitiveList.get(0).
     */
    int fineRecommend1Count;
    /**
     * Same gate for pic22 and pic23 against competitiveList.get(1).
     */
    int fineRecommend2Count;
    /**
     * Pull-to-refresh container; initViews enables refresh and registers this activity for
     * onRefresh and onLoadMore.
     */
    PullToRefreshLayout refreshLayout;

    /**
     * Time of the second back press; set back to 0 when that press came too late to exit.
     */
    private long secondBackTime = 0;

    /**
     * 开始加载的时间
     */
    private long startTime;

    //新品上架 和精品推荐的产品名称
    TextView jingpinTitle;
    /**
     * Title view for the latest-arrivals section, paired with jingpinTitle above for the
     * fine-recommend section.
     */
    TextView latestTitle;

    /**
     * Set by checkForUpdate just before message 1001 is queued.
     */
    String updateUrl;
    /**
     * Window width read in initBannerAndLoad; the banner becomes this wide and three quarters as
     * tall.
     */
    int windowWidth;
    /**
     * Its layout params are resized in place by initBannerAndLoad.
     */
    private View bannerLayout;
    private View hotRecommendView;

    /**
     * Click handlers index this directly at 0 and 1, so several of them need at least two entries.
     */
    ArrayList<Competitive> competitiveList;
    /**
     * Element 0 drives the bottom picture pic1; the next list drives pic2, and hotBottomAdvert
     * drives pic3.
     */
    List<Advert> secondAdverList;
    List<Advert> secondAdverListTwo;
    List<Advert> hotBottomAdvert;
    /**
     * Parsed from "recommendList"; element 0 backs the latest-arrivals picture and grid.
     */
    ArrayList<Competitive> recommendList;
    /**
     * Name of the first competitive entry only, set when that entry's JSON text contains "name".
     */
    String competitiveName;
    /**
     * Name of the first recommend entry; parseHomeData puts "最新上架" in its place when the value is
     * empty.
     */
    String recommendName;

    /**
     * Its bottom, captured in onWindowFocusChanged, is subtracted from heightBottom to get the
     * scroll offset where the column strip is pinned.
     */
    View myLayout;
    PullableScrollView scrollView;
    List items = new ArrayList<>();
    /**
     * Found through the platform fragment manager, not as a view, because the carousel is a
     * fragment in the layout.
     */
    CycleViewPager cyclePager;
    /**
     * Clicking the rolling bulletin text opens the notice screen.
     */
    VerticalScrollTextView rollText;
    /**
     * The three bottom advert pictures, each opening element 0 of its own advert list.
     */
    ImageView pic1Image;
    ImageView pic2Image;
    ImageView pic3Image;
    /**
     * Screen width from CommonUtils; selectTab centres tabs against it and buildFloorTabs passes
     * it to the column strip.
     */
    private int screenPx;
    /**
     * A quarter of screenPx, so four floor tabs fit across one screen; for 1080 px each tab is 270
     * px wide.
     */
    private int itemWidth;

    // 相应控件view
    LinearLayout columnLayout;
    /**
     * The horizontal tab strip; onScrollChanged and the back-to-top click move this one view
     * between columnLayout and replaceLayout.
     */
    ColumnHorizontalScrollView columnScroll;
    /**
     * Holds the floor tab images in floorList order; each child's tag is its index.
     */
    LinearLayout radioContent;
    MyGridView gridView;
    SectionGridAdapter adapter;
    /**
     * Its bottom marks how far the page must scroll before the column strip is pinned.
     */
    LinearLayout heightLayout;
    /**
     * Holder that takes the column strip while the page is scrolled past the threshold.
     */
    LinearLayout replaceLayout;
    /**
     * Search bar overlay whose alpha starts at 0 and rises with scroll.
     */
    private View gradientSearch;

    //是否需要重新加载
    boolean loaded = true;
    /**
     * Index of the selected floor tab, written by selectTab.
     */
    private int currentTab = 0;// 当前tab
    /**
     * Overwritten by each configureGrid call with a third of displayWidth.
     */
    private int columnWidth = 0; // Item宽度
    private float scrollAlphaStart = 0.1f; // 首页随着ACTIVITY滑动的背景
    private float scrollAlphaEnd = 0.7f; // 首页随着ACTIVITY滑动的背景
    /**
     * Page number for the next load-more request; starts at 2 and onLoadMore adds one after each
     * use, so requests ask for pages 2, 3, 4 and so on.
     */
    int pageNum = 2;

    /**
     * Page size sent with each load-more request.
     */
    private int pageCount = 20;
    private int pendingIndex = -1;
    private int savedIndex = 0;


    /**
     * Receives the numeric messages queued here: 111 for a full load or refresh, 148 with it at
     * start-up, 123 for load-more and 1001 for the update check.
     */
    Handler handler = new HomeHandler(this);
    AdvertItemClickListener advertClickListener = new HomeScrollListener(this);
    /**
     * Back presses counted towards exit: 0 before any press, 1 after the first, 2 only briefly
     * while the second press is judged.
     */
    private int backPressCount = 0;


    /**
     * Lays a grid out as one horizontal row: the width is columnWidth times the item count and
     * there is one column per item. With displayWidth 1080 and 5 products, each column is 360 px,
     * the grid is 1800 px wide and has 5 columns. A null or empty list gives a zero-width grid
     * with zero columns. The shared columnWidth field is overwritten as a side effect.
     */
    void configureGrid(List products, GridView grid) {
        // 计算每项的宽度、高度、屏幕的宽度
        int realCnt = products == null ? 0 : products.size();

        columnWidth = displayWidth / 3;
        // 计算总宽度
        int gridViewWidth = columnWidth * realCnt;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        grid.setLayoutParams(params);// 设置GRIDVIEW布局

        grid.setColumnWidth(columnWidth);

        // Keeps every column at exactly columnWidth rather than widening columns to fill spare
        // space, so the total width matches gridViewWidth.
        grid.setStretchMode(GridView.NO_STRETCH);

        grid.setNumColumns(realCnt);

    }

    /**
     * Records the tab, scrolls the strip so that tab is centred, and marks only that child as
     * selected.
     */
    void selectTab(int position) {
        currentTab = position;

        for (int i = 0; i < radioContent.getChildCount(); i++) {
            // The target depends only on currentTab, not on i, so each pass of the loop computes
            // and requests the same scroll position.
            View checkView = radioContent.getChildAt(currentTab);
            int tabWidth = checkView.getMeasuredWidth();
            int tabLeft = checkView.getLeft();
            // Centres the tab on screen: with tabLeft 540, tabWidth 270 and screenPx 1080 the
            // target is 540 + 135 - 540 = 135. A tab near the left edge gives a negative target.
            int targetScrollX = tabLeft + tabWidth / 2 - screenPx / 2;

            columnScroll.smoothScrollTo(targetScrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < radioContent.getChildCount(); j++) {
            // Exactly one child ends up selected when position is in range; an out-of-range
            // position leaves none selected.
            boolean ifCheck = j == position ? true : false;
            radioContent.getChildAt(j).setSelected(ifCheck);
        }
    }


    /**
     * Parses the server's JSON into the section lists in a fixed order: adverts, competitive,
     * hotBottomAdvert, hotList, recommendList, secondAdverLsit, then secondAdverLsitTwo. The
     * top-level "result" object and every array fetched with getJSONArray must be present. A
     * missing key or a wrongly typed value throws JSONException, which the catch at the end
     * swallows. Lists already rebuilt before the failure keep what they hold, possibly only part,
     * and lists not yet reached keep their earlier values.
     */
    final void parseHomeData(final String result) {
        //解析广告实体
        String jsonstrings = "";
        try {
            jsonstrings = result;
            JSONObject obj = new JSONObject(jsonstrings);
            JSONObject result1 = obj.getJSONObject("result");

            //广告集合
            JSONArray jsonArret = result1.getJSONArray("advertList");
            // Replaced rather than appended to, so a refresh does not pile up duplicates.
            advertList = new ArrayList();
            for (int i = 0; i < jsonArret.length(); i++) {
                Advert advert = new Advert();
                JSONObject jobj = jsonArret.getJSONObject(i);
                advert.setAdverAddr(jobj.getString("adverAddr"));
                advert.setAdverId(jobj.getInt("adverId"));
                advert.setAdverLink(jobj.getString("adverLink"));
                advert.setAdverName(jobj.getString("adverName"));
                advert.setAdverSign(jobj.getString("adverSign"));
                advert.setContentId(jobj.getInt("contentId"));
                advert.setIsLinkProduct(jobj.getString("isLinkProduct"));
                advert.setProId(jobj.getInt("proId"));

                advertList.add(advert);
            }
            /*----------------------精品推荐----------------*/
            JSONArray jsonArret1 = result1.getJSONArray("competitiveList");
            competitiveList = new ArrayList<Competitive>();
            for (int i = 0; i < jsonArret1.length(); i++) {
                JSONObject jobj = jsonArret1.getJSONObject(i);
                Competitive competitive = null;
                // Tests the serialised text of the whole entry, so a value containing "name" also
                // passes. If that happens without a top-level "name" key, getString throws and
                // ends the parse.
                if (jobj.toString().contains("name")) {
                    // Only the first entry's name is kept as the section title.
                    if (i == 0) {
                        competitiveName = jobj.getString("name");
                    }
                }


                competitive = new Competitive();
                // Every competitive entry must carry a homeDetailApps array; the click handlers
                // for the x2 and x3 pictures read its elements 0 and 1.
                JSONArray jsonArrayHome = jobj.getJSONArray("homeDetailApps");
                List<HomeDetailApps> homeDetailAppsList = new ArrayList<HomeDetailApps>();
                HomeDetailApps homeDetailApps = null;
                for (int j = 0; j < jsonArrayHome.length(); j++) {
                    JSONObject homeDetailAppsObj = jsonArrayHome.getJSONObject(j);
                    homeDetailApps = new HomeDetailApps();
                    homeDetailApps.setId(homeDetailAppsObj.getInt("id"));
                    homeDetailApps.setImgUrl(homeDetailAppsObj.getString("imgUrl"));
                    homeDetailApps.setLinkedId(homeDetailAppsObj.getString("linkedId"));
                    homeDetailApps.setRecommendType(homeDetailAppsObj.getString("recommendType"));
                    homeDetailAppsList.add(homeDetailApps);
                }
                competitive.setHomeDetailApps(homeDetailAppsList);
                // Optional here, unlike in recommendList below, where this array is read without a
                // check.
                if (jobj.toString().contains("homeProductApps")) {
                    JSONArray jsonArrayPro = jobj.getJSONArray("homeProductApps");
                    List<HomeProductApps> homeProductAppsList = new ArrayList<HomeProductApps>();
                    HomeProductApps homeProductApps = null;
                    for (int j = 0; j < jsonArrayPro.length(); j++) {
                        JSONObject homeProductAppsObj = jsonArrayPro.getJSONObject(j);
                        homeProductApps = new HomeProductApps();
                        homeProductApps.setMoblieAgioPrice(homeProductAppsObj.getDouble("moblieAgioPrice"));
                        homeProductApps.setId(homeProductAppsObj.getInt("id"));
                        homeProductApps.setProductName(homeProductAppsObj.getString("productName"));
                        homeProductApps.setSearchPic(homeProductAppsObj.getString("searchPic"));
                        homeProductApps.setTeamId(homeProductAppsObj.getInt("teamId"));
                        homeProductAppsList.add(homeProductApps);
                    }
                    competitive.setHomeProductApps(homeProductAppsList);
                }
                // Optional; the pic11 and pic21 click handlers check this list for null and
                // emptiness before reading element 0.
                if (jobj.toString().contains("leftHomeDetails")) {
                    JSONArray jsonArrayleftHomeDetails = jobj.getJSONArray("leftHomeDetails");
                    List<LeftHomeDetail> leftHomeDetailList = new ArrayList<LeftHomeDetail>();
                    LeftHomeDetail leftHomeDetail = null;
                    for (int k = 0; k < jsonArrayleftHomeDetails.length(); k++) {
                        JSONObject leftHomeDetailObj = jsonArrayleftHomeDetails.getJSONObject(k);
                        leftHomeDetail = new LeftHomeDetail();
                        leftHomeDetail.setId(leftHomeDetailObj.getInt("id"));
                        leftHomeDetail.setImgUrl(leftHomeDetailObj.getString("imgUrl"));
                        leftHomeDetail.setLinkedId(leftHomeDetailObj.getString("linkedId"));
                        leftHomeDetail.setRecommendType(leftHomeDetailObj.getString("recommendType"));
                        leftHomeDetailList.add(leftHomeDetail);
                    }
                    competitive.setLeftHomeDetails(leftHomeDetailList);
                }

                competitiveList.add(competitive);
            }

            //底部广告内容
            JSONArray jsonArre3 = result1.getJSONArray("hotBottomAdvert");
            hotBottomAdvert = new ArrayList();
            for (int i = 0; i < jsonArre3.length(); i++) {
                Advert hbAdvert = new Advert();
                JSONObject jobj = jsonArre3.getJSONObject(i);
                hbAdvert.setAdverAddr(jobj.getString("adverAddr"));
                hbAdvert.setAdverId(jobj.getInt("adverId"));
                hbAdvert.setAdverLink(jobj.getString("adverLink"));
                hbAdvert.setAdverName(jobj.getString("adverName"));
                hbAdvert.setAdverSign(jobj.getString("adverSign"));
                hbAdvert.setContentId(jobj.getInt("contentId"));
                hbAdvert.setIsLinkProduct(jobj.getString("isLinkProduct"));
                hbAdvert.setProId(jobj.getInt("proId"));
                hotBottomAdvert.add(hbAdvert);
            }

            /*---------------------滚动列表-------------------------------*/
            JSONArray jsonArray2 = result1.getJSONArray("hotList");
            hotList = new ArrayList();
            if (result1.toString().contains("hotList")) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    Hot hotInfo = new Hot();
                    JSONObject jobj = jsonArray2.getJSONObject(i);
                    hotInfo.setId(jobj.getInt("bulletinId"));
                    hotInfo.setName(jobj.getString("bulletinName"));
                    hotList.add(hotInfo);
                }
            }

            /*--------------首页最新上架和首页推荐------------------------------------*/
            JSONArray jsonArray3 = result1.getJSONArray("recommendList");
            recommendList = new ArrayList<Competitive>();
            if (result1.toString().contains("recommendList")) {
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject jobj = jsonArray3.getJSONObject(i);
                    Competitive competitive = null;
                    if (jobj.toString().contains("name")) {
                        if (i == 0) {
                            recommendName = jobj.getString("name");
                            // An empty title falls back to the fixed text 最新上架.
                            if (TextUtils.isEmpty(recommendName)) {
                                recommendName = "最新上架";
                            }
                        }
                    }
                    competitive = new Competitive();

                    JSONArray jsonArrayHome = jobj.getJSONArray("homeDetailApps");

                    List<HomeDetailApps> homeDetailAppsList = new ArrayList<HomeDetailApps>();
                    HomeDetailApps homeDetailApps = null;
                    for (int j = 0; j < jsonArrayHome.length(); j++) {
                        JSONObject homeDetailAppsObj = jsonArrayHome.getJSONObject(j);
                        homeDetailApps = new HomeDetailApps();
                        homeDetailApps.setId(homeDetailAppsObj.getInt("id"));
                        homeDetailApps.setImgUrl(homeDetailAppsObj.getString("imgUrl"));
                        homeDetailApps.setLinkedId(homeDetailAppsObj.getString("linkedId"));
                        homeDetailApps.setRecommendType(homeDetailAppsObj.getString("recommendType"));
                        homeDetailAppsList.add(homeDetailApps);
                    }
                    competitive.setHomeDetailApps(homeDetailAppsList);

                    // Read without a presence check, so each recommend entry must have this array
                    // or the parse stops here.
                    JSONArray jsonArrayPro = jobj.getJSONArray("homeProductApps");

                    List<HomeProductApps> homeProductAppsList = new ArrayList<HomeProductApps>();
                    HomeProductApps homeProductApps = null;
                    for (int j = 0; j < jsonArrayPro.length(); j++) {
                        JSONObject homeProductAppsObj = jsonArrayPro.getJSONObject(j);
                        homeProductApps = new HomeProductApps();
                        homeProductApps.setMoblieAgioPrice(homeProductAppsObj.getDouble("moblieAgioPrice"));
                        homeProductApps.setId(homeProductAppsObj.getInt("id"));
                        homeProductApps.setProductName(homeProductAppsObj.getString("productName"));
                        homeProductApps.setSearchPic(homeProductAppsObj.getString("searchPic"));
                        homeProductApps.setTeamId(homeProductAppsObj.getInt("teamId"));
                        homeProductAppsList.add(homeProductApps);
                    }
                    competitive.setHomeProductApps(homeProductAppsList);
                    recommendList.add(competitive);

                }
            }

            /*---------------------底部广告--------------------------------*/
            JSONArray jsonArray4 = result1.getJSONArray("secondAdverLsit");
            secondAdverList = new ArrayList();
            if (result1.toString().contains("secondAdverLsit")) {
                for (int i = 0; i < jsonArray4.length(); i++) {
                    Advert secondAdver = new Advert();
                    JSONObject jobj = jsonArray4.getJSONObject(i);
                    secondAdver.setAdverAddr(jobj.getString("adverAddr"));
                    secondAdver.setAdverId(jobj.getInt("adverId"));
                    secondAdver.setAdverLink(jobj.getString("adverLink"));
                    secondAdver.setAdverName(jobj.getString("adverName"));
                    secondAdver.setAdverSign(jobj.getString("adverSign"));
                    secondAdver.setContentId(jobj.getInt("contentId"));
                    secondAdver.setIsLinkProduct(jobj.getString("isLinkProduct"));
                    secondAdver.setProId(jobj.getInt("proId"));
                    secondAdverList.add(secondAdver);
                }
            }
            /*---------------------底部第二个广告--------------------------------*/
            JSONArray jsonArray5 = result1.getJSONArray("secondAdverLsitTwo");
            secondAdverListTwo = new ArrayList();
            if (result1.toString().contains("secondAdverLsitTwo")) {
                for (int i = 0; i < jsonArray5.length(); i++) {
                    Advert secondAdverTwo = new Advert();
                    JSONObject jobj = jsonArray5.getJSONObject(i);
                    secondAdverTwo.setAdverAddr(jobj.getString("adverAddr"));
                    secondAdverTwo.setAdverId(jobj.getInt("adverId"));
                    secondAdverTwo.setAdverLink(jobj.getString("adverLink"));
                    secondAdverTwo.setAdverName(jobj.getString("adverName"));
                    secondAdverTwo.setAdverSign(jobj.getString("adverSign"));
                    secondAdverTwo.setContentId(jobj.getInt("contentId"));
                    secondAdverTwo.setIsLinkProduct(jobj.getString("isLinkProduct"));
                    secondAdverTwo.setProId(jobj.getInt("proId"));
                    secondAdverListTwo.add(secondAdverTwo);
                }
            }

        } catch (final JSONException e) {


        }
    }

    /**
     * updateUrl is assigned before message 1001 is queued, so it is already set when that message is
     * handled.
     */
    private void checkForUpdate() {
        updateUrl = ServiceUrls.findEntityUrl;
        handler.sendEmptyMessage(1001);
    }

    /**
     * Rebuilds the floor tab strip from floorList: it clears the old tabs, hands the strip its
     * screen width and containers, then adds one fixed-width image per floor. Each image gets a
     * FloorClickListener that knows the tab count. floorList must be non-null.
     */
    final void buildFloorTabs() {
        radioContent.removeAllViews();
        int cntFloorSize = floorList.size();
        // Gives the strip the screen width, the tab container and the outer column layout before
        // any tab is added.
        columnScroll.setViews(this, screenPx, radioContent, null, null, null,
                columnLayout);
        // 加载类型布局
        for (int i = 0; i < cntFloorSize; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setPadding(1, 1, 1, 1);
            // The first tab loads its getImgUrl image and every other tab loads getNotSelImg, so
            // tab 0 starts out looking selected.
            if (i == 0) {
                imageLoader.displayImage(floorList.get(i).getImgUrl(), image,
                        ImageOptionsFactory.createOptions(R.drawable.hotrecommf,
                                true, true));
            } else {
                imageLoader.displayImage(floorList.get(i).getNotSelImg(), image,
                        ImageOptionsFactory.createOptions(R.drawable.hotrecommf,
                                true, true));
            }
            // The tag stores the tab's index, so a click can tell which floor it came from.
            image.setTag(i);
            image.setOnClickListener(new FloorClickListener(this, cntFloorSize));
            radioContent.addView(image, i, params);

        }
    }


    /**
     * Looks up every view and registers the click, refresh, scroll and touch listeners. It must
     * run before initBannerAndLoad, which resizes bannerLayout, and before the first
     * onWindowFocusChanged, which reads four of these views.
     */
    public void initViews() {
        hotRecommendView = findViewById(R.id.home_page_hot_tuijian);
        latestTitle = ((TextView) findViewById(R.id.home_zuixinshangjia_tv));
        jingpinTitle = ((TextView) findViewById(R.id.home_jingpintuijian_tv));
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.homepage_refresh_view);
        // Enables pulling; this activity handles both onRefresh and onLoadMore.
        refreshLayout.setNeedRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        //首页图标点击事件
        findViewById(R.id.home_shangpintuijian).setOnClickListener(this);
        findViewById(R.id.home_shangpincuixiao).setOnClickListener(this);

        findViewById(R.id.home_lingjifen).setOnClickListener(this);

        findViewById(R.id.home_wodefenqi).setOnClickListener(this);

        findViewById(R.id.home_wodeshoucang).setOnClickListener(this);


        findViewById(R.id.homepage_scan).setOnClickListener(this);
        findViewById(R.id.homepage_message).setOnClickListener(this);

        pointView = ((ImageView) findViewById(R.id.homepage_point_iv));
        if (MainActivity.unreadMessageStatus != 0) {
            // 4 is View.INVISIBLE, so the dot keeps its space in the layout while hidden.
            pointView.setVisibility(4);
        }

        //搜索框点击事件
        findViewById(R.id.homepage_search_tv).setOnClickListener(this);
        //首页控件
        myLayout = this.findViewById(R.id.homepage_myll);
        scrollView = ((PullableScrollView) findViewById(R.id.homepage_myscrollview));
        //设置滚动时各栏目偏移量
        scrollView.setOnScrollListener(this);
        // Touch events on the scroll view go to HomeTouchListener, which is given this activity.
        scrollView.setOnTouchListener(new HomeTouchListener(this));
        rollText = ((VerticalScrollTextView) findViewById(R.id.homepage_roll_tv));
        rollText.setOnClickListener(this);
        //滚动后白线
        contrastLine = this.findViewById(R.id.homepage_contrast_line);
        //搜索信息
        gradientSearch = this.findViewById(R.id.homepage_gradient_search);
        // Fully transparent at start; onScrollChanged raises the alpha as the page scrolls down.
        gradientSearch.setAlpha(0.0f);
        //轮播广告板块
        cyclePager = ((CycleViewPager) getFragmentManager().findFragmentById(R.id.homepage_cycle_frament));

        //查看更多
        findViewById(R.id.homepage_more_fine_recommendation_tv).setOnClickListener(this);
        findViewById(R.id.homepage_more_latest_shelves_tv).setOnClickListener(this);
        //向上箭头
        backToTopView = this.findViewById(R.id.homepage_turn_to_top_iv);
        backToTopView.setOnClickListener(this);
        //底部广告
        pic1Image = ((ImageView) findViewById(R.id.homepage_pic1_iv));
        pic2Image = ((ImageView) findViewById(R.id.homepage_pic2_iv));
        pic3Image = ((ImageView) findViewById(R.id.homepage_pic3_iv));
        pic1Image.setOnClickListener(this);
        pic2Image.setOnClickListener(this);
        pic3Image.setOnClickListener(this);

        fineRecommendPic11 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic11));
        fineRecommendPic12 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic12));
        fineRecommendPic13 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic13));
        fineRecommendPic21 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic21));
        fineRecommendPic22 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic22));
        fineRecommendPic23 = ((ImageView) findViewById(R.id.homepage_fine_recommend_pic23));

        latestShelvesPic1 = ((ImageView) findViewById(R.id.homepage_latest_shelves_pic1));
        columnLayout = (LinearLayout) findViewById(R.id.rl_column);
        columnScroll = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
        radioContent = (LinearLayout) findViewById(R.id.mRadioGroup_content);
        //首页精品推荐6个商品
        gridView = ((MyGridView) findViewById(R.id.homepage_gridview));
        heightLayout = (LinearLayout) findViewById(R.id.homepage_height);
        bannerLayout = this.findViewById(R.id.homepage_banner_linearlayout);
        replaceLayout = (LinearLayout) findViewById(R.id.homepage_replaceview);
        latestShelvesGrid = (GridView) findViewById(R.id.homepage_latest_shelves_gdv);
        // A transparent selector removes the pressed highlight from grid items; the three grids
        // below get the same treatment.
        latestShelvesGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //精品推荐控件
        fineRecommend1Grid = (GridView) findViewById(R.id.homepage_fine_recommend1_gdv);
        fineRecommend1Grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        fineRecommend2Grid = (GridView) findViewById(R.id.homepage_fine_recommend2_gdv);
        fineRecommend2Grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Called with the vertical scroll offset t. Each threshold uses a bottom captured in
     * onWindowFocusChanged; before the first capture all four are 0, so any positive t shows the
     * arrow and any t of 0 or more pins the strip.
     */
    @Override
    public void onScrollChanged(int t) {
        // The alpha grows linearly with t only below contrastLineBottom. For example, t = 200
        // gives about 0.25; past that point the alpha stays at the last value set.
        if (t < contrastLineBottom) {
            //滑动接近contrastLineBottom时为渐变色
            gradientSearch.setAlpha((float) (0.0 + 0.0012727272727272726 * t));
        }
        //滑动到底部控制回到顶部键是否显示
        if (t > pic3Bottom) {
            backToTopView.setVisibility(View.VISIBLE);

        } else {
            backToTopView.setVisibility(View.GONE);
        }
        //滑动到首页字母栏目固定栏目且替换为快捷方式
        if (t >= heightBottom - myLayoutBottom) {
            // The parent check stops a second addView of a view that already has a parent, which
            // Android rejects with IllegalStateException.
            if (columnScroll.getParent() != replaceLayout) {
                columnLayout.removeView(columnScroll);
                replaceLayout.addView(columnScroll);
            }

        } else {
            //原有位置
            if (columnScroll.getParent() != columnLayout) {
                replaceLayout.removeView(columnScroll);
                columnLayout.addView(columnScroll);
            }

        }
    }


    /**
     * Posts message 111, the same message initBannerAndLoad sends for the first load.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        handler.sendEmptyMessage(111);
    }

    /**
     * View bottoms used as scroll thresholds; they stay 0 until the window first gains focus.
     */
    int heightBottom, myLayoutBottom, contrastLineBottom, pic3Bottom;
    /**
     * 重写方法重要，获取底部滑动页面距离首页各板块距离初始值
     */

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            heightBottom = heightLayout.getBottom();
            myLayoutBottom = myLayout.getBottom();
            contrastLineBottom = contrastLine.getBottom();
            pic3Bottom = pic3Image.getBottom();
        }
    }


    /**
     * Reads width twice: screenPx from CommonUtils for the tab strip and displayWidth from the
     * default display for grid columns.
     */
    public void initScreenMetrics() {//初始化屏幕报刊TAB栏目宽度
        screenPx = CommonUtils.getScreenWidth(this);
        // For a 1080 px screen this gives 270 px per floor tab.
        itemWidth = screenPx / 4;

        displayWidth = getWindowManager().getDefaultDisplay().getWidth();
    }

    String loadMoreUrl;

    /**
     * Builds the next page URL from the current floor id, pageNum and pageCount, then advances
     * pageNum and posts message 123. The URL is stored in loadMoreUrl before the message is
     * posted, so it is already set when the handler runs. floorList must be non-empty with
     * currentFloorIndex in range.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadMoreUrl = "http://service.example//bank/dis/prepose.action?channelCode=2222&corpCode=1111&leixing=load&reqDate=2015/12/02&reqTime=10:02:40&transCode=EA011&&sfloorTypeId=" + floorList.get(currentFloorIndex).getId() + "&currentPageNum=" + pageNum + "&pageCount=" + pageCount;
        // Advanced after the URL is built, so each call asks for the page after the previous one.
        pageNum++;
        handler.sendEmptyMessage(123);
    }

    /**
     * Sizes the banner to the window and starts the first load. With no network only a toast is
     * shown: no dialog appears and no message is queued, so the page stays empty until a pull
     * refresh posts 111.
     */
    public void initBannerAndLoad() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        windowWidth = wm.getDefaultDisplay().getWidth();

        // getLayoutParams returns the view's own params object, so the edits below change it in
        // place without a setLayoutParams call.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerLayout
                .getLayoutParams(); // 取轮播区域当前的布局参数
        // For a 1080 px window the banner becomes 810 px tall.
        linearParams.height = windowWidth * 3 / 4;// 高设为宽的3/4
        linearParams.width = windowWidth;// 宽强制设成屏幕宽度

        // Records when loading began.
        startTime = System.currentTimeMillis();
        loadingDialog = DialogUtil.createLoadingDialog(this,
                "正在加载...");
        if (NetworkChecker.isNetworkAvailable(this)) {
            loadingDialog.show();
            // Messages sent from the same thread are handled in the order queued, so 111 is
            // processed before 148.
            handler.sendEmptyMessage(111);
            handler.sendEmptyMessage(148);
        } else {
            showToast("网络连接异常，请检查网络!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2002 comes from the scan button; result 2003 carries a download address.
        switch (requestCode) {
            case 1:
                // -1 is Activity.RESULT_OK.
                if (resultCode == -1) {
                    data.getExtras();
                }
                break;
            case 2002:
                if (resultCode != 2003) break;
                // The address comes from the "download_url" extra and is passed to DownloadTask
                // together with "0".
                String downloadUrl = data.getStringExtra("download_url");
                DownloadTask downloadTask = new DownloadTask(HomePageActivity.this,
                        downloadUrl, "0");
                downloadTask.start();
                break;
        }
        // The superclass handler runs after the switch for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the first press in the current two-press attempt.
     */
    private long firstBackTime = 0;
    private long backInterval;

    /**
     * Leaves only on a second press within 1000 ms of the first. Example: presses at 0 ms and 600
     * ms exit, because 600 < 1000. Presses at 0 ms and 1500 ms restart the count, with 1500 ms as
     * the new first press.
     */
    @Override
    public void onBackPressed() {

        backPressCount += 1;
        if (backPressCount == 1) {
            firstBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
        } else if (backPressCount == 2) {

            secondBackTime = System.currentTimeMillis();

            // The gap between the two presses decides whether the screen exits or starts counting
            // again.
            backInterval = secondBackTime - firstBackTime;

            // A slower second press counts as a new first press: its time is kept and the toast
            // shows again.
            if (backInterval < 1000) {
                // 直接退出.
                super.onBackPressed();
            } else {
                backPressCount = 1;
                firstBackTime = secondBackTime;
                secondBackTime = 0;
                backInterval = 0;
                Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Dispatches on the clicked view's id. Login-gated entries send an intent_start_activity code
     * to the login screen: 4 for favourites, 7 for points and 8 for messages. Advert and recommend
     * pictures read fixed list positions, so they need the lists parsed with enough entries.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_shangpintuijian://首页商品推荐
                Intent mIntent1 = new Intent(HomePageActivity.this,
                        ActivityCategoryDetail.class);
                mIntent1.putExtra("intent_key", 1);
                mIntent1.putExtra("intent_transcode", "EA054");
                startActivity(mIntent1);
                break;
            case R.id.home_shangpincuixiao://首页商品促销
                Intent intent = new Intent(HomePageActivity.this,
                        ActivityCategoryDetail.class);
                intent.putExtra("intent_key", 1);
                intent.putExtra("intent_transcode", "EA055");
                startActivity(intent);
                break;

            case R.id.home_wodeshoucang://进入我的收藏页
                // this.userInfo is refreshed in onResume, so a login completed on another screen is
                // seen here once this screen resumes.
                if (TextUtils.isEmpty(this.userInfo.getUserId())) {
                    Intent mIntent = new Intent(HomePageActivity.this, ActivityLogin.class);
                    mIntent.putExtra("intent_start_activity", 4);
                    startActivity(mIntent);
                } else {
                    Intent intent1 = new Intent(HomePageActivity.this, ActivityMyStore.class);
                    intent1.putExtra("intent_data", this.userInfo.getUserId());
                    startActivity(intent1);
                }
                break;

            case R.id.home_lingjifen://领取积分
                // Same login gate as favourites, with start code 7, leading to the points screen.
                if (TextUtils.isEmpty(this.userInfo.getUserId())) {
                    Intent mIntent = new Intent(HomePageActivity.this, ActivityLogin.class);
                    mIntent.putExtra("intent_start_activity", 7);
                    startActivity(mIntent);
                } else {
                    Intent integralintent = new Intent(HomePageActivity.this, ActivityCollarIntegral.class);
                    integralintent.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(integralintent);
                }

                break;

            case R.id.homepage_roll_tv://点击滚动公告进入消息页面
                Intent intent1 = new Intent(HomePageActivity.this,
                        ActivityMyNotice.class);
                // Passes the user id even when it is empty; the notice screen opens whether or not
                // anyone is logged in.
                intent1.putExtra("intent_userid", this.userInfo.getUserId());
                startActivity(intent1);
                break;

            // Uses element 0 of secondAdverList, so that list must be non-empty and the advert's
            // link flag non-null. "1" opens product proId, "2" opens the advert page with its link
            // and name, "3" opens a category using the link text as product_name, and "4" or any
            // other value does nothing.
            case R.id.homepage_pic1_iv://底部广告1
                List<Advert> advertList1 = this.secondAdverList;
                Advert advert = advertList1.get(0);
                String linkType = advert.getIsLinkProduct();
                if (linkType.equals("1")) {//商品跳转
                    Intent intent3 = new Intent(HomePageActivity.this,
                            ActivityProDetail.class);
                    intent3.putExtra("productId", advert.getProId());
                    intent3.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(intent3);
                } else if (linkType.equals("2")) {//广告跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityAdverDetail.class);
                    mIntent.putExtra("intent_data",
                            advert.getAdverLink());
                    mIntent.putExtra("intent_title",
                            advert.getAdverName());
                    startActivity(mIntent);
                } else if (linkType.equals("3")) {//类型跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityCategoryDetail.class);
                    mIntent.putExtra("intent_key", 2);
                    mIntent.putExtra("intent_transcode", "EA065");
                    mIntent.putExtra("product_name",
                            advert.getAdverLink());
                    startActivity(mIntent);
                } else if (linkType.equals("4")) {//活动跳转等

                }
                break;
            // Same branching as pic1, applied to element 0 of secondAdverListTwo.
            case R.id.homepage_pic2_iv://底部广告2
                List<Advert> advertList2 = this.secondAdverListTwo;
                Advert advert2 = advertList2.get(0);
                String linkType2 = advert2.getIsLinkProduct();
                if (linkType2.equals("1")) {//商品跳转
                    Intent intent4 = new Intent(HomePageActivity.this,
                            ActivityProDetail.class);
                    intent4.putExtra("productId", advert2.getProId());
                    intent4.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(intent4);
                } else if (linkType2.equals("2")) {//广告跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityAdverDetail.class);
                    mIntent.putExtra("intent_data",
                            advert2.getAdverLink());
                    mIntent.putExtra("intent_title",
                            advert2.getAdverName());
                    startActivity(mIntent);
                } else if (linkType2.equals("3")) {//类型跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityCategoryDetail.class);
                    mIntent.putExtra("intent_key", 2);
                    mIntent.putExtra("intent_transcode", "EA065");
                    mIntent.putExtra("product_name",
                            advert2.getAdverLink());
                    startActivity(mIntent);
                } else if (linkType2.equals("4")) {//活动跳转等

                }
                break;

            // Same branching again, applied to element 0 of hotBottomAdvert.
            case R.id.homepage_pic3_iv://底部广告3
                List<Advert> advertList3 = this.hotBottomAdvert;
                Advert advert3 = advertList3.get(0);
                String linkType3 = advert3.getIsLinkProduct();
                if (linkType3.equals("1")) {//商品跳转
                    Intent intent5 = new Intent(HomePageActivity.this,
                            ActivityProDetail.class);
                    intent5.putExtra("productId", advert3.getProId());
                    intent5.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(intent5);
                } else if (linkType3.equals("2")) {//广告跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityAdverDetail.class);
                    mIntent.putExtra("intent_data",
                            advert3.getAdverLink());
                    mIntent.putExtra("intent_title",
                            advert3.getAdverName());
                    startActivity(mIntent);
                } else if (linkType3.equals("3")) {//类型跳转
                    Intent mIntent = new Intent(HomePageActivity.this,
                            ActivityCategoryDetail.class);
                    mIntent.putExtra("intent_key", 2);
                    mIntent.putExtra("intent_transcode", "EA065");
                    mIntent.putExtra("product_name",
                            advert3.getAdverLink());
                    startActivity(mIntent);
                } else if (linkType3.equals("4")) {//活动跳转等

                }
                break;
            // Opens the same list screen as home_shangpintuijian, with key 1 and transcode EA054.
            case R.id.homepage_more_fine_recommendation_tv://精品推荐更多
                Intent mIntent = new Intent(HomePageActivity.this,
                        ActivityCategoryDetail.class);
                mIntent.putExtra("intent_key", 1);
                mIntent.putExtra("intent_transcode", "EA054");
                startActivity(mIntent);
                break;
            // Reads leftHomeDetails[0] of competitiveList.get(0), skipping the click when that
            // list is null or empty. Recommend type "1" opens a category whose id is linkedId
            // parsed as an int; any other type opens a product if linkedId is non-empty. A
            // non-numeric linkedId makes Integer.parseInt throw NumberFormatException.
            case R.id.homepage_fine_recommend_pic11://精品推荐
                List<LeftHomeDetail> leftHomeDetailList = competitiveList.get(0).getLeftHomeDetails();
                if (leftHomeDetailList != null && leftHomeDetailList.size() > 0) {
                    LeftHomeDetail leftHomeDetail = (LeftHomeDetail) competitiveList.get(0).getLeftHomeDetails().get(0);
                    if (leftHomeDetail.getRecommendType().equals("1")) {
                        Intent mIntent11 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent11.putExtra("intent_key", 3);
                        mIntent11.putExtra("intent_data",
                                Integer.parseInt(leftHomeDetail.getLinkedId()));
                        mIntent11.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent11);
                    } else {
                        String productId = leftHomeDetail.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent11 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent11.putExtra("productId", proId);
                            intent11.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent11);
                        }
                    }
                }

                break;
            case R.id.homepage_fine_recommend_pic12://精品推荐
                // At least one detail entry is needed before element 0 is read; the branching
                // matches pic11.
                if (fineRecommend1Count >= 1) {
                    HomeDetailApps homeDetailApps = (HomeDetailApps) competitiveList.get(0).getHomeDetailApps().get(0);
                    if (homeDetailApps.getRecommendType().equals("1")) {
                        Intent mIntent12 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent12.putExtra("intent_key", 3);
                        mIntent12.putExtra("intent_data",
                                Integer.parseInt(homeDetailApps.getLinkedId()));
                        mIntent12.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent12);
                    } else {
                        String productId = homeDetailApps.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent11 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent11.putExtra("productId", proId);
                            intent11.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent11);
                        }
                    }
                }

                break;

            case R.id.homepage_fine_recommend_pic13://精品推荐
                // Needs at least two detail entries, because element 1 is read.
                if (fineRecommend1Count >= 2) {
                    HomeDetailApps homeDetailApps13 = (HomeDetailApps) competitiveList.get(0).getHomeDetailApps().get(1);
                    if (homeDetailApps13.getRecommendType().equals("1")) {
                        Intent mIntent13 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent13.putExtra("intent_key", 3);
                        mIntent13.putExtra("intent_data",
                                Integer.parseInt(homeDetailApps13.getLinkedId()));
                        mIntent13.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent13);
                    } else {
                        String productId = homeDetailApps13.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent11 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent11.putExtra("productId", proId);
                            intent11.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent11);
                        }
                    }
                }

                break;

            case R.id.homepage_fine_recommend_pic21://精品推荐
                // Reads competitiveList.get(1), so two competitive entries must have been parsed;
                // otherwise this is handled like pic11.
                List<LeftHomeDetail> leftHomeDetailList2 = competitiveList.get(1).getLeftHomeDetails();
                if (leftHomeDetailList2 != null && leftHomeDetailList2.size() > 0) {
                    LeftHomeDetail leftHomeDetail2 = (LeftHomeDetail) competitiveList.get(1).getLeftHomeDetails().get(0);
                    if (leftHomeDetail2.getRecommendType().equals("1")) {
                        Intent mIntent21 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent21.putExtra("intent_key", 3);
                        mIntent21.putExtra("intent_data",
                                Integer.parseInt(leftHomeDetail2.getLinkedId()));
                        mIntent21.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent21);
                    } else {
                        String productId = leftHomeDetail2.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent21 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent21.putExtra("productId", proId);
                            intent21.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent21);
                        }
                    }
                }

                break;

            case R.id.homepage_fine_recommend_pic22://精品推荐
                // Second-row counterpart of pic12, gated by fineRecommend2Count.
                if (fineRecommend2Count >= 1) {
                    HomeDetailApps homeDetailApps22 = (HomeDetailApps) competitiveList.get(1).getHomeDetailApps().get(0);
                    if (homeDetailApps22.getRecommendType().equals("1")) {
                        Intent mIntent22 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent22.putExtra("intent_key", 3);
                        mIntent22.putExtra("intent_data",
                                Integer.parseInt(homeDetailApps22.getLinkedId()));
                        mIntent22.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent22);
                    } else {
                        String productId = homeDetailApps22.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent22 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent22.putExtra("productId", proId);
                            intent22.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent22);
                        }
                    }
                }

                break;

            case R.id.homepage_fine_recommend_pic23://精品推荐
                // Second-row counterpart of pic13, needing at least two entries.
                if (fineRecommend2Count >= 2) {
                    HomeDetailApps homeDetailApps23 = (HomeDetailApps) competitiveList.get(1).getHomeDetailApps().get(1);
                    if (homeDetailApps23.getRecommendType().equals("1")) {
                        Intent mIntent23 = new Intent(HomePageActivity.this,
                                ActivityCategoryDetail.class);
                        mIntent23.putExtra("intent_key", 3);
                        mIntent23.putExtra("intent_data",
                                Integer.parseInt(homeDetailApps23.getLinkedId()));
                        mIntent23.putExtra("intent_transcode", "EA065");
                        startActivity(mIntent23);
                    } else {
                        String productId = homeDetailApps23.getLinkedId();
                        if (!TextUtils.isEmpty(productId)) {
                            int proId = Integer.parseInt(productId);
                            Intent intent22 = new Intent(HomePageActivity.this,
                                    ActivityProDetail.class);
                            intent22.putExtra("productId", proId);
                            intent22.putExtra("intent_userid", this.userInfo.getUserId());
                            startActivity(intent22);
                        }
                    }
                }

                break;

            case R.id.homepage_more_latest_shelves_tv://最新上架
                Intent mIntent3 = new Intent(HomePageActivity.this,
                        ActivityCategoryDetail.class);
                mIntent3.putExtra("intent_key", 1);
                // Same list screen as the other "more" entry, but with transcode EA0540.
                mIntent3.putExtra("intent_transcode", "EA0540");
                startActivity(mIntent3);
                break;
            case R.id.homepage_latest_shelves_pic1://最新上架第一张图
                HomeDetailApps homeDetailApps = (HomeDetailApps) recommendList.get(0).getHomeDetailApps().get(0);
                // Both branches parse linkedId as an int without an emptiness check, so it must be
                // numeric here.
                if (homeDetailApps.getRecommendType().equals("1")) {
                    Intent mIntent4 = new Intent(HomePageActivity.this,
                            ActivityCategoryDetail.class);
                    mIntent4.putExtra("intent_key", 3);
                    mIntent4.putExtra("intent_data",
                            Integer.parseInt(homeDetailApps.getLinkedId()));
                    mIntent4.putExtra("intent_transcode", "EA065");
                    startActivity(mIntent4);
                } else {
                    Intent mIntent4 = new Intent(HomePageActivity.this, ActivityProDetail.class);
                    mIntent4.putExtra("productId", Integer.parseInt(homeDetailApps.getLinkedId()));
                    mIntent4.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(mIntent4);
                }

                break;
            case R.id.homepage_turn_to_top_iv://向上箭头
                // Resets what onScrollChanged changes: search bar transparent, arrow hidden, strip
                // back in its own row. This way the page looks right at once, without waiting for
                // the scroll callbacks.
                gradientSearch.setAlpha(0.0f);
                backToTopView.setVisibility(View.GONE);
                // Scrolls to (10, 10) rather than (0, 0).
                scrollView.smoothScrollTo(10, 10);
                // Moves the strip back only if it is pinned, for the same parent rule as in
                // onScrollChanged.
                if (columnScroll.getParent() == replaceLayout) {
                    replaceLayout.removeView(columnScroll);
                    columnLayout.addView(columnScroll);
                }
                break;


            case R.id.homepage_scan://扫描
                Intent intent01 = new Intent();
                intent01.setClass(HomePageActivity.this, ActivityCapture.class);
                // Clears any activities above an existing scan screen in the task before it is
                // shown.
                intent01.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 2002 is the one onActivityResult treats as a scan result.
                startActivityForResult(intent01, 2002);
                break;
            case R.id.homepage_search_tv:
                Intent intent2 = new Intent(HomePageActivity.this,
                        ActivitySearchRecord.class);
                startActivity(intent2);
                break;
            //站内信
            case R.id.homepage_message:
                // Opens messages for a logged-in user and otherwise sends the user to login with
                // start code 8.
                if (!TextUtils.isEmpty(this.userInfo.getUserId())) {
                    Intent mIntent7 = new Intent(HomePageActivity.this, ActivityStationMessage.class);
                    mIntent7.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(mIntent7);
                } else {
                    Intent intent09 = new Intent(HomePageActivity.this, ActivityLogin.class);
                    intent09.putExtra("intent_start_activity", 8);
                    startActivity(intent09);
                }
                break;
        }

    }

    /**
     * Sets the layout, closes the welcome screen if it is still open, then runs setup in order:
     * metrics first, views next, then the banner and first load, and last the update check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page);
        // WelcomeActivity exposes a static instance; finishing it here removes the splash screen
        // from the back stack once the home page exists.
        if (WelcomeActivity.instance != null) {
            WelcomeActivity.instance.finish();
        }

        initScreenMetrics();
        initViews();
        initBannerAndLoad();
        checkForUpdate();
    }

    /**
     * arg2 is the clicked position and is used directly as an index into the product list behind
     * that grid. Each case checks that the list has entries, but not that the position is below
     * its size.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (arg0.getId()) {
            case R.id.homepage_fine_recommend1_gdv:
                if (competitiveList.size() >= 1) {
                    List<HomeProductApps> homeProductAppsList = competitiveList.get(0).getHomeProductApps();
                    if (homeProductAppsList.size() > 0) {
                        Intent intent = new Intent(HomePageActivity.this,
                                ActivityProDetail.class);
                        intent.putExtra("productId", homeProductAppsList.get(arg2).getId());
                        intent.putExtra("intent_userid", this.userInfo.getUserId());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.homepage_fine_recommend2_gdv:
                if (competitiveList.size() >= 2) {
                    List<HomeProductApps> homeProductAppsList = competitiveList.get(1).getHomeProductApps();
                    if (homeProductAppsList.size() > 0) {
                        Intent intent = new Intent(HomePageActivity.this,
                                ActivityProDetail.class);
                        intent.putExtra("productId", homeProductAppsList.get(arg2).getId());
                        intent.putExtra("intent_userid", this.userInfo.getUserId());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.homepage_latest_shelves_gdv:
                if (recommendList.size() >= 1) {
                    List<HomeProductApps> homeProductAppsList = recommendList.get(0).getHomeProductApps();
                    if (homeProductAppsList.size() > 0) {
                        Intent intent = new Intent(HomePageActivity.this,
                                ActivityProDetail.class);
                        intent.putExtra("productId", homeProductAppsList.get(arg2).getId());
                        intent.putExtra("intent_userid", this.userInfo.getUserId());
                        startActivity(intent);
                    }
                }

                break;
            // Uses getProductId on FloorProduct entries, while the other grids use getId on
            // HomeProductApps.
            case R.id.homepage_gridview://首页精品推荐6个商品
                if (gridList != null && gridList.size() >= 1) {
                    Intent intent1 = new Intent(HomePageActivity.this,
                            ActivityProDetail.class);
                    intent1.putExtra("productId", gridList.get(arg2).getProductId());
                    intent1.putExtra("intent_userid", this.userInfo.getUserId());
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the inherited userInfo from the "table_userinfo" table on every resume, so the
        // login checks in onClick see the latest stored user.
        this.userInfo = UserDao.getInstance(this).query("table_userinfo");
    }

}
