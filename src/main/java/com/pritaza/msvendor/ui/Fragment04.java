/*
 * Lists orders requested with orderStatus "6" behind a pull-to-refresh header and opens a tapped
 * order in OrderTimerShaft with "statue" set to "6". Visibility changes and pulls call
 * initGetOrder, which serializes a JsonParam request and hands it to a new HttpPullSub4 thread.
 * The thread checks connectivity, posts the request, parses the Order array and sends one mHandler
 * message code for each outcome. The handler replaces orders04, rebinds the list and dismisses the
 * dialog. mProgressDialog exists only after setUserVisibleHint(true), and every handled code uses
 * it.
 */
package com.pritaza.msvendor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.OrderAdapter;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.Order;
import com.pritaza.msvendor.view.RefreshableView;
import com.pritaza.msvendor.view.RefreshableView.PullToRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史订单
 */
public class Fragment04 extends Fragment {

	/**
	 * Null until onCreateView runs, so callers guard it before calling initData.
	 */
	MainActivity mMainActivity;
	ListView mList;
	Gson gson;
	OrderAdapter mOrderInfoAdapter;
	RefreshableView refreshableView;
	// 正在载入的菊花
	ProgressDialog mProgressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Throws ClassCastException if the hosting activity is not a MainActivity.
		mMainActivity = (MainActivity) getActivity();
		gson = new Gson();
		return inflater.inflate(R.layout.activity_fragment04, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mList = (ListView) view.findViewById(R.id.list_view_sub4);
		mList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				Intent intent = new Intent(getActivity(), OrderTimerShaft.class);
				Bundle bundle = new Bundle();
				// The tapped position is looked up in orders04, the same list the adapter was
				// built from in mHandler case 0.
				bundle.putSerializable("order", orders04.get(position));
				intent.putExtra("statue", "6");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		// 下拉刷新
		refreshableView = (RefreshableView) view
				.findViewById(R.id.refreshable_view_04);
		refreshableView.setOnRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// Kicks off the fetch, asks the handler with code 10 to show the dialog again,
				// then sleeps 1000 ms before closing the header; the handler also closes it when
				// new rows arrive.
				initGetOrder();
				mHandler.sendEmptyMessage(10);
				try {
					// 延迟1000毫秒；
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				refreshableView.finishRefreshing();
			}
		}, 0);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 订单列表
	 */
	List<Order> orders04 = new ArrayList<Order>();

	/**
	 * Builds the query from AppState.day, formatted as date plus 24-hour time, together with
	 * status "6". It then calls initData and starts one HttpPullSub4 per call; when several run at
	 * once, the reply that arrives last wins.
	 */
	public void initGetOrder() {
		JsonParam jsonparam = new JsonParam();
		Gson gson1 = new Gson();
		// 按创建时间和订单状态查询
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("createTime",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(AppState.day));
		maps.put("orderStatus", "6");
		jsonparam.setAction("android_getHistoryOrders");
		jsonparam.setUser(AppState.user);
		jsonparam.setParam(maps);
		if (mMainActivity != null)
			mMainActivity.initData();
		new HttpPullSub4("http://vendor-api.example/ms/json", gson1.toJson(jsonparam)).start();
	}

	/**
	 * POST 请求历史订单并解析
	 */
	class HttpPullSub4 extends Thread {
		String url;
		String json;

		public HttpPullSub4(String url, String json) {
			this.url = url;
			this.json = json;
		}

		@Override
		public void run() {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("jsonStr", json));
			try {
				Gson gson = new Gson();
				ConnectivityManager manager = (ConnectivityManager) getActivity()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				// A missing or disconnected network sends code 2 and skips the request entirely.
				if (info == null || !info.isConnected()) {
					mHandler.sendEmptyMessage(2);
					return;
				}
				// The serialized request is sent as the single UTF-8 form field jsonStr.
				httpPost.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
				httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpPost);

				// Non-200 replies send code 3 and leave the body unread.
				if (httpResponse.getStatusLine().getStatusCode() != 200) {
					mHandler.sendEmptyMessage(3);
					return;
				}
				String entity = EntityUtils.toString(httpResponse.getEntity());
				if (entity != null) {
					JSONObject jsonobject = new JSONObject(entity);

					// "domains" is read before "code" is checked, so a reply lacking it ends in
					// the JSONException branch (code 3). A "code" of 0 with an empty domains array
					// yields an empty list, which the handler shows as no adapter.
					String param = jsonobject.getString("domains");
					if (Integer.valueOf(jsonobject.getString("code")) == 0) {
						JSONArray jsona = new JSONArray(param);
						// 新的订单列表，由界面线程换上
						List<Order> rows = new ArrayList<Order>();
						for (int i = 0; i < jsona.length(); i++) {
							// 单个订单
							Order order = gson.fromJson(jsona.getString(i),
									Order.class);
							rows.add(order);
						}
						// Handing the list over as msg.obj keeps every change to orders04 on the
						// handler's thread.
						mHandler.obtainMessage(0, rows).sendToTarget();
						return;

					} else {
						mHandler.sendEmptyMessage(1);
						return;
					}
				}
			} catch (UnsupportedEncodingException e) {
				// Only logs; neither this case nor a null body sends a message, so the dialog is
				// left unchanged.
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				// Transport and both kinds of parse errors map to the same code 3 toast.
				mHandler.sendEmptyMessage(3);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			}
		}
	}

	/**
	 * Bound to the Looper of the thread that creates the fragment, because it is created during
	 * field initialization with the no-argument constructor; codes 0 to 3 end a fetch and 10
	 * reopens the dialog.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				orders04.clear();
				orders04.addAll((List<Order>) msg.obj);
				if (orders04.size() != 0) {
					mOrderInfoAdapter = new OrderAdapter(getActivity(),
							orders04);
					mList.setAdapter(mOrderInfoAdapter);
					refreshableView.finishRefreshing();
				} else {
					// Dropping the adapter blanks the list when nothing was returned.
					mList.setAdapter(null);
					refreshableView.finishRefreshing();
				}
				// Dismissing only while showing tolerates several replies arriving.
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				break;
			// 获取订单不成功
			case 1:
				Toast.makeText(getActivity(), "获取订单不成功", Toast.LENGTH_SHORT).show();
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				break;
			// 请检查网络连接
			case 2:
				Toast.makeText(getActivity(), "请您检查网络连接", Toast.LENGTH_SHORT).show();
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				break;
			// 服务器响应异常
			case 3:
				Toast.makeText(getActivity(), "连接服务器不成功", Toast.LENGTH_SHORT).show();
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				break;
			case 10:
				// Uses the most recent dialog built in setUserVisibleHint.
				mProgressDialog.show();
				Log.e("", "mProgressDialog1");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// "Fragment4" must match the name in onPageStart for the analytics session to close.
		MobclickAgent.onPageEnd("Fragment4");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("Fragment4");
		Log.e("", "onResume04");
		super.onResume();
	}

	/********************* 页面可见时初始化数据并显示加载框 ********************************/
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// On every switch to visible this refetches and replaces mProgressDialog with a new
		// spinner that back presses and outside taps cannot cancel.
		if (isVisibleToUser) {
			if (mMainActivity != null)
				mMainActivity.initData();
			initGetOrder();
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("请稍候");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
		}
	}
}
