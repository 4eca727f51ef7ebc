/*
 * Holds the item count and money total that the CartUtils summaries compute; both values start at
 * 0.
 */
package com.obtanex.fanglue.model;

public class ShopCartInfo {
    /**
     * totalMoney is a double, so it has two decimals only because CartUtils rounds the sum before
     * setting it.
     */
    private double totalMoney;
    private int totalCount;

    /**
     *  商品总价
     */
    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalCount(int mTotalCount) {
        this.totalCount = mTotalCount;
    }
    /**
     * 商品数量
     */
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "ShopCartInfo [mTotalMoney=" + totalMoney
                + ", mTotalCount=" + totalCount + "]";
    }


}
