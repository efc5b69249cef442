/*
 * Tests the screens reached from the order form's side menu: the order search with paging,
 * pull-down refresh and keyword search, the status lists with their dial icons, the shop centre
 * totals and refresh, the server switches, logging out, and the announcement pages. The login,
 * menu, form, click and server helpers come from OrderEntryTest through static imports. For
 * account 13800000001, the first page holds 15 orders and paging adds a 16th.
 */
package com.pritaza.msvendor.ui;

import static com.pritaza.msvendor.ui.OrderEntryTest.DOWN;
import static com.pritaza.msvendor.ui.OrderEntryTest.click;
import static com.pritaza.msvendor.ui.OrderEntryTest.fill;
import static com.pritaza.msvendor.ui.OrderEntryTest.login;
import static com.pritaza.msvendor.ui.OrderEntryTest.menu;
import static com.pritaza.msvendor.ui.OrderEntryTest.row;
import static com.pritaza.msvendor.ui.OrderEntryTest.searchList;
import static com.pritaza.msvendor.ui.OrderEntryTest.setServer;
import static com.pritaza.msvendor.ui.OrderEntryTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.view.CheckSwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;

/** Jobs 9-12, from the side menu of the order form: search orders, shop centre, settings, announcements. */
public class ShopMenuTest extends AppTestBase {

