/*
 * Shows login errors on LoginActivity. Message codes 1, 2 and 3 each make the error layout visible
 * and set its text: code 1 from errorInfo, and codes 2 and 3 from fixed strings.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoginMessageHandler extends Handler {
	final LoginActivity activity;

	LoginMessageHandler(LoginActivity activity){
		this.activity = activity;
	}
	
	    @Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1) {
				activity.errorLayout.setVisibility(View.VISIBLE);
				// Appending an empty string shows a null errorInfo as the text null.
				activity.errorText.setText(activity.errorInfo + "");
			}
			if (msg.what == 2) {
				activity.errorLayout.setVisibility(View.VISIBLE);
				activity.errorText.setText("非商家账号");
			}
			if (msg.what == 3) {
				activity.errorLayout.setVisibility(View.VISIBLE);
				activity.errorText.setText("程序异常");
			}
		}
	}
