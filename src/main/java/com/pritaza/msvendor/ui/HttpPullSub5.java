/*
 * Fetches the order list for Fragment05 on a background thread by posting the JSON request as the
 * form field "jsonStr". On success, each element of the reply's "domains" array is turned into an
 * Order with Gson. The list is then delivered as message 0 with the rows in obj. Code 1 means a
 * non-zero server code, and code 2 is used only when no connected network exists. Every transport
 * or parse failure after that check becomes code 3.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritaza.msvendor.entity.Order;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the order list for Fragment05 and reports the result through its handler. */
class HttpPullSub5 extends Thread {
    String json;
    String url;
    /**
     * Supplies both the host activity, for the connectivity check, and the handler that receives
     * every result.
     */
    final Fragment05 fragment;
    
    public HttpPullSub5(Fragment05 fragment,String url, String json) {
        this.fragment=fragment;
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
            // The connectivity service is reached through the fragment's current host activity.
            ConnectivityManager manager = (ConnectivityManager) fragment.getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                fragment.mHandler.sendEmptyMessage(2);
                return;
            }
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(response.getEntity());
                if (null != result) {
                    JSONObject obj = new JSONObject(result);
                    // "domains" is read as text and parsed below as a JSON array; a missing key
                    // raises JSONException, which becomes code 3.
                    String returnResult = obj.getString("domains");
                    String code = obj.getString("code");
                    if (Integer.valueOf(code) == 0) {
                        // Each array element is taken as a string and deserialized on its own,
                        // keeping the order. For example, a three-element array yields three
                        // Orders at positions 0 to 2. An empty array yields an empty list, which
                        // the fragment shows by removing the adapter.
                        JSONArray orderInfoArray = new JSONArray(returnResult);
                        List<Order> rows = new ArrayList<Order>();
                        for (int i = 0; i < orderInfoArray.length(); i++) {
                            String typeInfoString = orderInfoArray.getString(i);
                            Order order = gson.fromJson(typeInfoString,
                                    Order.class);
                            rows.add(order);
                        }
                        // obtainMessage sets what to 0 and obj to the list, which the handler
                        // copies into orders05.
                        fragment.mHandler.obtainMessage(0, rows).sendToTarget();
                    } else {
                        fragment.mHandler.sendEmptyMessage(1);
                    }
                }
            } else {
                // A status other than 200 becomes code 3.
                fragment.mHandler.sendEmptyMessage(3);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            // Unlike HttpGetLocation, protocol and I/O failures here are reported as code 3, not
            // 2.
            fragment.mHandler.sendEmptyMessage(3);
        } catch (IOException e) {
            e.printStackTrace();
            fragment.mHandler.sendEmptyMessage(3);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            fragment.mHandler.sendEmptyMessage(3);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.mHandler.sendEmptyMessage(3);
        }
    }
};
