/*
 * Covers placing an order from the order page of the main screen, opened with btn_xiadan. The
 * tests fill the form, choose an address either through a real MapViewActivity or through a canned
 * map result, and send. A successful send toasts, clears the form, broadcasts
 * "com.refresh.Fragment01" and makes the order appear in the new-task list on the orders tab. A
 * form without an address is refused before any request. A server refusal or a missing network
 * keeps what was typed. The waiting helpers come from MainScreenTest.
 */
package com.pritaza.msvendor.ui;

import static com.pritaza.msvendor.ui.MainScreenTest.openMain;
import static com.pritaza.msvendor.ui.MainScreenTest.settle;
import static com.pritaza.msvendor.ui.MainScreenTest.waitRows;
import static com.pritaza.msvendor.ui.MainScreenTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 14: placing an order on page 5 of the main screen. */
public class PlaceOrderTest extends AppTestBase {

	/**
	 * savedPassword goes to openMain. The refusal test passes "0", which the server answers with
	 * "用户验证失败".
	 */
	static MainActivity orderPage(String savedPassword) throws Exception {
		MainActivity main = openMain(savedPassword);
		main.findViewById(R.id.btn_xiadan).performClick();
		settle();
		ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
		// the frames that would draw the pager end its scroll (Robolectric draws none)
		pager.computeScroll();
		pager.computeScroll();
		// The order page is pager item 5, and the bottom radio group is hidden while it shows.
		assertEquals(5, pager.getCurrentItem());
		assertEquals(View.GONE, main.findViewById(R.id.radio_group).getVisibility());
		return main;
	}

	/**
	 * The address is not filled here. It comes only from a map result, so fill alone leaves the
	 * form incomplete.
	 */
	static void fill(MainActivity main, String name, String tel, String detail, String charge) {
		((EditText) main.findViewById(R.id.et_fragment06_name)).setText(name);
		((EditText) main.findViewById(R.id.et_fragment06_tel)).setText(tel);
		((EditText) main.findViewById(R.id.et_fragment06_address02)).setText(detail);
		((EditText) main.findViewById(R.id.et_fragment06_charge)).setText(charge);
	}

	/** The map screen answers the address tap as MapViewActivity does (result code 1). */
	static void answerAddress(MainActivity main, String address) throws Exception {
		main.findViewById(R.id.tv_fragment06_address).performClick();
		Intent map = nextScreen(main);
		// Result code 1 and these extras match what the map screen returns for a tapped place.
		shadowOf(main).receiveResult(map, 1, new Intent().putExtra("eAddress", address)
				.putExtra("lat", "34.266").putExtra("lng", "108.9534"));
	}

	@Test
	public void placedOrderShowsInNewTasks() throws Exception {
		final MainActivity main = orderPage(null);
		fill(main, "郑爽", "13755556666", "3号楼2单元", "42.5");
		((EditText) main.findViewById(R.id.et_fragment06_remark)).setText("不要葱");
		main.findViewById(R.id.tv_fragment06_address).performClick();
		Intent pick = nextScreen(main);
		MapViewActivity map = start(MapViewActivity.class, pick);
		final ListView places = (ListView) map.findViewById(R.id.lv_mapview_infos);
		// The tap below passes getChildAt(0), so the test waits for at least one drawn row and not
		// just an adapter.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return places.getAdapter() != null && places.getChildCount() > 0;
			}
		});
		places.performItemClick(places.getChildAt(0), 0, 0);
		String place = shadowOf(map).getResultIntent().getStringExtra("eAddress");
		shadowOf(main).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		assertEquals(place, text(main, R.id.tv_fragment06_address));

		main.findViewById(R.id.tv_fragment06_send).performClick();
		waitToast("下单成功");
		assertEquals("", text(main, R.id.et_fragment06_name));
		// After a successful send, the address field returns to its prompt text.
		assertEquals("点击在地图上选择收货地址", text(main, R.id.tv_fragment06_address));
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast sent by the application must be the refresh action for the new-task
		// page.
		assertEquals("com.refresh.Fragment01", sent.get(sent.size() - 1).getAction());

		// the new-task page loads its list and counts again when 订单 shows it
		main.findViewById(R.id.btn_dingdan).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_today).getVisibility());
		// The tab label counts three new tasks once the new order is in.
		waitText(main, R.id.btn_0, "新任务(3)");
		waitRows(main, R.id.list_view_sub1, 3);
		View row = ((ListView) main.findViewById(R.id.list_view_sub1)).getChildAt(0);
		assertEquals("郑爽", text(row, R.id.tv_order_name));
		// The row's address is the map address followed directly by the detail text, with no
		// separator.
		assertEquals(place + "3号楼2单元", text(row, R.id.tv_order_address));
		assertEquals("￥:42.5", text(row, R.id.tv_order_charge));
	}

	@Test
	public void missingFieldIsRefusedWithoutRequest() throws Exception {
		MainActivity main = orderPage(null);
		fill(main, "郑爽", "13755556666", "3号楼2单元", "42.5");
		main.findViewById(R.id.tv_fragment06_send).performClick();
		// The toast is read without waiting, so the refusal happens synchronously, before any
		// request is made.
		assertEquals("请您填写完整的资料", ShadowToast.getTextOfLatestToast());
		// sending disables the button until the answer
		assertTrue(main.findViewById(R.id.tv_fragment06_send).isEnabled());
	}

	@Test
	public void serverRefusalAndNoNetworkToastAndKeepTheForm() throws Exception {
		MainActivity main = orderPage("0");
		answerAddress(main, "钟楼");
		fill(main, "郑爽", "13755556666", "3号楼2单元", "42.5");
		main.findViewById(R.id.tv_fragment06_send).performClick();
		waitToast("用户验证失败");
		assertEquals("郑爽", text(main, R.id.et_fragment06_name));
		// After the refusal, both the typed name and the map address are still in the form.
		assertEquals("钟楼", text(main, R.id.tv_fragment06_address));
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.findViewById(R.id.tv_fragment06_send).performClick();
		// With no active network, sending toasts at once and again keeps the form.
		waitToast("请您检查网络连接");
		assertEquals("郑爽", text(main, R.id.et_fragment06_name));
	}
}
