/*
 * Click handler that opens a 24-hour TimePickerDialog starting at the hour and minute fixed at
 * construction. EndTimeSetListener gets the chosen time and reaches the activity through this
 * listener.
 */
package com.pritaza.msvendor.ui;

import android.app.TimePickerDialog;
import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
	final BusinessUploadActivity activity; 
	private final int hour; 
	private final int minute;

	EndTimeClickListener(BusinessUploadActivity activity,int hour, int minute){
		this.activity = activity;
		this.hour = hour;
		this.minute = minute;
	}

	@Override
	public void onClick(View arg0) {

		new TimePickerDialog(activity, new EndTimeSetListener(this), hour, minute, true).show();
	}
}
