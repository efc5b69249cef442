/*
 * Settings screen that shows the signed-in account and phone and offers back, logout and quit
 * actions. onCreate builds the Gson instance, database wrapper, progress dialog and the "userbase"
 * preferences before calling setContentView. That call triggers onContentChanged, which binds the
 * views, fills the labels from AppState.user and registers this activity as the click listener for
 * all four controls. onClick then branches on the clicked view's id, and onResume and onPause
 * report the page to UMeng analytics.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.db.DBWrapper;
import com.pritaza.msvendor.entity.UserBase;
import com.pritaza.msvendor.view.MyDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 **/
public class UserConfigActivity extends Activity implements
		android.view.View.OnClickListener {
	// 返回
	ImageView mImageViewBack;
	// 退出
	Button mButtonExit;
	// 账号
	TextView mTextViewName;
	TextView mTextViewPhone;
	// 注销
	RelativeLayout mRelativeLayoutZhuXiao;
	RelativeLayout mRelativeLayoutUpdateVersions;
	// SharedPreferences对象
	SharedPreferences sh;
	// Editor对象
	SharedPreferences.Editor se;

	// json转化
	Gson gson;

	MyDialog builder;
	ProgressBar mProgressBarDialog;
	ProgressDialog mProgressDialog;
	DBWrapper dbWrapper;
	MyDialog builderzhuxiao;

	/**
	 * Runs from setContentView inside onCreate, so it depends on gson and sh already being
	 * assigned there. Calling setContentView before those assignments would make the preference
	 * reads throw a NullPointerException.
	 */
	@Override
	public void onContentChanged() {
		// 返回
		mImageViewBack=(ImageView) this.findViewById(R.id.iv_userconfig_back);
		// 注销
		mRelativeLayoutZhuXiao = (RelativeLayout) findViewById(R.id.ry_userconfig_zhuxiao);
		// 退出
		mButtonExit = (Button) findViewById(R.id.btn_userconfig_exit);
		// 账户名
		mTextViewName = (TextView) findViewById(R.id.tv_userconfig_name);
		mTextViewPhone = (TextView) findViewById(R.id.tv_userconfig_tel);
		// 更新
		mRelativeLayoutUpdateVersions = (RelativeLayout) findViewById(R.id.ry_userconfig_versions);

		// 账户名
		mTextViewName.setText(AppState.user.getAccount() + "");
		mTextViewPhone.setText(AppState.user.getPhone() + "");
		// 返回
		mImageViewBack.setOnClickListener(this);
		// 退出
		mButtonExit.setOnClickListener(this);
		// 注销
		mRelativeLayoutZhuXiao.setOnClickListener(this);
		// 更新
		mRelativeLayoutUpdateVersions.setOnClickListener(this);

		// Missing keys fall back to empty strings.
		String json = sh.getString("userbase", "");
		String password = sh.getString("password", "");
		UserBase userBase = new UserBase();
		userBase.setPassword(password);
		// 转化
		userBase = gson.fromJson(json, UserBase.class);
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gson=new Gson();
		dbWrapper = new DBWrapper(this);
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("请稍候");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		}

		if (sh == null) {
			// 获得SharedPreferences对象
			sh = getSharedPreferences("userbase", MODE_PRIVATE);
		}

		if (se == null) {
			// 获得Editor对象
			se = sh.edit();
		}

		setContentView(R.layout.activity_userconfig);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_userconfig_back:
			finish();
			break;
		case R.id.ry_userconfig_zhuxiao:
			// Logout clears credentials in the separate "shopuserbase" file by overwriting both
			// keys with empty strings rather than removing them. commit writes synchronously
			// before the screen changes.
			SharedPreferences sharedPreferences = getSharedPreferences(
					"shopuserbase", MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// 清空保存的账号和密码
			editor.putString("shopuserbase", "");
			editor.putString("shoppassword", "");
			editor.commit();
			// AppState.mainActivity is finished and then set to null, so later checks here see null and skip it.
			if (AppState.mainActivity != null) {
				AppState.mainActivity.finish();
				AppState.mainActivity = null;
			}
			// Starts the login screen and only then finishes this one, so login becomes the
			// visible screen once the main activity has been closed above.
			startActivity(new Intent(UserConfigActivity.this,
					LoginActivity.class));
			finish();
			break;
		case R.id.btn_userconfig_exit:
			// Quitting closes the main screen and this one, then ends the whole process with
			// System.exit(0).
			if (AppState.mainActivity != null) {
				AppState.mainActivity.finish();
				AppState.mainActivity = null;
			}
			finish();
			System.exit(0);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume so UMeng can pair the
		// start and end of this page.
		MobclickAgent.onPageEnd("UserConfigActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UserConfigActivity");
		MobclickAgent.onResume(this);
	}

}
