/*
 * Shows the vendor's order charges grouped by status, and links to settings and announcements. On
 * create and on the refresh icon, it starts a ShopOrderChargeTask thread with the cached login's
 * name, password and shop id. The handler then reads resultMessage on msgUpdate and sums the
 * charges into the six totals and their text views. Clicks on the back icon, the two layouts and
 * refresh all come to this activity's onClick.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.Domain;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.ResultAllMessage;

import java.util.ArrayList;
import java.util.List;

public class VendorControlActivity extends Activity implements View.OnClickListener{
	private ImageView refreshButton;
	private ImageView backButton;
	private View generalSettingLayout;
	private View announcementLayout;
	private Context context = this;
	private TextView userNameText;
	private MsLogic dbLogic;
	TextView allMoneyText;
	TextView acceptedText;
	TextView collectText;
	TextView sendingText;
	TextView sendSuccessText;
	TextView sendErrorText;
	private MSCache cache;
	String TAG = "msd_Cy_VendorControlActivity";
	List<Domain> domains = new ArrayList<Domain>();
	ResultAllMessage resultMessage;
    /**
     * Message codes checked by VendorControlHandler: msgUpdate redraws the totals from
     * resultMessage, and msgToast shows msg.obj as a toast.
     */
    int msgUpdate = 1;
    int msgToast = 2;
    /**
     * Running sums for each order status, written by the handler. They are zeroed on refresh and
     * again by the handler before each sum.
     */
    double totalCharge = 0,collectCharge = 0,sendingCharge = 0,acceptedCharge = 0,successCharge = 0,errorCharge = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vendorcontrol_act);
		cache = MSCache.getInstance();
		dbLogic = MsLogic.getInstance(this);
		
		initViews();
		refreshData();
	}

	private void initViews() {
		generalSettingLayout = findViewById(R.id.layout_general_setting);
		announcementLayout = findViewById(R.id.layout_announcement);
		userNameText = (TextView) findViewById(R.id.user_Name_txt);
		allMoneyText = (TextView) findViewById(R.id.All_money);
		acceptedText = (TextView) findViewById(R.id.alAccept_txt);
		collectText = (TextView) findViewById(R.id.collect_Menu_txt);
		sendingText = (TextView) findViewById(R.id.sending_txt);
		sendSuccessText = (TextView) findViewById(R.id.send_Success_txt);
		sendErrorText = (TextView) findViewById(R.id.send_Error_txt);
		refreshButton = (ImageView) findViewById(R.id.img_refresh);
		backButton = (ImageView) findViewById(R.id.img_back_forvendor);
		// Concatenating onto an empty string shows a null user name as the text null rather than
		// passing null.
		userNameText.setText(""+cache.getLogin(this).getUserName());
        
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		generalSettingLayout.setOnClickListener(this);
		announcementLayout.setOnClickListener(this);
	}
	
	private void refreshData() {
		String name = cache.getLogin(this).getUserName();
		String password = cache.getLogin(this).getUserPasswd();
		Integer shopId = cache.getLogin(this).getUserShopId();
		Thread refreshThread = new Thread(new ShopOrderChargeTask(this,name,password,shopId));
		refreshThread.start();
	}
	
	/**
	 * Built with the activity on the main thread, so the worker's messages are handled where views
	 * may be changed.
	 */
	Handler handler = new VendorControlHandler(this);

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.img_back_forvendor:
			finish();
			break;
		case R.id.layout_general_setting:
			intent = new Intent().setClass(context, GeneralSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_announcement:
			intent = new Intent().setClass(context, DialogActivity.class);
			startActivity(intent);
			break;
		case R.id.img_refresh:
			totalCharge = 0;
			collectCharge = 0;
			sendingCharge = 0;
			acceptedCharge = 0;
			successCharge = 0;
			errorCharge = 0;
			refreshData();
			break;
		default:
			break;
		}
	}
}
