/*
 * Callback for a page change; it receives the new page number as an int.
 */
package com.obtanex.fanglue.shopcart;

public interface QuantityListener {
	
	void onPageChanged(int page);

}
