package com.pritaza.msvendor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background thread that fetches one status's orders and posts their count to mHandlerMain,
 * keeping network work off the main thread.
 */
class MainActivity$getOrderCountByType extends Thread {
	final MainActivity activity;
	String url;
	String json;
	int mStatue;

	public MainActivity$getOrderCountByType(MainActivity activity, String url, String json, int mStatue) {
		this.activity = activity;
		this.url = url;
		this.json = json;
		this.mStatue = mStatue;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("jsonStr", json));

		Gson g = new Gson();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			info.isConnected();
		}
		// Any failure below is printed and dropped, so the label keeps its previous count.
		try {
			// The request JSON goes in a single UTF-8 form field named "jsonStr".
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

			HttpResponse resp = client.execute(httpPost);
			// Only a 200 reply is read. Anything else leaves the tab label unchanged.
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				resp.getStatusLine().getStatusCode();
				String retJson = EntityUtils.toString(resp.getEntity());
				if (retJson != null) {
					JSONObject obj = new JSONObject(retJson);
					String domains = obj.getString("domains");
					String code = obj.getString("code");
					// The reply must hold "code" and "domains". Only code 0 updates a tab.
					int status = Integer.valueOf(code);
					if (status == 0) {
						JSONArray jsonArray = new JSONArray(domains);
						// The count is the length of the domains array. For example, two entries
						// for status 3 show "待取货(2)".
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
