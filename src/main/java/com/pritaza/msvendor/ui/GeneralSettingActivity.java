/*
 * Settings screen that shows the stored server address as two toggle switches and offers a logout.
 * initViews reads the "configureIP" preference and sets the switch states before it attaches the
 * toggle listeners, so those initial states do not fire the listeners. Logout resets the cache,
 * logs the user out through MsLogic and blanks the saved account and password. It then opens
 * LoginActivity, finishes every registered activity and kills the process.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.view.CheckSwitchButton;

public class GeneralSettingActivity extends Activity implements View.OnClickListener {
	private Button exitButton;

	private CheckSwitchButton demoIpSwitch;
	private MSCache cache;
	private String tag = "msd_Cy_GeneralSettingActivity";
	private final int defaultMode = 0;

	Handler handler = new ToastHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_act);
		cache = MSCache.getInstance();
		initViews();
	}

	CheckSwitchButton mainIpSwitch;

	private void initViews() {
		demoIpSwitch = (CheckSwitchButton) findViewById(R.id.check_demoIP);
		mainIpSwitch = (CheckSwitchButton) findViewById(R.id.mCheckSwithcButton);
		SharedPreferences sharedPreferences= getSharedPreferences("configureIP",Activity.MODE_PRIVATE); 
		SharedPreferences.Editor editor=sharedPreferences.edit();
		// With nothing stored, the placeholder default matches none of the three fixed addresses
		// below, so both switches keep their layout defaults.
		String fistConfiguredIP=sharedPreferences.getString("configureIP", "wu");
		if (fistConfiguredIP.equals("http://server.example/json"))
		{
			mainIpSwitch.setChecked(false);
		}
		if (fistConfiguredIP.equals("http://server.example/test/json"))
		{
			mainIpSwitch.setChecked(true);
		}
		// The demo address checks the demo switch and also disables the main switch while the demo
		// server is selected.
		if (fistConfiguredIP.equals("http://server.example/xa/json"))
		{
			demoIpSwitch.setChecked(true);
			mainIpSwitch.setEnabled(false);
		}
		DemoServerToggleListener demoToggleListener = new DemoServerToggleListener(this);
		// Listeners are attached only after the setChecked calls above, so restoring the saved
		// state does not trigger a server switch.
		demoIpSwitch.setOnCheckedChangeListener(demoToggleListener);

		TestServerToggleListener testServerToggleListener = new TestServerToggleListener(
				this);
		mainIpSwitch.setOnCheckedChangeListener(testServerToggleListener);

		exitButton = (Button) findViewById(R.id.btn_exit);
		exitButton.setOnClickListener(this);
	}

	private void logout() {
		cache.destory();
		MsLogic.getInstance(this).logoutUser(cache.getLogin(this));
		// commit() writes synchronously, so the blanked credentials reach storage before the
		// process is killed a few steps later.
		getSharedPreferences("shopuserbase", MODE_PRIVATE).edit().putString("shopuserbase", "")
				.putString("shoppassword", "").commit();
		startActivity(new Intent().setClass(this, LoginActivity.class));
		// finishAll ends with System.exit(0) in its finally block, so the process exit can already
		// happen here.
		SysApplication.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exit:
			logout();
			break;
		default:
			break;
		}
	}
}
