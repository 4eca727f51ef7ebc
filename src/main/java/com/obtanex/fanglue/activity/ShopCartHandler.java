/*
 * Drives the shopping cart screen as a chain of messages that share state through ShopCartActivity
 * fields. 111 fetches the cart from loadUrl, and its reply returns as 112, which lays out the
 * cart, totals quantities and prices, builds guessLikeUrl from each group's first type id and
 * sends 113. 113 fetches recommendations that 114 shows in a grid; 158 fetches a further page from
 * pageUrl, and 160 appends it or rolls back pageNum. Empty or unrecognised replies switch to the
 * empty layout or leave the grid as it is.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.adapter.CartExpandableAdapter;
import com.obtanex.fanglue.adapter.ProductGridAdapter;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.GridHeightAdjuster;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;

import java.text.DecimalFormat;
import java.util.List;

class ShopCartHandler extends Handler {
  final ShopCartActivity activity;

  ShopCartHandler(ShopCartActivity shopCartActivity) {
    this.activity = shopCartActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    int totalCount;
    // Shared by cases 112, 114 and 160, each of which reads the body from msg.obj.
    String response = null;
    switch (msg.what) {
    case 111:
      // Success comes back as 112; on failure the error listener only dismisses a showing dialog,
      // so the layout stays as it was.
      HttpRequester.request(activity, activity.loadUrl,
          new ShopCartDetailSuccessListener(this),
          new ShopCartDetailErrorListener(this));
      break;
    case 112:
      response = (String) msg.obj;
      // 强制滚动到顶部
      activity.scrollView.scrollTo(10, 10);
      // The login prompt is hidden only when userInfo is non-null and userId is non-empty.
      if (activity.userInfo != null
          && !TextUtils.isEmpty(activity.userId)) { // 已登录
        activity.loginView.setVisibility(View.GONE);
      } else { // 未登录
        activity.loginView.setVisibility(View.VISIBLE);
      }
      // An empty body, or one without "000000", takes the empty layout: zero count, zero badge,
      // hidden bottom bar, and no recommendation request.
      if ((TextUtils.isEmpty(response))
          || (!response.contains("000000"))) {
        activity.editText.setVisibility(View.INVISIBLE);
        CommonUtils.logWarning("ShopCartActivity获取猜你喜欢数据查无记录!");
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.expandableList.setVisibility(View.GONE);
        activity.guessLikeView.setVisibility(View.GONE);
        activity.loadMoreView.setVisibility(View.GONE);
        activity.productGrid.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
        activity.settleText.setText(String.format(activity.getResources()
            .getString(R.string.count_goods), Integer.valueOf(0)));
        activity.updateCartBadge(0);
        activity.totalMoneyText.setText("0");
        activity.bottomBar.setVisibility(View.GONE);
        activity.loadingDialog.dismiss();
      } else {
        // groups is replaced on every reload, and a null or empty result falls to the else branch
        // below.
        activity.groups = JsonParser.parseShoppingCart(response);
        double totalMoney = 0.0D;
        if ((activity.groups != null) && (activity.groups.size() > 0)) {
          activity.selectAllIcon.setImageResource(R.drawable.ic_checked);
          activity.bottomBar.setVisibility(View.VISIBLE);
          activity.expandableList.setVisibility(View.VISIBLE);
          activity.emptyView.setVisibility(View.GONE);
          // The adapter is rebuilt each time with the current userId and startTime, so it never
          // keeps stale groups.
          activity.cartAdapter = new CartExpandableAdapter(activity,
              activity.imageLoader, activity.displayOptions,
              activity.groups, activity.userId, activity.startTime);
          activity.expandableList.setAdapter(activity.cartAdapter);
          activity.expandAllGroups();
          activity.editText.setText("编辑");
          activity.editText.setVisibility(View.VISIBLE);
          activity.deleteBar.setVisibility(View.GONE);
          activity.settleBar.setVisibility(View.VISIBLE);
          // Counts units, not distinct products: 2 of one item and 3 of another give 5.
          totalCount = 0;
          for (int i = 0; i < activity.groups.size(); i++) {
            List<Product2> proinfoList = ((CarProduct) activity.groups
                .get(i)).getProducts();
            for (int j = 0; j < proinfoList.size(); j++) {
              Product2 product = proinfoList.get(j);
              long agioStart = product.getMoblieAgioStart();
              long agioEnd = product.getMoblieAgioEnd();
              double price;
              // 判断当前计算价格为折扣价还是原价
              if (activity.startTime >= agioStart
                  && activity.startTime <= agioEnd) {
                price = product.getPrice();
              } else {
                price = product.getMobliePrice();
              }
              int goodsNumber = proinfoList.get(j)
                  .getNum();
              // Example: a price of 19.9 with quantity 3 adds 59.699999999999996 in double
              // arithmetic.
              totalMoney += price * goodsNumber;
              totalCount += goodsNumber;
            }
          }
          activity.settleText.setText(String.format(activity
              .getResources().getString(R.string.count_goods),
              Integer.valueOf(totalCount)));
          activity.updateCartBadge(totalCount);
          DecimalFormat df = new DecimalFormat("0.00");
          // Continuing the example, 5969.99… rounds to 5970, which gives 59.7 and formats as
          // "59.70".
          double roundedMoney = Math.round(totalMoney * 100.0D) / 100.0D;
          String myMoney = df.format(roundedMoney);
          activity.totalMoneyText.setText(myMoney + "");
          // Listeners are bound only after the new adapter and totals are in place.
          activity.bindListeners();
          activity.typeIds = "";
          // Takes the first product of each group, so every group needs at least one product; type
          // ids 5 and 8 give "5,8,".
          for (int i = 0; i < activity.groups.size(); i++) {
            activity.typeIds = (activity.typeIds
                + ((Product2) ((CarProduct) activity.groups
                    .get(i)).getProducts().get(0)).getTypeId() + ",");
          }
          // The first request always asks for page 1 with 12 items; later pages go through 158 and
          // pageUrl.
          activity.guessLikeUrl = ServiceUrls.ea018StatusUrl
              + activity.typeIds + "&currentPageNum=" + "1"
              + "&pageCount=" + "12";

          // Sent last so 113 reads the guessLikeUrl built above.
          activity.handler.sendEmptyMessage(113);
        } else {
          activity.editText.setVisibility(View.INVISIBLE);
          activity.emptyView.setVisibility(View.VISIBLE);
          activity.settleText
              .setText(String.format(activity.getResources()
                  .getString(R.string.count_goods), Integer.valueOf(0)));
          activity.updateCartBadge(0);
          activity.totalMoneyText.setText("0");
          activity.bottomBar.setVisibility(View.GONE);
          activity.loadingDialog.dismiss();
        }
      }
      break;
    case 113:
      // Success returns as 114; failure dismisses a showing dialog and shows a toast.
      HttpRequester.request(activity, activity.guessLikeUrl,
          new ShopCartLikeSuccessListener(this),
          new ShopCartLikeErrorListener(this));
      break;
      
    case 114:
      response = (String) msg.obj;
      if ((!TextUtils.isEmpty(response))
          && (response.contains("000000"))) {
        // products is replaced here, and 160 later appends to this same list.
        activity.products = JsonParser.parseGuessULike(response);
        if ((activity.products != null)
            && (activity.products.size() != 0)) {
          activity.productGrid.setVisibility(View.VISIBLE);
          activity.guessLikeView.setVisibility(View.VISIBLE);
          activity.loadMoreView.setVisibility(View.VISIBLE);
          activity.guessAdapter = new ProductGridAdapter(
              activity, activity.products, activity.imageLoader,
              activity.displayOptions, activity.startTime,
              activity.screenWidth / 2);
          activity.productGrid.setAdapter(activity.guessAdapter);
          // Called after setAdapter so that the adjuster sees the new adapter's items.
          GridHeightAdjuster.fitToContent(
              activity.productGrid, activity.guessAdapter);
        } else {
          activity.guessLikeView.setVisibility(View.GONE);
          activity.loadMoreView.setVisibility(View.GONE);
        }
      } else {
        CommonUtils.logWarning("ShopCartActivity获取猜你喜欢数据出现异常!");
      }
      // The dialog closes on every outcome of 114, including a reply without "000000".
      activity.loadingDialog.dismiss();
      break;
    case 158:
      // Success returns as 160; failure leaves pageNum and the grid unchanged.
      HttpRequester.request(activity, activity.pageUrl,
          new ShopCartMoreSuccessListener(this),
          new ShopCartMoreErrorListener(this));
      break;
    case 160:
      // Runs before the body is checked, so the load-more state ends for data, empty and failed
      // replies alike.
      activity.refreshLayout.finishLoadMore(0);
      response = (String) msg.obj;
      if ((!TextUtils.isEmpty(response))
          && (response.contains("000000"))) {
        List<Product2> products = JsonParser
            .parseGuessULike(response);
        if ((products != null) && (products.size() != 0)) {
          activity.products.addAll(products);
          activity.productGrid.setVisibility(View.VISIBLE);
          activity.guessLikeView.setVisibility(View.VISIBLE);
          activity.loadMoreView.setVisibility(View.VISIBLE);
          // The adapter gets the grown list back and is notified, rather than being rebuilt.
          activity.guessAdapter.setItems(activity.products);
          activity.guessAdapter.notifyDataSetChanged();
          GridHeightAdjuster.fitToContent(
              activity.productGrid, activity.guessAdapter);
        } else {
          // 回退页数
          activity.showToast("没有更多的数据!");
          activity.pageNum = (activity.pageNum - 1);
        }
      } else {
        // 回退页数
        activity.pageNum = (activity.pageNum - 1);
        activity.showToast("没有更多的数据!");
      }
      break;
    }
  }
}
