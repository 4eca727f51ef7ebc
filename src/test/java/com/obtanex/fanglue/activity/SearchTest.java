/*
 * Checks the search screen opened from the category screen. Its hot-word grid must show one item
 * per entry in the backend's hotWords list. Clicking the item at position 1 opens
 * ActivityCategoryDetail with that word as productName. A typed keyword opens a result page whose
 * getInfoList reply carries transCode EA093 and the keyword with its spaces trimmed.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;
import android.widget.EditText;

import com.norvavo.R;
import com.obtanex.fanglue.model.Keywords;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen shows the hot words; a search opens the result list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void searchOpensTheResultList() throws Exception {
		ClassificateActivity classify = Robolectric.buildActivity(ClassificateActivity.class).setup().get();
		classify.findViewById(R.id.classify_search_tv).performClick();
		ActivitySearchRecord search = MineTests.next(classify, ActivitySearchRecord.class);
		// The hot words arrive asynchronously; the adapter being set marks the grid as filled.
		MineTests.await(() -> search.hotKeywordGrid.getAdapter() != null);
		assertEquals(backend.state().list("hotWords").length(), search.hotKeywordGrid.getAdapter().getCount());

		// 点热词: 按该词搜索
		search.hotKeywordGrid.performItemClick(null, 1, 1);
		ActivityCategoryDetail byWord = MineTests.next(search, ActivityCategoryDetail.class);
		assertEquals(((Keywords) search.hotKeywordList.get(1)).getKeyWord(), byWord.productName);

		// 输入关键字搜索: 结果列表页取得搜索条件
		((EditText) search.findViewById(R.id.search_edittext)).setText(" 电饭煲 ");
		search.findViewById(R.id.search_submit_tv).performClick();
		ActivityCategoryDetail result = MineTests.next(search, ActivityCategoryDetail.class);
		WebView webView = (WebView) result.findViewById(R.id.category_detail_webview);
		HomeTest.pageLoaded(webView);
		// The reply's responseData is a JSON string holding the search conditions, so it is parsed
		// a second time.
		JSONObject reply = HomeTest.pageSends(webView, "[{\"handlerName\":\"getInfoList\",\"callbackId\":\"cb_1\"}]");
		JSONObject info = new JSONObject(reply.getString("responseData"));
		assertEquals("EA093", info.getString("transCode"));
		assertEquals("电饭煲", info.getString("productName"));
	}
}
