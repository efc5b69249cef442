package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;

import java.security.Permission;

import org.junit.Test;

/** Job 17: the account screen behind the main screen's list icon. */
public class AccountTest extends AppTestBase {

	/** Logs the shop in through the login screen, then starts the app again: SplashActivity opens MainActivity. */
	static MainActivity loggedInMain() throws Exception {
		LoginActivity login = start(LoginActivity.class, nextScreen(start(SplashActivity.class, null)));
		((EditText) login.findViewById(R.id.Login_user)).setText("13800000001");
		((EditText) login.findViewById(R.id.Login_password)).setText("123456");
		login.findViewById(R.id.Login_OK).performClick();
		nextScreen(login);
		Intent main = nextScreen(start(SplashActivity.class, null));
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return start(MainActivity.class, main);
	}

	static UserConfigActivity openAccount(MainActivity main) throws Exception {
		main.findViewById(R.id.iv_main_list).performClick();
		return start(UserConfigActivity.class, nextScreen(main));
	}

	@Test
	public void listIconShowsAccountAndLogOutReturnsToLogin() throws Exception {
		MainActivity main = loggedInMain();
		UserConfigActivity config = openAccount(main);
		assertEquals("13800000001", ((TextView) config.findViewById(R.id.tv_userconfig_name)).getText().toString());
		assertEquals("13800000001", ((TextView) config.findViewById(R.id.tv_userconfig_tel)).getText().toString());

		config.findViewById(R.id.ry_userconfig_zhuxiao).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(config).getComponent().getClassName());
		assertTrue(main.isFinishing());
		assertEquals(LoginActivity.class.getName(),
				nextScreen(start(SplashActivity.class, null)).getComponent().getClassName());
	}

	@Test
	public void backClosesAndExitEndsTheApp() throws Exception {
		MainActivity main = loggedInMain();
		UserConfigActivity config = openAccount(main);
		config.findViewById(R.id.iv_userconfig_back).performClick();
		assertTrue(config.isFinishing());
		assertFalse(main.isFinishing());

		config = openAccount(main);
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			config.findViewById(R.id.btn_userconfig_exit).performClick();
			fail("no System.exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(main.isFinishing());
		assertTrue(config.isFinishing());
	}
}
