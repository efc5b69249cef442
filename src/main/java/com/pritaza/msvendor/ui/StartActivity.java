/*
 * Splash screen that shows a startup image and starts StartDelayThread with this activity,
 * swallowing every key press while it is shown. checkFirstRun reports whether the "isFirstRun"
 * flag in the "share" preferences was still unset.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.pritaza.msvendor.R;

public class StartActivity extends Activity {
	Handler handler = new StartHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startup_screen);
		LinearLayout back = (LinearLayout) findViewById(R.id.startup_screen);
		back.setBackgroundResource(R.drawable.startup);

		StartDelayThread thread = new StartDelayThread(this);
		thread.start();
	}

	/**
	 * 返回值是否为第一次运行
	 */
	private boolean checkFirstRun() {
		boolean result = false;

		SharedPreferences settings = getSharedPreferences("share", MODE_PRIVATE);
		boolean firstRun = settings.getBoolean("isFirstRun", true);
		SharedPreferences.Editor editor = settings.edit();
		// The flag is committed as false at once, so only the first call ever made on a device
		// returns true.
		if (firstRun) {
			// 第一次运行
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			result = true;
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 启动界面拦截所有按键
		return true;
	}

}