	/** Pulls the list and waits until its header and footer are gone again (the load completed). */
	static void pull(final View list, float y0, float y1) throws Exception {
		// Swiping from y0 to y1 with y0 greater than y1 drags upward and loads the next page. The
		// reverse drags downward and refreshes. Afterwards the helper waits until the first and
		// third children, the header and footer, are GONE again.
		swipe(list, 100, y0, 100, y1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ViewGroup labels = (ViewGroup) list;
				return labels.getChildAt(0).getVisibility() == View.GONE && labels.getChildAt(2).getVisibility() == View.GONE;
			}
		});
	}

	@Test
	public void searchListsPageOneAndPullUpLoadsTheNextPage() throws Exception {
		SearchListActivity search = start(SearchListActivity.class, menu(login("13800000001"), R.id.tv_menu_search));
		ListView list = searchList(search, R.id.search_list);
		assertEquals(15, list.getAdapter().getCount());
		assertEquals("吴婷", text(row(list, 0), R.id.txt_item_username));
		// Selecting the last row and idling the looper lays out the list at its end, so the upward
		// pull asks for the next page.
		list.setSelection(14);
		row(list, 0);
		pull(search.findViewById(R.id.search_list), 900, 300);
		assertEquals(16, list.getAdapter().getCount());
		// getView builds row 15 directly, because that row may lie outside the laid-out children.
		assertEquals("胡斌", text(list.getAdapter().getView(15, null, list), R.id.txt_item_username));
	}

	@Test
	public void pullDownPrependsNewerOrdersOnce() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		final SearchListActivity search = start(SearchListActivity.class, menu(b, R.id.tv_menu_search));
		ListView list = searchList(search, R.id.search_list);
		// the server takes orders created after the newest shown one, to the second
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// In yyyy-MM-dd HH:mm:ss form, string order equals time order. Waiting until the
				// current time string is strictly greater than firstCreateTime puts the new
				// order's creation second after the newest shown order.
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).compareTo(search.firstCreateTime) > 0;
			}
		});
		fill(b, "新顾客");
		click(b, R.id.btn_bu_save);
		pull(search.findViewById(R.id.search_list), 100, 700);
		assertEquals("新顾客", text(row(list, 0), R.id.txt_item_username));
		// 吴婷's order (status 14, no icon) moved into a row that showed an icon
		assertNull(((ImageView) row(list, 1).findViewById(R.id.img_recivers)).getDrawable());
		// A second pull-down finds nothing newer, so the count stays at 15 plus the one new order.
		pull(search.findViewById(R.id.search_list), 100, 700);
		assertEquals(16, list.getAdapter().getCount());
	}

	@Test
	public void failedLoadsEndAndArePulledAgain() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		setServer(b, DOWN);
		SearchListActivity search = start(SearchListActivity.class, menu(b, R.id.tv_menu_search));
		ListView list = searchList(search, R.id.search_list);
		// With the server down, the first load fails but still hides the progress bar and sets an
		// adapter.
		assertEquals(View.GONE, search.findViewById(R.id.progress_search_list).getVisibility());
		View pulled = search.findViewById(R.id.search_list);
		pull(pulled, 100, 700);
		// Each failed pull, first down and then up, must still end, so that a pull made after
		// restoring the server loads normally.
		setServer(search, StaticConfig.HTTP_URL);
		pull(pulled, 100, 700);
		assertEquals(15, list.getAdapter().getCount());
		setServer(search, DOWN);
		list.setSelection(14);
		row(list, 0);
		pull(pulled, 900, 300);
		setServer(search, StaticConfig.HTTP_URL);
		pull(pulled, 900, 300);
		assertEquals(16, list.getAdapter().getCount());
		assertEquals("胡斌", text(list.getAdapter().getView(15, null, list), R.id.txt_item_username));
	}

	@Test
	public void keywordSearchShowsHitsOrTheErrorText() throws Exception {
		SearchListActivity search = start(SearchListActivity.class, menu(login("13800000001"), R.id.tv_menu_search));
		ListView list = searchList(search, R.id.search_list);
		search.findViewById(R.id.img_search_title).performClick();
		type(search, R.id.edit_search_content, "赛格");
		search.findViewById(R.id.btn_search_ok).performClick();
		// The keyword "赛格" matches one order. An unknown keyword empties the list and shows the
		// error text.
		waitCount(list, 1);
		assertEquals("张伟", text(row(list, 0), R.id.txt_item_username));
		search.findViewById(R.id.img_search_title).performClick();
		type(search, R.id.edit_search_content, "没有这个人");
		search.findViewById(R.id.btn_search_ok).performClick();
		waitCount(list, 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.txt_error_search).getVisibility());
		// an empty keyword brings back the order list
		search.findViewById(R.id.img_search_title).performClick();
		search.findViewById(R.id.btn_search_ok).performClick();
		waitCount(list, 15);
	}

	@Test
	public void statusListsHoldThatStatusAndTheirIconsDial() throws Exception {
		SearchListActivity ready = start(SearchListActivity.class, menu(login("13800000001"), R.id.tv_menu_ready));
		ListView list = searchList(ready, R.id.search_ready_list);
		// The ready list, status 3, holds three orders.
		assertEquals(3, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("赵磊", text(first, R.id.txt_item_username));
		// img_tels and img_tels_user each start an ACTION_CALL intent, each for a different number
		// of the first order.
		first.findViewById(R.id.img_tels).performClick();
		Intent call = shadowOf(ready).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000002", call.getDataString());
		first.findViewById(R.id.img_tels_user).performClick();
		assertEquals("tel:13700000005", shadowOf(ready).getNextStartedActivity().getDataString());
	}

	@Test
	public void emptyStatusListShowsTheEmptyViewAndTakesPulls() throws Exception {
		SearchListActivity sending = start(SearchListActivity.class,
				menu(login("13800000002"), R.id.tv_menu_sending));
		ListView list = searchList(sending, R.id.search_sending_list);
		assertEquals(View.VISIBLE, sending.findViewById(R.id.layoutEmpty_searchSending).getVisibility());
		pull(sending.findViewById(R.id.search_sending_list), 900, 300);
		pull(sending.findViewById(R.id.search_sending_list), 100, 700);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void shopCentreTotalsEachStatusAndRefreshCountsAgainFromZero() throws Exception {
		VendorControlActivity centre = start(VendorControlActivity.class,
				menu(login("13800000001"), R.id.tv_menu_vendor));
		final TextView all = (TextView) centre.findViewById(R.id.All_money);
		// All_money starts as "0" and leaves it once the first totals arrive.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !all.getText().toString().equals("0");
			}
		});
		int[] ids = { R.id.user_Name_txt, R.id.All_money, R.id.collect_Menu_txt, R.id.alAccept_txt, R.id.sending_txt,
				R.id.send_Success_txt, R.id.send_Error_txt };
		String[] shown = { "13800000001", "614.5", "28.0", "90.5", "108.0", "210.5", "23.0" };
		// Resetting to "0" makes the wait below pass only after a refresh writes the totals again.
		all.setText("0");
		// a second tap while the first refresh still runs
		centre.findViewById(R.id.img_refresh).performClick();
		centre.findViewById(R.id.img_refresh).performClick();
		// The test waits for the background work from both taps before checking the totals.
		workersDone();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !all.getText().toString().equals("0");
			}
		});
		// The totals must match the single-load values. Overlapping refreshes start from zero
		// rather than adding to one another.
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(centre, ids[i]));
		}
		centre.findViewById(R.id.layout_general_setting).performClick();
		assertEquals(GeneralSettingActivity.class.getName(), nextScreen(centre).getComponent().getClassName());
		centre.findViewById(R.id.layout_announcement).performClick();
		assertEquals(DialogActivity.class.getName(), nextScreen(centre).getComponent().getClassName());
	}

	@Test
	public void switchesChooseTheServerTheNextRequestGoesTo() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		GeneralSettingActivity settings = start(GeneralSettingActivity.class, new Intent());
		CheckSwitchButton test = (CheckSwitchButton) settings.findViewById(R.id.mCheckSwithcButton);
		CheckSwitchButton demo = (CheckSwitchButton) settings.findViewById(R.id.check_demoIP);
		// The test switch stores the test server URL. The next request, made when the shop centre
		// opens, must use that URL.
		assertEquals("修改为测试服务器", click(settings, R.id.mCheckSwithcButton));
		assertEquals("http://server.example/test/json", settings.getSharedPreferences("configureIP", 0).getString("configureIP", null));
		final ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output is captured with autoflush so the request log can be searched, and it is
		// restored in finally even if the wait fails.
		System.setOut(new PrintStream(log, true));
		try {
			start(VendorControlActivity.class, menu(b, R.id.tv_menu_vendor));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return log.toString().contains("/test/json android_getShopOrderCharge");
				}
			});
		} finally {
			System.setOut(out);
		}
		assertEquals("修改为演示服务器", click(settings, R.id.check_demoIP));
		// Turning on the demo switch disables the test switch. Turning it off again restores the
		// production URL and clears both switches.
		assertFalse(test.isEnabled());
		assertEquals("修改为正式服务器", click(settings, R.id.check_demoIP));
		assertTrue(test.isEnabled() && !test.isChecked() && !demo.isChecked());
		assertEquals("http://server.example/json", settings.getSharedPreferences("configureIP", 0).getString("configureIP", null));
	}

	@Test
	public void logOutDeletesTheUserAndReturnsToLogin() throws Exception {
		login("13800000001");
		GeneralSettingActivity settings = start(GeneralSettingActivity.class, new Intent());
		// The SecurityManager turns any System.exit during the click into a SecurityException, so
		// the JVM running the tests keeps going. Its empty checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			settings.findViewById(R.id.btn_exit).performClick();
		} catch (SecurityException exited) {
		} finally {
			System.setSecurityManager(null);
		}
		// Logging out removes the stored user, and the next splash screen leads to the login
		// screen.
		assertNull(MsLogic.getInstance(settings).getUser());
		assertEquals(LoginActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
		// the next start asks for a login again
		assertEquals(LoginActivity.class.getName(), nextScreen(start(SplashActivity.class, null)).getComponent().getClassName());
	}

	@Test
	public void announcementsFlipBySwipeAndOkCloses() throws Exception {
		DialogActivity dialog = start(DialogActivity.class, new Intent());
		ViewFlipper pages = (ViewFlipper) dialog.findViewById(R.id.flipper_announcement);
		// The flipper holds five pages. Swipes from x 500 to 100 move forward one page each, and a
		// swipe from 100 to 500 moves back one.
		assertEquals(5, pages.getChildCount());
		swipe(pages.getCurrentView(), 500, 200, 100, 200);
		swipe(pages.getCurrentView(), 500, 200, 100, 200);
		assertEquals(2, pages.getDisplayedChild());
		swipe(pages.getCurrentView(), 100, 200, 500, 200);
		assertEquals(1, pages.getDisplayedChild());
		dialog.findViewById(R.id.btn_ok).performClick();
		// The OK button finishes the announcement screen.
		assertTrue(dialog.isFinishing());
	}
}
