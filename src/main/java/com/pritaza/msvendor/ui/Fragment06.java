/*
 * Order form for a customer. The address comes from MapViewActivity with its latitude and
 * longitude; sendOrder checks every field but the remark, builds an Order wrapped in a JsonParam,
 * disables the send button and starts HttpAddOrder. That thread checks the network, posts the
 * JSON, stores the server's info text in codeInfo and reports one of four codes to mHandler, which
 * toasts, clears the form on success and re-enables the button.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.Order;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单：收件人、电话、地图上选的地址、详细地址、金额、备注
 */
public class Fragment06 extends Fragment {
	TextView mTextViewAddress;
	EditText mEditTextName;
	EditText mEditTextTel;
	EditText mEditTextAddress02;
	EditText mEditTextCharge;
	EditText mEditTextRemark;
	TextView mTextViewSend;
	String eAddress;
	String mLat;
	String mLng;
	String codeInfo;
	Gson gson;
	/**
	 * Created at field init, so it is bound to the looper of the thread that creates the fragment.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 0: order placed, 1: server refused it, 2: no network, 3: server not reached
			switch (msg.what) {
			case 0:
				Toast.makeText(getActivity(), codeInfo, Toast.LENGTH_SHORT).show();
				clearForm();
				// Broadcast so any receiver for that action can reload after an order is placed.
				getActivity().sendBroadcast(new Intent("com.refresh.Fragment01"));
				break;
			case 1:
				Toast.makeText(getActivity(), codeInfo, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(getActivity(), "请您检查网络连接", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(getActivity(), "连接服务器不成功", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			// Runs after every message, even an unknown code, so the button never stays disabled.
			mTextViewSend.setEnabled(true);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		gson = new Gson();
		return inflater.inflate(R.layout.activity_fragment06, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		mTextViewAddress = (TextView) view.findViewById(R.id.tv_fragment06_address);
		mEditTextName = (EditText) view.findViewById(R.id.et_fragment06_name);
		mEditTextTel = (EditText) view.findViewById(R.id.et_fragment06_tel);
		mEditTextAddress02 = (EditText) view.findViewById(R.id.et_fragment06_address02);
		mEditTextCharge = (EditText) view.findViewById(R.id.et_fragment06_charge);
		mEditTextRemark = (EditText) view.findViewById(R.id.et_fragment06_remark);
		mTextViewSend = (TextView) view.findViewById(R.id.tv_fragment06_send);
		mTextViewAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MainActivity hands the result on to this page
				getActivity().startActivityForResult(new Intent(getActivity(), MapViewActivity.class), 1);
			}
		});
		mTextViewSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendOrder();
			}
		});
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 with data fills the address; any other result leaves earlier picks as
		// they were.
		if (requestCode == 1 && resultCode == 1 && data != null) {
			eAddress = data.getStringExtra("eAddress");
			mLat = data.getStringExtra("lat");
			mLng = data.getStringExtra("lng");
			mTextViewAddress.setTextColor(Color.BLUE);
			mTextViewAddress.setText(eAddress);
		}
	}

	public void sendOrder() {
		String name = mEditTextName.getText().toString().trim();
		String tel = mEditTextTel.getText().toString().trim();
		String address02 = mEditTextAddress02.getText().toString().trim();
		String charge = mEditTextCharge.getText().toString().trim();
		String remark = mEditTextRemark.getText().toString().trim();
		Double totalCharge = null;
		try {
			// "12.5" gives 12.5; "" or "abc" leaves null.
			totalCharge = Double.valueOf(charge);
		} catch (NumberFormatException e) {
			// empty or not a number: reported below as missing
		}
		if (name.equals("") || tel.equals("") || address02.equals("") || totalCharge == null
				|| eAddress == null || mLat == null || mLng == null) {
			Toast.makeText(getActivity(), "请您填写完整的资料", Toast.LENGTH_SHORT).show();
			return;
		}
		Order order = new Order();
		// Name, phone and address go into both the e-prefixed fields and the customer fields.
		order.seteName(name);
		order.setCustomerName(name);
		order.seteTel(tel);
		order.setTel(tel);
		order.seteAddress(eAddress);
		order.setOrAddress(address02);
		// The map result's coordinate strings become Doubles.
		order.seteLat(Double.valueOf(mLat));
		order.seteLng(Double.valueOf(mLng));
		order.setTotalCharge(totalCharge);
		order.setRemark(remark);
		// shopId is set only when the logged user has one.
		if (AppState.user != null && AppState.user.getUserShopId() != null) {
			order.setShopId(AppState.user.getUserShopId());
		}
		JsonParam jsonParam = new JsonParam();
		jsonParam.setAction("android_addOrderByJson");
		jsonParam.setUser(AppState.user);
		jsonParam.setOrder(order);
		// Disabled so repeat taps cannot start more requests before mHandler answers.
		mTextViewSend.setEnabled(false);
		new HttpAddOrder("http://server.example/ms/json", gson.toJson(jsonParam),
				getActivity().getApplicationContext()).start();
	}

	void clearForm() {
		mEditTextName.setText("");
		mEditTextTel.setText("");
		mEditTextAddress02.setText("");
		mEditTextCharge.setText("");
		mEditTextRemark.setText("");
		eAddress = null;
		mLat = null;
		mLng = null;
		mTextViewAddress.setTextColor(Color.GRAY);
		mTextViewAddress.setText("点击在地图上选择收货地址");
	}

	/**
	 * Runs one POST; its only channel back is mHandler's codes plus codeInfo.
	 */
	class HttpAddOrder extends Thread {
		String url;
		String json;
		Context context;

		public HttpAddOrder(String url, String json, Context context) {
			this.url = url;
			this.json = json;
			this.context = context;
		}

		public void run() {
			HttpPost httpPost = new HttpPost(url);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("jsonStr", json));
			try {
				ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
				// No active or unconnected network sends code 2 and makes no request.
				if (activeNetInfo == null || (!activeNetInfo.isConnected())) {
					mHandler.sendEmptyMessage(2);
					return;
				}
				// The JSON goes as the single form field "jsonStr", UTF-8 encoded.
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					String jsonData = EntityUtils.toString(httpResponse.getEntity());
					JSONObject jsonObject = new JSONObject(jsonData);
					// Stored before the code is parsed, so the handler toasts the server's own
					// text for codes 0 and 1.
					codeInfo = jsonObject.getString("info");
					// The code comes as a string: "0" gives message 0, any other number 1, a
					// non-number falls to the catch and sends 3.
					int errorCode = Integer.valueOf(jsonObject.getString("code"));
					mHandler.sendEmptyMessage(errorCode == 0 ? 0 : 1);
				} else {
					mHandler.sendEmptyMessage(3);
				}
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			} catch (JSONException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(3);
			}
		}
	}
}
