/*
 * Login screen that checks input and posts the account, with an MD5 hash of the password, as JSON
 * to the configured server on a background thread. LoginRequestThread parses the reply with Gson.
 * A type-2 account is saved to preferences and the local store, and BusinessUploadActivity opens.
 * Errors, type-1 accounts and exceptions go to LoginMessageHandler as message codes, with error
 * text passed through the shared errorInfo field. A connectivity receiver, registered in onResume
 * and unregistered in onPause, shows the network-settings link only while no network is active.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.LoginResponse;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.UserServer;
import com.pritaza.msvendor.sync.HexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class LoginActivity extends Activity {
	private ImageView backButton;
	private EditText userField;
	private EditText passwordField;
	TextView errorText;
	View errorLayout;

	private TextView loginButton;
	private TextView forgotPasswordView;
	private TextView registerView;
	private TextView networkSettingsView;

	/**
	 * Written by the request thread just before it posts msgError, so the handler can read the
	 * server's error text.
	 */
	String errorInfo = "";

	private Handler handler;
	private Context context;
	private NetworkChangeReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		initViews();
		// Created during onCreate, so it exists before any click can start a request thread that
		// posts to it.
		handler = new LoginMessageHandler(this);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.Login_back);
		userField = (EditText) findViewById(R.id.Login_user);
		passwordField = (EditText) findViewById(R.id.Login_password);
		loginButton = (TextView) findViewById(R.id.Login_OK);
		forgotPasswordView = (TextView) findViewById(R.id.Login_forgitPass);
		registerView = (TextView) findViewById(R.id.Login_regist);
		errorText = (TextView) findViewById(R.id.txt_errorLogin);
		networkSettingsView = (TextView) findViewById(R.id.textView_login);
		errorLayout = findViewById(R.id.error_layout);
		LoginClickListener listener = new LoginClickListener();
		backButton.setOnClickListener(listener);
		loginButton.setOnClickListener(listener);
		forgotPasswordView.setOnClickListener(listener);
		registerView.setOnClickListener(listener);
		networkSettingsView.setOnClickListener(listener);
	}

	@Override
	protected void onResume() {
		registerNetworkReceiver();
		super.onResume();
	}

	private void registerNetworkReceiver() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Checks the current state at once, so the link is right before any broadcast arrives; a
		// null active network means no connection.
		NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			networkSettingsView.setVisibility(View.VISIBLE);
		} else {
			networkSettingsView.setVisibility(View.GONE);
		}
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// A new receiver is created on each resume and replaces the field, so onPause always
		// unregisters the one registered most recently.
		networkReceiver = new NetworkChangeReceiver();
		registerReceiver(networkReceiver, myIntentFilter);

	}

	@Override
	protected void onPause() {
		// Paired with the registration in onResume, which keeps exactly one registration per
		// resumed period.
		unregisterReceiver(networkReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}



	/**
	 * Worker thread that performs one login POST; the URL and JSON body are fixed when it is
	 * constructed.
	 */
	class LoginRequestThread extends Thread {
		String url;
		String jsonBody;

		public LoginRequestThread(String url, String jsonBody) {
			this.url = url;
			this.jsonBody = jsonBody;
		}

		public void run() {
			sendLoginRequest();
		}

		private void sendLoginRequest() {
			HttpPost httpPost = new HttpPost(this.url);
			// Carries the raw body and status code as extras; on success the same intent starts
			// BusinessUploadActivity.
			Intent intent = new Intent("com.pritaza.msdelivery.getresponse");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The whole JSON request travels in a single form field named "jsonStr", URL-encoded
			// as UTF-8.
			BasicNameValuePair param1 = new BasicNameValuePair("jsonStr",
					jsonBody);
			params.add(param1);

			HttpResponse httpResponse = null;
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				httpResponse = new DefaultHttpClient().execute(httpPost);
				// 获得响应码
				int code = httpResponse.getStatusLine().getStatusCode();
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				Log.e("zsj", "code=" + code);
				Log.e("zsj", "strResult=" + strResult);
				intent.putExtra("body", strResult);
				intent.putExtra("code", code + "");
				Gson gson = new Gson();
				// Parsed before the status check, so a body that is not JSON throws, and the catch
				// below reports it as msgException.
				LoginResponse response = gson.fromJson(strResult,
						LoginResponse.class);
				if (code == 200 && strResult != null) {
					// Error code 0 means success; any other code sends its info text to the
					// handler as msgError.
					if (response.getError().getCode() == 0) {
						// The fields are read again when the response arrives, so edits made while
						// the request was running are what gets stored.
						String user = userField.getText().toString();
						String password = passwordField.getText().toString();
						UserServer u = response.getUserinfo();
						// Only the MD5 hex of the password is stored, the same form that was sent
						// to the server.
						u.setPassword(HexUtil.md5Hex(password));
						u.setAccount(user);
						// Type 2 continues into the app and type 1 is rejected through
						// msgAccountType; any other type posts nothing and leaves the screen
						// unchanged.
						if (u.getType() == 2) {
							// commit() writes synchronously, so the saved user and password hash
							// are stored before the next screen starts.
							getSharedPreferences("shopuserbase", MODE_PRIVATE).edit()
									.putString("shopuserbase", gson.toJson(u))
									.putString("shoppassword", u.getPassword()).commit();
							MsLogic.getInstance(context).loginUser(u);
							MSCache.getInstance().getLogin(context);
							MsLogic.getInstance(context).loginUser(u);
							MSCache.getInstance().getLogin(context);
							intent.setClass(LoginActivity.this,
									BusinessUploadActivity.class);
							startActivity(intent);
							// Finishing removes the login screen, so Back from the next screen
							// does not return to it.
							finish();
						} else if (u.getType() == 1) {
							Message message = handler
									.obtainMessage(msgAccountType);
							message.sendToTarget();
						}
					} else {
						errorInfo = response.getError().getInfo();
						Message message = handler.obtainMessage(msgError);
						message.sendToTarget();
					}

				} else {
					errorInfo = response.getError().getInfo();
					Message message = handler.obtainMessage(msgError);
					message.sendToTarget();

				}
			} catch (Exception e) {
				// Any failure in sending, reading or parsing, including a null error or user
				// object, ends here and is reported as msgException.
				Message message = handler.obtainMessage(msgException);
				message.sendToTarget();
				intent.putExtra("code", "0");
				System.out.println("eeeeeeeeeeeeeee" + e.getMessage());
			}
		}

	}

	/**
	 * Message codes shared by the request thread and LoginMessageHandler; each selects which
	 * reaction the handler shows.
	 */
	private final int msgError = 1;
	private final int msgAccountType = 2;
	private final int msgException=3;
	private class LoginClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.Login_back) {
				finish();
			}
			if (id == R.id.Login_OK) {
				Gson gson = new Gson();
				RequestJson json = new RequestJson();
				String account = userField.getText().toString();
				String password = passwordField.getText().toString();
				// If either field is empty, a toast is shown and no request is sent.
				if (account.equals("") || account.length() == 0
						|| password.equals("") || password.length() == 0) {
					Toast.makeText(LoginActivity.this, "请输入信息",
							Toast.LENGTH_LONG).show();
					return;
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("account", account);
				try {
					// If hashing throws, the stack trace is printed and the request still goes out
					// with only the account in the map.
					map.put("password", HexUtil.md5Hex(password));
				} catch (Exception e) {
					e.printStackTrace();
				}
				json.setAction("login_loginByJson");
				json.setParam(map);
				// The URL is looked up at click time, and each click starts a new thread with its
				// own request.
				new LoginRequestThread(StaticConfig.HTTP_URL(LoginActivity.this), gson.toJson(json)).start();
			}
			if (id == R.id.Login_regist) {
				startActivity(new Intent(LoginActivity.this, CitysCheckActivity.class));
			}
			if(id == R.id.textView_login){
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				// NEW_TASK starts the system settings screen in its own task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}

	}


	/**
	 * On each connectivity broadcast, it re-reads the active network and shows or hides the
	 * settings link to match.
	 */
	class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
			if (activeNetworkInfo == null) {
				networkSettingsView.setVisibility(View.VISIBLE);
			}
			if (activeNetworkInfo != null) {
				networkSettingsView.setVisibility(View.GONE);
			}
		}

	}

}
