/*
 * Drives the product detail screen through messages on the activity's handler. Request codes 111,
 * 113, 115, 151 and 165 start HTTP calls whose success callbacks post the raw response back as
 * 112, 114, 116, 152 and 164, where it is parsed into fields and views of the shared
 * ActivityProDetail; 123 sends a request whose result is ignored. A response counts as good only
 * when it contains 000000. Code 112 is the hub: it shows the variant matching productId and queues
 * 115, 123 and 113. The loading dialog is closed by result cases such as 116, 164, 166, 168 and
 * 222 or by the error callbacks.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.adapter.AreaListAdapter;
import com.obtanex.fanglue.adapter.EvaluateAdapter;
import com.obtanex.fanglue.adapter.PromotionListAdapter;
import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.model.DistrictParser;
import com.obtanex.fanglue.model.OneTeamPro;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.BannerLoader;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.widget.PopupDialog;

import java.util.List;

class ProDetailHandler extends Handler {
  final ActivityProDetail detail;

   ProDetailHandler(ActivityProDetail activityProDetail) {
     // super() binds the handler to the Looper of the creating thread, so all cases run there one
     // after another; creating it on a thread without a Looper throws.
     super();
     detail = activityProDetail;
   }

   @Override
   public void handleMessage(Message msg) {
      // Cases end with either break or return; both simply leave handleMessage.
      switch (msg.what) {
      // Fire-and-forget request to ee200Url. Both of its callbacks ignore the outcome.
      case 123:
    	  HttpRequester.request(detail, detail.ee200Url, 
                  new PrepayNoOpSuccessCallback(this), 
                  new PrepayNoOpFailureCallback(this));
    	  break;
      case 111:
         // Without a network only a toast appears; no request is made and nothing retries.
         if (NetworkChecker.isNetworkAvailable(detail)) {
            HttpRequester.request(detail, detail.detailUrl, 
                    new DetailSuccessCallback2(this), 
                    new DetailFailureCallback(this));
         } else {
            detail.showToast("网络连接异常，请检查网络!");
         }
         return;
      case 151:
         // No connectivity check here; a failed history request is ignored by
         // CommentsNoOpFailureCallback.
         HttpRequester.request(detail, detail.historyUrl, 
                 new CommentsSuccessCallback(this), 
                 new CommentsNoOpFailureCallback(this));
         break;
      case 152:
        	 String historyResult = (String)msg.obj;
        	 // Only with 000000 is historyList filled and historyIv given the activity as its
        	 // click listener.
        	 if(historyResult.contains("000000")){
        		detail.historyList = JsonParser.parseHistoryList(historyResult);
        		detail.historyIv.setOnClickListener(detail);
        	 }
        	 break;
      case 112:
         String data = (String)msg.obj;
         // parseProDetail runs before anything below reads the detail fields, so it must stay
         // first.
         if(data.contains("000000")){
        	 detail.parseProDetail(data);
            if (detail.oneTeamProducts!=null&&detail.oneTeamProducts.size() > 0) {
                for (int productIndex = 0; productIndex < detail.oneTeamProducts.size(); ++productIndex) {
                   OneTeamPro oneTeamPro = (OneTeamPro) detail.oneTeamProducts.get(productIndex);

                   // Only the variant whose id equals productId is shown. If none matches, no
                   // banners, prices or follow-up messages 115, 123 and 113 appear, but the cart
                   // count and collection state below are still set.
                   if (oneTeamPro.getId()==detail.productId) {
                      detail.parameterHtml = oneTeamPro.getParameter();
                      // Here unitPrice comes from productDetail, whereas OptionClickListener takes
                      // it from the chosen variant.
                      detail.unitPrice = detail.productDetail.getMobliePrice();
                      
                      List productPics = oneTeamPro.getProductPic();
                      detail.loadWebTab(2);
                      // bannerViews is appended to without being cleared; pictures A, B and C add
                      // C, A, B, C, A.
                      if (productPics != null && productPics.size() > 0) {
                         detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(productPics.size() - 1)).getAdverAddr()));
                         for (int i = 0; i < productPics.size(); ++i) {
                            detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(i)).getAdverAddr()));
                         }
                         detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(0)).getAdverAddr()));
                         detail.cycleViewPager.setLoop(true);
                         detail.cycleViewPager.setData(detail.bannerViews, productPics, detail.bannerClickListener);
                         detail.cycleViewPager.startAutoScroll(false);
                         detail.cycleViewPager.setInterval(2000);
                         detail.cycleViewPager.layoutIndicator();
                      }
                      
                      if (oneTeamPro != null) {
                          // custType must not be null; values other than "3" and "4" leave
                          // serviceTv unchanged.
                          String custType = oneTeamPro.getCustType();
                          if (custType.equals("3")) {
                             detail.serviceTv.setText("由商家发货并提供服务");
                          } else if (custType.equals("4")) {
                             detail.serviceTv.setText("由境外购发货并提供服务");
                          }
                       }
                      
                      // These rows get the activity as click listener only after a matching
                      // variant has been shown.
                      detail.productNameTv.setOnClickListener(detail);
                      detail.selectTv.setOnClickListener(detail);
                      detail.sendTv.setOnClickListener(detail);
           			  detail.freightTv.setOnClickListener(detail);
           			  detail.serviceTv.setOnClickListener(detail);
           			  
           			  detail.supplierNameTv.setText(oneTeamPro.getSupplierName() + "");
                      detail.productNameTv.setText(oneTeamPro.getProductName() + "");
                      detail.endTime = oneTeamPro.getMoblieAgioEnd();
                      detail.promoStartTime = oneTeamPro.getMoblieAgioStart();
                      detail.priceValue = oneTeamPro.getMobliePrice();
                      // The promotion price is shown only while openTime lies within
                      // promoStartTime..endTime, both ends included. Otherwise the mobile price is
                      // shown.
                      if(detail.openTime < detail.promoStartTime || detail.openTime > detail.endTime){
                     	 detail.promotionPriceTv.setText(detail.priceFormat.format(Double.parseDouble("" + detail.priceValue)));
                      }else{
                     	 detail.promotionPriceTv.setText(detail.priceFormat.format(Double.parseDouble("" + oneTeamPro.getMoblieAgioPrice())));
                      }
                      detail.selectTv.setText(oneTeamPro.getSpeciWords() + "");
                      // guessLikeUrl is the shared base plus the variant's type id, asking for
                      // page 1 with 100 items.
                      detail.guessLikeUrl = ServiceUrls.ea018StatusUrl + oneTeamPro.getTypeId() + "&currentPageNum=1&pageCount=100";
                      String searchPic = oneTeamPro.getSearchPic();
                      // These follow-ups read fields set just above: 115 uses guessLikeUrl and 123 uses
                      // ee200Url. 113 then loads evaluations.
                      detail.handler.sendEmptyMessage(115);
                      // Setting ee200Url after sending 115 is still in time for 123, because
                      // queued messages run only after this call returns.
                      detail.ee200Url = "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EE200&terminalType=2&terminalId=" + CommonUtils.getDeviceId(detail) + "&productId=" + detail.productId + detail.productUrlSuffix + searchPic + "&userId=" + detail.userId;
                      detail.handler.sendEmptyMessage(123);
                      // sendTv and freightTv are reset to a region prompt and a default label;
                      // case 222 later fills freightTv.
                      detail.sendTv.setText("请选择地区");
                      detail.freightTv.setText("默认");
                      detail.handler.sendEmptyMessage(113);
                   }
                }
             }
            
            // With a null productTeam the after-sale and introduction HTML and tabs 1 and 3 keep
            // their previous state.
            if (detail.productTeam!=null) {
               detail.afterSaleHtml = detail.productTeam.getAppAfterSale();
               detail.introduceHtml = detail.productTeam.getAppDefine();
               detail.loadWebTab(1);
               detail.loadWebTab(3);
            }
            // cartCountText must be a numeric string, or parseInt throws. Counts below 10 get a
            // space on each side, which case 164 trims away before parsing again.
            detail.cartCount = Integer.parseInt(detail.cartCountText);
            if (detail.cartCount < 10) {
            	detail.pointPaidTv.setText(" " +detail.cartCountText + " ");
            } else {
            	detail.pointPaidTv.setText(detail.cartCountText);
            }
            detail.setCartBadge(detail.cartCount);
            detail.findViewById(R.id.pro_detail_collection).setOnClickListener(detail);
            // Only isCollection equal to 1 shows the icon selected; any other value clears it.
            if (detail.isCollection == 1) {
            	detail.collectionIv.setSelected(true);
            } else {
            	detail.collectionIv.setSelected(false);
            }
            return;
         }else{
        	 // Without 000000 the dialog is closed here, because none of the follow-up messages
        	 // are sent.
        	 detail.showToast("数据出错,请联系后台工作人员!");
             detail.loadingDialog.dismiss();
             return;
         }
         case 113:
             // Same connectivity guard as 111, but the toast names the evaluation list.
             if (NetworkChecker.isNetworkAvailable(detail)) {
                HttpRequester.request(detail, detail.evaluateUrl, 
                        new EvaluationSuccessCallback(this), 
                        new EvaluationFailureCallback(this));
             } else {
                detail.showToast("网络连接异常，请检查网络!:获取商品详情评价列表!");
             }
             return;
      case 114:
         String evaluateResult = (String)msg.obj;
         if (evaluateResult.contains("000000")) {
            detail.parseEvaluate(evaluateResult);
            // With a null or empty list the adapter of listView is left as it was.
            if (detail.evaluations != null && detail.evaluations.size() > 0) {
               detail.adapter = new EvaluateAdapter(detail, detail.evaluations);
               detail.listView.setAdapter(detail.adapter);
            }
            // The zero check avoids dividing by zero; multiplying before dividing means integer
            // counts of 7 high out of 9 give 700 / 9 = 77%.
            if (detail.allEvaluateNum != 0) {
               detail.praiseRateTv.setText(detail.highEvaluateNum * 100 / detail.allEvaluateNum + "%");
            } else {
               detail.praiseRateTv.setText("0%");
            }
            detail.personsNumTv.setText("(" + detail.allEvaluateNum + "人评价)");
            
            return;
         } else {
            detail.showToast("数据出错,请联系后台工作人员!");
            return;
         }
      case 115:
         // guessLikeUrl must already be set; case 112 assigns it just before sending 115.
         HttpRequester.request(detail, detail.guessLikeUrl, 
                 new LikeListSuccessCallback(this), 
                 new LikeListFailureCallback(this));
         return;
      case 116:
         String likeResult = (String)msg.obj;
         // An empty or failed response only logs a warning; the dialog is still dismissed below.
         if(!TextUtils.isEmpty(likeResult) && likeResult.contains("000000")) {
            detail.parseGuessLike(likeResult);
            if(detail.guessLikeList != null && detail.guessLikeList.size() != 0) {
               detail.layoutGridView(detail.guessLikeList, detail.gridView);
               // 0 is View.VISIBLE here; the 8 in the else branch is View.GONE.
               detail.gridView.setVisibility(0);
               // Each grid cell gets a third of screenWidth minus 30, e.g. 1080 / 3 - 30 = 330.
               PromotionListAdapter promotion = new PromotionListAdapter(detail, detail.guessLikeList, detail.imageLoader, detail.imageOptions, detail.openTime, detail.screenWidth / 3 - 30);
               detail.gridView.setAdapter(promotion);
               detail.scrollView.smoothScrollTo(0, 0);
            } else {
               detail.gridView.setVisibility(8);
            }
         } else {
            CommonUtils.logWarning("ActivityProDetail获取猜你喜欢数据出现异常!");
         }
         
         // Reached on every outcome of this result, so the dialog is dismissed once 116 is
         // handled.
         detail.loadingDialog.dismiss();
         return;
      case 162:
         // Each 162 builds a new PopupDialog anchored to menuIv, with items from
         // UILApplication.districts.
         detail.popupDialog = new PopupDialog(detail);
         detail.popupDialog.showAt(detail.menuIv);
         detail.popupDialog.findView(R.id.popup_dialog_back_iv).setOnClickListener(detail);
         detail.popupListView = (ListView)detail.popupDialog.findView(R.id.popup_dialog_listview);
         detail.popupListView.setOnItemClickListener(detail);
         detail.popupAdapter = new AreaListAdapter(detail, UILApplication.districts);
         detail.popupListView.setAdapter(detail.popupAdapter);
         return;
      case 163:
         // The parsed districts are kept in UILApplication.districts, which case 162 reads to build the
         // area list. So 162 must be sent after this assignment.
         UILApplication.districts = DistrictParser.parseDistrictListJson((String)msg.obj);
         detail.loadingDialog.dismiss();
         detail.handler.sendEmptyMessage(162);
         return;
      case 164:
         String addCartResult = (String)msg.obj;
         if(addCartResult.contains("000000")){
         // The count is read back from pointPaidTv, so the padding of small counts is trimmed
         // first: " 9 " becomes 9, then 10, shown unpadded. An empty label leaves the count and
         // badge unchanged.
         if(!TextUtils.isEmpty(detail.pointPaidTv.getText().toString().trim())){
        	 detail.cartCount = Integer.parseInt(detail.pointPaidTv.getText().toString().trim());
             detail.cartCount++;
             if(detail.cartCount<10){
            	 detail.pointPaidTv.setText(" "+detail.cartCount+" ");
             }else{
            	 detail.pointPaidTv.setText(""+detail.cartCount);
             }
             
             detail.setCartBadge(detail.cartCount);
         }
        
         
         // specifyPopup closes only after a successful add; on a stock or other error it stays
         // open.
         if(detail.specifyPopup!=null){
        	 detail.specifyPopup.dismiss();
         }
         detail.showToast("添加成功!");
         }else if (addCartResult.contains("EP010_ERR_02")){
        	 detail.showToast("库存不足!");
         }else {
        	 detail.showToast("添加失败!");
         }
         // Dismisses the dialog shown by case 165 whatever the result.
         detail.loadingDialog.dismiss();
         return;
         
      case 165:
         if (NetworkChecker.isNetworkAvailable(detail)) {
             // The dialog is shown before the request; 164 or CollectFailureCallback dismisses it.
             detail.loadingDialog.show();
             HttpRequester.request(detail, detail.cartUrl, 
                 new CartAddSuccessCallback(this), 
                 new CollectFailureCallback(this));
          } else {
             detail.showToast("网络连接异常，请检查网络!");
             
          }
         return;
      case 166:
    	  String  collect = (String) msg.obj;
    	  // Any response without 000000 resets the icon and isCollection to not collected, with no
    	  // toast.
    	  if (collect.contains("000000")) {
    		  detail.collectionIv.setSelected(true);
    		  detail.isCollection = 1;
    		  detail.showToast("收藏成功");
    	  } else {
    		  detail.collectionIv.setSelected(false);
    		  detail.isCollection = 0;
    	  }
    	  detail.loadingDialog.dismiss();
    	  break;
      case 168:
    	  String  nonCollect = (String) msg.obj;
    	  // Mirror of 166: without 000000 the item is shown as still collected.
    	  if (nonCollect.contains("000000")) {
    		  detail.collectionIv.setSelected(false);
    		  detail.isCollection = 0;
    		  detail.showToast("取消成功");
    	  } else {
    		  detail.collectionIv.setSelected(true);
    		  detail.isCollection = 1;
    	  }
    	  detail.loadingDialog.dismiss();
    	  break;
      case 222:
    	  String  freightResult = (String) msg.obj;
    	  if (freightResult.contains("000000")) {
    		  // A response without 000000 shows a free-shipping label instead of parsed freight.
    		  String  freightStr = JsonParser.parseGetFreight(freightResult);
    		  detail.freightTv.setText(freightStr);
    	  } else {
    		 detail.freightTv.setText("包邮");
    	  }
    	  detail.loadingDialog.dismiss();
    	  break;
      // Unknown codes are ignored.
      default:
    	  break;
      }

   }
}
