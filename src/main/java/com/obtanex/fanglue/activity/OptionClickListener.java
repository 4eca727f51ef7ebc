/*
 * Handles a tap on one option of a specification in the variant picker. It marks the tapped view
 * selected, looks up the chosen child id and walks oneTeamProducts for variants whose
 * specification ids contain it. Each match rewrites shared ActivityProDetail fields and views:
 * parameter tab, banners, labels, price, popup picture, popup price and id. It then rebuilds
 * ee200Url and sends message 123, so with several matches the last one wins and 123 goes out once
 * per match.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.obtanex.fanglue.model.Advert;
import com.obtanex.fanglue.model.Child;
import com.obtanex.fanglue.model.OneTeamPro;
import com.obtanex.fanglue.model.Specifications;
import com.obtanex.fanglue.common.BannerLoader;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.widget.OptionLayout;

import java.util.List;

class OptionClickListener implements View.OnClickListener {
	
	final OptionLayout popup;
	final ActivityProDetail detail;

	OptionClickListener(ActivityProDetail activityProDetail, OptionLayout popupLayout) {
		detail = activityProDetail;
		this.popup = popupLayout;
	}

	@Override
	public void onClick(View v) {
		// tag 格式为 "规格序号:子项序号"
		String tag = v.getTag().toString();
        // A tag of "1:2" gives index 1, the second specification, and position 2, its third child;
        // a tag without a colon makes the second parse throw.
        int index = Integer.parseInt(tag.split(":")[0]);
        int position = Integer.parseInt(tag.split(":")[1]);
        // Deselects the first N children of popup, N being the option count of the tapped
        // specification, so popup needs at least N children or getChildAt returns null.
        for (int i = 0; i < ((Specifications) detail.specifications.get(index)).getChildList().size(); i++) {
        	popup.getChildAt(i).setSelected(false);
        }
        v.setSelected(true);
        int childIdDown = ((Child) ((Specifications) detail.specifications.get(index)).getChildList().get(position)).getId();
        for (int k = 0; k < detail.oneTeamProducts.size(); k++) {
        	OneTeamPro pro = (OneTeamPro) detail.oneTeamProducts.get(k);
        	// The child id is compared in string form, so id 17 is looked up as "17".
        	if (pro.getSpecificationIds().contains(childIdDown+"")) {
        		detail.parameterHtml = pro.getParameter();
        		
            	List productPics = pro.getProductPic();
            	detail.loadWebTab(2);
				// Cleared before refilling so banners of the previously chosen variant do not
				// remain.
				detail.bannerViews.clear();
            	if (productPics != null && productPics.size() > 0) {
            		// For pictures A, B and C the carousel receives C, A, B, C, A: the last
            		// picture before the list and the first one after it.
            		detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(productPics.size() - 1)).getAdverAddr()));
	            	for (int j = 0; j < productPics.size(); j++) {
	            		detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(j)).getAdverAddr()));
	            	}
	            	detail.bannerViews.add(BannerLoader.createBanner(detail, ((Advert)productPics.get(0)).getAdverAddr()));
	                detail.cycleViewPager.setLoop(true);
	                detail.cycleViewPager.setData(detail.bannerViews, productPics, detail.bannerClickListener);
	                detail.cycleViewPager.startAutoScroll(false);
	                detail.cycleViewPager.setInterval(2000);
	                detail.cycleViewPager.layoutIndicator();
            	}
            	
            	if (pro != null) {
                    String custType = pro.getCustType();
                    // Only "3" and "4" change serviceTv; any other type keeps the text of the
                    // previous variant.
                    if (custType.equals("3")) {
                       detail.serviceTv.setText("由商家发货并提供服务");
                    } else if (custType.equals("4")) {
                       detail.serviceTv.setText("由境外购发货并提供服务");
                    }
                 }
                 detail.supplierNameTv.setText(pro.getSupplierName() + "");
                 detail.productNameTv.setText(pro.getProductName() + "");
                 detail.endTime = pro.getMoblieAgioEnd();
                 detail.promoStartTime = pro.getMoblieAgioStart();
                 detail.priceValue = pro.getMobliePrice();
                 // With openTime 50, start 40 and end 60 the promotion price is shown; with
                 // openTime 70 the regular mobile price is.
                 if(detail.openTime < detail.promoStartTime || detail.openTime > detail.endTime){
                	 detail.promotionPriceTv.setText(detail.priceFormat.format(Double.parseDouble("" + detail.priceValue)));
                 }else{
                	 detail.promotionPriceTv.setText(detail.priceFormat.format(Double.parseDouble("" + pro.getMoblieAgioPrice())));
                 }
                 detail.selectTv.setText(pro.getSpeciWords() + "");
                 String searchPicDown = pro.getSearchPic();
                 // Relative picture paths get the image host prefixed; paths starting with http,
                 // including https, are used as they are.
                 if (!searchPicDown.startsWith("http")) {
                	 searchPicDown = "http://detail.mall.example/"+searchPicDown;
                 }
                
              	 detail.imageLoader.displayImage(searchPicDown, detail.popupPic, detail.imageOptions);
              	 detail.unitPrice = pro.getMobliePrice();
              	 // numEt must contain an integer or parseInt throws; a quantity of 3 at unitPrice
              	 // 12.5 shows ￥ followed by 37.5 as formatted by priceFormat.
              	 int num = Integer.parseInt(detail.numEt.getText().toString());
              	 detail.popupPriceTv.setText("￥" +detail.priceFormat.format(Double.parseDouble(num*detail.unitPrice + ""))+"");
              	 detail.popupNumTv.setText("商品编号:" + pro.getId());
              	 // productId switches to the chosen variant before ee200Url is rebuilt. Message
              	 // 123 then sends the prepose request again.
              	 detail.productId = pro.getId();
              	 // The picture address is appended directly after productUrlSuffix, and userId
              	 // closes the query.
              	 detail.ee200Url = "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=EE200&terminalType=2&terminalId=" + CommonUtils.getDeviceId(detail) + "&productId=" + detail.productId + detail.productUrlSuffix + searchPicDown + "&userId=" + detail.userId;
              	 detail.handler.sendEmptyMessage(123);
        	}
        }
        	
	}

}
