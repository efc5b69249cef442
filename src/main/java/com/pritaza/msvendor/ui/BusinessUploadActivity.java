/*
 * A shop enters an order here. checkInput validates the form and builds the order field; saveData
 * stores it as unsent and records its local row id; sendData posts that order on a worker thread
 * and deletes the row when the server answers code 0; upload stores it as pending instead.
 * saveData and sendData read the order checkInput last built, and sendData uses the id saveData
 * recorded. A sliding menu opens local order lists, the vendor page and searches.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.AutoParam;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.TaskResponse;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.server.domain.Order;
import com.pritaza.msvendor.sync.AppHelper;
import com.slidingmenu.lib.SlidingMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商家录入订单：保存并发送，或保存为待上传；侧边菜单通往本地订单、商家中心和订单查询
 */
public class BusinessUploadActivity extends Activity implements View.OnClickListener {
	String TAG = "msd_Cy_BusinessUploadActivity";
	private EditText nameText;
	private EditText phoneText;
	private TextView pointText;
	private EditText addressText;
	TextView timeText;
	private EditText dishCountText;
	private EditText chargeText;
	private CheckBox payBox;
	private EditText remarkText;
	private SlidingMenu menu;
	private MsLogic logic;
	private Gson gson = new Gson();
	private String pointId;
	private Order order;
	/**
	 * -1 when the insert failed or no unsent row was found; sendData passes it to the delete.
	 */
	private int localId;
	List<String> itemList = new ArrayList<String>();
	Handler handler = new BusinessUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_businessupload);
		logic = MsLogic.getInstance(this);
		initViews();
		initMenu();
		new FloatingWindowManager().show(this, getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// names of the most used delivery points for the handler's list
		itemList.clear();
		for (AutoParam p : logic.queryLinkAddress()) {
			itemList.add(p.getName());
		}
		// Sent after itemList is rebuilt, so the handler works on fresh names each time the page
		// resumes.
		handler.obtainMessage(3).sendToTarget();
	}

	private void initViews() {
		nameText = (EditText) findViewById(R.id.et_bu_name);
		phoneText = (EditText) findViewById(R.id.et_bu_phone);
		pointText = (TextView) findViewById(R.id.tv_bu_point);
		addressText = (EditText) findViewById(R.id.et_bu_address);
		timeText = (TextView) findViewById(R.id.tv_bu_time);
		dishCountText = (EditText) findViewById(R.id.et_bu_dishcount);
		chargeText = (EditText) findViewById(R.id.et_bu_charge);
		payBox = (CheckBox) findViewById(R.id.cb_bu_pay);
		remarkText = (EditText) findViewById(R.id.et_bu_remark);

		// The current hour and minute seed both time listeners.
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		timeText.setOnFocusChangeListener(new StartTimeFocusListener(this, hour, minute));
		timeText.setOnClickListener(new EndTimeClickListener(this, hour, minute));
		pointText.setOnClickListener(new AddressEditorOpenListener(this));
		findViewById(R.id.btn_bu_point).setOnClickListener(new AddressEditorOpenAltListener(this));
		findViewById(R.id.btn_bu_save).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.btn_bu_upload).setOnClickListener(new UploadClickListener(this));
		findViewById(R.id.btn_bu_back).setOnClickListener(new BackClickListener(this));
	}

	private void initMenu() {
		menu = new SlidingMenu(this);
		menu.setMenu(R.layout.menu_businessupload);
		menu.setBehindCanvasTransformer(new SlidingScaleTransformer(this));
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		View m = menu.getMenu();
		m.findViewById(R.id.tv_menu_unsent).setOnClickListener(new UnsentOrdersListener(this));
		m.findViewById(R.id.tv_menu_pending).setOnClickListener(new PendingOrdersListener(this));
		m.findViewById(R.id.tv_menu_vendor).setOnClickListener(this);
		m.findViewById(R.id.tv_menu_search).setOnClickListener(this);
		m.findViewById(R.id.tv_menu_ready).setOnClickListener(this);
		m.findViewById(R.id.tv_menu_sending).setOnClickListener(this);
		findViewById(R.id.btn_bu_menu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bu_menu:
			menu.toggle();
			break;
		case R.id.tv_menu_vendor:
			startActivity(new Intent(this, VendorControlActivity.class));
			break;
		case R.id.tv_menu_search:
			// The number goes to SearchListActivity as the "orderStatus" extra; the three menu
			// items differ only in it.
			openSearch(0);
			break;
		case R.id.tv_menu_ready:
			openSearch(3);
			break;
		case R.id.tv_menu_sending:
			openSearch(4);
			break;
		}
	}

	private void openSearch(int orderStatus) {
		Intent intent = new Intent(this, SearchListActivity.class);
		intent.putExtra("orderStatus", orderStatus);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// AutoEditTextActivity answers "address" (and "pointId" when a known point was picked); Cancel gives no data
		if (requestCode == 0 && data != null) {
			pointText.setText(data.getStringExtra("address"));
			pointId = data.getStringExtra("pointId");
		}
	}

	/**
	 * Reads the form into a new order; an empty or wrong field is toasted and gives -1.
	 */
	int checkInput() {
		String name = nameText.getText().toString().trim();
		String phone = phoneText.getText().toString().trim();
		String point = pointText.getText().toString().trim();
		String dishCount = dishCountText.getText().toString().trim();
		String charge = chargeText.getText().toString().trim();
		String missing = null;
		// Only the first empty field is reported, checked name, phone, point, count, charge; with
		// name and phone both empty the toast names the name.
		if (name.length() == 0) {
			missing = "顾客姓名";
		} else if (phone.length() == 0) {
			missing = "联系电话";
		} else if (point.length() == 0) {
			missing = "送餐点";
		} else if (dishCount.length() == 0) {
			missing = "菜品数量";
		} else if (charge.length() == 0) {
			missing = "金额";
		}
		if (missing != null) {
			Toast.makeText(this, "请输入" + missing, Toast.LENGTH_SHORT).show();
			return -1;
		}
		Order o = new Order();
		// "3" and "12.5" parse; "abc" toasts and returns -1, leaving the order field as it was.
		try {
			o.setDishCount(Integer.valueOf(dishCount));
			o.setTotalCharge(Double.valueOf(charge));
		} catch (NumberFormatException e) {
			Toast.makeText(this, "请输入正确的菜品数量和金额", Toast.LENGTH_SHORT).show();
			return -1;
		}
		UserTb user = MSCache.getInstance().getLogin(this);
		String remark = remarkText.getText().toString().trim();
		String time = timeText.getText().toString().trim();
		// Time "12:30" with remark "no spice" gives the prefix, "12:30", a space, then "no spice";
		// with an empty remark the trim drops the trailing space.
		if (time.length() > 0) {
			remark = ("送餐时间" + time + " " + remark).trim();
		}
		o.setCustomerName(name);
		o.setTel(phone);
		o.setDeliveryPointName(point);
		// A point picked from the list brings its id; a typed name has none and is sent as a
		// temporary point.
		if (pointId != null && pointId.length() > 0) {
			o.setDeliveryPointId(pointId);
		} else {
			o.setTmpDeliveryPoint(point);
		}
		o.setOrAddress(addressText.getText().toString().trim());
		o.setPayStatus(payBox.isChecked() ? 1 : 0);
		o.setRemark(remark);
		// Uses the device's default time zone.
		o.setCreateTimeName(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		if (user != null) {
			o.setShopId(user.getUserShopId());
			o.setUserAccount(user.getUserName());
			o.setShopName(user.getShopName());
		}
		order = o;
		return 0;
	}

	/**
	 * Keeps the checked order locally as unsent (sendType 0) and notes the id of its row.
	 */
	void saveData() {
		order.setSendType(0);
		localId = -1;
		// Insert result 0 is taken as success; on any other value localId stays -1.
		if (logic.insertLocalOrder(order) == 0) {
			// newest unsent row first
			List<Order> unsent = logic.queryForSearchByLocalOrder(0);
			if (!unsent.isEmpty()) {
				localId = unsent.get(0).getId();
			}
		}
		// Runs whether or not the insert succeeded, but the order field still holds the order for
		// sendData.
		clearForm();
	}

	/**
	 * Sends the saved order now; the local row is removed when the server accepts it.
	 */
	void sendData() {
		// Copied to finals so the thread sends the values of this call even if a later checkInput
		// or saveData changes the fields.
		final Order sendOrder = order;
		final int id = localId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Shown when there is no usable answer, on an exception, or when the server gives
				// no info text.
				String info = "发送失败，订单已保存到未发送订单";
				try {
					RequestJson requestJson = new RequestJson();
					requestJson.setAction("backorder_addOrderByJson");
					requestJson.setParam(sendOrder);
					SyncTb syncTb = new SyncTb();
					syncTb.setUrl(StaticConfig.HTTP_URL(BusinessUploadActivity.this));
					syncTb.setJsonStr(gson.toJson(requestJson));
					String result = AppHelper.postJson(syncTb);
					// null, empty or one-character replies are treated as no answer.
					if (result != null && result.length() > 1) {
						Log.e(TAG, "getBackResult====" + result);
						TaskResponse response = gson.fromJson(result, TaskResponse.class);
						// The local row is deleted only on code 0; any other code keeps it as
						// unsent.
						if (response.getError().getCode() == 0) {
							logic.deleteLocalOrderByMenuId(id);
						}
						if (response.getError().getInfo() != null) {
							info = response.getError().getInfo();
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "sendError====" + e.getMessage());
				}
				// Called from the worker thread; toast posts through handler so the Toast is made
				// on the handler's thread.
				toast(info);
			}
		}).start();
	}

	/**
	 * Keeps the order locally as pending (sendType 1), to be sent later from the pending list.
	 */
	void upload() {
		// Checks the form itself, so upload needs no earlier call; on a failed insert the form is
		// kept for another try.
		if (checkInput() == -1) {
			return;
		}
		order.setSendType(1);
		if (logic.insertLocalOrder(order) == 0) {
			clearForm();
			Toast.makeText(this, "订单已保存到待上传订单", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "订单保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void toast(final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BusinessUploadActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void clearForm() {
		nameText.setText("");
		phoneText.setText("");
		pointText.setText("");
		// Reset so the next order is not tied to the previous point's id.
		pointId = null;
		addressText.setText("");
		timeText.setText("");
		dishCountText.setText("");
		chargeText.setText("");
		payBox.setChecked(false);
		remarkText.setText("");
	}
}
