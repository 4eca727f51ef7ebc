/*
 * Callbacks through which a cart reports new totals, the select-all and delete-all states, and
 * edit mode.
 */
package com.obtanex.fanglue.shopcart;

public interface CartListener {
	
	void onCartChanged(int totalCount,double totalMoney);

    void onAllSelectedChanged(boolean isAllSelected);
    
    void onAllDeleteSelectedChanged(boolean allDeleteSelected);

    void onEditModeChanged(boolean isChoiceMode);
}
