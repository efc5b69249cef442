/*
 * Drives the login screen against StubServer. A shop account gets in, its user is stored and
 * BusinessUploadActivity opens. A non-shop account, a wrong password and an unreachable server
 * each show their own error line, an empty field only toasts, and the no-network line follows the
 * connectivity state. logIn fills both fields and clicks OK without waiting for an answer.
 * errorShown waits until the error layout is visible before it reads the error text.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.UserTb;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

	/**
	 * Each call starts a new LoginActivity, so repeated attempts in one test do not read an
	 * earlier attempt's error layout.
	 */
	static LoginActivity logIn(String account, String password) {
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.Login_user)).setText(account);
		((EditText) login.findViewById(R.id.Login_password)).setText(password);
		login.findViewById(R.id.Login_OK).performClick();
		return login;
	}

	static String errorShown(LoginActivity login) throws Exception {
		final View error = login.findViewById(R.id.error_layout);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return error.getVisibility() == View.VISIBLE;
			}
		});
		return text(login, R.id.txt_errorLogin);
	}

	@Test
	public void shopLoginOpensOrderEntryAndStoresUser() throws Exception {
		LoginActivity login = logIn("13800000001", "123456");
		assertEquals(BusinessUploadActivity.class.getName(), nextScreen(login).getComponent().getClassName());
		// MsLogic reads back the user the login stored, and the stored fields come from the
		// server's answer for this account.
		UserTb user = MsLogic.getInstance(login).getUser();
		assertEquals("13800000001", user.getUserName());
		assertEquals(2, user.getUserType());
		assertEquals("秦味小厨", user.getShopName());
	}

	@Test
	public void refusedLoginShowsWhy() throws Exception {
		assertEquals("非商家账号", errorShown(logIn("13900000001", "123456")));
		assertEquals("用户名或密码错误", errorShown(logIn("13800000001", "654321")));
		// Storing an address on local port 9 under the key the app reads sends the third attempt
		// away from StubServer, so it takes the generic failure path.
		RuntimeEnvironment.getApplication().getSharedPreferences("configureIP", 0).edit()
				.putString("configureIP", "http://127.0.0.1:9/json").commit();
		assertEquals("程序异常", errorShown(logIn("13800000001", "123456")));
	}

	@Test
	public void emptyFieldToastsAndSendsNothing() throws Exception {
		// Only the password is empty here; that alone is enough for the attempt to be refused.
		LoginActivity login = logIn("13800000001", "");
		assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
		// the server url is looked up (and stored) only for a request
		assertFalse(login.getSharedPreferences("configureIP", 0).contains("configureIP"));
	}

	@Test
	public void noNetworkShowsSettingsLine() {
		// The active network is set to null before the screen starts, so onCreate already sees no
		// network.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(View.VISIBLE, start(LoginActivity.class, null).findViewById(R.id.textView_login).getVisibility());
	}

	@Test
	public void networkLineHiddenAndBackCloses() {
		LoginActivity login = start(LoginActivity.class, null);
		// With Robolectric's default active network, the line stays GONE.
		assertEquals(View.GONE, login.findViewById(R.id.textView_login).getVisibility());
		login.findViewById(R.id.Login_back).performClick();
		assertTrue(login.isFinishing());
	}
}
