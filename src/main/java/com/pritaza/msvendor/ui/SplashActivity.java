/*
 * Shows the installed version name, then after a one-second wait on a background thread picks the
 * next screen. The choice depends on whether a saved user string exists in the shopuserbase
 * preferences. The thread posts 1 (nothing saved, go to LoginActivity) or 2 (value saved, go to
 * MainActivity) to mHander, which starts that screen and finishes the splash. The resume and pause
 * hooks report page start and end to Umeng analytics and to JPush.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {

	Handler mHander = new Handler() {
		   @SuppressWarnings("deprecation")
		public void handleMessage(android.os.Message msg) {
			   if (msg.what==1) {
					Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
					startActivity(intent);
					SplashActivity.this.finish();
			   } else if(msg.what==2){
				   Intent intent = new Intent(SplashActivity.this,MainActivity.class);
				   startActivity(intent);
				   SplashActivity.this.finish();
			   }
		}
	   };

	@SuppressWarnings("deprecation")
	@Override
	public void onContentChanged() {
		TextView textView = (TextView) findViewById(R.id.tv_splash_code);
		PackageManager manager = this.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			// The version name is kept in AppState.versionName as well as shown on screen.
			AppState.versionName = info.versionName;
			textView.setText("当前版本号为" + AppState.versionName);
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		new Thread() {

			@Override
			public void run() {
				super.run();
				try {
					Thread.sleep(1000);
					// An absent key returns the "" default, so a device with no saved user takes
					// the login path.
					String string = SplashActivity.this.getSharedPreferences("shopuserbase", SplashActivity.this.MODE_PRIVATE).getString("shopuserbase", "");
					if (!string.equals("")) {
						mHander.sendEmptyMessage(2);
					}else{
						mHander.sendEmptyMessage(1);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end here pairs with the page start in onResume, so each visible span is
		// reported once.
		MobclickAgent.onPageEnd("SplashActivity");
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SplashActivity");
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}
}
