/*
 * Main screen of the vendor app. On launch it restores the saved user from SharedPreferences,
 * registers that user's account as the push alias, checks for an app update, and hosts a ViewPager
 * of order tabs with a day filter. Each order-status count comes from sendHttp, which starts an
 * OrderCountThread; that thread posts the JSON form and hands the array length to mHandlerMain,
 * which writes it into a tab label on the main thread. AppState.day is shared state: the date
 * popup writes it and sendHttp reads it when a request is built. Update progress flows through
 * UpdateDownloadCallback, which drives the mProgressDialog, mProgressBarDialog and builder fields.
 */
package com.pritaza.msvendor.ui;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.ViewPagerAdapter;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.UserBase;
import com.pritaza.msvendor.view.MyDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The nested static classes reach back into this activity's package-private fields
 * (mProgressDialog, mProgressBarDialog, builder, mHandlerMain), so those fields must stay visible
 * to them.
 */
public class MainActivity extends FragmentActivity {
	ViewPager mViewPager;
	RadioGroup mRadioGroup;
	RadioGroup mRadioGroupDangHang;
	RadioButton mRadioButton01;
	RadioButton mRadioButton02;
	RadioButton mRadioButton03;
	RadioButton mRadioButton04;
	RadioButton mRadioButtonDaoHang01;
	RadioButton mRadioButtonDaoHang02;
	RadioButton mRadioButton05;
	TextView mTextViewTime;
	FragmentManager mFragmentManager;
	/**
	 * Created lazily the first time the update dialog is built and then reused;
	 * UpdateDownloadCallback dismisses it when the download reaches 100 percent.
	 */
	MyDialog builder;

	/**
	 * Opened on the private "shopuserbase" file, which holds the serialized user under one key and
	 * the password under another.
	 */
	SharedPreferences sh;
	Gson gson;
	UserBase user;
	SharedPreferences.Editor se;

	ProgressDialog mProgressDialog;// 更新过程的加载动画
	/**
	 * Assigned only when the update dialog is inflated; onPercent writes download progress into
	 * it.
	 */
	ProgressBar mProgressBarDialog;// 真正实现更新过程的进度条

	/**
	 * Holds the launch instant. The yesterday and day-before handlers shift it and then shift it
	 * back, so it always returns to that instant.
	 */
	Calendar cal;

	/**
	 * Sends one count request per order status, and nothing while AppState.user is null. Statuses 0, 3, 4, 6
	 * and 14 map to the five tab labels in OrderCountThread, so a new status needs a case there
	 * and in mHandlerMain.
	 */
	public void initData() {
		if (AppState.user != null) {
			sendHttp(0);
			sendHttp(3);
			sendHttp(4);
			sendHttp(6);
			sendHttp(14);
		}
	}

	// 用于存放上一次点击“返回键”的时刻
	double exitTime = 0;

