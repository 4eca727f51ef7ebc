/*
 * Shows one product's detail screen and drives its shopping actions. onCreate binds views in
 * initViews, then initData reads the product id and user id, builds the request URLs, shows the
 * loading dialog and queues handler messages 111 and 151. The parse methods turn JSON replies into
 * model objects and lists kept in fields, which later steps read: renderSpecifications, the
 * specification popup and the region picker. onClick and onItemClick dispatch on view ids. Clicks
 * switch description tabs, open popups, step through a province, city and area picker, and send
 * cart or collection requests as handler messages. The static instance points at the live screen
 * from initData until onDestroy.
 */
package com.obtanex.fanglue.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.adapter.AreaListAdapter;
import com.obtanex.fanglue.adapter.EvaluateAdapter;
import com.obtanex.fanglue.adapter.HistoryListAdapter;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.model.Child;
import com.obtanex.fanglue.model.District;
import com.obtanex.fanglue.model.HistoryModel;
import com.obtanex.fanglue.model.HomeProductApps;
import com.obtanex.fanglue.model.OneTeamPro;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.model.ProductAppraisal;
import com.obtanex.fanglue.model.ProductTeam;
import com.obtanex.fanglue.model.ProductType;
import com.obtanex.fanglue.model.Specifications;
import com.obtanex.fanglue.widget.AdvertItemClickListener;
import com.obtanex.fanglue.widget.CustScrollView;
import com.obtanex.fanglue.widget.CustScrollViewDown;
import com.obtanex.fanglue.widget.CycleViewPager;
import com.obtanex.fanglue.widget.HistoryPopup;
import com.obtanex.fanglue.widget.PopupMenu;
import com.obtanex.fanglue.widget.MyListView;
import com.obtanex.fanglue.widget.NextPageListener;
import com.obtanex.fanglue.widget.OptionLayout;
import com.obtanex.fanglue.widget.PopupDialog;
import com.obtanex.fanglue.widget.SpecifyPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, item-click and next-page listener. So one onClick and one
 * onItemClick serve every view and popup it wires up, and each branches on the view id of the
 * source.
 */
public class ActivityProDetail extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NextPageListener {
	/**
	 * Set to this in initData. onDestroy clears it only while it still points at the dying screen,
	 * so closing an older detail screen does not clear a newer one opened from guess-like or
	 * history.
	 */
	public static ActivityProDetail instance = null;
	/**
	 * Read from the "productId" intent extra, or -1 when the extra is missing. The value is
	 * concatenated into every product URL as it is, including -1.
	 */
	int productId;
	/**
	 * An empty string means no logged-in user, and login-only actions test it with
	 * TextUtils.isEmpty. initData normalises null to "", and onActivityResult may replace it after
	 * a login.
	 */
	String userId = "";
	String detailUrl;
	private String numText;
	/**
	 * Rebuilt by each cart click case just before message 165 is posted, so the handler reads the
	 * URL for the current action.
	 */
	String cartUrl;
	String evaluateUrl;
	String guessLikeUrl;
	String ee200Url;
	String historyUrl;
	Dialog loadingDialog;
	DisplayImageOptions imageOptions;
	Product2 productDetail;
	private List productPics;
	ProductTeam productTeam;
	private List productTypes;
	List specifications;
	List evaluations;
	List guessLikeList;
	/**
	 * Filled from allPjNum in parseEvaluate.
	 */
	int allEvaluateNum;
	/**
	 * Filled from highPjNum in parseEvaluate.
	 */
	int highEvaluateNum;
	AdvertItemClickListener bannerClickListener = new ProDetailItemListener(this);
	String introduceHtml;
	String parameterHtml;
	String afterSaleHtml;
	/**
	 * Receives the what-codes 111, 151, 162, 165, 166 and 168 that this class posts.
	 */
	Handler handler = new ProDetailHandler(this);
	private List cityList;
	int cartCount;
	private List areaList;
	/**
	 * Set to the province's id in step 0 of the region picker and later sent as districtId in the
	 * freight URL.
	 */
	private int districtId;
	/**
	 * Recomputed on every layoutGridView call as a third of screenWidth.
	 */
	private int columnWidth = 0;
	/**屏幕的宽度*/
	int screenWidth;
	/**修改价格样式*/
	DecimalFormat priceFormat;
	/**是否收藏*/
	int isCollection;
	/**
	 * Copied from the result's shorpCutNum key near the end of parseProDetail.
	 */
	private String shortcutNum;
	/**
	 * Set only when the raw detail reply text contains shorpCutNum.
	 */
	String cartCountText;
	private String provinceName = "";
	private String cityName = "";
	private String areaName = "";
	private String sortCode = "";
	/**
	 * Picker state for popup_dialog_listview: -1 idle, 0 province list shown, 1 city list shown, 2
	 * area list shown. onItemClick moves it forward and resets it to -1 when a choice ends the
	 * picker.
	 */
	private int selectStep = -1;
	/**
	 * Assigned only in step 2 of the region picker, from productTeam.
	 */
	private int freightId;
	PopupDialog popupDialog;
	ListView popupListView;
	AreaListAdapter popupAdapter;
	EvaluateAdapter adapter;
	// 顶部
	private View titleView;
	ImageView menuIv;
	ImageView historyIv;
	private PopupMenu menuPopup;
	/**
	 * Becomes 1 once menuPopup has been created. onStop tests it first, so menuPopup is never
	 * dereferenced before the menu was opened.
	 */
	private int menuState = 0;
	/**
	 * Time in milliseconds when initData ran; handed to HistoryListAdapter.
	 */
	long openTime;
	long endTime;
	long promoStartTime;
	double priceValue;
	String productUrlSuffix = "&productUrl=";
	private HistoryPopup historyPopup;
	private ListView historyListView;
	private HistoryListAdapter historyAdapter;
	SpecifyPopup specifyPopup;
	List historyList;
	/**商品发送到的地区*/
	TextView sendTv;
	private TextView detailsTv;
	/**运费*/
	TextView freightTv;
	/**服务*/
	TextView serviceTv;
	/**好评率*/
	TextView praiseRateTv;
	TextView personsNumTv;
	/**
	 * Price of one unit. The specification popup shows it on open, and the add and reduce buttons
	 * multiply it by the quantity.
	 */
	double unitPrice;
	private ImageView addIv;
	/**
	 * Bound each time the specification popup opens; the add, reduce and join-cart cases read it.
	 */
	EditText numEt;
	private ImageView reduceIv;
	ImageView collectionIv;
	ImageView popupPic;
	TextView pointPaidTv;
	/**弹出条件描述*/
	private LinearLayout conditionLayout;
	// 加载数据相关
	List oneTeamProducts;
	// 循环滚动控件
	List bannerViews = new ArrayList();
	CycleViewPager cycleViewPager;
	//商品名称，和title
	TextView supplierNameTv, productNameTv;
	/**推广价*/
	TextView promotionPriceTv;
	/**规格*/
	TextView selectTv;
	MyListView listView;
	GridView gridView;
	CustScrollView scrollView;
	private CustScrollViewDown scrollViewDown;
	private WebView webView1;
	private WebView webView2;
	private WebView webView3;
	private TextView introduceTv;
	private TextView parameterTv;
	private TextView afterSaleTv;
	private Button askButton;
	private Button contactButton;
	private View introduceLayout;
	private View parameterLayout;
	private View afterSaleLayout;
	TextView popupPriceTv;
	/**商品编号*/
	TextView popupNumTv;

