/*
 * Drives MainActivity after a saved shop login: its five status tabs over a ViewPager with one
 * list per status, the day chooser popup, pull to refresh, order details, the courier map and the
 * double back press. Most tests begin with openMain, which logs in, can overwrite the saved
 * password, and lets SplashActivity choose MainActivity. Lists load on worker threads, so checks
 * go through waitFor-based helpers such as waitText and waitRows instead of reading at once. swipe
 * and pull send raw touch events, then advance the looper clock so scrolling and layout settle
 * before anything is asserted.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.Order;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13, 15, 16 and 19: the main screen after a saved shop login. */
public class MainScreenTest extends AppTestBase {

	/** Logs the shop in (saving the login), then starts the app: SplashActivity opens MainActivity. */
	static MainActivity openMain(String savedPassword) throws Exception {
		// Waiting for the login's next screen makes sure the login has finished and been stored
		// before the splash screen reads it.
		LoginActivity login = LoginTest.logIn("13800000001", "123456");
		nextScreen(login);
		// A non-null savedPassword replaces the stored password after login, so the main screen's
		// requests use it. listErrorsToast passes "0" to make its order requests fail.
		if (savedPassword != null)
			login.getSharedPreferences("shopuserbase", 0).edit().putString("shoppassword", savedPassword).commit();
		Intent main = nextScreen(start(SplashActivity.class, null));
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return start(MainActivity.class, main);
	}

