/*
 * Answers refresh and load-more callbacks by posting a message that ends the layout's matching
 * state 1000 ms later; no data is loaded here.
 */
package com.obtanex.fanglue.shopcart;

import com.obtanex.fanglue.widget.PullRefreshCallback;
import com.obtanex.fanglue.widget.PullToRefreshLayout;

public class PullRefreshController implements PullRefreshCallback{

	@Override
	public void onRefresh(PullToRefreshLayout layout) {
		 // 下拉刷新操作
		new RefreshDoneHandler(this, layout).sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout layout) {
		// 加载操作
		new LoadDoneHandler(this, layout).sendEmptyMessageDelayed(0, 1000);
	}

	
}
