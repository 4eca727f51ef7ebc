/*
 * Success handler for a request that raises one cart item's quantity. A reply containing "000000"
 * calls CartUtils.changeItemCount with true for this product and its count view, then calls the
 * adapter's notifyDataSetChanged and notifyPriceChanged. "EP010_ERR_02" gives a stock-shortage
 * toast, and other replies give a generic failure toast.
 */
package com.obtanex.fanglue.adapter;

import android.widget.TextView;
import android.widget.Toast;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.SuccessCallback;
import com.obtanex.fanglue.shopcart.CartUtils;

class IncreaseStockCallback implements SuccessCallback {
    final ItemClickListener parent;
    final Product2 product;
    final TextView quantityView;

    IncreaseStockCallback(ItemClickListener listener, Product2 product2, TextView textView) {
        this.parent = listener;
        this.product = product2;
        this.quantityView = textView;
    }

    @Override
    public void onSuccess(Object obj) {
        String response = (String) obj;
        if (response.contains("000000")) {
            CartUtils.changeItemCount(true, this.product, this.quantityView);
            this.parent.adapter.notifyDataSetChanged();
            this.parent.adapter.notifyPriceChanged();
        } else if (response.contains("EP010_ERR_02")) {
            Toast.makeText(this.parent.adapter.context, "库存不足!", 0).show();
        } else {
            Toast.makeText(this.parent.adapter.context, "修改失败!", 0).show();
        }
        // This is reached on every branch, so the progress dialog shown before the request always
        // closes.
        CommonUtils.dismissProgressDialog();
    }
}
