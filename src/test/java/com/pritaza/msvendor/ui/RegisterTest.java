/*
 * Tests shop registration. The main test walks the whole path from the login screen: the city
 * check with a located city, the web introduction, the agreement with its countdown, a phone
 * number dialog, the form with a map address, and the certification screen. It ends by logging in
 * with the new account. Further tests cover city search by prefix, an unknown located city,
 * agreeing before the countdown ends, a form missing its map place, and a phone number registered
 * twice.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.City;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {

	/**
	 * Fills the five typed fields with fixed values; "654321" is the password later used to log
	 * in. The map address tv_registershop_address01 is left out, so the form still needs a place.
	 */
	static void fill(RegisterShopActivity form) {
		int[] ids = { R.id.et_registershop_name, R.id.et_registershop_address04, R.id.et_registershop_farenname01,
				R.id.et_registershop_idcard01, R.id.et_registershop_pwd01 };
		String[] values = { "新开小店", "3号楼101", "王五", "610101199001011234", "654321" };
		for (int i = 0; i < ids.length; i++)
			((EditText) form.findViewById(ids[i])).setText(values[i]);
	}

	@Test
	public void registerShopFromLoginThenLogIn() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.Login_regist).performClick();
		CitysCheckActivity cities = start(CitysCheckActivity.class, nextScreen(login));
		TextView located = (TextView) cities.findViewById(R.id.tv_check_text);
		assertEquals("我猜您现在的位置是：西安市", located.getText().toString());
		// Tapping the guessed city moves on to the introduction page for that city.
		located.performClick();
		WebResearchActivity intro = start(WebResearchActivity.class, nextScreen(cities));
		// nothing is fetched here: the page finishes as it would on a device
		WebView page = (WebView) intro.findViewById(R.id.webView);
		// Calls onPageFinished by hand with the last loaded URL. The loading dialog must then be
		// closed.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		intro.findViewById(R.id.tv_webresearch_goon).performClick();
		AgreementActivity agreement = start(AgreementActivity.class, nextScreen(intro));
		// The test waits until the agreement's public flag turns true before tapping agree.
		// agreeOnlyAfterCountdown shows that an earlier tap only toasts.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return agreement.flag;
			}
		});
		agreement.findViewById(R.id.btn_aggreement_goon).performClick();
		AlertDialog sms = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(sms).getView()).setText("13811112222");
		sms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent toForm = nextScreen(agreement);
		// The form intent carries the code "610100" for the city picked at the start.
		assertEquals("610100", toForm.getStringExtra("code"));
		RegisterShopActivity form = start(RegisterShopActivity.class, toForm);
		form.findViewById(R.id.tv_registershop_address01).performClick();
		Intent toMap = nextScreen(form);
		MapViewActivity map = start(MapViewActivity.class, toMap);
		((ListView) map.findViewById(R.id.lv_mapview_infos)).performItemClick(null, 0, 0);
		shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		assertEquals("钟楼", text(form, R.id.tv_registershop_address01));
		fill(form);
		form.findViewById(R.id.tv_register_goon).performClick();
		CertificationActivity done = start(CertificationActivity.class, nextScreen(form));
		assertEquals("账号：13811112222", text(done, R.id.tv_certification_account));
		// The new account with the password from fill must log in straight to the order form.
		assertEquals(BusinessUploadActivity.class.getName(),
				nextScreen(LoginTest.logIn("13811112222", "654321")).getComponent().getClassName());
	}

	@Test
	public void cityByPrefixOrKnownLocation() throws Exception {
		// The property holds latitude, longitude and city name in that order. With a city not in
		// the list, tapping the located text only toasts.
		System.setProperty("stub.location", "29.6500,91.1000,拉萨市");
		CitysCheckActivity cities = start(CitysCheckActivity.class, null);
		cities.findViewById(R.id.tv_check_text).performClick();
		assertEquals("查无此城市，请您主动搜索，或检测文字是否正确", ShadowToast.getTextOfLatestToast());
		((EditText) cities.findViewById(R.id.et_checkcitys)).setText("南");
		ListView list = (ListView) cities.findViewById(R.id.lv_checkcitys);
		assertEquals(1, list.getAdapter().getCount()); // not 济南市
		assertEquals("南京市", ((City) list.getAdapter().getItem(0)).getName());
		list.performItemClick(null, 0, 0);
		// Tapping the single match passes the city code onward in the next intent.
		assertEquals("320100", nextScreen(cities).getStringExtra("code"));
	}

	@Test
	public void agreeOnlyAfterCountdown() throws Exception {
		// The start time is taken before the screen opens, so the elapsed time covers the whole
		// countdown of at least 5000 ms.
		long begin = System.currentTimeMillis();
		AgreementActivity agreement = start(AgreementActivity.class, new Intent());
		Button agree = (Button) agreement.findViewById(R.id.btn_aggreement_goon);
		agree.performClick();
		assertEquals("请仔细阅读协议", ShadowToast.getTextOfLatestToast());
		// An early tap shows only the toast and no phone dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return agree.getText().toString().equals("同意");
			}
		});
		assertTrue(System.currentTimeMillis() - begin >= 5000);
	}

	@Test
	public void missingPlaceRefused() {
		// The phone number is given, but no map result arrives, so the address check refuses the
		// form.
		RegisterShopActivity form = start(RegisterShopActivity.class, new Intent().putExtra("phone", "13811112222"));
		fill(form);
		form.findViewById(R.id.tv_register_goon).performClick();
		assertEquals("请您填写完整的资料", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withOrgIdRegistersOnceThenPhoneTaken() throws Exception {
		// The same intent, including orgId "7", is used twice. The second registration of that
		// phone number must be refused.
		Intent intent = new Intent().putExtra("code", "610100").putExtra("orgId", "7").putExtra("phone", "13811112222");
		Intent place = new Intent().putExtra("eAddress", "钟楼").putExtra("lat", "34.266").putExtra("lng", "108.9534");
		RegisterShopActivity form = start(RegisterShopActivity.class, intent);
		// Calls onActivityResult directly with request code 1 and the map's result code 1,
		// skipping the map screen.
		form.onActivityResult(1, 1, place);
		fill(form);
		form.findViewById(R.id.tv_register_goon).performClick();
		assertEquals(CertificationActivity.class.getName(), nextScreen(form).getComponent().getClassName());
		RegisterShopActivity again = start(RegisterShopActivity.class, intent);
		again.onActivityResult(1, 1, place);
		fill(again);
		again.findViewById(R.id.tv_register_goon).performClick();
		waitToast("该手机号已注册");
	}
}
