/*
 * Handles a failed load-more request. It ends the refresh layout's load-more with status 1, then
 * closes the loading dialog and shows a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class ProductListErrorListener
  implements ErrorCallback
{
  final HomeHandler homeHandler;

  ProductListErrorListener(HomeHandler handler)
  {
    homeHandler = handler;
  }
  
  @Override
  public void onError(Object error)
  {
    homeHandler.activity.refreshLayout.finishLoadMore(1);
    homeHandler.activity.loadingDialog.dismiss();
    homeHandler.activity.showToast("网络连接错误,请设置网络!");
  }
}
