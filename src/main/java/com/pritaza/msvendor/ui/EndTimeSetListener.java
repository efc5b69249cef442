/*
 * Writes the time picked in the end-time dialog into the activity's timeText. Minutes under 10 get
 * a leading zero and hours do not, so 9 and 5 give 9:05.
 */
package com.pritaza.msvendor.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EndTimeClickListener owner;
    
    EndTimeSetListener(EndTimeClickListener owner){
            this.owner = owner;
    }

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		owner.activity.timeText.setText(hourOfDay + (minute < 10 ? ":0" : ":") + minute);
	}
}
