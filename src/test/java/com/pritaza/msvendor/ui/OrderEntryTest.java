/*
 * Drives the order form reached after login. Saving sends an order to the server URL stored in the
 * "configureIP" preference, and a failed send keeps the order in the local store read through
 * MsLogic, keyed by send type. The tests here use type 0 for unsent orders and type 1 for pending
 * ones. The point picker, the used-point list and a database upgrade are also covered. Toast texts
 * are the main signals the tests wait on. The static helpers here are shared with ShopMenuTest
 * through static imports, so changing their behaviour affects both classes.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.db.MsdeliveryDb;
import com.pritaza.msvendor.domain.AutoParam;
import com.pritaza.msvendor.library.PullToRefreshListView;
import com.pritaza.msvendor.server.domain.Order;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-8: enter an order, pick a delivery point, unsent and pending orders. */
public class OrderEntryTest extends AppTestBase {
	/**
	 * A loopback address on port 9. Pointing the server preference here makes sends fail, so the
	 * form takes its offline path.
	 */
	static final String DOWN = "http://127.0.0.1:9/json";

	/**
	 * Casts to TextView, so the same helper fills both EditText fields and plain text fields such
	 * as tv_bu_point.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Logs in as the shop through the login screen and opens the screen it leads to. */
	static BusinessUploadActivity login(String account) throws Exception {
		// Every account in these tests uses the password "123456". nextScreen gives the intent the
		// login screen started, and start opens the order form with it.
		return start(BusinessUploadActivity.class, nextScreen(LoginTest.logIn(account, "123456")));
	}

	/** Opens the side menu and taps an entry; returns the screen it starts. */
	static Intent menu(BusinessUploadActivity b, int entry) {
		// The menu button is clicked only when the entry is hidden. This lets consecutive calls on
		// the same screen work whether or not the menu is still open from the previous call.
		if (!b.findViewById(entry).isShown()) {
			b.findViewById(R.id.btn_bu_menu).performClick();
		}
		// Makes a menu that failed to open show up as an assertion failure, instead of a click on
		// a hidden view.
		assertTrue(b.findViewById(entry).isShown());
		b.findViewById(entry).performClick();
		// getNextStartedActivity removes the recorded intent from the queue, so each call returns
		// the screen started by this tap alone, or null if none was started.
		return shadowOf(b).getNextStartedActivity();
	}

	/**
	 * Fills every field the save and upload buttons check, except the time. The delivery point is
	 * written straight into tv_bu_point, bypassing the picker. A charge of "40.5" later appears as
	 * "￥:40.5" in the search list.
	 */
	static void fill(BusinessUploadActivity b, String name) {
		type(b, R.id.et_bu_name, name);
		type(b, R.id.et_bu_phone, "13712340000");
		type(b, R.id.tv_bu_point, "南门永宁门");
		type(b, R.id.et_bu_dishcount, "3");
		type(b, R.id.et_bu_charge, "40.5");
	}

	/**
	 * The caller passes the toast count from before its action, and this waits until the count
	 * rises above it. A count taken after a toast was already shown would make it wait for yet
	 * another toast.
	 */
	static String nextToast(final int shown) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() > shown;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	static String click(Activity a, int id) throws Exception {
		// The count is read before the click, so a toast shown synchronously during performClick
		// still counts as the next one.
		int shown = ShadowToast.shownToastCount();
		a.findViewById(id).performClick();
		return nextToast(shown);
	}

	/**
	 * Stores the server URL in the private preferences file "configureIP" under the key of the
	 * same name. commit writes synchronously, so the very next request already reads the new URL.
	 */
	static void setServer(Activity a, String url) {
		a.getSharedPreferences("configureIP", 0).edit().putString("configureIP", url).commit();
	}

	static View row(ListView list, int i) {
		// Idling the main looper first applies pending adapter changes and layout. getChildAt then
		// returns null when the list has fewer rows than i, which the delete check relies on.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return list.getChildAt(i);
	}

	static List<Order> local(Activity a, int sendType) {
		return MsLogic.getInstance(a).queryForSearchByLocalOrder(sendType);
	}

