/*
 * Static helpers for a two-level cart list in which each CarProduct group holds Product2 items.
 * Both levels carry two independent flags: one for purchase selection and one for delete marking.
 * Toggle methods flip a flag, copy it down to the items or recompute it for the group, and return
 * whether every group is now flagged, which callers can use for a select-all icon. The summary
 * methods total num and price × num over the items that have one flag set and return the result as
 * a ShopCartInfo.
 */
package com.obtanex.fanglue.shopcart;

import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.CarProduct;
import com.obtanex.fanglue.model.Product2;
import com.obtanex.fanglue.model.ShopCartInfo;

import java.text.DecimalFormat;
import java.util.List;

public class CartUtils {

	/**
	 * 计算被选中的商品的价格和数量
	 */
	public static ShopCartInfo getSelectedSummary(List<CarProduct> mGroupProducts) {
		ShopCartInfo shop = new ShopCartInfo();
        int totalCount = 0;
        double totalMoney = 0.00f;

        for (int i = 0; i < mGroupProducts.size(); i++) {
            for (int j = 0; j < mGroupProducts.get(i).getProducts().size(); j++) {
                if (((Product2) mGroupProducts.get(i).getProducts().get(j)).isChildSelected()) {
                    double price = ((Product2) mGroupProducts.get(i).getProducts().get(j)).getPrice();
                    int count = ((Product2) mGroupProducts.get(i).getProducts().get(j)).getNum();
                    // Only a count of exactly 0 is skipped; any other count goes into both totals.
                    if (count != 0) {
                        totalMoney += price * count;
                        DecimalFormat  df = new DecimalFormat("0.00");
                        // The running total is rounded to two decimals after each item. If 3 ×
                        // 19.99 comes out slightly off 59.97 in double arithmetic, multiplying by
                        // 100 and Math.round give 5997, and dividing by 100 gives 59.97.
                        // DecimalFormat writes that with two decimals and parseDouble reads it
                        // back.
                        totalMoney = Double.parseDouble(df.format(Math.round(totalMoney * 100)/(double)100));
                        totalCount += count;
                    }
                }
            }
        }
        shop.setTotalCount(totalCount);
        shop.setTotalMoney(totalMoney);
        return shop;
    }
	
	/**
	 * 改变商品数量的值
	 * @param isIncrease
	 * @param mProductsItem
	 * @param mTextCount
	 */
	public static void changeItemCount(boolean isIncrease, Product2 mProductsItem,TextView mTextCount) {
        // An increase adds one with no upper bound. A decrease stops at 1, so a count of 1 stays
        // 1, and a count of 0 or below becomes 1 even on a decrease.
        int count = mProductsItem.getNum();
        if (isIncrease) {
            count++;
        } else {
            if (count > 1) {
                count--;
            } else {
                count = 1;
            }
        }
        mProductsItem.getId();
        // The TextView and the item's num get the same value, so the display and the model agree
        // after the call.
        mTextCount.setText(count + "");
        
        mProductsItem.setNum(count);
	}

	/*------------------------------购物车列表---------------------------------*/
	/**
	 * 点击商品组按钮是否选中条目（选中后改变条目的选中状态）
	 */
	public static boolean toggleGroupSelection(List<CarProduct> mGroupProducts,int groupPosition) {
		// Flips the group flag and copies the new value onto every item in that group, so ticking
		// a group selects or clears all of its items. Returns true only when every group in the
		// list is now selected.
		boolean groupSelected = !mGroupProducts.get(groupPosition).isGroupSelected();
        mGroupProducts.get(groupPosition).setIsGroupSelected(groupSelected);
        for (int i = 0; i < mGroupProducts.get(groupPosition).getProducts().size(); i++) {
        	((Product2) mGroupProducts.get(groupPosition).getProducts().get(i)).setChildSelected(groupSelected);
        }
        return allGroupsSelected(mGroupProducts);
	}