	/**请求方法，显示Loading...*/
	private void requestWithDialog(String url, Handler handler, int messageWhat, Dialog d){
		// When offline, no request is sent, the dialog is left as it is and only a toast is shown.
		if(NetworkChecker.isNetworkAvailable(this)){
			// Shows the dialog only if it is not already up. A null dialog is allowed: the request
			// still goes out with no loading indicator.
			if(d != null && !d.isShowing()){
				d.show();
			}
			// On success, HandlerMessageCallback delivers the reply to the handler under
			// messageWhat. The error callback gets the same dialog object.
			HttpRequester.request(this, url, new HandlerMessageCallback(this, handler, messageWhat), 
					new NetworkErrorDialogCallback(this, d));
		}else{
			showToast("网络连接异常，请检查网络!");
		}
	}

	/**根据条目数量动态调整gridview的宽度*/
	void layoutGridView(List categoryList, GridView gv){
		// A null list counts as zero items, which yields a zero-width grid with zero columns.
		int col = categoryList == null ? 0 : categoryList.size();
		// Integer division: a 1080-pixel screen gives 360-pixel columns, and 1081 also gives 360.
		columnWidth = screenWidth / 3;
		// All items sit in one row. With 5 items on a 1080-pixel screen the grid is 1800 pixels
		// wide, wider than the screen.
		int gridviewWidth = col * (columnWidth);
		LayoutParams params = new LayoutParams(gridviewWidth, LayoutParams.MATCH_PARENT);
		gv.setLayoutParams(params);
		gv.setColumnWidth(columnWidth);
		// NO_STRETCH keeps each column at exactly columnWidth instead of spreading the columns to
		// fill the width.
		gv.setStretchMode(GridView.NO_STRETCH);
		// Column count equals the item count, so the grid never wraps into a second row.
		gv.setNumColumns(col); 
	}

