/*
 * Switch handler that points the app at the demo server or the main server by rewriting the
 * configureIP preference. It then posts message 0, with a notice text in obj, to the settings
 * screen's handler. Turning the switch on also disables mainIpSwitch; turning it off enables that
 * switch again and unchecks it.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DemoServerToggleListener implements CompoundButton.OnCheckedChangeListener {
final GeneralSettingActivity activity;
	
	DemoServerToggleListener(GeneralSettingActivity activity){
		this.activity = activity;
	}
	
	@Override  
      public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {  
      	if(isChecked){ 
      		SharedPreferences settings = activity.getSharedPreferences("configureIP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors = settings.edit();  
                // Wiping the preference file first leaves configureIP as its only key after the
                // next commit; the same editor is reused, so commit runs twice.
                editors.clear().commit();  
  
                editors.putString("configureIP", "http://server.example/xa/json");
                editors.commit();  
                
                activity.mainIpSwitch.setEnabled(false); 
                activity.handler.obtainMessage(0, "修改为演示服务器").sendToTarget(); 
      	}else{  
      		SharedPreferences settings = activity.getSharedPreferences("configureIP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors = settings.edit();  
                editors.clear().commit();  
  
               editors.putString("configureIP", "http://server.example/json");
               editors.commit();
               
               activity.mainIpSwitch.setEnabled(true); 
               activity.mainIpSwitch.setChecked(false);
               activity.handler.obtainMessage(0, "修改为正式服务器").sendToTarget(); 
      	}
      }      
}
