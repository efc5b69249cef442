/*
 * Collects the shop and owner details for registration, along with a map location returned from
 * MapViewActivity. It posts them to the vendor API as one JSON form field on a background thread.
 * onCreate reads code, orgId and phone from the launching intent before setting the layout, and
 * onContentChanged then binds the views and click listeners. The submit click runs getData, which
 * validates the fields and builds a UserBase and a Restaurant; sendHttp wraps both in a JsonParam
 * and starts HttpRegister. The worker replies through mHandler with codes 0 to 3, and on success
 * the parsed user is handed to CertificationActivity and this screen finishes.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.Restaurant;
import com.pritaza.msvendor.entity.UserBase;
import com.pritaza.msvendor.view.LineEditText;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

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
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterShopActivity extends Activity{
	
	Intent mIntentMapView;
	TextView mTextViewAddress;
	/**
	 * Coordinates kept as strings from the map screen; they stay null until a location comes back,
	 * and getData treats null as incomplete input.
	 */
	String mLat;
	String mLng;
	String eAddress;
	TextView mTextViewGoon;
	LineEditText mEditTextShopName;
	LineEditText mEditTextShopAddress02;
	LineEditText mEditTextName;
	LineEditText mEditTextIDCard;
	LineEditText mEditTextPWD;
	/**
	 * Copied from the launching intent in onCreate; phone fills both account and phone, orgId is
	 * parsed to an Integer when present, and code becomes the user's city code.
	 */
	String phone;
	String orgId;
	String code;
	String codeInfo;
	Gson gson;

	/**
	 * Reports only through mHandler codes: 0 for success with a UserBase, 1 when the server
	 * refuses with codeInfo set, 2 for no network or an I/O failure, and 3 for a non-200 status or
	 * an unparseable reply.
	 */
	class HttpRegister extends Thread {
		String url;
		String json;

		public HttpRegister(String url,String json) {
			this.url = url;
			this.json = json;
		}

		@Override
		public void run() {
			HttpPost post = new HttpPost(url);
			// The whole serialized JsonParam travels as a single URL-encoded form field named
			// jsonStr.
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			BasicNameValuePair param = new BasicNameValuePair("jsonStr", json);
			list.add(param);
			try {
				Gson gson = new Gson();
				NetworkInfo info = ((ConnectivityManager)RegisterShopActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				// Checked before sending, so an offline device gets the network message at once
				// instead of failing later inside execute.
				if (info == null ||!info.isConnected()){
					mHandler.sendEmptyMessage(2);
					return;
					}
				post.setEntity(new UrlEncodedFormEntity(list,HTTP.UTF_8));
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(post);
				if(response.getStatusLine().getStatusCode()!=HttpStatus.SC_OK) {
					mHandler.sendEmptyMessage(3);
				}else{
					String json = EntityUtils.toString(response.getEntity());
					Log.e("", json);
					// An empty body sends no message, so the screen stays as it was.
					if (json!=null&&!json.equals("")) {
						JSONObject jsonObject = new JSONObject(json);
						// codeInfo is set before any message is sent, so the handler can show the
						// server text for both the success and the refusal case.
						codeInfo = jsonObject.getString("info");
						// The code arrives as a string: "0" parses to 0 and takes the success
						// branch, while any other number, such as "1", counts as a refusal.
						int code = Integer.valueOf(jsonObject.getString("code"));
						if (code==0) {
							// The user value is read as a JSON string, mapped to UserBase with
							// Gson, and put in the message Bundle under the key userBase, which
							// the handler reads back.
							String userStr = jsonObject.getString("user");
							UserBase userBase = gson.fromJson(userStr, UserBase.class);
							Message msg = new Message();
							msg.what = 0;
							Bundle bundle = new Bundle();
							bundle.putSerializable("userBase", userBase);
							msg.setData(bundle);
							mHandler.sendMessage(msg);
						} else {
							mHandler.sendEmptyMessage(1);
						}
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
	 * Trims each text field and requires all five to be non-empty and a map location to have been
	 * picked; otherwise it only shows a toast and sends nothing.
	 */
	public void getData() {
		
		UserBase userBase = new UserBase();
		Restaurant restaurant = new Restaurant();

		String shopName = mEditTextShopName.getText().toString().trim();
		String shopAddress = mEditTextShopAddress02.getText().toString()
				.trim();
		String name = mEditTextName.getText().toString()
				.trim();
		String id = mEditTextIDCard.getText().toString().trim();
		String pwd = mEditTextPWD.getText().toString().trim();

		// the map location must have been picked as well
		if (shopName == null || shopName.equals("") || shopAddress == null
				|| shopAddress.equals("") || name == null
				|| name.equals("") || id == null || id.equals("")
				|| pwd == null || pwd.equals("")
				|| mLat == null || mLng == null) {
			Toast.makeText(this, "请您填写完整的资料", Toast.LENGTH_SHORT).show();
		} else {
			userBase.setPassword(pwd);
			// The phone number from the intent doubles as the login account.
			userBase.setAccount(phone);
			userBase.setRealName(name);
			userBase.setIDNumber(id);
			userBase.setPhone(phone);
			userBase.setType(2);
			// A missing orgId stays null instead of being parsed.
			userBase.setOrgId(orgId == null ? null : Integer.valueOf(orgId));
			userBase.setCity_code(code);
			restaurant.setName(shopName);
			// The stored strings are parsed here; for example "31.2" becomes 31.2.
			restaurant.setLatitude(Double.parseDouble(mLat));
			restaurant.setLongitude(Double.parseDouble(mLng));
			restaurant.setDetailAddress(shopAddress);
			// eAddress is the address text chosen on the map, while the typed address becomes the
			// detail address.
			restaurant.setShopAddress(eAddress);
			restaurant.setLegal(name);
			restaurant.setTel(phone);
			restaurant.setOrgId(orgId == null ? null : Integer.valueOf(orgId));
			sendHttp(restaurant,userBase);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the map launch below; result code 1 is the case where eAddress,
		// lat and lng extras are read from the reply.
		if (requestCode==1&&resultCode==1) {
			eAddress = data.getStringExtra("eAddress");
			mLat = data.getStringExtra("lat");
			mLng = data.getStringExtra("lng");
			mTextViewAddress.setTextColor(Color.BLUE);
			mTextViewAddress.setText(eAddress);
		}
	}

	@Override
	public void onContentChanged() {
		mTextViewAddress = (TextView) findViewById(R.id.tv_registershop_address01);
		mTextViewGoon = (TextView) findViewById(R.id.tv_register_goon);
		mEditTextShopName = (LineEditText) findViewById(R.id.et_registershop_name);
		mEditTextShopAddress02 = (LineEditText) findViewById(R.id.et_registershop_address04);
		mEditTextName = (LineEditText) findViewById(R.id.et_registershop_farenname01);
		mEditTextIDCard = (LineEditText) findViewById(R.id.et_registershop_idcard01);
		mEditTextPWD = (LineEditText) findViewById(R.id.et_registershop_pwd01);
		mTextViewGoon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getData();
			}
		});
		mTextViewAddress.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(mIntentMapView, 1);
			}
		});
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intent extras, the map intent and the Gson instance are prepared before
		// setContentView, because that call leads into onContentChanged.
		gson = new Gson();
		mIntentMapView = new Intent(RegisterShopActivity.this,MapViewActivity.class);
		code = getIntent().getStringExtra("code");
		orgId = getIntent().getStringExtra("orgId");
		phone = getIntent().getStringExtra("phone");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registershop);
	}

	/**
	 * Created with the activity on the main thread, so messages from HttpRegister are handled
	 * where toasts and starting activities are allowed.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				UserBase userBase = (UserBase) msg.getData().get("userBase");
				if (codeInfo!=null&&!codeInfo.equals("")) {
					Toast.makeText(RegisterShopActivity.this, codeInfo, Toast.LENGTH_LONG).show();
				}
				Intent intent = new Intent(RegisterShopActivity.this,CertificationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("userBase", userBase);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing removes this screen, so Back from the certification screen does not
				// return to the form.
				finish();
				break;
			case 1:
				if (codeInfo!=null&&!codeInfo.equals("")) {
					Toast.makeText(RegisterShopActivity.this, codeInfo, Toast.LENGTH_LONG).show();
				}
				break;
			case 2:
				Toast.makeText(RegisterShopActivity.this, "请检查您的网络连接", Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(RegisterShopActivity.this, "服务器异常，请致电客服000-00000000", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		};
	};

	public void sendHttp(Restaurant restaurant,UserBase userBase) {
		JsonParam jsonParam = new JsonParam();
		jsonParam.setAction("android_addShopByJson");
		jsonParam.setUser(userBase);
		jsonParam.setRestaurant(restaurant);
		// Each submit serializes the request with the shared Gson and starts a new thread, so
		// repeated taps start separate requests.
		new HttpRegister("http://api.vendor.example/ms/json", gson.toJson(jsonParam)).start();
	}
	
}
