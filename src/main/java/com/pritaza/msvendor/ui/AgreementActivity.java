/*
 * Shows the registration agreement text from the "xieyi.txt" asset and keeps the continue button
 * inactive until a background countdown ends. onCreate reads orgId and code from the launching
 * intent, and setContentView then calls onContentChanged. That binds the views and starts a thread
 * that posts 5 down to 0 to mHandler, one per second, and then sets flag. Once flag is true,
 * continue opens the SMS verification page, whose success callback passes orgId, code and the
 * verified phone to RegisterShopActivity.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.util.AssetReader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 注册协议
 */
public class AgreementActivity extends Activity implements View.OnClickListener {

	private TextView mTextViewContent;
	private Button mButtonBack;
	Button mButtonGoon;
	/**
	 * Written by the countdown thread and read by onClick on the UI thread, hence volatile; it
	 * stays false until the whole loop has finished.
	 */
	volatile boolean flag = false;
	String orgId, code;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_aggreemenr_back:
			finish();
			break;
		case R.id.btn_aggreement_goon:
			if (flag) {
				// 弹出短信界面，注册手机号
				RegisterPage mPage = new RegisterPage();
				mPage.setRegisterCallback(new EventHandler() {
					@Override
					public void afterEvent(int event, int result, Object data) {
						// -1 表示操作完成
						if (result == -1) {
							// 获取注册后的返回值
							HashMap<String, Object> hashMap = (HashMap<String, Object>) data;
							// 获取注册的国家和电话号码
							String country = (String) hashMap.get("country");
							String phone = (String) hashMap.get("phone");
							Log.e("phonephone", "phone"+phone);
							Intent intent = new Intent(
									AgreementActivity.this,
									RegisterShopActivity.class);
							// orgId is added only when the launching intent carried it, but code
							// is always put, even when null.
							if (orgId != null) {
								intent.putExtra("orgId", orgId);
							}
							intent.putExtra("code", code);
							// Concatenating with an empty string always yields a String; a null
							// phone becomes the text "null".
							intent.putExtra("phone",  phone+ "");
							AgreementActivity.this.startActivity(intent);
							AgreementActivity.this.finish();
						}
					}
				});
				mPage.show(AgreementActivity.this);
			} else {
				Toast.makeText(AgreementActivity.this, "请仔细阅读协议", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onContentChanged() {
		mTextViewContent = (TextView) findViewById(R.id.tv_test);
		mButtonBack = (Button) findViewById(R.id.btn_aggreemenr_back);
		mButtonGoon = (Button) findViewById(R.id.btn_aggreement_goon);
		mTextViewContent.setMovementMethod(ScrollingMovementMethod
				.getInstance());

		mTextViewContent.setText(AssetReader.readText(this, "xieyi.txt"));
		mButtonBack.setOnClickListener(this);
		mButtonGoon.setOnClickListener(this);

		// Each pass sends i and then sleeps, so 0 arrives after about 5 s and flag becomes true
		// after about 6 s.
		new Thread() {
			@Override
			public void run() {
				for (int i = 5; i >= 0; i--) {
					try {
						mHandler.sendEmptyMessage(i);
						Thread.sleep(1000);

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				flag = true;

			}
		}.start();
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SMS SDK is initialised here so it is ready before any click can show the
		// RegisterPage.
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY",
				"YOUR_SMSSDK_APP_SECRET");
		Intent intent = getIntent();
		orgId = intent.getStringExtra("orgId");
		code = intent.getStringExtra("code");
		// This triggers onContentChanged, so orgId and code are already read when the views and
		// countdown start.
		setContentView(R.layout.activity_agreement);
	}

	/**
	 * Created on the main thread as a field, so handleMessage runs there and may touch the button;
	 * values outside 0..5 are ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5:
				mButtonGoon.setText("同意(5)");
				break;
			case 4:
				mButtonGoon.setText("同意(4)");
				break;
			case 3:
				mButtonGoon.setText("同意(3)");
				break;
			case 2:
				mButtonGoon.setText("同意(2)");
				break;
			case 1:
				mButtonGoon.setText("同意(1)");
				break;
			case 0:
				mButtonGoon.setText("同意");
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onPageStart call in onResume.
		MobclickAgent.onPageEnd("AgreementActivity");// 统计页面
		MobclickAgent.onPause(AgreementActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AgreementActivity");// 统计页面
		MobclickAgent.onResume(AgreementActivity.this);
	}
}
