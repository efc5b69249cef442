/*
 * Shows a courier's last reported position on a Baidu map. onCreate reads the courier id from the
 * intent extra "id", prepares the spinner and sets the layout. Setting the layout calls
 * onContentChanged, which starts the HttpGetLocation request and binds the map. The thread answers
 * through mHandler: on success the map is centred at zoom 17 with a marker and a label showing the
 * update time, and on failure a toast is shown. Every handled code dismisses the spinner.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LocationMapActivity extends Activity {
    MapView mMapView;
    ProgressDialog mProgressDialog;
    BaiduMap mBaiduMap = null;
    Gson gson;
    String courId;
    /**
     * Used only inside the handler, to reformat the server's update time.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                // Clearing first removes the marker and label from an earlier reply, so only the
                // latest position is drawn.
                mBaiduMap.clear();
                String strDate = msg.getData().getString("pointUpdateTime");
                // a dash-separated time, which Date.parse refuses, is shown as the server wrote it
                String dateString = strDate;
                try {
                    // Date.parse reads the legacy date forms; the resulting time is rewritten in
                    // the "yyyy-MM-dd HH:mm:ss" pattern.
                    dateString = simpleDateFormat.format(new Date(Date.parse(strDate)));
                } catch (IllegalArgumentException e) {
                }
                // The Bundle holds lat and lng as strings; they are parsed to doubles, latitude
                // first.
                LatLng ll = new LatLng(Double.parseDouble(msg.getData().get("lat").toString()), Double.parseDouble(msg
                        .getData().get("lng").toString()));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,17);
                mBaiduMap.animateMapStatus(u);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.dingwei);
                OverlayOptions option = new MarkerOptions().position(ll).icon(
                        bitmap);
                mBaiduMap.addOverlay(option);

                // The label sits at the marker's position on a semi-transparent yellow background
                // (ARGB 0xAAFFFF00), in opaque magenta text (0xFFFF00FF), at font size 24.
                OverlayOptions textOption = new TextOptions().bgColor(
                        0xAAFFFF00).fontSize(24).fontColor(0xFFFF00FF)
                        .text(dateString).rotate(0).position(ll);
                mBaiduMap.addOverlay(textOption);
                // Every handled code dismisses the spinner shown by sendHttp.
                mProgressDialog.dismiss();
                break;
            case 1:
                Toast.makeText(LocationMapActivity.this, "获取订单不成功", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                break;
            case 2:
                Toast.makeText(LocationMapActivity.this, "请您检查网络连接", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                break;
            case 3:
                Toast.makeText(LocationMapActivity.this, "连接服务器不成功", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Clears all overlays and animates to the point at zoom 17; x is taken as latitude and y as
     * longitude.
     */
    public void mapData(double x, double y) {
        mBaiduMap.clear();
        LatLng ll = new LatLng(x, y);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,17);
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * The request starts before mBaiduMap is assigned. Its result is queued on the main thread's
     * handler and so cannot be handled until this method returns.
     */
    @Override
    public void onContentChanged() {
        sendHttp(courId);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        super.onContentChanged();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // courId, the dialog and gson are all set before setContentView, because setContentView
        // calls onContentChanged, which uses them through sendHttp.
        courId = getIntent().getStringExtra("id");
        mProgressDialog = new ProgressDialog(LocationMapActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("请稍候");
        gson = new Gson();
        setContentView(R.layout.activity_locationmap);
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a JsonParam with action "android_getCourierPoint", the current user and the
     * courierId. It starts the request thread and then shows the spinner, which only the handler
     * dismisses.
     */
    public void sendHttp(String courierId) {
        JsonParam jsonParam = new JsonParam();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("courierId", courierId);
        jsonParam.setAction("android_getCourierPoint");
        jsonParam.setUser(AppState.user);
        jsonParam.setParam(map);
        HttpGetLocation httpOrdersTimerShaft = new HttpGetLocation(
                this, "http://server.example/ms/json",
                gson.toJson(jsonParam));
        httpOrdersTimerShaft.start();
        mProgressDialog.show();
    }
}
