/*
 * Home screen that shows a web page in a WebView and lets the page's JavaScript drive native
 * navigation. onCreate sets up the web view and its bridge client, then the loading dialog, then
 * posts message 1001 to start the version check. HomePageHandler and the bridge handlers read and
 * write this activity's package-private fields directly. onResume reloads the user record, and two
 * back presses within one second exit.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvavo.R;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.DownloadTask;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;

public class _HomePageActivity extends BaseActivity {
	
	private WebView webView;
    public static ImageView unreadDotImage;

	Intent pendingIntent ;
    int productId ;
    String categoryName;
    String teamId;

	Dialog loadingDialog;
	/**
	 * Created together with the activity, so messages from the bridge handlers and network
	 * callbacks are handled on the thread that built it.
	 */
	Handler handler = new HomePageHandler(this);

    String updateUrl ;
    String deviceId ;
    /**
     * 广告列表字符串
     */
    String advertList ;

    /** 第一次点击返回键的时间 */
    private long firstBackTime = 0;
    /** 第二次点击返回键的时间 */
    private long secondBackTime = 0;
    /** 时间之差 */
    private long elapsedTime;
    /** 记录点击返回键的次数 */
    private int backPressCount = 0;

	@Override
	protected void onResume() {
		super.onResume();

        // Re-read on every resume, so HomePageHandler's user id checks see the latest stored
        // record.
        userInfo = UserDao.getInstance(this).query("table_userinfo");
	}

    private void initLoadingDialog() {
        loadingDialog = DialogUtil.createLoadingDialog(this, "正在加载...");
	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id._webView);
		webView.getSettings().setJavaScriptEnabled(true); //支持js

        // Offline, cached copies are used even when stale; online, the normal cache rules apply.
        if(isNetworkConnected(this)){
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new HomeWebChromeClient(this , new WebChromeClient()));

        loadUrl(webView, "http://h5.mall.example//home/index.html");
		HomeWebViewClient client = new HomeWebViewClient(this,webView);
		client.init();
		webView.setWebViewClient(client);
        
	}

    private void initSession(){
        updateUrl = ServiceUrls.findEntityUrl;
        // updateUrl must be set before 1001 is sent, because HomePageHandler reads it when
        // handling that message.
        handler.sendEmptyMessage(1001);
    }

    public void loadUrl(WebView webView,final String currentUrl) {
        // runOnUiThread runs the load at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new LoadUrlRunnable(this, webView, currentUrl));
    }



	@Override
	public void onBackPressed() {
		// The first press records the time and warns. A second press within 1000 ms exits through
		// the default back handling; otherwise it becomes the new first press. For example,
		// presses at 0 and 800 ms exit, while presses at 0 and 1500 ms only warn again, with 1500
		// as the new start.
		backPressCount++;
        if (backPressCount == 1) {
            firstBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
        } else if (backPressCount == 2) {
            secondBackTime = System.currentTimeMillis();
            elapsedTime = secondBackTime - firstBackTime;
            if (elapsedTime < 1000) {
                super.onBackPressed();
            } else {
                backPressCount = 1;
                firstBackTime = secondBackTime;
                secondBackTime = 0;
                elapsedTime = 0 ;
                Toast.makeText(this, "再按一次, 退出应用程序!", Toast.LENGTH_SHORT).show();
            }

        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 2002: // 下载apk
            // Only result code 2003 for request 2002 starts a download, using the download_url
            // extra of the returned intent.
            if (resultCode != 2003) break;
            DownloadTask task = new DownloadTask(this, intent.getStringExtra("download_url"), "0");
            task.start();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be called before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aa_activity_home_page);
		initWebView();  //初始化WebView
        initLoadingDialog();//初始化
        initSession(); //请求版本信息
	}
}