	/**
	 * 点击商品按钮是否被选中（改变子项的选中状态）
	 */
	public static boolean toggleItemSelection(List<CarProduct> mGroupProducts,int groupPosition, int childPosition) {
		// After one item is flipped, the group flag is recomputed from all of its items rather
		// than flipped. The group becomes selected only when its last unselected item is ticked
		// and clears as soon as any item is cleared.
		boolean childSelected = !((Product2) mGroupProducts.get(groupPosition).getProducts().get(childPosition)).isChildSelected();
        ((Product2) mGroupProducts.get(groupPosition).getProducts().get(childPosition)).setChildSelected(childSelected);
        boolean allSelected = allItemsSelected(mGroupProducts.get(groupPosition).getProducts());
        mGroupProducts.get(groupPosition).setIsGroupSelected(allSelected);
        return allGroupsSelected(mGroupProducts);
	}
	
	/**
	 * 设置选择是否被选中
	 * */
	public static boolean setCheckIcon (boolean checked,ImageView iconView){
        // Returns checked unchanged, so a caller can set the icon and keep the state in one step.
        if (checked) {
        	iconView.setImageResource(R.drawable.ic_checked);
        } else {
        	iconView.setImageResource(R.drawable.ic_uncheck);
        }
        return checked;
    }
	
