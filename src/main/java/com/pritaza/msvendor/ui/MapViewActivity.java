/*
 * Lets the user pick an address on a Baidu map and sends it back to the calling activity. onCreate
 * starts a one-time location request. The location listener centers the map on the fix and
 * reverse-geocodes it. Each finger lift on the map reverse-geocodes the screen center, and each
 * non-empty edit of the address box runs a city POI search. Both result callbacks replace the
 * shared poiInfo list shown in mListView. Tapping a row returns that entry's name and coordinates
 * with result code 1 and closes the screen.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.PoiAdapter;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.LocationAddress;
import com.pritaza.msvendor.view.LineEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到选择地址
 */
public class MapViewActivity extends Activity implements OnMapLoadedCallback, OnMapTouchListener,
		OnGetGeoCoderResultListener {

	//选择地址布局 ---列表
    ListView mListView;
    //选择地址布局 ---显示位置输入框
    LineEditText mLineEditTextWeiZhi;
    //选择地址布局 ---确定按钮
    Button mButton;
    //地图控件
    MapView mMapView;
    /**
     * Set in onContentChanged from mMapView and used by the location listener, the POI search
     * callback and onTouch, so those paths need setContentView to have run first.
     */
    BaiduMap mBaiduMap = null;

    // 定位相关
    public LocationClient mLocationClient = null;
    /**
     * Registered with mLocationClient in onCreate; its callback stops the client after the first
     * fix.
     */
    public BDLocationListener myListener = new MyLocationListener();

    // 地址对象，用于查询地址信息
    GeoCoder mSearch;
    // 列表适配器
    PoiAdapter mAdressListAdapter;
    // POI兴趣点列表
    List<PoiInfo> poiInfo = new ArrayList<PoiInfo>();
    // POI搜索
    PoiSearch mPoiSearch;
    // 选择位置
    boolean isFlag;
    // 地址信息
    LocationAddress mLocationAddress;
    // 加载框
    ProgressDialog mProgressDialog;

    UiSettings mUiSettings;

    // POI兴趣点详细搜索监听器
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

		// Runs after a city search started from the address box.
		@Override
		public void onGetPoiResult(PoiResult result) {
			// Only a non-null POI list replaces the list contents; otherwise the current list and
			// adapter stay as they are.
			if (result.getAllPoi() != null) {
				poiInfo.clear();
				poiInfo.addAll(result.getAllPoi());
				// A fresh adapter is made for every search result and kept in mAdressListAdapter,
				// so later reverse-geocode results refresh this adapter instead of creating
				// another one.
				mAdressListAdapter = new PoiAdapter(MapViewActivity.this, poiInfo);
				mListView.setAdapter(mAdressListAdapter);

				// Moves the map to the first search hit at zoom 17, the same zoom used for the
				// location fix.
				MapStatusUpdate mStatus = MapStatusUpdateFactory.newLatLngZoom(poiInfo.get(0).location, 17);
				mBaiduMap.animateMapStatus(mStatus);
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {

		}
	};

    /**
     * setContentView in onCreate calls this, so the layout's views can be found here; it binds
     * them, turns off rotate and overlook gestures, and attaches the map, text and list listeners.
     */
    @Override
    public void onContentChanged() {
        mListView = (ListView) findViewById(R.id.lv_mapview_infos);
        mLineEditTextWeiZhi = (LineEditText) findViewById(R.id.et_address_weizhi);
        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false); // 设置是否可以旋转
        mUiSettings.setOverlookingGesturesEnabled(false); // 禁止手势指南针
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setOnMapTouchListener(this);
        mLineEditTextWeiZhi.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, for example after the box is cleared, starts no search.
                if (mLineEditTextWeiZhi.getText().toString().equals("") || mLineEditTextWeiZhi.getText() == null)
                    return;
                // Every non-empty text starts a new city search with the trimmed text; results arrive
                // in poiListener.
                String iName = mLineEditTextWeiZhi.getText().toString().trim();
                // The city is AppState.user.getCityName() when AppState.user is non-null and that name is non-empty.
                // Otherwise AppState.cityName is used, and no search starts if AppState.cityName is null.
                if (AppState.user != null && !AppState.user.getCityName().equals("")) {
                    mPoiSearch.searchInCity(new PoiCitySearchOption().city(AppState.user.getCityName()).keyword(iName));
                } else {
                    if (AppState.cityName != null) {
                        mPoiSearch.searchInCity(new PoiCitySearchOption().city(AppState.cityName).keyword(iName));
                    }
                }

            }
            
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes poiInfo, the same list given to the adapter, so the
                // returned entry matches the tapped row.
                mLocationAddress.setLatlng(poiInfo.get(position).location);
                mLocationAddress.setName(poiInfo.get(position).name);

                Intent intent = new Intent();
                intent.putExtra("eAddress", mLocationAddress.getName());
                // Coordinates are sent as strings made by concatenation, so a latitude of 39.9
                // arrives as "39.9".
                intent.putExtra("lat", mLocationAddress.getLatlng().latitude + "");
                intent.putExtra("lng", mLocationAddress.getLatlng().longitude + "");
                // Code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller has to
                // check for 1.
                MapViewActivity.this.setResult(1, intent);
                finish();
            }

        });

        super.onContentChanged();
    }

    // 初始化
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in this order: build the dialog, create the geocoder, start location, create
        // the POI search, show the dialog, and then set the layout.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("请稍候");

        mLocationAddress = new LocationAddress();
        // 初始化百度信息查询器
        mSearch = GeoCoder.newInstance();
        // 注册百度地址信息查询接口
        mSearch.setOnGetGeoCodeResultListener(this);

        // 创建百度定位控件对象
        mLocationClient = new LocationClient(this);
        // 注册地址信息接口
        mLocationClient.registerLocationListener(myListener);
        // 设置参数
        initLocation();
        // Location starts before the layout is set, so the listener depends on mBaiduMap having
        // been assigned by the time a fix is delivered.
        mLocationClient.start();

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        
        // Stays up until the first reverse-geocode result dismisses it.
        mProgressDialog.show();
        setContentView(R.layout.activity_mapview);
        super.onCreate(savedInstanceState);

    }

    /**
     * 设置定位选项
     */
    private void initLocation() {
        // Requests high-accuracy location in bd09ll coordinates, with address, location
        // description and a nearby POI list included in the result.
        LocationClientOption option = new LocationClientOption();

        // 设置定位模式
        option.setLocationMode(LocationMode.Hight_Accuracy);

        // 设置坐标类型
        option.setCoorType("bd09ll");

        // A span of 0 asks for one fix instead of periodic updates, and the listener also stops
        // the client once that fix arrives.
        option.setScanSpan(0);// 设置发起定位请求的间隔为0
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true); // 打开GPS
        option.setLocationNotify(false); // 关闭locationnotify
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MapViewActivity");
        MobclickAgent.onResume(this);
        // The map view has to receive the activity's resume and pause calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MapViewActivity");
        MobclickAgent.onPause(this);
        mMapView.onPause();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null POI list leaves the old entries in place, but the dialog is still dismissed and
        // the list still refreshed.
        if (result.getPoiList() != null) {
            poiInfo.clear();
            poiInfo.addAll(result.getPoiList());
        }
        // The first result creates and sets the adapter; later results reuse the adapter and call
        // notifyDataSetChanged.
        if (mAdressListAdapter == null) {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mAdressListAdapter = new PoiAdapter(this, poiInfo);
            mListView.setAdapter(mAdressListAdapter);
        } else {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mAdressListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location if the client was created, then releases the map view, the geocoder and
        // the POI search.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }

        mMapView.onDestroy();
        mSearch.destroy();
        mPoiSearch.destroy();
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

            break;
        // On finger lift, the point at the middle of the screen is turned into map coordinates. A
        // 1080×1920 display gives (540, 960). The point comes from display metrics, not from the
        // map view's size.
        case MotionEvent.ACTION_UP:

            DisplayMetrics mX = new DisplayMetrics();
            // 获取配置信息
            getWindowManager().getDefaultDisplay().getMetrics(mX);
            int w = mX.widthPixels / 2;
            int h = mX.heightPixels / 2;
            Point p = new Point(w, h);
            Log.e("", w + "=====" + h);
            // 将屏幕像素转换为经纬度
            LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(p);
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(latLng);
            // reverseGeoCode only reports whether the request was sent, and that value is just
            // logged; the addresses arrive in onGetReverseGeoCodeResult.
            if (mSearch.reverseGeoCode(reverseGeoCodeOption.location(latLng))) {
                Log.e("", "true");
            } else
                Log.e("", "false");
            break;
        default:
            break;
        }
    }

    // 继承百度接口类
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping here limits the screen to one fix. Clearing the map and animating to zoom
            // 17 put the user's position at the center, and the reverse-geocode fills the list
            // with nearby places.
            mLocationClient.stop();
            mBaiduMap.clear();
            // 设置用户经纬度
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // 设置地图显示当前用户位置
            MapStatusUpdate mStatus = MapStatusUpdateFactory.newLatLngZoom(latLng, 17);
            // 调用百度地址经纬度反向解析
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            // 移动定位点到地图中心
            mBaiduMap.animateMapStatus(mStatus);

        }

    }
}
