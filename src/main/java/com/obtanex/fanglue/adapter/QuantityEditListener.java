/*
 * Listener for the dialog where a cart item's quantity is typed in. On confirm it parses the text,
 * raises zero to one, and skips the request when the value equals the product's current count.
 * Otherwise it shows a progress dialog and sends an update carrying the device id, product id,
 * user id and new quantity. QuantitySaveCallback applies the value only when the server accepts
 * it.
 */
package com.obtanex.fanglue.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.EditQuantityDialog;
import com.obtanex.fanglue.widget.QuantityDialogListener;

class QuantityEditListener implements QuantityDialogListener {
    final CartExpandableAdapter adapter;
    final EditQuantityDialog dialog;
    final TextView quantityView;
    final Product2 product;

    QuantityEditListener(CartExpandableAdapter cartExpandableAdapter, EditQuantityDialog editQuantityDialog, TextView textView, Product2 product2) {
        this.adapter = cartExpandableAdapter;
        this.dialog = editQuantityDialog;
        this.quantityView = textView;
        this.product = product2;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onConfirm(String quantityText) {
        // Long.parseLong throws NumberFormatException on empty or non-numeric text, so the dialog
        // must supply digits.
        long quantity = Long.parseLong(quantityText);
        // A zero is raised to 1, on screen, in the comparison below and in the request.
        if (quantity == 0) {
            this.quantityView.setText("1");
            quantity = 1;
            quantityText = "1";
        }
        // When the quantity is unchanged, the dialog closes without a network call.
        if (this.product.getNum() == quantity) {
            this.dialog.dismiss();
            return;
        }
        int id = this.product.getId();
        CommonUtils.showProgressDialog(this.adapter.context);
        // An empty user id is sent as an empty userId parameter; apart from that, both branches
        // build the same URL.
        String updateUrl = TextUtils.isEmpty(this.adapter.userId) ? ServiceUrls.ea036UpdateUrl + CommonUtils.getDeviceId(this.adapter.context) + "&productId=" + id + "&userId=" + "" + "&mun=" + quantityText : ServiceUrls.ea036UpdateUrl + CommonUtils.getDeviceId(this.adapter.context) + "&productId=" + id + "&userId=" + this.adapter.userId + "&mun=" + quantityText;
        HttpRequester.request(this.adapter.context, updateUrl, new QuantitySaveCallback(this, quantityText), new QuantityFailDismissCallback(this));
        this.dialog.dismiss();
    }
}
