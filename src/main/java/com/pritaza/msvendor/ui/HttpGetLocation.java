/*
 * Runs one HTTP POST on a background thread to fetch a courier's reported position for
 * LocationMapActivity. The JSON request is sent as the form field "jsonStr", and the outcome is
 * posted to the activity's mHandler. Code 0 carries a Bundle with "lat", "lng" and
 * "pointUpdateTime". Code 1 means the server replied with a non-zero code. Code 2 means there is
 * no connected network or the transport failed. Code 3 means a status other than 200 or a reply
 * that could not be parsed.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class HttpGetLocation extends Thread {

    String json;
    String url;

    /**
     * Used both for the connectivity service and as the target of every result message.
     */
    final LocationMapActivity activity;

    public HttpGetLocation(LocationMapActivity activity,
            String url, String json) {
        this.activity = activity;
        this.url = url;
        this.json = json;
    }

    @Override
    public void run() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost request = new HttpPost(url);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("jsonStr", json));
        try {
            Gson gson = new Gson();
            ConnectivityManager manager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // With no active, connected network the thread reports code 2 and stops before any
            // request is made.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                activity.mHandler.sendEmptyMessage(2);
                return;
            }
            // The form body is encoded as UTF-8, so non-ASCII text inside the JSON is kept.
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(request);
            // Only a 200 reply is parsed; any other status becomes code 3.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(response.getEntity());
                Log.e("",result);
                if (null != result) {
                    JSONObject obj = new JSONObject(result);
                    // "domain" is read as text and parsed again as an object below; both it and
                    // "code" must be present, or a JSONException turns the result into code 3.
                    String returnResult = obj.getString("domain");
                    String code = obj.getString("code");
                    // The code string is parsed as an integer; "0" means success.
                    if (Integer.valueOf(code) == 0) {
                        JSONObject point = new JSONObject(returnResult);
                        // All three values are passed on as strings; the handler parses lat and
                        // lng into doubles.
                        Message msg=new Message();
                        Bundle bundle=new Bundle();
                        bundle.putString("lat", point.getString("lat"));
                        bundle.putString("lng", point.getString("lng"));
                        bundle.putString("pointUpdateTime",point.getString("pointUpdateTime"));
                        msg.setData(bundle);
                        msg.what=0;
                        activity.mHandler.sendMessage(msg);
                    } else {
                        activity.mHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                activity.mHandler.sendEmptyMessage(3);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            // Protocol and I/O failures are reported with the same code as a missing network.
            activity.mHandler.sendEmptyMessage(2);
        } catch (IOException e) {
            e.printStackTrace();
            activity.mHandler.sendEmptyMessage(2);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed JSON and missing keys are reported as code 3.
            activity.mHandler.sendEmptyMessage(3);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.mHandler.sendEmptyMessage(3);
        }
    }
};