	/**
	 * 设置购物车全选按钮是否被选中
	 *@param isListSelected 
	 */
	public static boolean toggleAllSelection(List<CarProduct> mGroupProducts,boolean isListSelected,ImageView selectAll) {
		// The caller's boolean is a copy, so only the returned value carries the new state, and
		// the caller must store it.
		isListSelected = !isListSelected;
        // The icon is set first. Then every group and every item receives the same flag, which
        // replaces any mixed state.
        setCheckIcon(isListSelected,selectAll);
        for (int i = 0; i < mGroupProducts.size(); i++) {
        	mGroupProducts.get(i).setIsGroupSelected(isListSelected);
            List<Product2> products = mGroupProducts.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
            	products.get(j).setChildSelected(isListSelected);
            }
        }
        return isListSelected;
	}
	/**
	 * 判断商品是否全部被选中
	 */
	private static boolean allGroupsSelected(List<CarProduct> mGroupProducts) {
        // Returns false at the first unselected group and true for an empty list; allItemsSelected
        // applies the same rule to one group's items.
        for (int i = 0; i < mGroupProducts.size(); i++) {
            if (!mGroupProducts.get(i).isGroupSelected()) {
                return false;
            }
        }
        return true;
    }
	/**
	 * 判断子项是否全部被选中
	 * @param childs
	 */
	private static boolean allItemsSelected(List<Product2> childs) {
        for (int i = 0; i < childs.size(); i++) {
            if (!childs.get(i).isChildSelected()) {
                return false;
            }
        }
        return true;
    }
	
	// 统计购物车
	public static boolean hasSelectedItems(List<CarProduct> mGroupProducts) {
        // True when the summed count of selected items is nonzero; a selection made only of items
        // with num 0 gives false.
        ShopCartInfo mShop = getSelectedSummary(mGroupProducts);
        return mShop.getTotalCount() != 0;
	}
	
	

	public static boolean hasDeleteItems(List<CarProduct> mGroupProducts) {
		// Same test on the delete flags, via getDeleteSummary.
		ShopCartInfo mShop = getDeleteSummary(mGroupProducts);
        return mShop.getTotalCount() != 0;
	}
	/*------------------------------购物车列表完结---------------------------------*/

	/*------------------------------优惠列表---------------------------------*/
	/**
	 * 判断当前子项是否被选中 (选中后改变子项的选中状态)
	 * */
	public static boolean toggleItemDelete(List<CarProduct> mGroupProducts, int groupPosition, int childPosition) {
		// Works like toggleItemSelection but on the delete flags, which are independent of the
		// selection flags. The group's delete flag is recomputed from all of its items, and the
		// result tells whether every group is marked.
		boolean childDelete = !((Product2) mGroupProducts.get(groupPosition).getProducts().get(childPosition)).isChildDelete();
		((Product2) mGroupProducts.get(groupPosition).getProducts().get(childPosition)).setChildDelete(childDelete);
        boolean AllChildSelected = allItemsDelete(mGroupProducts.get(groupPosition).getProducts());
        mGroupProducts.get(groupPosition).setIsGroupDelete(AllChildSelected);
        return allGroupsDelete(mGroupProducts);
	}
	
	private static boolean allGroupsDelete(List<CarProduct> mGroupProducts){
        for (int i = 0; i < mGroupProducts.size(); i++) {
            if (!mGroupProducts.get(i).isGroupDelete()) {
                return false;
            }
        }
        return true;
    }
	
	private static boolean allItemsDelete(List<Product2> children) {
        for (int i = 0; i < children.size(); i++) {
            if (!children.get(i).isChildDelete()) {
                return false;
            }
        }
        return true;
    }

	/**
	 * 判断当前组是否被选中 (改变商品组的选中状态)
	 */
	public static boolean toggleGroupDelete(List<CarProduct> mGroupProducts, int groupPosition, List<String> mList) {
		// Flips the group's delete flag, copies it to each item, and appends one "group,item"
		// position string per item to mList, for example "2,0" and "2,1" for a two-item group at
		// position 2.
		boolean groupDelete = !mGroupProducts.get(groupPosition).isGroupDelete();
		mGroupProducts.get(groupPosition).setIsGroupDelete(groupDelete);
        for (int i = 0; i < mGroupProducts.get(groupPosition).getProducts().size(); i++) {
        	((Product2) mGroupProducts.get(groupPosition).getProducts().get(i)).setChildDelete(groupDelete);
            // Entries are appended on both marking and unmarking, and nothing here removes them.
            // Toggling a two-item group at position 2 twice leaves "2,0", "2,1", "2,0", "2,1" in
            // mList.
            mList.add(groupPosition + "," + i);
        }
        return allGroupsDelete(mGroupProducts);
	}
	
	/**
	 * 描述：计算购物车中得到选中的商品的总价和数量
	 */
	public static ShopCartInfo getDeleteSummary(List<CarProduct> mGroupProducts ) {
		// Totals price × num over the items whose delete flag is set. It uses the same zero-count
		// skip and the same per-item rounding to two decimals as getSelectedSummary.
		ShopCartInfo shop = new ShopCartInfo();
        int totalCount = 0;
        double totalMoney = 0.00f;

        for (int i = 0; i < mGroupProducts.size(); i++) {
            for (int j = 0; j < mGroupProducts.get(i).getProducts().size(); j++) {
            	
                if (((Product2) mGroupProducts.get(i).getProducts().get(j)).isChildDelete()) {
                    double price = ((Product2) mGroupProducts.get(i).getProducts().get(j)).getPrice();
                    int count = ((Product2) mGroupProducts.get(i).getProducts().get(j)).getNum();
                    if (count != 0) {
                        totalMoney += price * count;
                        DecimalFormat  df = new DecimalFormat("0.00");
                        totalMoney = Double.parseDouble(df.format(Math.round(totalMoney * 100)/(double)100));
                        totalCount += count;
                    }
                }
            }
        }
        shop.setTotalCount(totalCount);
        shop.setTotalMoney(totalMoney);
        return shop;
    }
	
	/**
	 * 设置全选按钮的选中状态
	 * 
	 * @param isListSelected
	 */
	public static boolean toggleAllDelete(List<CarProduct> mGroupProducts, boolean isListSelected, ImageView selectAll){
		
		
		// Follows the toggleAllSelection pattern on the delete flags: the caller's flag is
		// flipped, the icon is set, and every group and item is marked or cleared together.
		// Position lists filled by toggleGroupDelete are left untouched.
		isListSelected = !isListSelected;
        setCheckIcon(isListSelected,selectAll);
        for (int i = 0; i < mGroupProducts.size(); i++) {
        	mGroupProducts.get(i).setIsGroupDelete(isListSelected);
        	List<Product2> products = mGroupProducts.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
            	products.get(j).setChildDelete(isListSelected);
            }
        }
        return isListSelected;
	}
	
	/*------------------------------优惠列表完结---------------------------------*/
}
