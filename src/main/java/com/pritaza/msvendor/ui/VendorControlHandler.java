/*
 * Turns the charge list in VendorControlActivity's resultMessage into the six status totals shown
 * on screen when msgUpdate arrives, and shows msg.obj as a toast on msgToast. When resultMessage
 * is null, msgUpdate changes nothing.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.widget.Toast;

import com.pritaza.msvendor.domain.Domain;

class VendorControlHandler extends Handler {
     final VendorControlActivity activity;
    
    VendorControlHandler(VendorControlActivity activity){
		this.activity = activity;
	}
	public void handleMessage(android.os.Message msg) {
		// Charges are added onto the activity's fields, zeroed first for each result, so a second
		// refresh that overlaps the first does not add its charges on top.
		if (msg.what == activity.msgUpdate) {
			if (activity.resultMessage != null) {
				activity.totalCharge = activity.collectCharge = activity.sendingCharge = 0;
				activity.acceptedCharge = activity.successCharge = activity.errorCharge = 0;
				activity.domains = activity.resultMessage.getDomain();
				for (int i = 0; i < activity.domains.size(); i++) {
					// Status 5 orders are left out of the grand total but still summed into
					// errorCharge. For example, charges of 10 at status 1 and 4 at status 5 give a
					// total of 10.0 and an error total of 4.0.
					if(activity.domains.get(i).getStatus()!=5){
					activity.totalCharge += activity.domains.get(i).getCharge();
					}
					
					// Statuses 1, 3, 4, 5 and 6 each add to one total; status 2 or any other
					// status counts toward the grand total only.
					switch (activity.domains.get(i).getStatus()) {
					case 1:
						activity.collectCharge += activity.domains.get(i).getCharge();
						break;
					case 6:
						activity.successCharge += activity.domains.get(i).getCharge();
						break;
					case 5:
						activity.errorCharge += activity.domains.get(i).getCharge();
						break;
					case 4:
						activity.sendingCharge += activity.domains.get(i).getCharge();
						break;
					case 3:
						activity.acceptedCharge += activity.domains.get(i).getCharge();
						break;
					}
				}
				// Doubles are shown with Java's default formatting, so a charge of 10 appears as
				// 10.0.
				activity.allMoneyText.setText(activity.totalCharge+"");
				activity.acceptedText.setText(activity.acceptedCharge+"");
				activity.collectText.setText(activity.collectCharge+"");
				activity.sendingText.setText(activity.sendingCharge+"");
				activity.sendSuccessText.setText(activity.successCharge+"");
				activity.sendErrorText.setText(activity.errorCharge+"");
			}
		}
		if (msg.what == activity.msgToast) {
			Toast.makeText(activity, msg.obj+"", Toast.LENGTH_SHORT).show();
		}
	}
}
