/*
 * Click handler for the no-network floating bar. It opens the system wireless settings screen by
 * naming the settings app's component directly.
 */
package com.pritaza.msvendor.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class FloatingViewClickListener implements View.OnClickListener {
	private final Context context;
	final FloatingWindowManager manager; 

	FloatingViewClickListener(FloatingWindowManager manager,Context context){
		this.manager = manager;
		this.context = context;
	}  
  
  @Override
  public void onClick(View v) {
    
    ComponentName cm=new ComponentName("com.android.settings","com.android.settings.WirelessSettings");    			
	Intent intent = new Intent("/");
	// The stored context may not be an activity, and starting an activity from such a context
	// needs FLAG_ACTIVITY_NEW_TASK.
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	intent.setComponent(cm);
	intent.setAction("android.intent.action.VIEW");
	context.startActivity(intent); 
  }
}