	/**动态加载内容*/
	@SuppressLint("SetJavaScriptEnabled")
	void loadWebTab(int tab) {
		// Tab 1 loads the introduction HTML, tab 2 the parameter HTML and tab 3 the after-sale
		// HTML. Any other value does nothing.
		if(tab == 1){
			webView1.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);  
		    // From API 21 up, the page is zoomed out to fit the wide viewport. Older versions get
		    // a fixed initial scale of 100 percent instead.
		    if (Build.VERSION.SDK_INT >= 21) {  
		          webView1.getSettings().setLoadWithOverviewMode(true);  
		          webView1.getSettings().setUseWideViewPort(true);  
		          }else {  
		          webView1.setInitialScale(100);  
		          }  
			// With a null base URL, relative links in the HTML have no base to resolve against, so
			// the HTML string must carry absolute addresses.
			webView1.loadDataWithBaseURL(null, introduceHtml, "text/html", "utf-8", null);
		}else if(tab == 2){
			// JavaScript and the custom chrome client are set before the load call is issued.
			webView2.getSettings().setJavaScriptEnabled(true);
		    webView2.setWebChromeClient(new ProDetailWebChromeClient(this, new WebChromeClient()));
			webView2.getSettings().setDomStorageEnabled(true);    // 开启 DOM storage API 功能
			webView2.getSettings().setAllowFileAccess(true);    //设置可以访问文件
			webView2.getSettings().setAppCacheEnabled(true);    //开启缓存机制
			webView2.loadDataWithBaseURL(null, parameterHtml, "text/html", "utf-8", null);
			// After the load call is queued, JavaScript is enabled again and the custom chrome
			// client is replaced by a plain WebChromeClient.
			webView2.getSettings().setJavaScriptEnabled(true);
			webView2.setWebChromeClient(new WebChromeClient());
		}else if(tab == 3){
			// Same sequence as tab 2, using the after-sale HTML and the other custom chrome
			// client.
			webView3.getSettings().setJavaScriptEnabled(true);
			webView3.setWebChromeClient(new ProDetailWebChromeClientCopy(this, new WebChromeClient()));
			webView3.getSettings().setDomStorageEnabled(true);    // 开启 DOM storage API 功能
			webView3.getSettings().setAllowFileAccess(true);    //设置可以访问文件
			webView3.getSettings().setAppCacheEnabled(true);    //开启缓存机制
			webView3.loadDataWithBaseURL(null, afterSaleHtml, "text/html", "utf-8", null);
			webView3.getSettings().setJavaScriptEnabled(true);
			webView3.setWebChromeClient(new WebChromeClient());
		}
	}

	private void initViews() {
		// The banner pager is a fragment declared in the layout, so it is looked up through the
		// fragment manager rather than findViewById. setContentView must run first.
		cycleViewPager = (CycleViewPager)getFragmentManager().findFragmentById(com.norvavo.R.id.pro_detail_cycle_frament);
		findViewById(com.norvavo.R.id.pro_detail_back_iv).setOnClickListener(this);
		titleView = findViewById(com.norvavo.R.id.pro_detail_title);
		menuIv = (ImageView) findViewById(com.norvavo.R.id.pro_detail_menu_iv);
		historyIv = (ImageView) findViewById(com.norvavo.R.id.pro_detail_history_iv);
		menuIv.setOnClickListener(this);
		scrollView = (CustScrollView) findViewById(com.norvavo.R.id.pro_detail_scrollView);
		scrollViewDown = (CustScrollViewDown) findViewById(com.norvavo.R.id.pro_detail_scrollView1);
		supplierNameTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_biaoti1_tv);
		productNameTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_biaoti2_tv);
		promotionPriceTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_promotion_price_tv);
		selectTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_select_tv);
		// Several rows register both an icon and a text view with this listener; onClick groups
		// those ids in shared cases.
		findViewById(com.norvavo.R.id.pro_detail_select_iv).setOnClickListener(this);
		sendTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_send_tv);
		findViewById(com.norvavo.R.id.pro_detail_send_iv).setOnClickListener(this);
		detailsTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_details_tv);
		findViewById(com.norvavo.R.id.pro_detail_details_iv).setOnClickListener(this);
		freightTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_freight_tv);
		serviceTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_service_tv);
		praiseRateTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_praise_rate_tv);
		personsNumTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_persons_num_tv);
		askButton = (Button) findViewById(com.norvavo.R.id.pro_detail_tiwen);
		contactButton = (Button) findViewById(com.norvavo.R.id.pro_detail_lianxi);
		listView = (MyListView) findViewById(com.norvavo.R.id.pro_detail_listview);
		gridView = (GridView) findViewById(com.norvavo.R.id.pro_detail_girdview);
		gridView.setOnItemClickListener(this);
		// A transparent selector removes the grid's press highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));	//去掉gridview选中状态
		findViewById(com.norvavo.R.id.pro_detail_kefu).setOnClickListener(this);
		collectionIv = (ImageView) findViewById(com.norvavo.R.id.pro_detail_collection_iv);
		pointPaidTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_point_paid);
		findViewById(com.norvavo.R.id.pro_detail_goto_shopping_cart).setOnClickListener(this);
		findViewById(com.norvavo.R.id.pro_detail_shopping_cart).setOnClickListener(this);
		detailsTv.setOnClickListener(this);
		askButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		personsNumTv.setOnClickListener(this);
		//介绍页
		webView1 = (WebView) findViewById(com.norvavo.R.id.pro_detail_webview1);
		webView2 = (WebView) findViewById(com.norvavo.R.id.pro_detail_webview2);
		webView3 = (WebView) findViewById(com.norvavo.R.id.pro_detail_webview3);
		introduceTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_introduce_tv);
		parameterTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_parameter_tv);
		afterSaleTv = (TextView) findViewById(com.norvavo.R.id.pro_detail_after_sale_tv);
		introduceLayout = findViewById(com.norvavo.R.id.pro_detail_introduce);
		parameterLayout = findViewById(com.norvavo.R.id.pro_detail_parameter);
		afterSaleLayout = findViewById(com.norvavo.R.id.pro_detail_after_sale);
		introduceTv.setOnClickListener(this);
		parameterTv.setOnClickListener(this);
		afterSaleTv.setOnClickListener(this);
	}

	private void selectTab(int tab) {
		// The chosen tab gets selectcolor for its background and text, the other two get white
		// backgrounds and black text, and only the matching WebView stays visible. Values other
		// than 1 to 3 change nothing.
		if(tab == 1){
			introduceLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			parameterLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			afterSaleLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			introduceTv.setTextColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			parameterTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			afterSaleTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			webView1.setVisibility(View.VISIBLE);
			webView2.setVisibility(View.GONE);
			webView3.setVisibility(View.GONE);
		}else if(tab == 2){
			introduceLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			parameterLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			afterSaleLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			introduceTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			parameterTv.setTextColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			afterSaleTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			webView2.setVisibility(View.VISIBLE);
			webView1.setVisibility(View.GONE);
			webView3.setVisibility(View.GONE);
		}else if(tab == 3){
			introduceLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			parameterLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.white));
			afterSaleLayout.setBackgroundColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			introduceTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			parameterTv.setTextColor(getResources().getColor(com.norvavo.R.color.black));
			afterSaleTv.setTextColor(getResources().getColor(com.norvavo.R.color.selectcolor));
			webView3.setVisibility(View.VISIBLE);
			webView2.setVisibility(View.GONE);
			webView1.setVisibility(View.GONE);
		}
	}

	/**解析商品详情*/
	void parseProDetail(String msg) {
		// All parsing shares one try block. The first missing or mistyped key throws, and every
		// field after that point keeps its earlier value, which is null on the first load.
		try {
			JSONObject object1 = new JSONObject(msg);
			JSONObject result = object1.getJSONObject("result");
			// Tests the raw reply text rather than the result object. The field is read only when
			// the key appears somewhere in the body.
			if(msg.contains("isCollection")){
				isCollection = result.getInt("isCollection");
			}
			// The key is spelled shorpCutNum, as the reply carries it.
			if(msg.contains("shorpCutNum")){
				cartCountText = result.getString("shorpCutNum");
			}
			// oneTeamPro
			JSONArray oneTeamProArray = result.getJSONArray("oneTeamPro");
			// A new list is built on every call, so the list from an earlier reply is replaced
			// rather than appended to.
			oneTeamProducts = new ArrayList();
			for (int i = 0; i < oneTeamProArray.length(); i++) {
				OneTeamPro oneTeamPro = new OneTeamPro();
				JSONObject oneTeamProObject = oneTeamProArray.getJSONObject(i);
				oneTeamPro.setAgio(oneTeamProObject.getDouble("agio"));
				oneTeamPro.setAgioEnd(oneTeamProObject.getInt("agioEnd"));
				oneTeamPro.setAgioPrice(oneTeamProObject.getDouble("agioPrice"));
				oneTeamPro.setAgioStart(oneTeamProObject.getInt("agioStart"));
				oneTeamPro.setAgioStock(oneTeamProObject.getInt("agioStock"));
				oneTeamPro.setApprNum(oneTeamProObject.getInt("apprNum"));
				oneTeamPro.setApprScore(oneTeamProObject.getInt("apprScore"));
				oneTeamPro.setChangeStock(oneTeamProObject.getInt("changeStock"));
				oneTeamPro.setCorpId(oneTeamProObject.getInt("corpId"));
				oneTeamPro.setCustType(oneTeamProObject.getString("custType"));
				oneTeamPro.setFredisId(oneTeamProObject.getInt("fredisId"));
				oneTeamPro.setGradeScore(oneTeamProObject.getInt("gradeScore"));
				oneTeamPro.setId(oneTeamProObject.getInt("id"));
				oneTeamPro.setMoblieAgio(oneTeamProObject.getDouble("moblieAgio"));
				oneTeamPro.setMoblieAgioEnd(oneTeamProObject.getLong("moblieAgioEnd"));
				oneTeamPro.setMoblieAgioPrice(oneTeamProObject.getDouble("moblieAgioPrice"));
				oneTeamPro.setMoblieAgioStart(oneTeamProObject.getLong("moblieAgioStart"));
				oneTeamPro.setMobliePrice(oneTeamProObject.getDouble("mobliePrice"));
				oneTeamPro.setParameter(oneTeamProObject.getString("parameter"));
				oneTeamPro.setPrice(oneTeamProObject.getDouble("price"));
				oneTeamPro.setProductName(oneTeamProObject.getString("productName"));
				// Each sibling product carries its own picture list; every simplePic value becomes
				// the address of one Advert.
				JSONArray productPicArray = oneTeamProObject.getJSONArray("productPic");
				// productPics
				List proPictures = new ArrayList();
				for (int j = 0; j < productPicArray.length(); j++) {
					JSONObject proPictureObject = productPicArray.getJSONObject(j);
					Advert advertPL = new Advert();
					advertPL.setAdverAddr(proPictureObject.getString("simplePic"));
					proPictures.add(advertPL);
				}
				oneTeamPro.setProductPic(proPictures);
				oneTeamPro.setPublisherId(oneTeamProObject.getInt("publisherId"));
				oneTeamPro.setPublisherName(oneTeamProObject.getString("publisherName"));
				oneTeamPro.setQrCode(oneTeamProObject.getString("qrCode"));
				oneTeamPro.setRecommend(oneTeamProObject.getString("recommend"));
				oneTeamPro.setSearchPic(oneTeamProObject.getString("searchPic"));
				oneTeamPro.setSort(oneTeamProObject.getInt("sort"));
				oneTeamPro.setSpeciWords(oneTeamProObject.getString("speciWords"));
				oneTeamPro.setSpecificationIds(oneTeamProObject.getString("specificationIds"));
				oneTeamPro.setStatus(oneTeamProObject.getString("status"));
				oneTeamPro.setStock(oneTeamProObject.getInt("stock"));
				oneTeamPro.setSupplierId(oneTeamProObject.getInt("supplierId"));
				oneTeamPro.setSupplierName(oneTeamProObject.getString("supplierName"));
				oneTeamPro.setTeamId(oneTeamProObject.getInt("teamId"));
				oneTeamPro.setTypeId(oneTeamProObject.getInt("typeId"));
				oneTeamPro.setTypeSortCode(oneTeamProObject.getString("typeSortCode"));
				oneTeamProducts.add(oneTeamPro);
			}
			// This is a substring test on the whole result text. Keys such as productPic also
			// contain the word, so it passes whenever those keys exist, and a missing product
			// object then throws into the catch.
			if(result.toString().contains("product")){
				// product
				JSONObject productObject = result.getJSONObject("product");
				// A new Product2 replaces any earlier one. The specification popup later reads its
				// searchPic and id.
				productDetail = new Product2();
				double agio = productObject.getDouble("agio");
				productDetail.setAgio(agio);
				int agioEnd = productObject.getInt("agioEnd");
				productDetail.setAgioEnd(agioEnd);
				double agioPrice = productObject.getDouble("agioPrice");
				productDetail.setAgioPrice(agioPrice);
				int agioStart = productObject.getInt("agioStart");
				productDetail.setAgioStart(agioStart);
				int agioStock = productObject.getInt("agioStock");
				productDetail.setAgioStock(agioStock);
				int apprNum = productObject.getInt("apprNum");
				productDetail.setApprNum(apprNum);
				int apprScore = productObject.getInt("apprScore");
				productDetail.setApprScore(apprScore);
				int changeStock = productObject.getInt("changeStock");
				productDetail.setChangeStock(changeStock);
				int corpId = productObject.getInt("corpId");
				productDetail.setCorpId(corpId);
				String custType = productObject.getString("custType");
				productDetail.setCustType(custType);
				int fredisId = productObject.getInt("fredisId");
				productDetail.setFredisId(fredisId);
				int gradeScore = productObject.getInt("gradeScore");
				productDetail.setGradeScore(gradeScore);
				int id = productObject.getInt("id");
				productDetail.setId(id);
				double moblieAgio = productObject.getDouble("moblieAgio");
				productDetail.setMoblieAgio(moblieAgio);
				long moblieAgioEnd = productObject.getLong("moblieAgioEnd");
				productDetail.setMoblieAgioEnd(moblieAgioEnd);
				double moblieAgioPrice = productObject.getDouble("moblieAgioPrice");
				productDetail.setMoblieAgioPrice(moblieAgioPrice);
				long moblieAgioStart = productObject.getLong("moblieAgioStart");
				productDetail.setMoblieAgioStart(moblieAgioStart);
				double mobliePrice = productObject.getDouble("mobliePrice");
				productDetail.setMobliePrice(mobliePrice);
				String parameter = productObject.getString("parameter");
				productDetail.setParameter(parameter);
				double price = productObject.getDouble("price");
				productDetail.setPrice(price);
				String productName = productObject.getString("productName");
				productDetail.setProductName(productName);
				int publisherId = productObject.getInt("publisherId");
				productDetail.setPublisherId(publisherId);
				String publisherName = productObject.getString("publisherName");
				productDetail.setPublisherName(publisherName);
				String qrCode = productObject.getString("qrCode");
				productDetail.setQrCode(qrCode);
				String recommend = productObject.getString("recommend");
				productDetail.setRecommend(recommend);
				String searchPic = productObject.getString("searchPic");
				productDetail.setSearchPic(searchPic);
				int sort = productObject.getInt("sort");
				productDetail.setSort(sort);
				String speciWords = productObject.getString("speciWords");
				productDetail.setSpeciWords(speciWords);
				String specificationIds = productObject.getString("specificationIds");
				productDetail.setSpecificationIds(specificationIds);
				String status = productObject.getString("status");
				productDetail.setStatus(status);
				int stock = productObject.getInt("stock");
				productDetail.setStock(stock);
				int supplierId = productObject.getInt("supplierId");
				productDetail.setSupplierId(supplierId);
				String supplierName = productObject.getString("supplierName");
				productDetail.setSupplierName(supplierName);
				int teamId = productObject.getInt("teamId");
				productDetail.setTeamId(teamId);
				int typeId = productObject.getInt("typeId");
				productDetail.setTypeId(typeId);
				String typeSortCode = productObject.getString("typeSortCode");
				productDetail.setTypeSortCode(typeSortCode);
			}
			// Result-level pictures, kept apart from the per-sibling lists built above.
			JSONArray productPicArray = result.getJSONArray("productPic");
			// productPics
			productPics = new ArrayList();
			for (int i = 0; i < productPicArray.length(); i++) {
				JSONObject proPictureObject = productPicArray.getJSONObject(i);
				Advert advert = new Advert();
				advert.setAdverAddr(proPictureObject.getString("simplePic"));
				productPics.add(advert);
			}
			// productTeam supplies freightId for the freight request in the region picker.
			JSONObject productTeamObject = result
					.getJSONObject("productTeam");
			// productTeam
			productTeam = new ProductTeam();
			String afterSale = productTeamObject.getString("afterSale");
			productTeam.setAfterSale(afterSale);
			String appAfterSale = productTeamObject
					.getString("appAfterSale");
			productTeam.setAppAfterSale(appAfterSale);
			String appDefine = productTeamObject.getString("appDefine");
			productTeam.setAppDefine(appDefine);
			String cause = productTeamObject.getString("cause");
			productTeam.setCause(cause);
			int corpId = productTeamObject.getInt("corpId");
			productTeam.setCorpId(corpId);
			// Both corpId and corpid are separate keys in the reply and are stored separately.
			int corpid = productTeamObject.getInt("corpid");
			productTeam.setCorpid(corpid);
			long custId = productTeamObject.getLong("custId");
			productTeam.setCustId(custId);
			String custType = productTeamObject.getString("custType");
			productTeam.setCustType(custType);
			String depict = productTeamObject.getString("depict");
			productTeam.setDepict(depict);
			String downPlan = productTeamObject.getString("downPlan");
			productTeam.setDownPlan(downPlan);
			// This local shadows the field freightId. The field stays unchanged here and is set
			// only in onItemClick.
			int freightId = productTeamObject.getInt("freightId");
			productTeam.setFreightId(freightId);
			int id = productTeamObject.getInt("id");
			productTeam.setId(id);
			String mkCountry = productTeamObject.getString("mkCountry");
			productTeam.setMkCountry(mkCountry);
			String name = productTeamObject.getString("name");
			productTeam.setName(name);
			String ownerSepc = productTeamObject.getString("ownerSepc");
			productTeam.setOwnerSepc(ownerSepc);
			String proBrand = productTeamObject.getString("proBrand");
			productTeam.setProBrand(proBrand);
			String publisherName = productTeamObject
					.getString("publisherName");
			productTeam.setPublisherName(publisherName);
			int supplierId = productTeamObject.getInt("supplierId");
			productTeam.setSupplierId(supplierId);
			String supplierName = productTeamObject
					.getString("supplierName");
			productTeam.setSupplierName(supplierName);
			String typeSortCode = productTeamObject
					.getString("typeSortCode");
			productTeam.setTypeSortCode(typeSortCode);
			String unit = productTeamObject.getString("unit");
			productTeam.setUnit(unit);

			JSONArray productTypesArray = result
					.getJSONArray("productTypes");
			// productTypes
			productTypes = new ArrayList();
			for (int i = 0; i < productTypesArray.length(); i++) {
				ProductType productType = new ProductType();
				JSONObject productTypesObject = productTypesArray
						.getJSONObject(i);
				int corpId1 = productTypesObject.getInt("corpId");
				productType.setCorpId(corpId1);
				long custId1 = productTypesObject.getLong("custId");
				productType.setCustId(custId1);
				int id1 = productTypesObject.getInt("id");
				productType.setId(id1);
				String name1 = productTypesObject.getString("name");
				productType.setName(name1);
				int publisherId1 = productTypesObject.getInt("publisherId");
				productType.setPublisherId(publisherId1);
				String publisherName1 = productTypesObject
						.getString("publisherName");
				productType.setPublisherName(publisherName1);
				String sort = productTypesObject.getString("sort");
				productType.setSort(sort);
				String sortCode = productTypesObject.getString("sortCode");
				productType.setSortCode(sortCode);
				int supplierId1 = productTypesObject.getInt("supplierId");
				productType.setSupplierId(supplierId1);
				String typeMark = productTypesObject.getString("typeMark");
				productType.setTypeMark(typeMark);

				productTypes.add(productType);
			}
			// Read without a guard here, so a reply lacking shorpCutNum throws at this point even
			// though the earlier read was guarded.
			String shorpCutNum = result.getString("shorpCutNum");
			shortcutNum = shorpCutNum;
			// The key is spelled specificationss, with a double s.
			JSONArray specificationsArray = result
					.getJSONArray("specificationss");

			// specifications
			specifications = new ArrayList();
			// Each specification group carries its child options. renderSpecifications draws every
			// group as a title row and draws its children as selectable options.
			for (int i = 0; i < specificationsArray.length(); i++) {
				Specifications specification = new Specifications();
				JSONObject specificationsObject = specificationsArray
						.getJSONObject(i);
				JSONArray childListArray = specificationsObject
						.getJSONArray("childList");
				// childList
				List childListTemp = new ArrayList();
				for (int j = 0; j < childListArray.length(); j++) {
					Child child = new Child();
					JSONObject childListObject = childListArray
							.getJSONObject(j);
					int id1 = childListObject.getInt("id");
					child.setId(id1);
					String imgUrl1 = childListObject.getString("imgUrl");
					child.setImgUrl(imgUrl1);
					String name1 = childListObject.getString("name");
					child.setName(name1);
					int parentId1 = childListObject.getInt("parentId");
					child.setParentId(parentId1);
					String proTeamId = childListObject
							.getString("proTeamId");
					child.setProTeamId(proTeamId);
					String publisherName1 = childListObject
							.getString("publisherName");
					child.setPublisherName(publisherName1);
					int sort = childListObject.getInt("sort");
					child.setSort(sort);
					int type = childListObject.getInt("type");
					child.setType(type);

					childListTemp.add(child);
				}
				specification.setChildList(childListTemp);
				int specId = specificationsObject.getInt("id");
				specification.setId(specId);
				String imgUrl = specificationsObject.getString("imgUrl");
				specification.setImgUrl(imgUrl);
				String specName = specificationsObject.getString("name");
				specification.setName(specName);
				int parentId = specificationsObject.getInt("parentId");
				specification.setParentId(parentId);
				String proTeamId = specificationsObject
						.getString("proTeamId");
				specification.setProTeamId(proTeamId);
				String specPublisherName = specificationsObject
						.getString("publisherName");
				specification.setPublisherName(specPublisherName);
				int sort1 = specificationsObject.getInt("sort");
				specification.setSort(sort1);
				int type1 = specificationsObject.getInt("type");
				specification.setType(type1);

				specifications.add(specification);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错--ActivityProDetail---parseProDetailOne:" + e.toString());
		}
	}

	/**解析评价*/
	final void parseEvaluate(String msg) {
		JSONObject object;
		try {
			object = new JSONObject(msg);
			JSONObject result = object.getJSONObject("result");
			// Both counts are read before the list is rebuilt. If either key is missing,
			// evaluations keeps its previous contents.
			allEvaluateNum = result.getInt("allPjNum");
			highEvaluateNum = result.getInt("highPjNum");
			JSONArray evaluateArray = result.getJSONArray("productAppraisals");
			evaluations = new ArrayList();
			for (int i = 0; i < evaluateArray.length(); i++) {
				ProductAppraisal productAppraisal = new ProductAppraisal();
				JSONObject evaluateObject = evaluateArray.getJSONObject(i);
				String evTypt = evaluateObject.getString("evTypt");
				productAppraisal.setEvTypt(evTypt);
				// The local shadows the productId field, which stays unchanged.
				int productId = evaluateObject.getInt("productId");
				productAppraisal.setProductId(productId);
				String isAnonymous1 = evaluateObject.getString("isAnonymous");
				productAppraisal.setIsAnonymous(isAnonymous1);
				String appraisalType = evaluateObject.getString("appraisalType");
				productAppraisal.setAppraisalType(appraisalType);
				String status = evaluateObject.getString("status");
				productAppraisal.setStatus(status);
				String content = evaluateObject.getString("content");
				productAppraisal.setContent(content);
				// The local shadows the userId field, so parsing never touches the login state.
				int userId = evaluateObject.getInt("userId");
				productAppraisal.setUserId(userId);
				int appraisalId = evaluateObject.getInt("appraisalId");
				productAppraisal.setAppraisalId(appraisalId);
				String userName = evaluateObject.getString("userName");
				productAppraisal.setUserName(userName);
				int score = evaluateObject.getInt("score");
				productAppraisal.setScore(score);
				// replyTimeCh
				String replyTimeCh = evaluateObject.getString("replyTimeCh");
				productAppraisal.setReplyTimeCh(replyTimeCh);

				evaluations.add(productAppraisal);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-ActivityProDetail-parseProDetailEvaluate:" + e.toString());
		}
	}

	private void initData() {
		// This pattern always prints at least one integer digit and exactly two decimals. For
		// example, 12.5 becomes "12.50" and 0.456 becomes "0.46".
		priceFormat = new DecimalFormat("######0.00");
		openTime = System.currentTimeMillis();
		instance = this;
		// The width is in pixels and feeds the column math in layoutGridView.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		imageOptions = ImageOptionsFactory.createOptions(com.norvavo.R.drawable.moren_pic, true, true);
		Intent intent = getIntent();
		productId = intent.getIntExtra("productId", -1);
		// The intent's user id takes priority. Only when it is empty is the stored user record
		// queried; userInfo is not declared in this class.
		userId = intent.getStringExtra("intent_userid");
		if(TextUtils.isEmpty(userId)){
			userInfo = UserDao.getInstance(this).query("table_userinfo");
			userId = userInfo.getUserId();
		}
		// A user id that is still null or empty becomes "" and is left out of the detail URL. A
		// logged-in user gets an extra "&userId=..." suffix.
		if(TextUtils.isEmpty(userId)){
			userId = "";
			detailUrl = ServiceUrls.ea034BindingUrl + CommonUtils.getDeviceId(this) + "&productId=" + productId;
		}else{
			detailUrl = ServiceUrls.ea034BindingUrl + CommonUtils.getDeviceId(this) + "&productId=" + productId + "&userId=" + userId;
		}
		// Asks for page 1, with pageCount 3, of all appraisals with status 2 for this product.
		evaluateUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EA017&type=findAll&pjType=allPj&status=2&currentPageNum=1&pageCount=3&productId=" + productId;
		loadingDialog.show();
		// The message is only queued and is handled after onCreate returns, so fields assigned
		// later in this method, such as historyUrl, are set by then.
		handler.sendEmptyMessage(111);
		// userId may be "", which leaves the userId parameter empty.
		historyUrl = "http://service.shop.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EE201&terminalId="
				+ CommonUtils.getDeviceId(this)
				+ "&userId=" + userId;
		handler.sendEmptyMessage(151);
	}

	/**解析猜你喜欢的商品*/
	final void parseGuessLike(String msg) {
		JSONObject object;
		try {
			object = new JSONObject(msg);
			JSONObject result = object.getJSONObject("result");
			// The list is created before productList is read, so a reply without that key leaves
			// an empty list rather than null. The grid click indexes into this list.
			guessLikeList = new ArrayList();
			JSONArray likeArray = result.getJSONArray("productList");
			for (int i = 0; i < likeArray.length(); i++) {
				HomeProductApps apps = new HomeProductApps();
				JSONObject likeObject = likeArray.getJSONObject(i);
				int id = likeObject.getInt("id");
				apps.setId(id);
				double mobliePrice = likeObject.getDouble("mobliePrice");
				apps.setMobliePrice(mobliePrice);
				double moblieAgioPrice = likeObject.getDouble("moblieAgioPrice");
				apps.setMoblieAgioPrice(moblieAgioPrice);
				double price = likeObject.getDouble("price");
				apps.setPrice(price);
				long moblieAgioEnd = likeObject.getLong("moblieAgioEnd");
				apps.setMoblieAgioEnd(moblieAgioEnd);
				long moblieAgioStart = likeObject.getLong("moblieAgioStart");
				apps.setMoblieAgioStart(moblieAgioStart);
				String productName = likeObject.getString("productName");
				apps.setProductName(productName);
				String searchPic = likeObject.getString("searchPic");
				apps.setSearchPic(searchPic);
				int typeId = likeObject.getInt("typeId");
				apps.setTypeId(typeId);
				guessLikeList.add(apps);
			}
		} catch (JSONException e) {
			CommonUtils.logWarning("-----报错-ActivityProDetail---parseGuessULike:" + e.toString());
		}
	}

	/**
	 * The next-page callback does nothing on this screen.
	 */
	@Override
	public void onNextPage() {
	}

	/**设置标记*/
	public void setCartBadge(int shopCartNum){
		// A count below 10 is padded with spaces, so 3 shows as " 3 " and 12 shows as "12". Zero
		// or a negative count hides the badge.
		if(shopCartNum > 0){
			// The badge belongs to MainActivity and is reached through its static field.
			MainActivity.pointNumText.setVisibility(View.VISIBLE);
			if(shopCartNum < 10){
				MainActivity.pointNumText.setText(" " + shopCartNum + " ");
			}else{
				MainActivity.pointNumText.setText("" + shopCartNum);
			}
		}else{
			MainActivity.pointNumText.setVisibility(View.INVISIBLE);
		}
	}

	/**显示商品规格信息*/
	public void renderSpecifications() {
		// Clearing first lets a reopened popup rebuild its rows instead of stacking them.
		// conditionLayout must already be bound, which the specification popup case does just
		// before calling this method.
		conditionLayout.removeAllViews();
		// Needs specifications and oneTeamProducts from parseProDetail. If they are null, this
		// throws.
		for (int i = 0; i < specifications.size(); i++) {
			//左侧题目
			LinearLayout layout = new LinearLayout(this);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			LayoutParams parms = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(parms);
			TextView titleTv = new TextView(this);
			titleTv.setTextSize(16);
			titleTv.setGravity(Gravity.CENTER);
			titleTv.setPadding(15, 15, 15, 15);
			titleTv.setTextColor(getResources().getColor(com.norvavo.R.color.greywanmei));
			titleTv.setText(((Specifications) specifications.get(i)).getName());

			//右侧
			final OptionLayout optionLayout = new OptionLayout(this);

			List childList = ((Specifications) specifications.get(i)).getChildList();

			//动态加入规格选项
			for (int j = 0; j < childList.size(); j++) {
				final Child child = (Child) childList.get(j);

				LayoutInflater inflater = LayoutInflater.from(this);
				// Inflated with a null parent. Only the title TextView from the inflated item is
				// added to the option layout.
				View itemView = inflater.inflate(com.norvavo.R.layout.specify_item, null);
				TextView textView = (TextView) itemView.findViewById(com.norvavo.R.id.specify_title_tv);
				textView.setText(child.getName());

				optionLayout.addView(textView);

				LayoutParams paramsTemp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				paramsTemp.setMargins(22, 22, 22, 22);
				textView.setLayoutParams(paramsTemp);

				// 设置选中规格
				int childId = ((Child) ((Specifications) specifications.get(i)).getChildList().get(j)).getId();
				// The selected state mirrors the sibling product whose id equals productId. If
				// none matches, the option keeps its default state.
				for(int k =0;k<oneTeamProducts.size();k++){
					OneTeamPro oneTeamPro = (OneTeamPro) oneTeamProducts.get(k);
					if(oneTeamPro  .getId()== productId){
						String specificationIds =oneTeamPro.getSpecificationIds();
						// This is a substring test on the id text. For example, childId 1 is also
						// found in "12,31", so it marks that option as selected.
						if(specificationIds.contains(childId+"")){
							textView.setSelected(true);
						}else{
							textView.setSelected(false);
						}
					}
				}
				// Encodes the group and option indexes. For example, "1:2" is the third option of
				// the second group, so any code holding the view can recover both.
				textView.setTag(i + ":" + j);
				//监听
				textView.setOnClickListener(new OptionClickListener(this, optionLayout));
			}

			layout.addView(titleTv);
			layout.addView(optionLayout);
			conditionLayout.addView(layout);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is used by every login launch in onClick.
		switch (requestCode) {
		case 1:
			// A null result, such as a cancelled login, keeps the old userId. URLs built earlier
			// in initData are not rebuilt here.
			if(data != null){
				userId = data.getStringExtra("intent_userid");
			}
			break;
		default:
			break;
		}
	}

	/**点击事件*/
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case com.norvavo.R.id.pro_detail_back_iv:
			finish();
			break;
		case com.norvavo.R.id.pro_detail_history_iv:
			// A new history popup is created on every click. It is anchored under the menu icon,
			// and historyList goes to its adapter.
			historyPopup = new HistoryPopup(this);
			historyPopup.showAt(menuIv);
			historyListView = (ListView) historyPopup.findView(com.norvavo.R.id.popup_history_listview);
			historyListView.setOnItemClickListener(this);
			historyAdapter = new HistoryListAdapter(this, historyList, imageLoader, imageOptions, openTime);
			historyListView.setAdapter(historyAdapter);
			break;
		case com.norvavo.R.id.pro_detail_menu_iv:
			menuPopup = new PopupMenu(this);
			// Set before the popup is shown, so onStop knows menuPopup is no longer null.
			menuState = 1;
			menuPopup.showAt(menuIv);
			menuPopup.findView(com.norvavo.R.id.popup_gohome).setOnClickListener(this);
			menuPopup.findView(com.norvavo.R.id.popup_classfy).setOnClickListener(this);
			menuPopup.findView(com.norvavo.R.id.popup_yongbei).setOnClickListener(this);
			menuPopup.findView(com.norvavo.R.id.popup_collection).setOnClickListener(this);
			break;
		case com.norvavo.R.id.pro_detail_details_iv:
		case com.norvavo.R.id.pro_detail_details_tv:
		case com.norvavo.R.id.pro_detail_biaoti2_tv:
			// The productId extra here is the literal 1. The page content is passed as the three
			// HTML strings.
			intent = new Intent(this, ActivityProDetailSun.class);
			intent.putExtra("productId", 1);
			intent.putExtra("intent_data", introduceHtml);
			intent.putExtra("intent_params", parameterHtml);
			intent.putExtra("intent_after_scale", afterSaleHtml);
			startActivity(intent);
			overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
			break;
		case com.norvavo.R.id.pro_detail_select_iv:
		case com.norvavo.R.id.pro_detail_select_tv:
			// Each click builds a new popup. Its views can be looked up only after showAt, and
			// productDetail must already be parsed or the searchPic and id lookups throw.
			specifyPopup = new SpecifyPopup(this);
			specifyPopup.showAt(menuIv);
			popupPic = (ImageView) specifyPopup.findView(com.norvavo.R.id.popup_dialog_pic_iv);
			imageLoader.displayImage(productDetail.getSearchPic(), popupPic, imageOptions);
			popupPriceTv = (TextView) specifyPopup.findView(com.norvavo.R.id.popup_specify_price_tv);
			// Shows the price of one unit. Converting unitPrice to text and back yields the same
			// double, so for example 25.5 shows as "￥25.50".
			popupPriceTv.setText("￥" + priceFormat.format(Double.parseDouble(unitPrice+"")));
			//商品编号
			popupNumTv = (TextView) specifyPopup.findView(com.norvavo.R.id.popup_specify_num_tv);
			popupNumTv.setText("商品编号:" + productDetail.getId());
			reduceIv = (ImageView) specifyPopup.findView(com.norvavo.R.id.popup_specify_reduce_iv);
			reduceIv.setOnClickListener(this);
			numEt = (EditText) specifyPopup.findView(com.norvavo.R.id.popup_specify_num_et);
			//监听事件
			numEt.addTextChangedListener(new QuantityTextWatcher(this));
			addIv = (ImageView) specifyPopup.findView(com.norvavo.R.id.popup_specify_add_iv);
			specifyPopup.findView(com.norvavo.R.id.popup_specify_jion_shop_cart_tv).setOnClickListener(this);
			conditionLayout = (LinearLayout) specifyPopup.findView(com.norvavo.R.id.condition);
			addIv.setOnClickListener(this);
			// 动态显示规格
			renderSpecifications();
			break;
		case com.norvavo.R.id.pro_detail_send_iv:
		case com.norvavo.R.id.pro_detail_send_tv:
			//地区调用
			selectStep = 0;
			// With no cached district tree, the full area list is requested first and the dialog
			// stays up during the request. With a cached tree, message 162 is posted straight
			// away.
			if(UILApplication.districts == null){
				if(NetworkChecker.isNetworkAvailable(this)){
					loadingDialog.show();
					HttpRequester.request(this, ServiceUrls.areaAllInitUrl, new ProDetailMessageSender163(this), 
							new ProDetailNetworkFailureCallback(this));
				}else{
					showToast("网络连接异常，请检查网络!");
				}
			}else{
				handler.sendEmptyMessage(162);
			}
			break;
		case com.norvavo.R.id.pro_detail_persons_num_tv:
			// Viewing evaluations needs a login. The login screen is told 9 and the product id,
			// and its result comes back under request code 1.
			if(TextUtils.isEmpty(userId)){
				intent = new Intent(this, ActivityLogin.class);
				intent.putExtra("intent_start_activity", 9);
				intent.putExtra("productId", productId);
				startActivityForResult(intent, 1);
				overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
			}else{

				intent = new Intent(this, ActivityProEvaluate.class);
				intent.putExtra("intent_userid", userId);
				intent.putExtra("productId", productId);
				startActivity(intent);
				overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
			}
			break;
		case com.norvavo.R.id.pro_detail_tiwen:
			intent = new Intent(this, ActivityProQuestion.class);
			intent.putExtra("intent_userid", userId);
			intent.putExtra("productId", productId);
			startActivity(intent);
			overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
			break;
		case com.norvavo.R.id.pro_detail_lianxi:
		case com.norvavo.R.id.pro_detail_kefu:
			intent = new Intent(this, ActivityLianXiKeFu.class);
			startActivity(intent);
			break;
		case com.norvavo.R.id.pro_detail_introduce_tv:
			selectTab(1);
			break;
		case com.norvavo.R.id.pro_detail_parameter_tv:
			selectTab(2);
			break;
		case com.norvavo.R.id.pro_detail_after_sale_tv:
			selectTab(3);
			break;
		case com.norvavo.R.id.pro_detail_collection://添加收藏
			if(!TextUtils.isEmpty(userId)) {
				// A value of 1 means already collected, so a delete request goes out with
				// what-code 168. Any other value sends an add request with what-code 166.
				// isCollection itself is not changed here.
				if(isCollection != 1){
					String url = ServiceUrls.addEa025Url + "&userId=" + userId + "&productId=" + productId;
					requestWithDialog(url, handler, 166, loadingDialog);
				}else{
					String url = ServiceUrls.appDelCollectionUrl + "&userId=" + userId + "&productId=" + productId;
					requestWithDialog(url, handler, 168, loadingDialog);
				}
			}else{
				intent = new Intent(this, ActivityLogin.class);
				intent.putExtra("intent_start_activity", 4);
				startActivityForResult(intent, 1);
				overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
			}
			break;	
		case com.norvavo.R.id.pro_detail_goto_shopping_cart:
			// Switches the main screen to its cart tab and gives only the cart icon and label the
			// selected look. Then ActivityCloser.closeActivities runs so the main screen shows.
			MainActivity.tabHost.setCurrentTabByTag("C_TAB");
			MainActivity.homeIcon.setImageResource(com.norvavo.R.drawable.f_11);
			MainActivity.classifyIcon.setImageResource(com.norvavo.R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(com.norvavo.R.drawable.f_3);
			MainActivity.mineIcon.setImageResource(com.norvavo.R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			ActivityCloser.closeActivities(this);
			break;
		case com.norvavo.R.id.pro_detail_shopping_cart:
			if(TextUtils.isEmpty(userId)){
				// Adds one unit straight from the detail page. Without a login, the URL ends with
				// an empty "&userId=".
				cartUrl = ServiceUrls.ea036AddUrl + CommonUtils.getDeviceId(this) + "&productId=" + productId + "&mun=1" + "&userId=";
			}else{
				cartUrl = ServiceUrls.ea036AddUrl + CommonUtils.getDeviceId(this) + "&productId=" + productId + "&mun=1" + "&userId=" + userId;
			}
			handler.sendEmptyMessage(165);
			break;
		case com.norvavo.R.id.popup_gohome:
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(com.norvavo.R.drawable.f_1);
			MainActivity.classifyIcon.setImageResource(com.norvavo.R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(com.norvavo.R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(com.norvavo.R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			// The popup cases can reach menuPopup only after the menu case has created it.
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			}
			ActivityCloser.closeActivities(this);
			break;
		case com.norvavo.R.id.popup_classfy:
			MainActivity.tabHost.setCurrentTabByTag("B_TAB");
			MainActivity.homeIcon.setImageResource(com.norvavo.R.drawable.f_11);
			MainActivity.classifyIcon.setImageResource(com.norvavo.R.drawable.f_2);
			MainActivity.cartIcon.setImageResource(com.norvavo.R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(com.norvavo.R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			}
			ActivityCloser.closeActivities(this);
			break;
		case com.norvavo.R.id.popup_yongbei:
			// With a login, this case switches to tab D. Without one, the login screen opens with
			// 0, and ActivityCloser.closeActivities runs in both branches.
			if(!TextUtils.isEmpty(userId)) {
				MainActivity.tabHost.setCurrentTabByTag("D_TAB");
				MainActivity.homeIcon.setImageResource(com.norvavo.R.drawable.f_11);
				MainActivity.classifyIcon.setImageResource(com.norvavo.R.drawable.f_22);
				MainActivity.cartIcon.setImageResource(com.norvavo.R.drawable.f_33);
				MainActivity.mineIcon.setImageResource(com.norvavo.R.drawable.f_4);
				MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
				MainActivity.tabText4.setTextColor(MainActivity.selectedColor);
				if (menuPopup.isShowing()) {
					menuPopup.dismiss();
				}
				ActivityCloser.closeActivities(this);
			}else{
				intent = new Intent(this, ActivityLogin.class);
				intent.putExtra("intent_start_activity", 0);
				startActivityForResult(intent, 1);
				overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
				ActivityCloser.closeActivities(this);
			}
			break;
		case com.norvavo.R.id.popup_collection:
			// Both branches end in their own break, so control never falls into the next case.
			if(!TextUtils.isEmpty(userId)) {
				intent = new Intent(this, ActivityMyStore.class);
				intent.putExtra("intent_data", userId);
				startActivity(intent);
				break;
			}else{
				intent = new Intent(this, ActivityLogin.class);
				intent.putExtra("intent_start_activity", 4);
				startActivityForResult(intent, 1);
				overridePendingTransition(com.norvavo.R.anim.push_left_in, com.norvavo.R.anim.push_left_out);
				break;
			}
		case com.norvavo.R.id.popup_dialog_back_iv:
			popupDialog.dismiss();
			break;
		case com.norvavo.R.id.popup_specify_reduce_iv:
			// Throws NumberFormatException if the field is empty or not a number. The quantity
			// never drops below 1.
			int numTemp = Integer.parseInt(numEt.getText().toString());
			if(numTemp >1){
				numTemp -= 1;
			}
			// The price is set before the field is updated. For example, going from 3 to 2 at
			// unitPrice 25.5 shows "￥51.00".
			popupPriceTv.setText("￥" + priceFormat.format(Double.parseDouble((numTemp * unitPrice)+"")));
			//更新EditText显示数值
			numEt.setText("" + numTemp);
			break;
		case com.norvavo.R.id.popup_specify_add_iv:
			int numTemp1 = Integer.parseInt(numEt.getText().toString());
			// There is no upper limit. For example, 4 at unitPrice 25.5 shows "￥102.00".
			numTemp1 += 1;
			popupPriceTv.setText("￥" + priceFormat.format(Double.parseDouble((numTemp1 * unitPrice)+"")));
			//更新EditText显示数值
			numEt.setText("" + numTemp1);
			break;
		case com.norvavo.R.id.popup_specify_jion_shop_cart_tv:
			// The quantity text goes into the mun parameter exactly as typed, and userId may be
			// empty.
			numText = numEt.getText().toString();
			cartUrl = ServiceUrls.ea036DetailAddUrl + CommonUtils.getDeviceId(this) + "&userId=" + userId + "&productId=" + productId + "&mun=" + numText;
			handler.sendEmptyMessage(165);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(com.norvavo.R.layout.activity_pro_detail);
		// Views are bound before initData queues handler messages, so the handler never runs
		// before the views exist.
		initViews();
		initData();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (parent.getId()) {
		case com.norvavo.R.id.popup_dialog_listview:
			//动态显示地区
			//当selectStep为0时为第一步
			if(selectStep == 0){
				// Step 0 indexes the application-wide district list by row position. The
				// province's id becomes districtId and is reused for the freight request.
				District district = (District) UILApplication.districts.get(position);
				cityList = district.getChildDistricts();
				districtId = district.getDistrictId();
				provinceName = district.getDistrict();
				// 添加城市数据
				popupAdapter.setItems(cityList);
				popupAdapter.notifyDataSetChanged();
				//第一步结束，第二步开始
				selectStep = 1;
				//selectStep为1为第二步
			}else if(selectStep == 1){
				// In step 1, a city that has areas moves the picker to step 2.
				areaList = ((District) cityList.get(position)).getChildDistricts();
				cityName = ((District) cityList.get(position)).getDistrict();
				//当二级城市有数据时
				if(areaList != null && areaList.size() != 0){
					popupAdapter.setItems(areaList);
					popupAdapter.notifyDataSetChanged();
					selectStep = 2;
				}else{
					//如果没有二级城市数据，就关闭Dialog
					sortCode = ((District) cityList.get(position)).getSortCode();
					areaName = ((District) cityList.get(position)).getDistrict();
					selectStep = -1;
					if (popupDialog != null) {
						popupDialog.dismiss();
					}
					sendTv.setText(provinceName + cityName);
				}
				//selectStep为2，第三部骤
			}else if(selectStep == 2){
				// Step 2 ends the picker, shows province, city and area, and requests freight
				// using productTeam's freightId and the province id kept in districtId.
				sortCode = ((District) areaList.get(position)).getSortCode();
				areaName = ((District) areaList.get(position)).getDistrict();
				selectStep = -1;
				if (popupDialog != null) {
					popupDialog.dismiss();
				}
				sendTv.setText(provinceName + cityName + areaName);
				freightId = productTeam.getFreightId();
				String freightUrl = ServiceUrls.ea063Url + "&freightId=" + freightId + "&districtId=" + districtId;
				if(NetworkChecker.isNetworkAvailable(this)){
					loadingDialog.show();
					HttpRequester.request(this, freightUrl, new ProDetailMessageSender222(this), new ProDetailNetworkFailureHandler(this));
				}else{
					// When offline, no freight is requested and 包邮 is shown directly.
					freightTv.setText("包邮");
				}
			}
			break;
		case com.norvavo.R.id.pro_detail_girdview:
			// Opens a fresh detail screen for the chosen guess-like product and passes the current
			// user id along.
			Intent intent = new Intent(this, ActivityProDetail.class);
			intent.putExtra("productId", ((HomeProductApps) guessLikeList.get(position)).getId());
			intent.putExtra("intent_userid", userId);
			startActivity(intent);
			break;
		case com.norvavo.R.id.popup_history_listview:
			Intent intent1 = new Intent(this, ActivityProDetail.class);
			intent1.putExtra("productId", ((HistoryModel) historyList.get(position)).getProductId());
			intent1.putExtra("intent_userid", userId);
			startActivity(intent1);
			// There is no break, so control falls into default, which only breaks.
			historyPopup.dismiss();
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		// The menuState check comes first, so isShowing is never called on a popup that was never
		// created.
		if (menuState == 1 && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Another detail screen may have taken instance in its own initData. Only a matching
		// reference is cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