	/**
	 * The refreshable view wraps an inner ListView. The helper waits until that list has an
	 * adapter, so callers can count and read rows straight away.
	 */
	static ListView searchList(Activity search, int id) throws Exception {
		final ListView list = ((PullToRefreshListView) search.findViewById(id)).getRefreshableView();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		return list;
	}

	@Test
	public void savedOrderIsSentAndShowsInTheOrderSearch() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		fill(b, "测试顾客");
		// The time field opens a TimePickerDialog. Setting 12:30 and confirming must write "12:30"
		// back into the field.
		b.findViewById(R.id.tv_bu_time).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(12, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("12:30", text(b, R.id.tv_bu_time));
		assertEquals("订单提交成功", click(b, R.id.btn_bu_save));
		// A successful send keeps no local copy of the order, and the form is cleared for the next
		// one.
		assertTrue(local(b, 0).isEmpty());
		assertEquals("", text(b, R.id.et_bu_name));
		SearchListActivity search = start(SearchListActivity.class, menu(b, R.id.tv_menu_search));
		// The new order must be the first row of the search list opened from the menu, with its
		// name and charge as typed.
		View first = row(searchList(search, R.id.search_list), 0);
		assertEquals("测试顾客", text(first, R.id.txt_item_username));
		assertEquals("￥:40.5", text(first, R.id.txt_item_usermoney));
	}

	@Test
	public void timeFieldOpensOnePickerAndOfflineScreensShowOneBar() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		// Focusing the time field opens the picker. Moving focus on to the name field must not
		// open a second one, hence exactly one dialog.
		b.findViewById(R.id.tv_bu_time).requestFocus();
		b.findViewById(R.id.et_bu_name).requestFocus();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// A null active network makes the connectivity service report no connection for the two
		// screens started next.
		shadowOf((ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		start(BusinessUploadActivity.class, b.getIntent());
		start(BusinessUploadActivity.class, b.getIntent());
		int bars = 0;
		// Counts every window whose layout type is TYPE_PHONE. Two offline starts must leave
		// exactly one such window, not one per start.
		for (View window : WindowManagerGlobal.getInstance().getWindowViews())
			if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_PHONE)
				bars++;
		assertEquals(1, bars);
	}

