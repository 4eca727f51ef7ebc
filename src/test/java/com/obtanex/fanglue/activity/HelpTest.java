/*
 * From Mine item 7, the help center, follows bridge calls down two levels. insertToiphoeMemberHelp
 * opens the help item with its title and channelId, and insertToerjiList opens the second-level
 * screen titled with dataLitle. The contact screen, built on its own, sends the same two call
 * names to the usage screen and the user help screen instead.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.testsupport.BackendRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help center from Mine opens a help item, then its second-level page; contact opens usage and user help. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void helpPagesOpenTheNextPage() throws Exception {
		MineTests.logIn("1001");
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // 只开得了清单里的页面
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		mine.onItemClick(null, null, 7, 0); // 帮助中心
		ActivityHelpCenter center = MineTests.next(mine, ActivityHelpCenter.class);
		WebView web = (WebView) center.findViewById(R.id.help_center_webview);
		assertEquals("http://h5.shop.example//index.htm?module=ybee/helpCenter", shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		Pages.call(web, "hideLoadding", null);
		assertFalse(center.loadingDialog.isShowing());
		// The title is shown in the next screen's title view, and channelId 12 is added to that
		// screen's URL as channelId=12.
		Pages.call(web, "insertToiphoeMemberHelp", new JSONObject("{\"data\":{\"title\":\"购物指南\",\"channelId\":12}}"));

		ActivityHelpOther other = MineTests.next(center, ActivityHelpOther.class);
		assertEquals("购物指南", ((TextView) other.findViewById(R.id.help_other_title)).getText().toString());
		web = (WebView) other.findViewById(R.id.help_other_webview);
		assertEquals("http://h5.shop.example//index.htm?module=ybee/iphoeMemberHelp&channelId=12",
				shadowOf(web).getLastLoadedUrl());
		Pages.loaded(web);
		// Only dataLitle is sent; it becomes the title, and the second-level URL carries nothing
		// from it.
		Pages.call(web, "insertToerjiList", new JSONObject("{\"dataLitle\":\"配送方式\"}"));

		ActivityHtmlErjiMenu erji = MineTests.next(other, ActivityHtmlErjiMenu.class);
		assertEquals("配送方式", ((TextView) erji.findViewById(R.id.erji_menu_title_iv)).getText().toString());
		assertEquals("http://h5.shop.example//index.htm?module=ybee/erjiiphoeMemberHelp",
				shadowOf((WebView) erji.findViewById(R.id.erji_menu_webview)).getLastLoadedUrl());

		// the contact page (from settings): its item opens the usage page
		ActivityHelpContact contact = Robolectric.buildActivity(ActivityHelpContact.class).setup().get();
		web = (WebView) contact.findViewById(R.id.help_contact_webview);
		Pages.loaded(web);
		// On the contact screen insertToerjiList opens the usage screen, not the second-level
		// menu, and insertToiphoeMemberHelp opens user help even with null data.
		Pages.call(web, "insertToerjiList", new JSONObject("{\"dataLitle\":\"使用帮助\"}"));
		MineTests.next(contact, ActivityHelpUse.class);
		Pages.call(web, "insertToiphoeMemberHelp", null);
		MineTests.next(contact, ActivityUserHelp.class);
	}
}
