/*
 * Chrome client for the logistics web view that passes each page-load progress value to its base
 * class and then writes it to the log.
 */
package com.obtanex.fanglue.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtanex.fanglue.common.CommonUtils;

class LogisticChromeClient extends BaseWebChromeClient
{
  final LogisticActivity activity;

  LogisticChromeClient(LogisticActivity logisticActivity, WebChromeClient client)
  {
    super(client);
    activity = logisticActivity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    // The base class handles the progress value first, so its handling runs before the log line.
    super.onProgressChanged(view, progress);
    CommonUtils.log("---wwwwww-----" + progress);
  }
}