	// 按两次软键盘上的返回键退出软件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at t and another at t+1500 gives 1500, which is not above 2000, so
			// the second press goes home; a press at t+2500 only shows the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// Sends the user to the home screen instead of finishing, so this activity and its
				// state stay alive in the background.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
			}
			// The back key is consumed in both branches, so super never gets the chance to finish
			// the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent page and session tracking is paired here with the matching calls in
		// onResume.
		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog cannot be cancelled by the user. It is shown only when the update button is
		// pressed and is dismissed by the update callbacks.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("请稍候");
		mProgressDialog.setCancelable(false);
		mProgressDialog.setCanceledOnTouchOutside(false);

		cal = Calendar.getInstance();
		// sendHttp formats AppState.day as createTime, so it must be set before any request.
		AppState.day = cal.getTime();

		// Only the first instance registers itself; a later instance leaves the earlier reference
		// in place.
		if (AppState.mainActivity == null) {
			AppState.mainActivity = this;
		}

		if (sh == null) {
			sh = getSharedPreferences("shopuserbase", Context.MODE_PRIVATE);
		}
		if (se == null) {
			se = sh.edit();
		}
		// The user object is stored as JSON and the password separately, so the password is set
		// back onto the deserialized object afterwards.
		String shopuserbase = sh.getString("shopuserbase", "");
		String generatedPassword = sh.getString("shoppassword", "");
		gson = new Gson();
		user = new UserBase();
		user = gson.fromJson(shopuserbase, UserBase.class);
		user.setPassword(generatedPassword);
		// On every launch sysStatus is forced to 2 and inTime is cleared before the user goes into
		// AppState.user, which sendHttp sends as the request user.
		user.setSysStatus(2);
		user.setInTime(null);
		AppState.user = user;

		// 设置极光推送
		Set<String> set = new HashSet<String>();
		// AppState.user must be assigned first because the push alias is its account. The tag set is empty.
		JPushInterface.setAliasAndTags(this, AppState.user.getAccount(), set);

		mFragmentManager = getFragmentManager();
		// setContentView triggers onContentChanged, which looks up and wires every view field, so
		// those fields stay null until this call.
		setContentView(R.layout.activity_main);

		// 检查更新，有新版本时弹出更新对话框
		BDAutoUpdateSDK.cpUpdateCheck(this, new CPCheckUpdateCallback() {

			@Override
			public void onCheckUpdateCallback(final AppUpdateInfo info,
					AppUpdateInfoForInstall installInfo) {
				// A non-empty installInfo.getInstallPath() takes priority and no dialog is shown. The dialog
				// appears only for a non-null info.
				if (installInfo != null
						&& !TextUtils.isEmpty(installInfo.getInstallPath())) {
					BDAutoUpdateSDK.cpUpdateInstall(MainActivity.this.getApplicationContext(),
							installInfo.getInstallPath());
				} else if (info != null) {
					View view = LayoutInflater.from(MainActivity.this)
							.inflate(R.layout.dialog_update, null);
					if (builder == null) {
						builder = new MyDialog(MainActivity.this, 0, 0, view,
								R.style.Theme_Transparent);
					}
					TextView textName = (TextView) view
							.findViewById(R.id.tv_update_name);
					TextView textCode = (TextView) view
							.findViewById(R.id.tv_update_code);
					TextView textInfo = (TextView) view
							.findViewById(R.id.tv_update_info);
					Button buttonUpdate = (Button) view
							.findViewById(R.id.btn_update_update);
					TextView textIgnore = (TextView) view
							.findViewById(R.id.tv_update_hulue);
					mProgressBarDialog = (ProgressBar) view
							.findViewById(R.id.sb_update_jindu);
					textName.setText(info.getAppSname());
					// Shows the installed version name next to the offered one, joined by an
					// arrow.
					textCode.setText(AppState.versionName + "----->" + info.getAppVersionName());
					// The change log comes with <br> separators, which are turned into a full stop
					// plus newline for the TextView.
					textInfo.setText(info.getAppChangeLog().replaceAll("<br>", "。\n"));
					buttonUpdate.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The progress bar is scaled to 100 so that the percent values from
							// onPercent map directly onto it.
							mProgressDialog.show();
							mProgressBarDialog.setMax(100);
							mProgressBarDialog.setVisibility(View.VISIBLE);
							BDAutoUpdateSDK.cpUpdateDownload(MainActivity.this, info,
									new UpdateDownloadCallback(
											MainActivity.this));
						}
					});
					textIgnore.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							builder.dismiss();
						}
					});
					// The dialog is dismissed before the update dialog appears, so no spinner sits
					// on top of it.
					mProgressDialog.dismiss();
					builder.show();
				} else {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("", "mainonActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Looks up the fragment on page 5 by the tag format that FragmentPagerAdapter gives its
		// pages, then passes the result on to it. This depends on ViewPagerAdapter adding its
		// fragments under that tag.
		Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.view_pager + ":" + 5);
		fragmentByTag.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// The lookups run here because setContentView calls this method, and they must finish
		// before any listener below uses the fields.
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
		mRadioGroupDangHang = (RadioGroup) findViewById(R.id.radio_group_daohang);
		mRadioButton01 = (RadioButton) findViewById(R.id.btn_0);
		mRadioButton02 = (RadioButton) findViewById(R.id.btn_1);
		mRadioButton03 = (RadioButton) findViewById(R.id.btn_2);
		mRadioButton04 = (RadioButton) findViewById(R.id.btn_3);
		mRadioButton05 = (RadioButton) findViewById(R.id.btn_4);
		mRadioButtonDaoHang01 = (RadioButton) findViewById(R.id.btn_dingdan);
		mRadioButtonDaoHang02 = (RadioButton) findViewById(R.id.btn_xiadan);
		mTextViewTime = (TextView) findViewById(R.id.iv_main_today);

		// Each of the first four tabs jumps to the page with the same index; the fifth tab, wired
		// further down, jumps to page 4.
		mRadioButton01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mViewPager.setCurrentItem(0);
			}
		});
		mRadioButton02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(1);
			}
		});
		mRadioButton03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(2);
			}
		});
		mRadioButton04.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(3);
			}
		});
		mTextViewTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View viewDialog = LayoutInflater.from(MainActivity.this)
						.inflate(R.layout.dialog_popcheckorder, null);
				// The popup is focusable, and together with the background drawable set below this
				// lets an outside touch dismiss it.
				final PopupWindow window = new PopupWindow(viewDialog, 300, 400,
						true);
				// 弹窗点击其他消失
				window.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.spinright));
				// The popup opens below the date label, shifted 150 px left and 40 px down.
				window.showAsDropDown(mTextViewTime, -150, 40);
				TextView textView01 = (TextView) viewDialog
						.findViewById(R.id.dialog_pop_checkorder_jintian);
				TextView textView02 = (TextView) viewDialog
						.findViewById(R.id.dialog_pop_checkorder_zuotian);
				TextView textView03 = (TextView) viewDialog
						.findViewById(R.id.dialog_pop_checkorder_qiantian);
				TextView textView04 = (TextView) viewDialog
						.findViewById(R.id.dialog_pop_checkorder_zidingyi);
				textView01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 今天
						AppState.day = cal.getTime();
						Log.e("", AppState.day.toString());
						window.dismiss();
						mTextViewTime.setText("今天");
					}
				});
				textView02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 昨天
						cal.add(Calendar.DAY_OF_MONTH, -1);
						AppState.day = cal.getTime();
						cal.add(Calendar.DAY_OF_MONTH, 1);
						Log.e("", AppState.day.toString());
						mTextViewTime.setText("昨天");
						window.dismiss();
					}
				});
				textView03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 前天
						cal.add(Calendar.DAY_OF_MONTH, -2);
						AppState.day = cal.getTime();
						cal.add(Calendar.DAY_OF_MONTH, 2);
						Log.e("", AppState.day.toString());
						mTextViewTime.setText("前天");
						window.dismiss();
					}
				});
				textView04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 自定义日期
						Calendar c = Calendar.getInstance(Locale.CHINA);
						int mYear = c.get(Calendar.YEAR);
						int mMonth = c.get(Calendar.MONTH);
						int mDay = c.get(Calendar.DAY_OF_MONTH);

						DatePickerDialog dialog = new DatePickerDialog(
								MainActivity.this,
								new DatePickerDialog.OnDateSetListener() {
									@Override
									public void onDateSet(
											DatePicker view,
											int year,
											int monthOfYear,
											int dayOfMonth) {
										// monthOfYear is zero-based. Example: 8 becomes "09" and 9
										// becomes "10"; dayOfMonth 5 becomes "05".
										String month = (monthOfYear < 9) ? "0"
												+ (monthOfYear + 1)
												: (monthOfYear + 1) + "";
										String day = (dayOfMonth < 10) ? "0"
												+ dayOfMonth : dayOfMonth + "";

										String string = year + "-" + month
												+ "-" + day;
										mTextViewTime.setText(string);
										try {
											// Parses to midnight in the default time zone. If
											// parsing fails, AppState.day keeps its previous value and the
											// popup still closes.
											AppState.day = new SimpleDateFormat(
													"yyyy-MM-dd").parse(string);
											Log.e("", AppState.day.toString());
										} catch (ParseException e) {
											e.printStackTrace();
										}
										window.dismiss();
									}
								}, mYear, mMonth, mDay);
						dialog.updateDate(mYear, mMonth, mDay);
						dialog.show();

					}
				});
			}
		});
		mRadioButton05.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(4);
			}
		});
		// The first tab starts highlighted to match the pager's initial page 0.
		setColor(mRadioButton01);
		findViewById(R.id.iv_main_list).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainActivity.this,
								UserConfigActivity.class);
						startActivity(intent);
					}
				});
		// The navigation group switches between the order list pages 0 to 4 and the order-entry
		// page 5.
		mRadioGroupDangHang
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.btn_dingdan:
							// from page 5 only: page 4 checks it too and the pager stays there
							if (mViewPager.getCurrentItem() == 5)
								mViewPager.setCurrentItem(0, true);
							mRadioGroup.setVisibility(View.VISIBLE);
							mTextViewTime.setVisibility(View.VISIBLE);
							break;
						case R.id.btn_xiadan:
							// The date label is not hidden here; the pager's page-5 branch hides
							// it once the page is selected.
							mRadioGroup.setVisibility(View.GONE);
							mViewPager.setCurrentItem(5, true);
							break;
						default:
							break;
						}

					}

				});
		// The listener below keeps the tab highlight and navigation state in step when the page
		// changes by swipe or by code.
		mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));

		mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						switch (position) {
						case 0:
							setColor(mRadioButton01);
							break;
						case 1:
							setColor(mRadioButton02);
							break;
						case 2:
							setColor(mRadioButton03);
							break;
						case 3:
							setColor(mRadioButton04);
							break;
						case 4:
							Log.e("", position + "");
							setColor(mRadioButton05);
							// Checking the 订单 button fires the navigation listener, which makes
							// the tab group and date label visible again.
							mRadioButtonDaoHang01.setChecked(true);
							mRadioGroup.setVisibility(View.VISIBLE);
							break;
						case 5:
							Log.e("", position + "");
							// This fires the 下单 branch of the navigation listener, which asks
							// again for page 5, the page already shown.
							mRadioButtonDaoHang02.setChecked(true);
							mRadioGroup.setVisibility(View.GONE);
							// Page 5 also hides the date label; 订单 shows it again.
							mTextViewTime.setVisibility(View.GONE);
							break;
						default:
							break;
						}
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});

	}

	/**
	 * Resets all five tabs to the unselected colour and then gives only the passed view the
	 * selected colour, so exactly one tab is highlighted.
	 */
	public void setColor(View view) {
		mRadioButton01.setBackgroundColor(Color.parseColor("#77BEDF"));
		mRadioButton02.setBackgroundColor(Color.parseColor("#77BEDF"));
		mRadioButton03.setBackgroundColor(Color.parseColor("#77BEDF"));
		mRadioButton04.setBackgroundColor(Color.parseColor("#77BEDF"));
		mRadioButton05.setBackgroundColor(Color.parseColor("#77BEDF"));
		view.setBackgroundColor(Color.parseColor("#56AED7"));
	}

	/**
	 * Created while the activity is being constructed on the main thread, so it runs on the main
	 * looper and may touch views for the worker threads.
	 */
	Handler mHandlerMain = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// what values 1 to 5 map to tab buttons 01 to 05; msg.what 5 writes into
			// mRadioButton05. Any other value is ignored.
			case 1:
				mRadioButton01.setText("新任务" + "("
						+ msg.getData().get("size") + ")");
				break;
			case 2:
				mRadioButton02.setText("待取货(" + msg.getData().get("size") + ")");
				break;
			case 3:
				mRadioButton03.setText("配送中(" + msg.getData().get("size") + ")");
				break;
			case 4:
				mRadioButton04.setText("已完成(" + msg.getData().get("size") + ")");
				break;
			case 5:
				mRadioButton05
						.setText("指派待确认(" + msg.getData().get("size") + ")");
				break;
			}

		};
	};

	/**
	 * Each call starts its own thread with no check for a request already in flight, so calling
	 * initData twice sends ten requests. Example: sendHttp(3) sends orderStatus "3" and ends in
	 * the 待取货 label.
	 */
	public void sendHttp(int code) {
		JsonParam param = new JsonParam();
		// A fresh formatter per call. createTime is AppState.day to the second in "yyyy-MM-dd HH:mm:ss"
		// form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map<String, String> pmap = new HashMap<String, String>();
		pmap.put("createTime", sdf.format(AppState.day));
		pmap.put("orderStatus", code + "");
		param.setAction("android_getHistoryOrders");
		param.setUser(AppState.user);
		param.setParam(pmap);
		// The whole request, including the user with its restored password, is serialized into a
		// single JSON string.
		String localCard = gson.toJson(param);
		Thread t = new OrderCountThread(this,
				"https://orders.example/ms/json", localCard, code);
		t.start();
	}

	/**
	 * Unlike the inline callback in onCreate, this one downloads a new version straight away
	 * without a dialog, and it dismisses the progress dialog in every case.
	 */
	static class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
		final MainActivity activity;

		private MyCPCheckUpdateCallback(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall installInfo) {
			if (installInfo != null && !TextUtils.isEmpty(installInfo.getInstallPath())) {
				BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(),
						installInfo.getInstallPath());
			} else if (info != null) { // 有新版本,直接下载
				BDAutoUpdateSDK.cpUpdateDownload(activity,
						info, new UpdateDownloadCallback(activity));
			}
			activity.mProgressDialog.dismiss();
		}
	}

	/**
	 * Holds the activity so it can drive the progress dialog, progress bar and update dialog as
	 * the download proceeds.
	 */
	static class UpdateDownloadCallback implements CPUpdateDownloadCallback {
		final MainActivity activity;

		UpdateDownloadCallback(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDownloadComplete(String path) {
			// The finished package at path is handed to the installer.
			BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(),
					path);

		}

		@Override
		public void onFail(Throwable error, String message) {
			// On failure the spinner is removed and a toast is shown, while the update dialog
			// stays open so the user can try again or ignore it.
			activity.mProgressDialog.dismiss();
			Toast.makeText(activity, "更新下载失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onPercent(int percent, long current, long total) {
			activity.mProgressBarDialog.setProgress(percent);
			// Both dialogs close only at exactly 100; until then the bar just advances.
			if (percent == 100) {
				activity.mProgressDialog.dismiss();
				activity.builder.dismiss();
			}
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onStop() {
		}
	}

	/**
	 * Runs one count request off the main thread. mStatue is the order status that decides which
	 * tab receives the result.
	 */
	static class OrderCountThread extends Thread {
		final MainActivity activity;
		String url;
		String json;
		int mStatue;

		public OrderCountThread(MainActivity activity, String url, String json, int mStatue) {
			this.activity = activity;
			this.url = url;
			this.json = json;
			this.mStatue = mStatue;
		}

		@Override
		public void run() {
			// A new client is made for each request, so no connection state is shared between the
			// five parallel threads.
			HttpClient client = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			// The server reads the whole payload from the single form field jsonStr.
			pairs.add(new BasicNameValuePair("jsonStr", json));

			try {
				httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

				HttpResponse resp = client.execute(httpPost);
				// Any status other than 200 ends the thread silently, and that tab keeps its
				// previous label.
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String retJson = EntityUtils.toString(resp.getEntity());
					if (retJson != null) {
						JSONObject obj = new JSONObject(retJson);
						// The response must carry "domains" as a JSON array string and "code" as a
						// numeric string. A missing key throws JSONException, which is caught
						// below.
						String domains = obj.getString("domains");
						String code = obj.getString("code");
						int status = Integer.valueOf(code);
						// Only code 0 counts as success. Example: a domains array of 7 orders
						// sends size 7.
						if (status == 0) {
							JSONArray jsonArray = new JSONArray(domains);
							int length = jsonArray.length();
							Message message = new Message();
							Bundle data = new Bundle();
							data.putInt("size", length);
							message.setData(data);
							// 按订单状态把数量发给对应的标签
							switch (mStatue) {
							case 0:
								message.what = 1;
								activity.mHandlerMain.sendMessage(message);
								break;
							case 3:
								message.what = 2;
								activity.mHandlerMain.sendMessage(message);
								break;
							case 4:
								message.what = 3;
								activity.mHandlerMain.sendMessage(message);
								break;
							case 6:
								message.what = 4;
								activity.mHandlerMain.sendMessage(message);
								break;
							case 14:
								message.what = 5;
								activity.mHandlerMain.sendMessage(message);
								break;
							}
						}
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