	@Test
	public void sideMenuOpensLocalListsShopCentreAndSearches() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		// Each row holds the menu entry id and the expected activity, optionally followed by an
		// int extra's key and value. Two-element rows skip the extra check.
		Object[][] entries = { { R.id.tv_menu_unsent, UnSendMenuActivity.class, "search_type", 0 },
				{ R.id.tv_menu_pending, UnSendMenuActivity.class, "search_type", 1 },
				{ R.id.tv_menu_vendor, VendorControlActivity.class },
				{ R.id.tv_menu_search, SearchListActivity.class, "orderStatus", 0 },
				{ R.id.tv_menu_ready, SearchListActivity.class, "orderStatus", 3 },
				{ R.id.tv_menu_sending, SearchListActivity.class, "orderStatus", 4 } };
		for (Object[] entry : entries) {
			Intent opened = menu(b, (Integer) entry[0]);
			assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
			if (entry.length > 2)
				assertEquals(entry[3], opened.getIntExtra((String) entry[2], -1));
		}
	}

	@Test
	public void missingFieldIsToastedAndNothingKept() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		fill(b, "测试顾客");
		// With the charge empty, saving is refused with "请输入金额". With the name also cleared,
		// uploading is refused by the name check. Neither attempt keeps anything under send type 0
		// or 1.
		type(b, R.id.et_bu_charge, "");
		assertEquals("请输入金额", click(b, R.id.btn_bu_save));
		type(b, R.id.et_bu_name, "");
		assertEquals("请输入顾客姓名", click(b, R.id.btn_bu_upload));
		assertTrue(local(b, 0).isEmpty());
		assertTrue(local(b, 1).isEmpty());
	}

	@Test
	public void orderKeptWhileServerIsDownIsSentFromUnsentOrders() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		// With the server down, saving reports a failed send and keeps the order under send type
		// 0. From there it shows in the unsent list.
		setServer(b, DOWN);
		fill(b, "离线顾客");
		assertEquals("发送失败，订单已保存到未发送订单", click(b, R.id.btn_bu_save));
		assertEquals("离线顾客", local(b, 0).get(0).getCustomerName());
		UnSendMenuActivity unsent = start(UnSendMenuActivity.class, menu(b, R.id.tv_menu_unsent));
		final ListView list = (ListView) unsent.findViewById(R.id.list_unSendMenu);
		assertEquals("离线顾客", text(row(list, 0), R.id.txt_item_unUsername));
		// Points the preference at another server, so the unsent screen's bulk send goes through.
		// Afterwards both its list and the local store are empty.
		setServer(b, "http://api.example/json");
		assertEquals("订单提交成功", click(unsent, R.id.btn_sendMenus));
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(local(b, 0).isEmpty());
	}

	@Test
	public void pendingOrdersListedByTypeThenSentOrDeletedByRow() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		fill(b, "甲");
		// Uploading stores orders under send type 1 ("待上传订单"). The unsent screen, which reads type
		// 0, therefore shows its empty layout.
		assertEquals("订单已保存到待上传订单", click(b, R.id.btn_bu_upload));
		fill(b, "乙");
		click(b, R.id.btn_bu_upload);
		// The screen is built through an ActivityController so it can be paused, stopped and
		// destroyed before the pending screen opens.
		ActivityController<UnSendMenuActivity> unsent = Robolectric.buildActivity(UnSendMenuActivity.class,
				menu(b, R.id.tv_menu_unsent)).setup();
		assertEquals(View.VISIBLE, unsent.get().findViewById(R.id.layoutEmpty_unsend).getVisibility());
		unsent.get().findViewById(R.id.btn_quietMenus).performClick();
		unsent.pause().stop().destroy();
		UnSendMenuActivity pending = start(UnSendMenuActivity.class, menu(b, R.id.tv_menu_pending));
		ListView list = (ListView) pending.findViewById(R.id.list_unSendMenu);
		// Pending orders are listed newest first: "乙", uploaded second, is row 0.
		assertEquals("乙", text(row(list, 0), R.id.txt_item_unUsername));
		row(list, 0).findViewById(R.id.btn_item_sends).performClick();
		// The toast count is read after the click, so this relies on the send toast arriving
		// asynchronously. A toast shown during the click itself would be missed.
		assertEquals("订单提交成功", nextToast(ShadowToast.shownToastCount()));
		assertEquals("甲", text(row(list, 0), R.id.txt_item_unUsername));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.GONE, pending.findViewById(R.id.layoutEmpty_unsend).getVisibility());
		row(list, 0).findViewById(R.id.btn_item_unDelete).performClick();
		// After the last row is deleted, the list has no child at position 0, and the store holds
		// no type-1 orders.
		assertEquals(null, row(list, 0));
		assertTrue(local(b, 1).isEmpty());
	}

	@Test
	public void onlyOrdersTheServerAcceptsLeaveTheLocalStore() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		Order refused = new Order();
		refused.setCustomerName("无店订单");
		refused.setTotalCharge(10.0);
		refused.setSendType(0);
		// A type-0 order inserted straight into the store, which the server answers with "商家不存在".
		// Together with the order saved while the server was down, the unsent list holds 2 rows.
		MsLogic.getInstance(b).insertLocalOrder(refused);
		setServer(b, DOWN);
		fill(b, "好订单");
		click(b, R.id.btn_bu_save);
		setServer(b, "http://api.example/json");
		UnSendMenuActivity unsent = start(UnSendMenuActivity.class, menu(b, R.id.tv_menu_unsent));
		assertEquals(2, ((ListView) unsent.findViewById(R.id.list_unSendMenu)).getAdapter().getCount());
		assertEquals("商家不存在", click(unsent, R.id.btn_sendMenus));
		// Only the accepted order is removed, so exactly the refused one remains in the local
		// store.
		assertEquals(1, local(b, 0).size());
		assertEquals("无店订单", local(b, 0).get(0).getCustomerName());
	}

	/** Opens the point picker from the order form, types a name and taps the first point found. */
	static AutoEditTextActivity pick(BusinessUploadActivity b, String typed) throws Exception {
		b.findViewById(R.id.btn_bu_point).performClick();
		// The same intent is later passed to receiveResult, so the result is matched to the
		// request that opened the picker.
		Intent opened = nextScreen(b);
		final AutoEditTextActivity picker = start(AutoEditTextActivity.class, opened);
		type(picker, R.id.et_auto_address, typed);
		Callable<Boolean> found = new Callable<Boolean>() {
			public Boolean call() {
				// Reads the picker's items field directly. A non-empty list means the lookup for
				// the typed text has answered.
				return !picker.items.isEmpty();
			}
		};
		waitFor(found);
		shadowOf((ListView) picker.findViewById(R.id.lv_auto)).performItemClick(0);
		// the tapped name, written back into the text field, is looked up once more
		waitFor(found);
		// Delivers the picker's result code and intent back to the order form, as if the picker
		// had returned.
		shadowOf(b).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return picker;
	}

	@Test
	public void pickerReturnsTheTappedPointAndListsItAsUsed() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		// Picking from "大雁" returns pointId "2" and writes the point's name into the form.
		AutoEditTextActivity picker = pick(b, "大雁");
		assertTrue(picker.isFinishing());
		assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("pointId"));
		assertEquals("大雁塔北广场", text(b, R.id.tv_bu_point));
		// A new picker with nothing typed shows the used-point list, which now holds exactly the
		// point just picked.
		AutoEditTextActivity again = start(AutoEditTextActivity.class, new Intent());
		ListView used = (ListView) again.findViewById(R.id.lv_auto);
		assertEquals(1, used.getAdapter().getCount());
		assertEquals("大雁塔北广场", ((AutoParam) used.getAdapter().getItem(0)).getName());
	}

	@Test
	public void pickerWorksAfterAnUpdateFromDatabaseVersion6() throws Exception {
		// version 6 had no linkaddress table
		SQLiteDatabase old = new MsdeliveryDb(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The table is dropped and the version set to 6, then the database is closed. The next
		// open runs the helper's upgrade from 6, and that upgrade must recreate the table for the
		// picker to record the point.
		old.execSQL("drop table linkaddress");
		old.setVersion(6);
		old.close();
		BusinessUploadActivity b = login("13800000001");
		pick(b, "大雁");
		assertEquals("大雁塔北广场", MsLogic.getInstance(b).queryLinkAddress().get(0).getName());
	}

	@Test
	public void mostUsedPointComesFirst() throws Exception {
		BusinessUploadActivity b = login("13800000001");
		pick(b, "钟楼");
		pick(b, "大雁");
		pick(b, "大雁");
		List<AutoParam> used = MsLogic.getInstance(b).queryLinkAddress();
		assertEquals("大雁塔北广场", used.get(0).getName());
		assertEquals("钟楼开元商城", used.get(1).getName());
	}

	@Test
	public void confirmReturnsTypedTextAndCancelReturnsNothing() throws Exception {
		AutoEditTextActivity picker = start(AutoEditTextActivity.class, new Intent());
		// Confirm returns the typed text under "address" with no "pointId". Cancel finishes with
		// no result intent at all.
		type(picker, R.id.et_auto_address, "东门");
		picker.findViewById(R.id.btn_auto_confirm).performClick();
		assertEquals("东门", shadowOf(picker).getResultIntent().getStringExtra("address"));
		assertNull(shadowOf(picker).getResultIntent().getStringExtra("pointId"));
		AutoEditTextActivity cancelled = start(AutoEditTextActivity.class, new Intent());
		cancelled.findViewById(R.id.btn_auto_cancel).performClick();
		assertTrue(cancelled.isFinishing());
		assertNull(shadowOf(cancelled).getResultIntent());
	}
}
