/*
 * Opens UnSendMenuActivity with search_type 0 from the upload screen; PendingOrdersListener opens
 * the same screen with search_type 1.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.view.View;

class UnsentOrdersListener implements View.OnClickListener {
final BusinessUploadActivity activity;
	
	UnsentOrdersListener(BusinessUploadActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UnSendMenuActivity.class);
		intent.putExtra("search_type", 0);
		activity.startActivity(intent); 			
	}
	
}
