/*
 * On a click, starts uploading local orders on a worker thread and shows the progress dialog.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

/**
 * 同步本地订单
 */
class UnSendSendListener implements View.OnClickListener{
	final UnSendMenuActivity activity;
	
	UnSendSendListener(UnSendMenuActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	activity.syncOrders();
	activity.progressDialog.show();
	}
}
