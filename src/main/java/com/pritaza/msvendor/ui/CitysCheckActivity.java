/*
 * Lets the user choose a city from a list parsed out of the "cityjson.json" asset, by tapping a
 * row, by filtering with a name prefix or by tapping the located-city text. onCreate starts a
 * location client whose listener stores myCity and updates the hint text, parses the asset into
 * cityList, and then sets the layout, which calls onContentChanged to bind views and listeners.
 * The selection paths store the chosen id in the static CITYCODE, set AppState.cityName, start
 * WebResearchActivity with it as "code" and finish. Filter matches are kept in citys, and a row
 * click reads from citys instead of cityList whenever it is non-empty.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.CityAdapter;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.City;
import com.pritaza.msvendor.util.AssetReader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 城市选择
 */
public class CitysCheckActivity extends Activity {

	EditText mEditTextCheckCitys;
	ListView mListChceck;
	/**
	 * The full list, filled once in onCreate and never changed afterwards.
	 */
	List<City> cityList = new ArrayList<City>();
	/**
	 * Prefix matches for the current search text, rebuilt on every text change.
	 */
	List<City> citys = new ArrayList<City>();
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener(this);
	/**
	 * Static, so the last chosen id outlives this activity instance.
	 */
	static String CITYCODE;
	TextView mTextView;
	ImageView mImageViewBack;
	/**
	 * The empty string means no location fix has been received yet, which onContentChanged checks.
	 */
	String myCity = "";
	String mProvince;
	String mCity;
	String mCountry;

	public class MyLocationListener implements BDLocationListener {

		final CitysCheckActivity activity;

		public MyLocationListener(CitysCheckActivity mainTabActivity) {
			super();
			activity = mainTabActivity;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {

			// The stored name is later compared exactly against the names in cityList when the
			// hint text is tapped.
			myCity = location.getCity();
			mTextView.setText("我猜您现在的位置是：" + myCity);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The client is configured and started before the layout exists, so a location may arrive
		// before or after onContentChanged.
		mLocationClient = new LocationClient(this); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		initLocation();
		mLocationClient.start();
		super.onCreate(savedInstanceState);
		String citysjson = AssetReader.readText(CitysCheckActivity.this, "cityjson.json");
		try {
			// Each element is turned back into a JSON string and mapped to City by Gson; on a
			// JSONException the list keeps only the entries parsed before it.
			JSONArray jsonArray = new JSONArray(citysjson);
			Gson mapper = new Gson();
			for (int i = 0; i < jsonArray.length(); i++) {
				City mCity = mapper.fromJson(jsonArray.getString(i),
						City.class);
				cityList.add(mCity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Set after parsing so that onContentChanged builds its adapter over the complete
		// cityList.
		setContentView(R.layout.activity_checkcitys);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mEditTextCheckCitys = (EditText) findViewById(R.id.et_checkcitys);
		mTextView = (TextView) findViewById(R.id.tv_check_text);
		mImageViewBack = (ImageView) findViewById(R.id.iv_check_back);
		// Shows the located city if a fix already arrived, otherwise a locating message.
		if (myCity.equals("")) {
			mTextView.setText("我猜您现在的位置是：正在定位中");
		} else {
			mTextView.setText("我猜您现在的位置是：" + myCity);
		}

		mListChceck = (ListView) findViewById(R.id.lv_checkcitys);
		CityAdapter adapter = new CityAdapter(CitysCheckActivity.this, cityList);
		mListChceck.setAdapter(adapter);
		mListChceck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// An empty filter list means the unfiltered adapter is shown, so position indexes
				// cityList; otherwise it indexes citys. Both branches store the id in the static
				// CITYCODE, pass it as "code" and set AppState.cityName before leaving.
				if (citys.size() == 0) {
					Toast.makeText(CitysCheckActivity.this,
							cityList.get(position).getName() + "", Toast.LENGTH_SHORT).show();
					CITYCODE = cityList.get(position).getId();
					Intent intent = new Intent(CitysCheckActivity.this,
							WebResearchActivity.class);
					intent.putExtra("code", CITYCODE);
					AppState.cityName = cityList.get(position).getName();
					CitysCheckActivity.this.startActivity(intent);
					CitysCheckActivity.this.finish();

				} else {
					Toast.makeText(CitysCheckActivity.this,
							citys.get(position).getName() + "", Toast.LENGTH_SHORT).show();
					CITYCODE = citys.get(position).getId();
					Intent intent = new Intent(CitysCheckActivity.this,
							WebResearchActivity.class);
					intent.putExtra("code", CITYCODE);
					AppState.cityName = citys.get(position).getName();
					CitysCheckActivity.this.startActivity(intent);
					CitysCheckActivity.this.finish();
				}
			}
		});

		mImageViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CitysCheckActivity.this.finish();
			}
		});

		mTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays true only when no city name equals myCity exactly; there is no prefix or
				// partial match here.
				boolean nostate = true;
				for (int i = 0; i < cityList.size(); i++) {
					if (cityList.get(i).getName().equals(myCity)) {
						nostate = false;
						Toast.makeText(CitysCheckActivity.this,"当前定位"+ myCity, Toast.LENGTH_LONG)
								.show();
						CITYCODE = cityList.get(i).getId();
						Intent intent = new Intent(CitysCheckActivity.this,
								WebResearchActivity.class);
						intent.putExtra("code", CITYCODE);
						AppState.cityName = cityList.get(i).getName();
						CitysCheckActivity.this.startActivity(intent);
						CitysCheckActivity.this.finish();
					}
				}
				if (nostate) {
					Toast.makeText(CitysCheckActivity.this, "查无此城市，请您主动搜索，或检测文字是否正确", Toast.LENGTH_LONG).show();
				}
			}
		});

		mEditTextCheckCitys.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Appends every city whose name starts with the trimmed text, so an empty field
				// matches every city because startsWith("") is true.
				for (int i = 0; i < cityList.size(); i++) {
					String cityNameet = mEditTextCheckCitys.getText()
							.toString().trim();
					if (cityList.get(i).getName().startsWith(cityNameet)) {
						citys.add(cityList.get(i));
					}
				}
				// A new adapter is built over citys; when nothing matches, the list shows no rows.
				CityAdapter adapter = new CityAdapter(
						CitysCheckActivity.this, citys);
				mListChceck.setAdapter(adapter);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Runs before onTextChanged on each edit, so citys is emptied first and matches
				// from the previous text do not pile up.
				citys.clear();
				CityAdapter adapter = new CityAdapter(
						CitysCheckActivity.this, cityList);
				mListChceck.setAdapter(adapter);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Must run before mLocationClient.start so the request uses these options.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度
		option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		int span = 0;
		option.setScanSpan(span);// 设置发起定位请求的间隔
		// Address information is requested so that getCity in the listener can return a city name.
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(false);
		option.setIsNeedLocationDescribe(true);// 需要位置语义化结果
		option.setIsNeedLocationPoiList(true);// 需要POI结果
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);
		mLocationClient.setLocOption(option);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CitysCheckActivity");
		MobclickAgent.onPause(CitysCheckActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CitysCheckActivity");
		MobclickAgent.onResume(CitysCheckActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the client so the listener no longer writes to this finished activity.
		mLocationClient.stop();
	}

}
