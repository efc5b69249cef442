/*
 * Fetches orders with orderStatus "0" for the time held in AppState.day and lists them; tapping a
 * row opens OrderTimerShaft with that order. A load starts when the fragment becomes visible, on
 * pull-to-refresh, or on a "com.refresh.Fragment01" broadcast, and each of these goes through
 * initGetOrder. initGetOrder builds a JsonParam and starts an HttpPullSub1 thread. That thread
 * reports success or failure as a message code to mHandler, which updates orders01, the list
 * adapter, the refresh view and the progress dialog. The receiver is registered in onCreateView
 * and unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.pritaza.msvendor.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment01 extends Fragment{
	OrderAdapter mOrderInfoAdapter;
	MainActivity mMainActivity;
	ListView mList;
	ProgressDialog mProgressDialog;
	RefreshableView refreshableView;
	Gson gson;
	/**
	 * Backing list for the adapter; the row click listener indexes it by position, so it must hold
	 * the same rows, in the same order, as the list view shows.
	 */
	List<Order>orders01=new ArrayList<>();
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that constructs the fragment; worker threads post to it to get results onto that thread.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// 0: orders loaded (in msg.obj), 1: server returned an error code, 2: no network, 3: bad HTTP status or failed fetch, 10: show progress
			switch (msg.what) {
			case 0:
				// Contents are replaced in place rather than reassigning the field, so the click
				// listener keeps reading the same list object.
				orders01.clear();
				orders01.addAll((List<Order>) msg.obj);
				if (orders01.size()!=0) {
					mOrderInfoAdapter=new OrderAdapter(getActivity(), orders01, true);
					mList.setAdapter(mOrderInfoAdapter);
					refreshableView.finishRefreshing();
				}else {
					// An empty result detaches the adapter, so rows from an earlier load do not
					// stay on screen.
					mList.setAdapter(null);
					refreshableView.finishRefreshing();
				}
				// Cases 0 to 3 each dismiss the dialog only if it is showing, so a second result
				// arriving after the first does not fail on an already dismissed dialog.
				if(mProgressDialog.isShowing()){mProgressDialog.dismiss();}
				break;
			case 1:
				Toast.makeText(getActivity(), "获取订单不成功", Toast.LENGTH_SHORT).show();
				if(mProgressDialog.isShowing()){mProgressDialog.dismiss();}
				break;
			case 2:
				Toast.makeText(getActivity(), "请您检查网络连接", Toast.LENGTH_SHORT).show();
				if(mProgressDialog.isShowing()){mProgressDialog.dismiss();}
				break;
			case 3:
				Toast.makeText(getActivity(), "连接服务器不成功", Toast.LENGTH_SHORT).show();
				if(mProgressDialog.isShowing()){mProgressDialog.dismiss();}
				break;
			case 10:
				// Code 10 comes from pull-to-refresh and re-shows the dialog created in
				// setUserVisibleHint.
				mProgressDialog.show();
				Log.e("","mProgressDialog1");
				break;
			default:
				break;
			}
		}

	};
	RefreshDataReceiver mRefreshDataReceiver;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMainActivity=(MainActivity) getActivity();
		gson=new Gson();
		// The receiver object is created once per fragment instance and reused each time the view
		// is recreated.
		if(mRefreshDataReceiver==null){
			mRefreshDataReceiver=new RefreshDataReceiver(this);
		}
		IntentFilter mIntentFilter=new IntentFilter();
		mIntentFilter.addAction("com.refresh.Fragment01");
		getActivity().registerReceiver(mRefreshDataReceiver, mIntentFilter);
		return inflater.inflate(R.layout.activity_fragment01, container,false);
	}
	public void initGetOrder() {
		Gson gson=new Gson();
		JsonParam jsonParam=new JsonParam();
		Map<String, String>params=new HashMap<>();
		// createTime is AppState.day rendered as year-month-day hours:minutes:seconds, in 24-hour
		// form and in the device's default time zone.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String createTime=sdf.format(AppState.day);
		params.put("createTime", createTime);
		params.put("orderStatus", "0");
		jsonParam.setAction("android_getHistoryOrders");
		jsonParam.setUser(AppState.user);
		jsonParam.setParam(params);
		if(mMainActivity!=null){
			mMainActivity.initData();
		}
		// Each call starts a separate thread with no cancellation, so overlapping loads each post
		// a result, and the one handled last decides what the list shows.
		new HttpPullSub1("http://vendor.example/ms/json",gson.toJson(jsonParam)).start();	
	}
	class HttpPullSub1 extends Thread{
		String url;
		String json;
		public HttpPullSub1(String url,String json) {
			this.url=url;
			this.json=json;
		}
		/**
		 * The steps are a connectivity check, then a POST, then parsing the JSON envelope, then
		 * posting one message code to mHandler.
		 */
		public void run() {
			DefaultHttpClient httpClient=new DefaultHttpClient();
			HttpPost httpPost=new HttpPost(url);
			List<BasicNameValuePair> params=new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("jsonStr",json));
			try {
				Gson gson=new Gson();
				ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
				// A missing or disconnected active network posts code 2, and no request is sent.
				if (activeNetInfo == null||(!activeNetInfo.isConnected())) {
				   mHandler.sendEmptyMessage(2);
				   return;
				}
				// The request body is form-encoded and holds a single field, jsonStr, which
				// carries the serialized JsonParam.
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				httpClient=new DefaultHttpClient();
				HttpResponse httpResponse=httpClient.execute(httpPost);
				// Any HTTP status other than 200 is reported as code 3.
				if (httpResponse.getStatusLine().getStatusCode()==200) {
					String jsonData=EntityUtils.toString(httpResponse.getEntity());
					if (jsonData!=null) {
						JSONObject jsonObject;
						jsonObject=new JSONObject(jsonData);
						// The envelope is expected to carry "domains", a string holding a JSON
						// array of orders, and "code", a numeric string where 0 means success.
						String domain=jsonObject.getString("domains");
						int errorCode=Integer.valueOf(jsonObject.getString("code"));
						if (errorCode==0) {
							JSONArray array=new JSONArray(domain);
							List<Order> rows=new ArrayList<>();
							// Each array element is turned into an Order by Gson; an empty array
							// yields an empty list, which the handler shows as an empty view.
							for (int i = 0; i < array.length(); i++) {
								Order order=gson.fromJson(array.getString(i), Order.class);
								rows.add(order);
							}
							mHandler.obtainMessage(0, rows).sendToTarget();
						} else {
							mHandler.sendEmptyMessage(1);
						}
					}
				} else {
					mHandler.sendEmptyMessage(3);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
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
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
		// This matches the registration in onCreateView; it runs on every view teardown, before
		// the superclass call.
		if(mRefreshDataReceiver!=null){
			getActivity().unregisterReceiver(mRefreshDataReceiver);
		}
		super.onDestroyView();
	}
	@Override
	public void onPause(){
		// Analytics page tracking ends here under the name "Fragment1", paired with onPageStart in
		// onResume.
		MobclickAgent.onPageEnd("Fragment1");
		super.onPause();
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("Fragment1");
		Log.e("", "onResume01");
		super.onResume();
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible builds a new non-cancelable spinner dialog and shows it, and only then
		// starts the load, so result messages find a dialog to dismiss.
		if(isVisibleToUser){
			if(mMainActivity!=null){
				mMainActivity.initData();
			}
			mProgressDialog=new ProgressDialog(getActivity());
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("请稍候");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
	    initGetOrder();
		}
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mList=(ListView)view.findViewById(R.id.list_view_sub1);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(getActivity(), OrderTimerShaft.class);
				Bundle bundle=new Bundle();
				// The row position maps directly to orders01, and the order is passed as a
				// Serializable under the key "order".
				bundle.putSerializable("order", orders01.get(position));
				intent.putExtra("statue", "1");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		refreshableView = (RefreshableView) view.findViewById(R.id.refreshable_view_01);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// The load runs, code 10 re-shows the dialog, and then the calling thread blocks
				// for one second before the refresh header is closed.
				initGetOrder();
				mHandler.sendEmptyMessage(10);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				refreshableView.finishRefreshing();
			}

		}, 0);
		if(mMainActivity!=null){
			mMainActivity.initData();
		}
		super.onViewCreated(view, savedInstanceState);
	}
	/**
	 * Reloads the order list whenever the "com.refresh.Fragment01" broadcast arrives, after first
	 * calling the main activity's initData.
	 */
	class RefreshDataReceiver extends BroadcastReceiver {
		Fragment01 fragment;
		RefreshDataReceiver(Fragment01 fragment){
			this.fragment=fragment;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(mMainActivity!=null){
				mMainActivity.initData();
			}
			initGetOrder();
		}
	}
	
}
