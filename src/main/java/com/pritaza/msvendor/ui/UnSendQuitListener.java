/*
 * Closes the unsent-orders screen by finishing its activity when the quit button is clicked.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class UnSendQuitListener implements View.OnClickListener{
final UnSendMenuActivity activity;
	
	UnSendQuitListener(UnSendMenuActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
