/*
 * Opens a 24-hour TimePickerDialog, starting at the hour and minute fixed at construction, each
 * time the view gains focus; losing focus does nothing. StartTimeSetListener receives the chosen
 * time.
 */
package com.pritaza.msvendor.ui;

import android.app.TimePickerDialog;
import android.view.View;

class StartTimeFocusListener implements View.OnFocusChangeListener {
	final BusinessUploadActivity activity; 
	private final int hour; 
	private final int minute;

	StartTimeFocusListener(BusinessUploadActivity activity,int hour, int minute){
		this.activity = activity;
		this.hour = hour;
		this.minute = minute;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			new TimePickerDialog(activity, new StartTimeSetListener(this), hour, minute, true).show();

	}
}
