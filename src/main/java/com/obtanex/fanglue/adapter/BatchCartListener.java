/*
 * Confirm-dialog listener that removes the chosen cart rows. On confirm it turns the adapter's
 * pending "group,child" entries into product ids and builds a single-delete or batch-delete URL
 * from the device id, user id and those ids. It then shows a progress dialog and sends the
 * request, and BatchCartCallback and BatchCartDismissCallback finish the work and close that
 * progress dialog. Cancel only dismisses the confirm dialog.
 */
package com.obtanex.fanglue.adapter;

import android.text.TextUtils;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.ConfirmDialog;
import com.obtanex.fanglue.widget.ConfirmDialogListener;

import java.util.ArrayList;
import java.util.List;

class BatchCartListener implements ConfirmDialogListener {
    final CartExpandableAdapter adapter;
    final ConfirmDialog dialog;

    BatchCartListener(CartExpandableAdapter cartExpandableAdapter, ConfirmDialog confirmDialog) {
        this.adapter = cartExpandableAdapter;
        this.dialog = confirmDialog;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        List productIdList = new ArrayList();
        String productIds = "";
        int i = 0;
        // Each pending entry is "groupPosition,childPosition"
        while (i < this.adapter.pendingDeletes.size()) {
            String entry = String.valueOf(this.adapter.pendingDeletes.get(i));
            // Entries without a comma are skipped and add no id.
            if (entry.contains(",")) {
                String[] split = entry.split(",");
                int groupPosition = Integer.parseInt(split[0]);
                int childPosition = Integer.parseInt(split[1]);
                // The product is looked up by position in the adapter's groups list, so the stored
                // positions must still match the current list contents.
                String productId = Integer.toString(((Product2) ((CarProduct) this.adapter.groups.get(groupPosition)).getProducts().get(childPosition)).getId());
                productIdList.add(productId);
                // This builds a comma-joined string that keeps a trailing comma; for example, ids
                // 12 and 40 give "12,40,".
                productIds = productIds + productId + ",";
            }
            i++;
        }
        String deleteUrl = "";
        // An empty or null user id is stored back as "", so the URL never carries the text "null"
        // for it.
        if (TextUtils.isEmpty(this.adapter.userId)) {
            this.adapter.userId = "";
        }
        if (this.adapter.pendingDeletes.size() > 1) {
            deleteUrl = ServiceUrls.ea036BatchDeleteUrl + CommonUtils.getDeviceId(this.adapter.context) + "&userId=" + this.adapter.userId + "&productIds=" + productIds;
        } else if (this.adapter.pendingDeletes.size() == 1) {
            // The single-id form drops the trailing comma, so "12," becomes "12".
            productIds = productIds.substring(0, productIds.length() - 1);
            deleteUrl = ServiceUrls.ea036DeleteUrl + CommonUtils.getDeviceId(this.adapter.context) + "&userId=" + this.adapter.userId + "&productId=" + productIds;
        }
        CommonUtils.showProgressDialog(this.adapter.context);
        HttpRequester.request(this.adapter.context, deleteUrl, new BatchCartCallback(this), new BatchCartDismissCallback(this));
        this.dialog.dismiss();
    }
}
