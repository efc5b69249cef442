/*
 * Robolectric tests for the map place picker. On opening, it lists places in the city held by
 * AppState. Text typed into the search field replaces the list with matching places. Tapping a row
 * finishes the screen with result code 1 and the extras eAddress, lat and lng. The second test
 * logs in first, so the search runs in the logged-in shop's city, and a search with no hits must
 * leave the previous list in place.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;

import org.junit.Test;

public class MapViewTest extends AppTestBase {

	/**
	 * Reads the PoiInfo at adapter position 0 and returns its name. The list must already have an
	 * adapter with at least one row, or getItem(0) fails.
	 */
	static String first(ListView places) {
		return ((PoiInfo) places.getAdapter().getItem(0)).name;
	}

	@Test
	public void pickNearbyOrFoundPlace() throws Exception {
		AppState.cityName = "西安市"; // the city chosen before registering
		MapViewActivity map = start(MapViewActivity.class, new Intent());
		ListView places = (ListView) map.findViewById(R.id.lv_mapview_infos);
		assertEquals("钟楼", first(places));
		((EditText) map.findViewById(R.id.et_address_weizhi)).setText("大雁塔");
		// Search results arrive asynchronously, so the test waits until the list holds exactly one
		// row before tapping it.
		waitCount(places, 1);
		places.performItemClick(null, 0, 0);
		assertEquals(1, shadowOf(map).getResultCode());
		Intent picked = shadowOf(map).getResultIntent();
		assertEquals("大雁塔", picked.getStringExtra("eAddress"));
		assertEquals("34.2245", picked.getStringExtra("lat"));
		assertEquals("108.97", picked.getStringExtra("lng"));
	}

	@Test
	public void loggedInShopSearchesItsCityAndNoHitKeepsList() throws Exception {
		nextScreen(LoginTest.logIn("13800000001", "123456"));
		start(MainActivity.class, null);
		MapViewActivity map = start(MapViewActivity.class, new Intent());
		ListView places = (ListView) map.findViewById(R.id.lv_mapview_infos);
		EditText search = (EditText) map.findViewById(R.id.et_address_weizhi);
		search.setText("大雁塔");
		waitCount(places, 1);
		search.setText("火星");
		// Running the main looper's pending work lets the no-hit answer be handled before the
		// count is checked; only then does the kept list prove anything.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, places.getAdapter().getCount());
		assertEquals("大雁塔", first(places));
	}
}
