/*
 * Click listener tied to CheckAllOrderHandler; its click method has an empty body.
 */
package com.obtanex.fanglue.activity;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final CheckAllOrderHandler parent;
    OrderClickListener(CheckAllOrderHandler r) { parent = r; }
	@Override
	public void onClick(View v) {
	}
	
}
