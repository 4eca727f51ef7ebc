/*
 * Error callback used by HomePageHandler's version request. It dismisses the activity's loading
 * dialog and shows a toast asking the user to set up the network.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class HomePageErrorCallback implements ErrorCallback {

    final HomePageHandler handler;

    HomePageErrorCallback(HomePageHandler homePageHandler) {
        this.handler = homePageHandler;
    }

    @Override
    public void onError(Object o) {
        handler.activity.loadingDialog.dismiss();
        handler.activity.showToast("网络连接错误,请设置网络!");
    }

}
