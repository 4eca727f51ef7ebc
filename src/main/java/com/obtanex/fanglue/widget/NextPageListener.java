/*
 * Has one callback, which carries no arguments about the page reached.
 */
package com.obtanex.fanglue.widget;

/**
 * 下一页监听: DragLayout上层被拖到底部(翻到下一页)时调用
 */
public interface NextPageListener {

	void onNextPage();
}
