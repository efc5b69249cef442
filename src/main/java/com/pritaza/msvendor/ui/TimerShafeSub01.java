/*
 * Fragment that shows the status timeline of one order. It reads the Order from the host
 * activity's intent, requests that order's log entries from the vendor API, and writes up to four
 * timestamped stages into four text views. onCreateView prepares the progress dialog and the
 * order; onViewCreated binds the views, starts the request through sendHTTP, and shows the dialog.
 * GetStatue runs the POST off the main thread, appends the parsed OrderTimeStatus items to the
 * shared OrderTimeStatuss list, keeps any error text in codeinfo, and signals mHandler with codes
 * 0 to 3. The handler then fills the views or shows a toast and dismisses the dialog.
 */
package com.pritaza.msvendor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.Order;
import com.pritaza.msvendor.entity.OrderTimeStatus;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerShafeSub01 extends Fragment {
	
	TextView mTextView00;
	TextView mTextView01;
	TextView mTextView02;
	TextView mTextView03;
	
	Order order;
	/**
	 * Filled by the worker thread and read by the handler; entries are only appended, one list per
	 * fragment instance.
	 */
	List<OrderTimeStatus> OrderTimeStatuss = new ArrayList<OrderTimeStatus>();
	 SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 ViewPager mViewPager;
	 ProgressDialog mProgressDialog;
	 String codeinfo;
	 Gson gson;

	 Handler mHandler = new Handler(){
		 @SuppressWarnings("deprecation")
		public void handleMessage(android.os.Message msg) {
			 // Once the fragment is detached there is no activity for toasts or views, so the
			 // message is dropped.
			 if (getActivity() == null) {
				 return;
			 }
			 switch (msg.what) {
			case 0:
				// Entries are labelled by position; with three entries, for example, the first
				// three views are filled and the fourth keeps its layout text.
				if (OrderTimeStatuss.size()>=1) {
					String time = mSimpleDateFormat.format(OrderTimeStatuss.get(0).getOperTime());
					mTextView00.setText(time+"    新订单");
				}
				if (OrderTimeStatuss.size()>=2) {
					String time = mSimpleDateFormat.format(OrderTimeStatuss.get(1).getOperTime());
					mTextView01.setText(time+"    待取货");
				}
				if (OrderTimeStatuss.size()>=3) {
					String time = mSimpleDateFormat.format(OrderTimeStatuss.get(2).getOperTime());
					mTextView02.setText(time+"    配送中");
				}
				// The last stage is written only when there are exactly four entries.
				if (OrderTimeStatuss.size()==4) {
					String time = mSimpleDateFormat.format(OrderTimeStatuss.get(3).getOperTime());
					mTextView03.setText(time+"    配送完成");
				}
				mProgressDialog.dismiss();
				break;
			case 1:
				mProgressDialog.dismiss();
				Toast.makeText(getActivity(), "请求不成功,"+codeinfo, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(getActivity(), "请求检查网络是否正常", Toast.LENGTH_SHORT).show();
				mProgressDialog.dismiss();
				break;
			case 3:
				Toast.makeText(getActivity(), "服务器异常，请联系客服000-00000000", Toast.LENGTH_SHORT).show();
				mProgressDialog.dismiss();
				break;
			default:
				break;
			}
		};
	 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("请稍候");
		gson = new Gson();
		// sendHTTP reads order.getId(), so the host activity must supply an Order under the extra
		// named order.
		order = (Order) getActivity().getIntent().getSerializableExtra("order");
		return inflater.inflate(R.layout.activity_infosub01, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mTextView00 = (TextView) view.findViewById(R.id.tv_info_text_00);
		mTextView01 = (TextView) view.findViewById(R.id.tv_info_text_01);
		mTextView02 = (TextView) view.findViewById(R.id.tv_info_text_02);
		mTextView03 = (TextView) view.findViewById(R.id.tv_info_text_03);
		sendHTTP();
		// Both this method and the handler run on the main thread, so a quick reply cannot dismiss
		// the dialog before this show call has run.
		mProgressDialog.show();
		super.onViewCreated(view, savedInstanceState);
	}
	
	public void sendHTTP() {
		Gson gson = new Gson();
		JsonParam param = new JsonParam();
		Map<String, Object> map = new HashMap<String, Object>();
		// The order id goes in the param map, and the current AppState.user travels with the
		// request.
		map.put("orderId", order.getId());
		param.setAction("android_getOrderLogs");
		param.setUser(AppState.user);
		param.setParam(map);
		new GetStatue("http://api.vendor.example/ms/json", gson.toJson(param)).start();
	}
	
	class GetStatue extends Thread{
		
		String url;
		String json;
		
		public GetStatue(String url, String json) {
			this.url = url;
			this.json = json;
		}

		@Override
		public void run() {
			super.run();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			BasicNameValuePair basis = new BasicNameValuePair("jsonStr", json);
			list.add(basis);
			try {
				// The connectivity check happens on the worker thread before sending, and sends
				// code 2 without any request when offline.
				NetworkInfo info = ((ConnectivityManager)TimerShafeSub01.this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info == null ||!info.isConnected()){
					mHandler.sendEmptyMessage(2);
					return;
				}
				httpPost.setEntity(new UrlEncodedFormEntity(list,HTTP.UTF_8));
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpPost);
				if(response.getStatusLine().getStatusCode()!=HttpStatus.SC_OK) {
					mHandler.sendEmptyMessage(3);
				}else{
					String map = EntityUtils.toString(response.getEntity());
					Log.e("", map);
					JSONObject object = new JSONObject(map);
					String string = object.getString("code");
					// The code is compared as text, so only a literal "0" counts as success.
					if (string.equals("0")) {
						String domains = object.getString("domains");
						// domains holds a JSON array; each element is taken back as a string and
						// mapped to OrderTimeStatus by Gson.
						JSONArray array = new JSONArray(domains);
						for (int i = 0; i < array.length(); i++) {
							OrderTimeStatus orTimeStatus = gson.fromJson(array.getString(i), OrderTimeStatus.class);
							OrderTimeStatuss.add(orTimeStatus);
						}
						mHandler.sendEmptyMessage(0);
					}else{
						// The server's info text is stored before signalling, so the handler can
						// append it to the failure toast.
						codeinfo = object.getString("info");
						mHandler.sendEmptyMessage(1);
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(2);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(2);
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			}
		}	
	}
}
