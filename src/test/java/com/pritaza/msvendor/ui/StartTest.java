package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void splashShowsVersionThenLogin() throws Exception {
		SplashActivity splash = start(SplashActivity.class, null);
		assertEquals("当前版本号为1.0", ((TextView) splash.findViewById(R.id.tv_splash_code)).getText().toString());
		assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
	}
}
