/*
 * Handles a failed home-data request by closing the loading dialog and showing a network error
 * toast. When the pull-to-refresh layout is visible, it also ends the refresh with status 1.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class HomeDataErrorListener
  implements ErrorCallback
{
  final HomeHandler homeHandler;

  HomeDataErrorListener(HomeHandler handler)
  {
    homeHandler = handler;
  }
  
  @Override
  public void onError(Object error)
  {
    homeHandler.activity.loadingDialog.dismiss();
    homeHandler.activity.showToast("网络连接错误,请设置网络!");
    if (homeHandler.activity.refreshLayout.isShown()) {
      homeHandler.activity.refreshLayout.finishRefresh(1);
    }
  }
}