	/** Lets the screen lay out and animate for a second (the looper's clock moves on). */
	static void settle() {
		// idleFor moves the main looper's clock one second on and runs everything due by then,
		// including delayed layout and animation steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void waitText(final Activity screen, final int id, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(screen, id).equals(text);
			}
		});
	}

	static void waitRows(final MainActivity main, final int list, final int rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView view = (ListView) main.findViewById(list);
				// A list with no adapter yet counts as zero rows, so waiting for 0 also holds
				// before the first load.
				return (view.getAdapter() == null ? 0 : view.getAdapter().getCount()) == rows;
			}
		});
		// Settling after the count lays the rows out, so a later getChildAt(0) finds a laid-out
		// first row.
		settle();
	}

	/** Text of a field of the list's first row. */
	static String row(MainActivity main, int list, int field) {
		// getChildAt(0) is the first attached row view, which matches the first item only while
		// the list is scrolled to its top.
		return text(((ListView) main.findViewById(list)).getChildAt(0), field);
	}

	static void pull(MainActivity main, int refreshable) {
		View view = main.findViewById(refreshable);
		// The finger moves 61dp down from y=10, one dp past RefreshableView's 60dp threshold. At
		// density 1 it goes from 10 to 71, a dy of 61 against a threshold of 60.
		swipe(view, 100, 10, 100, 61 * view.getResources().getDisplayMetrics().density + 10);
	}

	/** A quick drag over 60 % of the view's width, to the left (next page) or right. */
	static void swipe(View view, boolean left) {
		long t = SystemClock.uptimeMillis();
		// The drag is centred: it starts half of dx from the middle and ends half of dx past it.
		// On a 480-pixel-wide view swiping left, dx is -288, so x starts at 384 and ends at 96.
		float dx = view.getWidth() * (left ? -0.6f : 0.6f), x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten evenly spaced moves, 10 ms apart, give the pager a path it can track and a speed for
		// the release, instead of one jump.
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y, 0));
		settle();
		// the frames that would draw the pager move it on and end its scroll (Robolectric draws none)
		view.computeScroll();
		view.computeScroll();
	}

	static void chooseDay(MainActivity main, int choice) {
		main.findViewById(R.id.iv_main_today).performClick();
		// The day choices sit in a popup window, and the latest popup is the one the click has
		// just opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(choice).performClick();
	}

	@Test
	public void tabsShowCountsAndOrdersOfEachStatus() throws Exception {
		MainActivity main = openMain(null);
		// Each tab label gains its count in brackets only once the counts arrive, which is why
		// each one is waited for.
		waitText(main, R.id.btn_0, "新任务(2)");
		waitText(main, R.id.btn_1, "待取货(2)");
		waitText(main, R.id.btn_2, "配送中(1)");
		waitText(main, R.id.btn_3, "已完成(2)");
		waitText(main, R.id.btn_4, "指派待确认(1)");
		waitRows(main, R.id.list_view_sub1, 2);
		assertEquals("刘洋", row(main, R.id.list_view_sub1, R.id.tv_order_name));

		main.findViewById(R.id.btn_3).performClick();
		waitRows(main, R.id.list_view_sub4, 2);
		assertEquals("黄敏", row(main, R.id.list_view_sub4, R.id.tv_order_name));
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		// A left swipe from index 3, the tab clicked just before, moves the pager to index 4.
		swipe(pager, true);
		assertEquals(4, pager.getCurrentItem());
		waitRows(main, R.id.list_view_sub5, 1);
		assertEquals("吴婷", row(main, R.id.list_view_sub5, R.id.tv_order_name));
		// Two right swipes from index 4 land on index 2, and the tab buttons' background colours
		// then follow the shown page.
		swipe(pager, false);
		swipe(pager, false);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(0xFF56AED7, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.btn_2).getBackground()).getColor());
		assertEquals(0xFF77BEDF, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.btn_3).getBackground()).getColor());
		waitRows(main, R.id.list_view_sub3, 1);
		assertEquals("陈静", row(main, R.id.list_view_sub3, R.id.tv_order_name));
	}

	/** Waits (at most 10 s) until the app's request threads have ended, while the screen has not yet taken their answers. */
	static void requestsEnd() throws Exception {
		// Unlike workersDone, this looks for live threads whose class is declared in the app's
		// package, and it does not idle the looper, so their answers stay queued. On timeout it
		// simply returns without failing.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			boolean busy = false;
			for (Thread t : Thread.getAllStackTraces().keySet())
				busy |= t.isAlive() && t.getClass().getName().startsWith("com.pritaza.msvendor");
			if (!busy)
				return;
		}
	}

	@Test
	public void rowTappedWhileItsPageReloadsOpensTheOrderItShows() throws Exception {
		MainActivity main = openMain(null);
		int[] tabs = { R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4 };
		int[] lists = { R.id.list_view_sub1, R.id.list_view_sub2, R.id.list_view_sub3, R.id.list_view_sub4, R.id.list_view_sub5 };
		// Row counts per tab, in tab order, for today and for the day chosen with
		// dialog_pop_checkorder_qiantian.
		int[] today = { 2, 2, 1, 2, 1 }, dayBefore = { 0, 1, 0, 1, 0 };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			waitRows(main, lists[i], today[i]);
			// the page keeps its rows while the one beside it is shown
			int beside = i == 0 ? 1 : i - 1;
			main.findViewById(tabs[beside]).performClick();
			waitRows(main, lists[beside], today[beside]);
			// The day changes while page i is off screen, so it still holds today's rows. Clicking
			// its tab then starts a reload whose answer requestsEnd keeps queued, so the item
			// click below hits the old row and must open the order that row shows.
			chooseDay(main, R.id.dialog_pop_checkorder_qiantian);
			String shown = row(main, lists[i], R.id.tv_order_name);
			main.findViewById(tabs[i]).performClick();
			requestsEnd();
			ListView list = (ListView) main.findViewById(lists[i]);
			list.performItemClick(list.getChildAt(0), 0, 0);
			// getNextStartedActivity is read straight after the click, before the looper has run
			// the reload's answer.
			assertEquals(shown, ((Order) shadowOf(main).getNextStartedActivity().getSerializableExtra("order")).geteName());
			// Once the looper runs, the page shows the count for the chosen day.
			waitRows(main, lists[i], dayBefore[i]);
			// Going back to today makes the next round start from the same data.
			chooseDay(main, R.id.dialog_pop_checkorder_jintian);
		}
	}

	@Test
	public void swipeBackFromPlaceAnOrderShowsTheLastStatusPage() throws Exception {
		MainActivity main = PlaceOrderTest.orderPage(null);
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		swipe(pager, false);
		assertEquals(4, pager.getCurrentItem());
		assertTrue(((RadioButton) main.findViewById(R.id.btn_dingdan)).isChecked());
		assertEquals(View.VISIBLE, main.findViewById(R.id.radio_group).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_today).getVisibility());
	}

	@Test
	public void chosenDayIsAskedForByTheNextLoads() throws Exception {
		MainActivity main = openMain(null);
		main.findViewById(R.id.btn_1).performClick();
		waitRows(main, R.id.list_view_sub2, 2);
		// the day before, then pull to refresh
		chooseDay(main, R.id.dialog_pop_checkorder_qiantian);
		assertEquals("前天", text(main, R.id.iv_main_today));
		pull(main, R.id.refreshable_view_02);
		waitRows(main, R.id.list_view_sub2, 1);
		assertEquals("郭涛", row(main, R.id.list_view_sub2, R.id.tv_order_name));
		// The other tabs' counts also follow the chosen day, not just the list that was pulled.
		waitText(main, R.id.btn_0, "新任务(0)");
		waitText(main, R.id.btn_3, "已完成(1)");
		// a picked date (yesterday), then a page change; that day has nothing to pick up
		chooseDay(main, R.id.dialog_pop_checkorder_zidingyi);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -1);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months and DatePicker months are both zero-based, so the month passes through
		// unchanged.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// After the picker's OK, the day label shows the picked date formatted as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(main, R.id.iv_main_today));
		main.findViewById(R.id.btn_0).performClick();
		waitRows(main, R.id.list_view_sub1, 1);
		assertEquals("徐强", row(main, R.id.list_view_sub1, R.id.tv_order_name));
		waitText(main, R.id.btn_1, "待取货(0)");
		waitText(main, R.id.btn_3, "已完成(2)");
		main.findViewById(R.id.btn_1).performClick();
		waitRows(main, R.id.list_view_sub2, 0);
		// back to today
		chooseDay(main, R.id.dialog_pop_checkorder_jintian);
		pull(main, R.id.refreshable_view_02);
		waitRows(main, R.id.list_view_sub2, 2);
	}

	@Test
	public void listErrorsToast() throws Exception {
		MainActivity main = openMain("0");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// showedToast matches any toast shown so far in the test, not only the latest one.
				return ShadowToast.showedToast("获取订单不成功");
			}
		});
		assertEquals("新任务", text(main, R.id.btn_0));
		// With no active network, the next tab click toasts the network message instead of
		// loading.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.btn_1).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast("请您检查网络连接");
			}
		});
	}

	@Test
	public void orderRowOpensTimelineAndDetails() throws Exception {
		MainActivity main = openMain(null);
		main.findViewById(R.id.btn_1).performClick();
		waitRows(main, R.id.list_view_sub2, 2);
		ListView list = (ListView) main.findViewById(R.id.list_view_sub2);
		list.performItemClick(list.getChildAt(0), 0, 0);
		final OrderTimerShaft detail = start(OrderTimerShaft.class, nextScreen(main));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(detail, R.id.tv_info_text_01).endsWith("    待取货");
			}
		});
		// The creation time is read from the details page, so the check does not depend on the
		// clock.
		String created = text(detail, R.id.tv_infosub02_creattime).replace("创建时间:  ", "");
		assertEquals(created + "    新订单", text(detail, R.id.tv_info_text_00));
		assertEquals("", text(detail, R.id.tv_info_text_02));
		assertEquals("姓名:  赵磊", text(detail, R.id.tv_infosub02_name));
		assertEquals("地址:  西安市碑林区东大街1号开元商城B座", text(detail, R.id.tv_infosub02_addresss));
		ViewPager pager = (ViewPager) detail.findViewById(R.id.view_ordertimeshaft_pager);
		detail.findViewById(R.id.btn_ordertimeshaft_1).performClick();
		settle();
		assertEquals(1, pager.getCurrentItem());
		swipe(pager, false);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(((RadioButton) detail.findViewById(R.id.btn_ordertimeshaft_0)).isChecked());
		// leaving while the server (held by its lock) has yet to answer that the order is unknown
		Order unknown = (Order) detail.getIntent().getSerializableExtra("order");
		unknown.setId("0");
		// The class is looked up through the system class loader, not the test's sandbox loader,
		// so its static LOCK is the one the server's threads synchronize on.
		Field lock = Class.forName("stub.server.StubServer", true, ClassLoader.getSystemClassLoader()).getDeclaredField("LOCK");
		lock.setAccessible(true);
		synchronized (lock.get(null)) {
			ActivityController<OrderTimerShaft> left = Robolectric.buildActivity(OrderTimerShaft.class,
					new Intent().putExtra("order", unknown)).setup();
			// A BLOCKED HTTP-Dispatcher thread shows that the request has reached the server and
			// is held at the lock.
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					for (Thread t : Thread.getAllStackTraces().keySet())
						if (t.getState() == Thread.State.BLOCKED && t.getName().startsWith("HTTP-Dispatcher"))
							return true;
					return false;
				}
			});
			// The screen is torn down while its request is still pending. Leaving the synchronized
			// block then lets the server answer a destroyed screen.
			left.pause().stop().destroy();
		}
		// Calling workersDone here makes the late answer be delivered and handled inside this
		// test, so any failure it causes shows up here.
		workersDone();
	}

	@Test
	public void courierButtonShowsPointAndTimeOnlyForAssignedOrders() throws Exception {
		MainActivity main = openMain(null);
		waitRows(main, R.id.list_view_sub1, 2);
		View newTask = ((ListView) main.findViewById(R.id.list_view_sub1)).getChildAt(0);
		// A new-task row hides the courier button, while the pickup row checked next shows it.
		assertEquals(View.GONE, newTask.findViewById(R.id.btn_order_location).getVisibility());
		main.findViewById(R.id.btn_1).performClick();
		waitRows(main, R.id.list_view_sub2, 2);
		View courier = ((ListView) main.findViewById(R.id.list_view_sub2)).getChildAt(0).findViewById(R.id.btn_order_location);
		assertEquals(View.VISIBLE, courier.getVisibility());
		courier.performClick();
		LocationMapActivity map = start(LocationMapActivity.class, nextScreen(main));
		final BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// There are two overlays: the marker first and the time text second.
				return baiduMap.getOverlays().size() == 2;
			}
		});
		MarkerOptions marker = (MarkerOptions) baiduMap.getOverlays().get(0);
		// The marker and the camera target both sit at the courier's reported point.
		assertEquals(34.2712, marker.getPosition().latitude, 1e-9);
		assertEquals(108.9534, marker.getPosition().longitude, 1e-9);
		assertEquals(34.2712, baiduMap.getMapStatus().target.latitude, 1e-9);
		// courier 202 reported its point 12 minutes ago
		String time = ((TextOptions) baiduMap.getOverlays().get(1)).getText();
		long ago = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		// The one-minute margin on each side absorbs the clock time spent between the report and
		// this check.
		assertTrue(time, ago > 11 * 60000L && ago < 13 * 60000L);
		Bundle point = new Bundle();
		point.putString("lat", "34.2712");
		point.putString("lng", "108.9534");
		point.putString("pointUpdateTime", "2026-12-17 10:05:00");
		// A message with what 0 and a bundle of lat, lng and pointUpdateTime makes the map replace
		// its time text with the given time.
		Message dashed = map.mHandler.obtainMessage(0);
		dashed.setData(point);
		dashed.sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2026-12-17 10:05:00", ((TextOptions) baiduMap.getOverlays().get(1)).getText());
	}

	@Test
	public void backTwiceWithinTwoSecondsGoesHome() throws Exception {
		MainActivity main = openMain(null);
		// The first back press only toasts and starts nothing. A second press within two seconds
		// starts a CATEGORY_HOME intent and leaves the activity unfinished.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = shadowOf(main).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(main.isFinishing());
	}
}
