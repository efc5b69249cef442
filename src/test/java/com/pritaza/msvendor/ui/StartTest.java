/*
 * Checks where each launch screen leads. With no stored login, the splash shows the version and
 * goes to login. After a login, the splash goes to the main screen and the start screen goes to
 * the business upload screen. With no login, the start screen goes to login and finishes itself.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.domain.MSCache;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void splashShowsVersionThenLogin() throws Exception {
		SplashActivity splash = start(SplashActivity.class, null);
		assertEquals("当前版本号为1.0", text(splash, R.id.tv_splash_code));
		assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
	}

	@Test
	public void nextStartAfterShopLoginOpensShopScreens() throws Exception {
		nextScreen(LoginTest.logIn("13800000001", "123456"));
		MSCache.getInstance().destory(); // a new process reads the stored login again
		assertEquals(MainActivity.class.getName(), nextScreen(start(SplashActivity.class, null)).getComponent().getClassName());
		// With the same stored login, the start screen goes to the upload screen rather than the
		// main screen.
		assertEquals(BusinessUploadActivity.class.getName(), nextScreen(start(StartActivity.class, null)).getComponent().getClassName());
	}

	@Test
	public void olderStartScreenWithoutLoginOpensLogin() throws Exception {
		StartActivity startScreen = start(StartActivity.class, null);
		assertEquals(LoginActivity.class.getName(), nextScreen(startScreen).getComponent().getClassName());
		// Finishing keeps the start screen from staying behind the login screen.
		assertTrue(startScreen.isFinishing());
	}
}
