/*
 * Handler tied to the upload screen. On message 3 it builds an ArrayAdapter over the activity's
 * itemList with the simple_list_item_1 layout. Other codes get only Handler's default handling.
 */
package com.pritaza.msvendor.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.pritaza.msvendor.R;

@SuppressLint("HandlerLeak")
class BusinessUploadHandler extends Handler {
	final BusinessUploadActivity activity;
	BusinessUploadHandler(BusinessUploadActivity activity){
		this.activity = activity;
	}
			
	 
	@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
	@Override
	public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 3) {
				ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simple_list_item_1, activity.itemList);
			}
	}
}
