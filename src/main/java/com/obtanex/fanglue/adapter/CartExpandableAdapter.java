/*
 * Drives a shopping-cart expandable list in which each group is a CarProduct and each child a
 * Product2, drawing check icons, prices and a group subtotal on the last child row. One
 * ItemClickListener and the dialog listeners receive the adapter itself, and share its
 * package-level state: the editing flag, the selection flags on the model objects and the
 * pendingDeletes queue. Prices depend on a discount window compared against a timestamp fixed at
 * construction. Changes reach the CartListener through the notify methods, and deleteSelected
 * consumes the queued "group,child" positions, then drops groups left empty.
 */
package com.obtanex.fanglue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.model.ShopCartInfo;
import com.obtanex.fanglue.shopcart.CartListener;
import com.obtanex.fanglue.shopcart.CartUtils;
import com.obtanex.fanglue.widget.ConfirmDialog;
import com.obtanex.fanglue.widget.EditQuantityDialog;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 购物车商品数量列表
 */
public class CartExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Holds CarProduct groups, each with a Product2 list; getGroupView reads the first product, so
     * every group kept here needs at least one product.
     */
    List groups;

    boolean defaultSelected = true;
    /**
     * When true, group icons and the subtotal use the delete flags instead of the
     * purchase-selection flags.
     */
    boolean editing;
    CartListener listener;
    String userId;
    boolean allSelected;
    List checkedItems = new LinkedList();
    /**
     * Queue of "group,child" position strings, the same format tagged on each child check icon;
     * deleteSelected empties it.
     */
    List pendingDeletes = new LinkedList();

    public CartExpandableAdapter(Context context, ImageLoader imageLoader, DisplayImageOptions displayOptions, List groups,
    		String sessionId,long currentTime) {
        // Built before any other field is set, and every clickable group and child view shares
        // this one instance.
        clickListener = new ItemClickListener(this);
        this.context = context;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
        this.groups = groups;
        this.userId = sessionId;
        // Fixed at construction, so a discount window that opens or closes while the list is shown
        // is not picked up until a new adapter is made.
        this.currentTime = currentTime;
    }
    private long currentTime;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((CarProduct) groups.get(groupPosition)).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, which shift after deletions; hasStableIds returns false to
        // match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View cView, ViewGroup parent) {
       ProductDetailViewHolder holder= null;

        if (cView == null){
            holder = new ProductDetailViewHolder(this);

            cView = LayoutInflater.from(context).inflate(R.layout.item_elv_child_test, parent, false);
            holder.subtotalView= (TextView)cView.findViewById(R.id.item_last_expand_prices);
            holder.productImage = (ImageView) cView.findViewById(R.id.ivGoods);

            holder.titleView = (TextView) cView.findViewById(R.id.item_product_name);
            holder.iconView = (ImageView) cView.findViewById(R.id.ivCheckGood);
            holder.rowLayout = (LinearLayout) cView.findViewById(R.id.llGoodInfo);
            holder.addButton = (ImageView) cView.findViewById(R.id.ivAdd);
            holder.reduceButton = (ImageView) cView.findViewById(R.id.ivReduce);
            holder.priceView = (TextView) cView.findViewById(R.id.item_product_price);
            holder.quantityView = (TextView) cView.findViewById(R.id.tvNum2);
            holder.footerLayout = (LinearLayout) cView.findViewById(R.id.last);
            cView.setTag(holder);
        }else{
            holder = (ProductDetailViewHolder)cView.getTag();
        }

        List products = ((CarProduct)groups.get(groupPosition)).getProducts();
        Product2 product = (Product2) products.get(childPosition);
        // Only the last row of a group shows the footer, so the subtotal appears once per group.
        if (isLastChild) {
            holder.footerLayout.setVisibility(View.VISIBLE);
            double money = 0D;//初始化金额
            for (int i = 0; i < products.size(); i++) {
                Product2 pro = (Product2) products.get(i);
                // In editing mode the subtotal counts every product not marked for deletion;
                // otherwise it counts only products selected for purchase.
                if (editing) {//编辑状态
                    if(!pro.isChildDelete()){
                        long moblieAgioEnd = pro.getMoblieAgioEnd();//移动端折扣活动截止时间
                        long moblieAgioStart = pro.getMoblieAgioStart();//移动端折扣活动开始时间
                        double price=pro.getMobliePrice();//移动端售价
                        // The discount window is inclusive at both ends: with start 1000 and end
                        // 2000, a currentTime of 2000 still uses the discount price.
                        if(currentTime>=moblieAgioStart && currentTime <= moblieAgioEnd){
                            price = pro.getMoblieAgioPrice();//活动价
                        }
                        money += price*pro.getNum();
                    }
                } else {
                    if (pro.isChildSelected()) {
                        long moblieAgioEnd = pro.getMoblieAgioEnd();//移动端折扣活动截止时间
                        long moblieAgioStart = pro.getMoblieAgioStart();//移动端折扣活动开始时间
                        double price=pro.getMobliePrice();//移动端售价
                        if(currentTime>=moblieAgioStart && currentTime <= moblieAgioEnd){
                            price = pro.getMoblieAgioPrice();//活动价
                        }
                        money+=price*pro.getNum();
                    }
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
            // Rounds to cents before formatting, e.g. a total of 19.996 becomes 1999.6, rounds to
            // 2000, then 20.0, and is shown as "¥20.00".
            double rprice = (double) Math.round(money * 100) / 100;
            String mSubTotalPrice = df.format(rprice);
            holder.subtotalView.setText("¥" + mSubTotalPrice);
        } else {
            holder.footerLayout.setVisibility(View.GONE);
        }

        boolean childDelete = product.isChildDelete();
        // The child's own editing flag picks whether its icon shows the delete mark or the
        // purchase selection.
        if(product.isEditing()){
            CartUtils.setCheckIcon(childDelete, holder.iconView);
        }else{
            CartUtils.setCheckIcon(product.isChildSelected(), holder.iconView);
        }

        String productName = product.getProductName();

        long moblieAgioEnd = product.getMoblieAgioEnd();//移动端折扣活动截止时间
        long moblieAgioStart = product.getMoblieAgioStart();//移动端折扣活动开始时间

        double price = 0;
        String mPrice = "";
        // Uses the same inclusive window: inside it the row shows getPrice, outside it
        // getMobliePrice; the value is appended unformatted, so 12.0 prints as "¥12.0".
        if(currentTime>=moblieAgioStart && currentTime <= moblieAgioEnd){
            price = product.getPrice();//售价
            mPrice = "¥" + price;
        }else{
            price=product.getMobliePrice();//移动端售价
            mPrice = "¥" + price;
        }
        int num = product.getNum();

        String searchPic = product.getSearchPic();


        // Tags give the shared click listener this group's subtotal view and the row's position as
        // a "group,child" string.
        holder.iconView.setTag(R.id.tag_first, holder.subtotalView);//金额tag
        holder.iconView.setTag(R.id.tag_second, groupPosition + "," +childPosition);//组标签Tag
        holder.titleView.setText(productName);
        holder.priceView.setText(mPrice);

        holder.quantityView.setText(""+num);
        // The quantity, plus, minus and row views all carry the Product2 itself as their tag.
        holder.quantityView.setTag(product);
        holder.addButton.setTag(product);
        holder.reduceButton.setTag(product);
        holder.rowLayout.setTag(product);
        // With no picture the load is skipped, and a recycled ImageView is cleared of whatever it
        // showed before.
        if(null != holder.productImage && !TextUtils.isEmpty(searchPic)) {
            imageLoader.displayImage(searchPic, holder.productImage, displayOptions);
        } else if (null != holder.productImage) {
            imageLoader.cancelDisplayTask(holder.productImage);
            holder.productImage.setImageDrawable(null);
        }

        // Listeners are set on every bind, so recycled views end up with the same shared instance.
        holder.iconView.setOnClickListener(clickListener);
        holder.addButton.setOnClickListener(clickListener);
        holder.reduceButton.setOnClickListener(clickListener);
        holder.rowLayout.setOnClickListener(clickListener);
        holder.quantityView.setOnClickListener(clickListener);

        return cView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CarProduct) groups.get(groupPosition)).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View cView, ViewGroup parent) {
        ProductViewHolder holder = null;
        if (cView == null) {
            holder = new ProductViewHolder(this);
            cView = LayoutInflater.from(context).inflate(R.layout.item_elv_group_test, parent, false);
            holder.label = (TextView) cView
                    .findViewById(R.id.tvShopNameGroup);
            holder.icon = (ImageView) cView
                    .findViewById(R.id.ivCheckGroup);
            cView.setTag(holder);
        } else {
            holder = (ProductViewHolder) cView.getTag();
        }

        CarProduct carProduct = ((CarProduct) groups.get(groupPosition));
        // The shop name comes from the first product, so an empty group here would throw
        // IndexOutOfBoundsException.
        holder.label.setText(((Product2) carProduct.getProducts().get(0)).getSupplierName());

        boolean groupDelete = carProduct.isGroupDelete();
        boolean groupSelected = carProduct.isGroupSelected();

        // Unlike child rows, the group icon follows the adapter-wide editing flag.
        if(editing){
            CartUtils.setCheckIcon(groupDelete, holder.icon);
        }else{
            CartUtils.setCheckIcon(groupSelected, holder.icon);
        }
        // The group position is tagged as an Integer, whereas child icons carry a "group,child"
        // String.
        holder.icon.setTag(groupPosition);
        holder.icon.setOnClickListener(clickListener);
        holder.label.setOnClickListener(clickListener);
        return cView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Opens a quantity dialog prefilled with the text currently shown in tvNum; its
     * QuantityEditListener receives the dialog, that view and the product.
     */
    final void editQuantity(TextView tvNum,Product2 pro) {
        EditQuantityDialog editQuantityDialog = new EditQuantityDialog(context, "修改购买数量",
                "" + tvNum.getText().toString(), "取消", "确定");
        editQuantityDialog.show();

        editQuantityDialog
                .setQuantityListener(new QuantityEditListener(this, editQuantityDialog, tvNum,pro));

    }

    View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    /**
     * Reports defaultSelected, not a value computed from the groups; does nothing without a
     * listener.
     */
    final void notifyAllChecked() {
        if (listener != null) {
            listener.onAllSelectedChanged(defaultSelected);
        }
    }

    /**
     * Reports allSelected through onAllDeleteSelectedChanged; does nothing without a listener.
     */
    final void notifyCheckedState() {
        if (listener != null) {
            listener.onAllDeleteSelectedChanged(allSelected);
        }
    }

    /**
     * Recomputes count and money over all groups through CartUtils.getSelectedSummary, and calls
     * the listener only if both it and the summary are non-null.
     */
    final void notifyPriceChanged() {
        ShopCartInfo mInfo = CartUtils.getSelectedSummary(groups);
        if (listener != null && mInfo != null) {
            listener.onCartChanged(mInfo.getTotalCount(), mInfo.getTotalMoney());
        }
    }

    /**
     * Shows a confirmation dialog whose confirm action goes to a BatchCartListener holding this
     * adapter.
     */
    final void confirmDelete() {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, "温馨提示",
                "确认删除该商品吗?", "取消", "确定");
        confirmDialog.show();
        confirmDialog.setConfirmListener(new BatchCartListener(this, confirmDialog));
    }

    /**
     * Removes every queued product, then every group left empty, then clears the queue; it does
     * not call notifyDataSetChanged itself.
     */
    final void deleteSelected() {
        // sort "group,child" entries by child index, descending
        for (int i = pendingDeletes.size() - 1; i >= 0; i--) {

            // Each pass bubbles adjacent pairs by child index, e.g. ["0,1","1,3","0,2"] ends as
            // ["1,3","0,2","0,1"].
            for (int j = 0; j < i; j++) {
                String str = String.valueOf(pendingDeletes.get(j));
                // Entries without a comma sort as child index 0.
                int childIndex=0;
                if (str.contains(",")) {
                    String[] split = str.split(",");
                    childIndex = Integer.parseInt(split[1]);
                }

                String nextEntry = String.valueOf(pendingDeletes.get(j + 1));
               int nextChildIndex=0;
                if (nextEntry.contains(",")) {
                    String[] split2 = nextEntry.split(",");
                    nextChildIndex= Integer.parseInt(split2[1]);
                }
                if (childIndex < nextChildIndex) {
                    pendingDeletes.set(j, nextEntry);
                    pendingDeletes.set(j + 1, str);
                }

            }
        }

        // Removing from the highest child index down keeps lower indices in the same group
        // pointing at the same products: with "0,2" before "0,1", removing index 2 first leaves
        // index 1 unchanged. Entries without a comma are skipped.
        for (int i = 0; i < pendingDeletes.size(); i++) {
            String str3 = String.valueOf(pendingDeletes.get(i));
            if (str3.contains(",")) {
                String[] split3 = str3.split(",");
                int groupIndex = Integer.parseInt(split3[0]);
                int childIndex = Integer.parseInt(split3[1]);

                ((CarProduct) groups.get(groupIndex)).getProducts().remove(childIndex);
            }
        }
        // Emptied groups go only after every removal, so the group indices above stay valid.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if ( ((CarProduct) this.groups.get(i)).getProducts().size() == 0) {
                groups.remove(i);
            }
        }
        pendingDeletes.clear();
    }
}
