/*
 * Carries out UnSendMenuActivity's message codes on the main thread. msgDone shows the send result
 * and hides the progress dialog. msgDelete and msgError reload the local orders into the shared
 * list, and msgError also toasts its text. msgView shows the dialog, and code 4 shows the empty
 * layout.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class UnSendMenuHandler extends Handler {
	final UnSendMenuActivity activity;
	
	UnSendMenuHandler(UnSendMenuActivity activity){
		this.activity = activity;
	}

	public void handleMessage(android.os.Message msg) {
		if (msg.what == activity.msgDone) {
			// Only text longer than four characters is toasted and refreshes the list. A msgDone
			// with no obj becomes the four characters of null, so it only dismisses the dialog.
			if(msg.obj+""!=null&&(msg.obj+"").length()>4){
			Log.e(activity.TAG,"sssssssssssss"+msg.obj);
			Toast.makeText(activity, msg.obj+"", Toast.LENGTH_SHORT).show();
			activity.adapter.notifyDataSetChanged();
			}
			activity.progressDialog.dismiss();
		}
		if (msg.what == activity.msgDelete) {
			activity.orders.clear();
	        activity.orders.addAll(activity.dbLogic.queryForSearchByLocalOrder(activity.searchType));
	        activity.adapter.notifyDataSetChanged();
		}
		if(msg.what==activity.msgError){
			activity.orders.clear();
	        activity.orders.addAll(activity.dbLogic.queryForSearchByLocalOrder(activity.searchType));
	        activity.adapter.notifyDataSetChanged();
			activity.progressDialog.dismiss();
			Toast.makeText(activity, msg.obj+"", Toast.LENGTH_SHORT).show();
		}
		if(msg.what==activity.msgView){
			activity.progressDialog.show();
		}
		if(msg.what==4){
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
