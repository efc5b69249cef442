/*
 * For message 0, shows the text in obj as a long toast on the settings screen, with null shown as
 * the text null; other codes are ignored.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
	final GeneralSettingActivity activity;
	
	ToastHandler(GeneralSettingActivity activity){
		this.activity = activity;
	}
	
    @Override  
    public void handleMessage(Message msg){  
    	switch (msg.what) {
		case 0:
			Toast.makeText(activity, msg.obj+"", Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}
    }
	
}
