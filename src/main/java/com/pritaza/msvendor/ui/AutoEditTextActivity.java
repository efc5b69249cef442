/*
 * Lets the user pick a delivery point. The list starts with the most used local addresses; typing
 * non-empty text clears it and starts an AddressQueryTask on a new thread, while clearing the text
 * reloads the local rows. Both the adapter and the listeners work on one shared list, and every
 * text change ends by notifying the adapter.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.AutoParamAdapter;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.AutoParam;
import com.pritaza.msvendor.domain.AutoTextTb;
import com.pritaza.msvendor.domain.SyncTb;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择送餐点：常用送餐点，输入时向服务器查询匹配的送餐点
 */
public class AutoEditTextActivity extends Activity {
	String TAG = "msd_Cy_AutoEditTextActivity";
	// the shown rows: the adapter and handler read items, the query task and item click addressList
	List<AutoParam> items = new ArrayList<AutoParam>();
	/**
	 * The same list object as items, not a copy, so rows added through either name show in the
	 * adapter.
	 */
	List<AutoParam> addressList = items;
	AutoParamAdapter adapter;
	AutoTextTb autoTextTb;
	AutoParam autoParam;
	Gson gson;
	SyncTb syncTb;
	MsLogic dbHelper;
	EditText addressText;
	/**
	 * Built at field init with this activity, so it exists before onCreate wires the listeners.
	 */
	Handler handler = new AutoEditTextHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_autoedittext);
		dbHelper = MsLogic.getInstance(this);
		syncTb = new SyncTb();
		gson = new Gson();
		addressText = (EditText) findViewById(R.id.et_auto_address);
		ListView listView = (ListView) findViewById(R.id.lv_auto);
		items.addAll(dbHelper.queryLinkAddress());
		adapter = new AutoParamAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AutoItemClickListener(this));
		findViewById(R.id.btn_auto_confirm).setOnClickListener(new ConfirmClickListener(this));
		findViewById(R.id.btn_auto_cancel).setOnClickListener(new CancelClickListener(this));
		addressText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString().trim();
				// Cleared first so old rows never mix with new ones; for non-empty text the list
				// is still empty when the adapter is notified, since the query runs on its own
				// thread.
				items.clear();
				if (text.length() == 0) {
					items.addAll(dbHelper.queryLinkAddress());
				} else {
					// Each change of non-empty text starts a new thread; an earlier one is not
					// stopped.
					new Thread(new AddressQueryTask(AutoEditTextActivity.this, text)).start();
				}
				adapter.notifyDataSetChanged();
			}
		});
	}
}
