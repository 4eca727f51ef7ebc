/*
 * Shows one product as two stacked web pages inside a DragLayout. onCreate looks up the views,
 * then setupDetailPage reads the product id and user id from the launching intent and loads that
 * product's page into the upper WebView. The lower WebView is loaded only when the DragLayout
 * calls onNextPage, and this activity registers for that call at the end of setupDetailPage. Both
 * WebViews get JavaScript, a chrome client and a ProductDetailWebView client. The overflow menu
 * switches the main screen's tab by writing directly to static views on MainActivity, then closes
 * this screen.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.widget.CustScrollView;
import com.obtanex.fanglue.widget.DragLayout;
import com.obtanex.fanglue.widget.NextPageListener;
import com.obtanex.fanglue.widget.PopupMenu;

/**
 * 商品详情
 */
public class ActivityProductDetail extends BaseActivity implements OnClickListener,NextPageListener{
	private CustScrollView scrollView;
	/**
	 * Holds -1 when the launching intent has no "productId" extra.
	 */
	private int productId;//商品编号
	private WebView upWebView,downWebView;//上下WebView
    private ProductDetailWebView upWebClient,downWebClient;//上下WebView帮助类
    private ImageView menuIv,historyIv;//菜单、历史
    private DragLayout dragLayout;  
    /**
     * detailUrl is built from productId; userId is only passed on to the favorites screen.
     */
    private String detailUrl, userId;
	/**
	 * A new popup is created on each menu tap; the popup item cases in onClick dismiss it through
	 * this field.
	 */
	private PopupMenu menuPopup;
	
	private String newsUrl,slideUrl;

	/**
	 * 初始化
	 */
	private void initViews(){
		// Must run after setContentView and before setupDetailPage, which uses upWebView and
		// dragLayout.
		findViewById(R.id.product_detail_back_iv).setOnClickListener(this);
		scrollView = (CustScrollView) findViewById(R.id.scrollView);
		menuIv = (ImageView) findViewById(R.id.product_detail_menu_iv);
		historyIv = (ImageView) findViewById(R.id.product_detail_history_iv);
		menuIv.setOnClickListener(this);
		historyIv.setOnClickListener(this);
		dragLayout = (DragLayout) findViewById(R.id.product_detail_dragLayout);
		upWebView = (WebView) findViewById(R.id.product_detail_up_webview);
		downWebView = (WebView) findViewById(R.id.product_detail_down_webview);
		
		newsUrl="http://news.qq.com/a/20151221/001714.htm";
		slideUrl="http://slide.news.sina.com.cn/s/slide_1_2841_93068.html";
	}
	
	/**
	 * 初始化下面的详情WebView 
	 */
	@Override
	public void onNextPage() {
		// Runs each time DragLayout reports the next page, so a repeat call reloads the fixed
		// second page and replaces downWebClient with a new client.
		downWebView.getSettings().setJavaScriptEnabled(true);
		downWebView.setWebChromeClient(new ProductDetailWebChromeClient(this,new WebChromeClient()));
 		downWebView.loadUrl("http://203.0.113.72/app_local_html/goods_details_2.html");
		downWebClient = new ProductDetailWebView(this, downWebView);
		downWebClient.init();
		downWebView.setWebViewClient(downWebClient);
		CommonUtils.log("===========wwwww======开始加载=======");
	}
	
	/**
	 * 商品详情页面初始信息
	 */
    public void setupDetailPage(){
        Intent intent = getIntent();
        // A missing extra still produces a URL, e.g. pid=-1.
        productId = intent.getIntExtra("productId", -1);
        userId = intent.getStringExtra("intent_userid");
        detailUrl = "http://203.0.113.72/good_details.html?pid=" + productId + "&module=goods/goodsDetails";
		CommonUtils.log("-------"+detailUrl+"---------");

 		upWebView.getSettings().setJavaScriptEnabled(true);
		// The upper page uses the Copy chrome client, while the lower page uses
		// ProductDetailWebChromeClient.
		upWebView.setWebChromeClient(new ProductDetailWebChromeClientCopy(this,new WebChromeClient()));
 		upWebView.loadUrl(detailUrl);
        upWebClient =  new ProductDetailWebView(this,upWebView);
        upWebClient.init();
        upWebView.setWebViewClient(upWebClient);
		
        // Registered last, so onNextPage cannot be called before the upper page has been set up.
        dragLayout.setNextPageListener(this);
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_detail_back_iv://返回
			finish();
			break;
		case R.id.product_detail_menu_iv://菜单
			// The item listeners point back to this onClick, so the popup cases below only run
			// after this case has assigned menuPopup.
			menuPopup = new PopupMenu(this);
			menuPopup.showAt(menuIv);
			menuPopup.findView(R.id.popup_gohome).setOnClickListener(this);
			menuPopup.findView(R.id.popup_classfy).setOnClickListener(this);
			menuPopup.findView(R.id.popup_yongbei).setOnClickListener(this);
			menuPopup.findView(R.id.popup_collection).setOnClickListener(this);
			break;
		case R.id.popup_gohome://返回首页
			// Selects tab A and repaints all four tab icons and labels so that only the first one
			// looks selected; these are static fields on MainActivity.
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_1);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			if(menuPopup.isShowing()){
	    		menuPopup.dismiss();
	    	}
			finish();
			break;
		case R.id.popup_classfy://分类
			// Same pattern for tab B: only the second icon and label get the selected state.
			MainActivity.tabHost.setCurrentTabByTag("B_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_11);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_2);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);
			MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			if(menuPopup.isShowing()){
	    		menuPopup.dismiss();
	    	}
			finish();
			break; 
		case R.id.popup_yongbei:
			// Tab D: only the fourth icon and label are selected, and the cart icon keeps its
			// unselected drawable.
			MainActivity.tabHost.setCurrentTabByTag("D_TAB");
			MainActivity.homeIcon.setImageResource(R.drawable.f_11);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_4);
			MainActivity.tabText1.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.selectedColor);
			if(menuPopup.isShowing()){
	    		menuPopup.dismiss();
	    	}
			finish();
			break;
		case R.id.popup_collection://我的收藏
			// Passes userId as "intent_data"; the extra is null if the launching intent had no
			// "intent_userid".
			Intent intent = new Intent(this,ActivityMyStore.class).putExtra("intent_data", userId);
			startActivity(intent);
			if(menuPopup.isShowing()){
	    		menuPopup.dismiss();
	    	}
			finish();
			break;
		default:
			break;
		}
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		initViews();
		setupDetailPage();
	}


}
