/*
 * Checks the account screen reached from the main screen's list icon. It shows the logged-in
 * account, logging out leads back to login, back closes only this screen, and exit ends the
 * process with status 0. openAccount clicks the icon on a MainActivity from
 * MainScreenTest.openMain and then starts UserConfigActivity from the intent that click sent.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;

import java.security.Permission;

import org.junit.Test;

/** Job 17: the account screen behind the main screen's list icon. */
public class AccountTest extends AppTestBase {

	static UserConfigActivity openAccount(MainActivity main) throws Exception {
		main.findViewById(R.id.iv_main_list).performClick();
		return start(UserConfigActivity.class, nextScreen(main));
	}

	@Test
	public void listIconShowsAccountAndLogOutReturnsToLogin() throws Exception {
		MainActivity main = MainScreenTest.openMain(null);
		UserConfigActivity config = openAccount(main);
		assertEquals("13800000001", text(config, R.id.tv_userconfig_name));
		assertEquals("13800000001", text(config, R.id.tv_userconfig_tel));

		config.findViewById(R.id.ry_userconfig_zhuxiao).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(config).getComponent().getClassName());
		// Logging out also finishes the main screen beneath the account screen.
		assertTrue(main.isFinishing());
		// A fresh splash start now goes to LoginActivity rather than MainActivity.
		assertEquals(LoginActivity.class.getName(),
				nextScreen(start(SplashActivity.class, null)).getComponent().getClassName());
	}

	@Test
	public void backClosesAndExitEndsTheApp() throws Exception {
		MainActivity main = MainScreenTest.openMain(null);
		UserConfigActivity config = openAccount(main);
		config.findViewById(R.id.iv_userconfig_back).performClick();
		assertTrue(config.isFinishing());
		assertFalse(main.isFinishing());

		config = openAccount(main);
		// This security manager allows every permission but turns System.exit into a
		// SecurityException, so the exit call can be seen without stopping the test JVM. The
		// finally block removes it again so that later tests run normally.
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
		// Both screens are already finishing when the exception arrives, so exit finishes them
		// before it calls System.exit.
		assertTrue(main.isFinishing());
		assertTrue(config.isFinishing());
	}
}
