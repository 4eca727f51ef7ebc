/*
 * Handles every click in the shopping cart list by view id, sharing state with
 * CartExpandableAdapter: groups, the editing flag, the two selection flags and pendingDeletes. In
 * edit mode, checkbox taps toggle delete marks, rebuild pendingDeletes from those marks and call
 * notifyCheckedState; otherwise they toggle purchase selection and refresh the price through
 * notifyPriceChanged. The checkbox and edit branches end with notifyDataSetChanged. Quantity
 * changes go to the server and the count is not changed here, while settle gathers the selected
 * products and opens the order or login screen.
 */
package com.obtanex.fanglue.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.R;
import com.obtanex.fanglue.activity.ActivityFillOrder;
import com.obtanex.fanglue.activity.ActivityLogin;
import com.obtanex.fanglue.activity.ActivityProDetail;
import com.obtanex.fanglue.activity.ShopCartActivity;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.shopcart.CartUtils;

/**
 * 购物车点击事件：全选、结算、编辑、删除，组与商品的选择，加减数量，修改数量，查看商品
 */
class ItemClickListener implements View.OnClickListener {
    final CartExpandableAdapter adapter;

    ItemClickListener(CartExpandableAdapter cartExpandableAdapter) {
        this.adapter = cartExpandableAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.shop_cart_select_all_iv:
            if (adapter.editing) {
                // The returned flag replaces allSelected; pendingDeletes is then rebuilt from the
                // per-product delete marks.
                adapter.allSelected = CartUtils.toggleAllDelete(adapter.groups, adapter.allSelected, (ImageView) v);
                collectPendingDeletes();
                adapter.notifyCheckedState();
            } else {
                // Purchase selection keeps its own flag, defaultSelected, apart from the
                // delete-mode allSelected.
                adapter.defaultSelected = CartUtils.toggleAllSelection(adapter.groups, adapter.defaultSelected, (ImageView) v);
                adapter.notifyPriceChanged();
            }
            adapter.notifyDataSetChanged();
            break;
        case R.id.shop_cart_goto_Settle_tv:
            settle();
            break;
        case R.id.shop_cart_edit_tv:
            // Edit mode is flipped on the adapter, every group and every product so all rows
            // render the same mode.
            adapter.editing = !adapter.editing;
            for (int i = 0; i < adapter.groups.size(); i++) {
                CarProduct group = (CarProduct) adapter.groups.get(i);
                group.setIsEditing(adapter.editing);
                for (int j = 0; j < group.getProducts().size(); j++) {
                    ((Product2) group.getProducts().get(j)).setEditing(adapter.editing);
                }
            }
            ((ShopCartActivity) adapter.context).setEditMode(false);
            // listener may be null; it is told the new mode only when set.
            if (adapter.listener != null) {
                adapter.listener.onEditModeChanged(adapter.editing);
            }
            if (adapter.editing) {
                // 进入编辑状态，删除选择从当前标记开始
                adapter.allSelected = false;
                collectPendingDeletes();
            } else {
                // Leaving edit mode recomputes the select-all state and the price from purchase
                // selections.
                adapter.notifyAllChecked();
                adapter.notifyPriceChanged();
            }
            adapter.notifyDataSetChanged();
            break;
        case R.id.shop_cart_delete_tv:
            // Deletion is confirmed only if at least one product is marked.
            if (adapter.pendingDeletes.size() > 0) {
                adapter.confirmDelete();
            } else {
                Toast.makeText(adapter.context, "请选择要删除的商品!", Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.ivCheckGroup:
            // The tag holds the group position as an Integer; a missing tag throws
            // NullPointerException on unboxing.
            int groupPosition = (Integer) v.getTag();
            if (adapter.editing) {
                adapter.allSelected = CartUtils.toggleGroupDelete(adapter.groups, groupPosition, adapter.checkedItems);
                collectPendingDeletes();
                adapter.notifyCheckedState();
            } else {
                adapter.defaultSelected = CartUtils.toggleGroupSelection(adapter.groups, groupPosition);
                adapter.notifyAllChecked();
                adapter.notifyPriceChanged();
            }
            adapter.notifyDataSetChanged();
            break;
        case R.id.ivCheckGood:
            // The second tag holds "group,child", e.g. "1,3" gives group 1, child 3; a malformed
            // tag throws on parsing.
            String[] position = String.valueOf(v.getTag(R.id.tag_second)).split(",");
            int group = Integer.parseInt(position[0]);
            int child = Integer.parseInt(position[1]);
            if (adapter.editing) {
                adapter.allSelected = CartUtils.toggleItemDelete(adapter.groups, group, child);
                collectPendingDeletes();
                adapter.notifyCheckedState();
            } else {
                adapter.defaultSelected = CartUtils.toggleItemSelection(adapter.groups, group, child);
                adapter.notifyAllChecked();
                adapter.notifyPriceChanged();
            }
            adapter.notifyDataSetChanged();
            break;
        case R.id.ivAdd:
            changeQuantity(v, true);
            break;
        case R.id.ivReduce:
            changeQuantity(v, false);
            break;
        case R.id.tvNum2:
            // The count view's tag is its Product2.
            adapter.editQuantity((TextView) v, (Product2) v.getTag());
            break;
        case R.id.llGoodInfo:
            Intent intent = new Intent(adapter.context, ActivityProDetail.class);
            intent.putExtra("productId", ((Product2) v.getTag()).getId());
            intent.putExtra("intent_userid", adapter.userId);
            adapter.context.startActivity(intent);
            break;
        default:
            break;
        }
    }

    /** 加一或减一，服务器确认后由回调修改数量 */
    private void changeQuantity(View v, boolean isIncrease) {
        Product2 product = (Product2) v.getTag();
        // The count view is looked up in the clicked button's parent, so the add and reduce
        // buttons must share a parent with tvNum2.
        TextView quantityView = (TextView) ((View) v.getParent()).findViewById(R.id.tvNum2);
        // 数量为1时不能再减
        if (!isIncrease && product.getNum() <= 1) {
            return;
        }
        // A null or empty user id is sent as an empty string.
        String userId = TextUtils.isEmpty(adapter.userId) ? "" : adapter.userId;
        // The URL is the endpoint base followed by the device id, product id, a step of 1 and the
        // user id, e.g. adding product 7 for user 5 ends in &productId=7&mun=1&userId=5.
        String url = (isIncrease ? ServiceUrls.ea036AddUrl : ServiceUrls.ea036MinusUrl) + CommonUtils.getDeviceId(adapter.context)
                + "&productId=" + product.getId() + "&mun=1" + "&userId=" + userId;
        CommonUtils.showProgressDialog(adapter.context);
        // The callbacks get the product and its count view; the local count is left untouched
        // until they run.
        if (isIncrease) {
            HttpRequester.request(adapter.context, url, new IncreaseStockCallback(this, product, quantityView), new IncreaseDismissCallback(this));
        } else {
            HttpRequester.request(adapter.context, url, new DecreaseStockCallback(this, product, quantityView), new DecreaseDismissCallback(this));
        }
    }

    /** 按删除标记重新收集待删除的 "组,子项" */
    private void collectPendingDeletes() {
        // Cleared and rebuilt each time so unmarked products drop out, e.g. marks on group 0 item
        // 2 and group 1 item 0 give ["0,2", "1,0"].
        adapter.pendingDeletes.clear();
        for (int i = 0; i < adapter.groups.size(); i++) {
            CarProduct group = (CarProduct) adapter.groups.get(i);
            for (int j = 0; j < group.getProducts().size(); j++) {
                if (((Product2) group.getProducts().get(j)).isChildDelete()) {
                    adapter.pendingDeletes.add(i + "," + j);
                }
            }
        }
    }

    /** 结算：选中商品的编号与数量交给填写订单页面，未登录先登录 */
    private void settle() {
        // Stops with a toast when nothing is selected.
        if (!CartUtils.hasSelectedItems(adapter.groups)) {
            Toast.makeText(adapter.context, "请选择商品!", Toast.LENGTH_SHORT).show();
            return;
        }
        String productIds = "";
        String productNums = "";
        for (int i = 0; i < adapter.groups.size(); i++) {
            CarProduct group = (CarProduct) adapter.groups.get(i);
            for (int j = 0; j < group.getProducts().size(); j++) {
                Product2 product = (Product2) group.getProducts().get(j);
                // Products with a count of 0 are skipped even if selected.
                if (product.isChildSelected() && product.getNum() != 0) {
                    // The two comma lists grow in step, so ids and counts line up by index, e.g.
                    // ids "12,30" with counts "2,1".
                    productIds = productIds + (productIds.length() == 0 ? "" : ",") + product.getId();
                    productNums = productNums + (productNums.length() == 0 ? "" : ",") + product.getNum();
                }
            }
        }
        Intent intent;
        // With no user id the login screen opens instead, with 11 in intent_start_activity; the
        // product lists are attached in both cases.
        if (TextUtils.isEmpty(adapter.userId)) {
            intent = new Intent(adapter.context, ActivityLogin.class);
            intent.putExtra("intent_start_activity", 11);
        } else {
            intent = new Intent(adapter.context, ActivityFillOrder.class);
            intent.putExtra("intent_userid", adapter.userId);
        }
        intent.putExtra("productId", productIds);
        intent.putExtra("product_num", productNums);
        adapter.context.startActivity(intent);
    }
}
