/*
 * Opens UnSendMenuActivity with search_type 1. UnsentOrdersListener opens the same screen with 0,
 * and that value is the only difference between the two handlers.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.view.View;

class PendingOrdersListener implements View.OnClickListener {
	final BusinessUploadActivity activity;
	
	PendingOrdersListener(BusinessUploadActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnSendMenuActivity.class);
		intent.putExtra("search_type", 1);
		activity.startActivity(intent); 			
	}
}
