/*
 * Cart listener that keeps the shopping cart page's views in step with the cart. It shows or hides
 * the bottom bar and edit control depending on whether any groups remain. It also displays the
 * selected total and count, updates the badge, sets the select-all icon and switches between the
 * settle and delete bars.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.shopcart.CartListener;
import com.obtanex.fanglue.shopcart.CartUtils;

import java.text.DecimalFormat;

/**
 * 购物车回调函数
 */
class ShopCartCallback implements CartListener{

    //当前页面
    final ShopCartActivity shopCart;

    /**
     * 构造函数
     * @param activity 当前页面
     */
    ShopCartCallback(ShopCartActivity activity) {
        shopCart = activity;
    }

    /**
     *
     * @param totalCount 所选商品数量
     * @param totalMoney 所选商品总金额
     */
    @Override
    public void onCartChanged(int totalCount, double totalMoney) {
        //判断当前页面是否有商品
        if (shopCart.groups.size() == 0) {
            // With no groups left, the page is forced into edit mode. The edit control is hidden
            // with INVISIBLE, which keeps its layout space, while the bottom bar uses GONE.
            shopCart.setEditMode(true);

            //隐藏底部工具栏
            shopCart.bottomBar.setVisibility(View.GONE);
            shopCart.editText.setVisibility(View.INVISIBLE);
        } else {
            shopCart.editText.setVisibility(View.VISIBLE);
            shopCart.bottomBar.setVisibility(View.VISIBLE);
        }

        //保留两位小数
        DecimalFormat formater = new DecimalFormat("0.00");
        // Rounds half up to cents before formatting. For example, 12.346 gives round(1234.6) =
        // 1235, shown as 12.35, and 3 is shown as 3.00.
        String s = formater.format(Math.round(totalMoney*100)/100.0);

        //设置所选商品价格
        shopCart.totalMoneyText.setText(""+s);
        // count_goods is used as a format string with the selected count as its single integer
        // argument.
        shopCart.settleText.setText(String.format(shopCart.getResources().getString(R.string.count_goods), totalCount));
        shopCart.updateCartBadge(totalCount);
    }

    /**
     * 全选商品
     *
     * @param isAll True 所有商品选中
     *              False 所有商品未选中
     */
    @Override
    public void onAllSelectedChanged(boolean isAll) {
        CartUtils.setCheckIcon(isAll, shopCart.selectAllIcon);
    }

    @Override
    public void onAllDeleteSelectedChanged(boolean isAll) {
        CartUtils.setCheckIcon(isAll, shopCart.selectAllIcon);
    }

    /**
     * 切换结算栏与删除栏
     *
     * @param isSelected True 显示删除栏
     *                   False 显示结算栏
     */
    @Override
    public void onEditModeChanged(boolean isSelected) {
        if (isSelected) {
            shopCart.settleBar.setVisibility(View.GONE);
            shopCart.deleteBar.setVisibility(View.VISIBLE);
            // Entering delete mode resets the select-all icon to unchecked; leaving it sets the
            // checked icon.
            shopCart.selectAllIcon.setImageResource(R.drawable.ic_uncheck);
        } else {
            shopCart.settleBar.setVisibility(View.VISIBLE);
            shopCart.deleteBar.setVisibility(View.GONE);
            shopCart.selectAllIcon.setImageResource(R.drawable.ic_checked);
        }
    }

}
