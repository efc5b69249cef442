/*
 * Click handler that starts AutoEditTextActivity for a result with request code 0. The address
 * chosen there is delivered to BusinessUploadActivity's result callback.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.view.View;

class AddressEditorOpenListener implements View.OnClickListener {
	final BusinessUploadActivity activity;
	
	AddressEditorOpenListener(BusinessUploadActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AutoEditTextActivity.class);
		activity.startActivityForResult(intent, 0); 
	}
}
