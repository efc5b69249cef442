/*
 * Switch handler that sets the configureIP preference to the test server when turned on and to the
 * main server when turned off. It then posts message 0, with a notice text in obj, to the settings
 * screen's handler. Unlike the demo switch, it changes no other control.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

class TestServerToggleListener implements CompoundButton.OnCheckedChangeListener {
	final GeneralSettingActivity activity;
		
	TestServerToggleListener(GeneralSettingActivity activity){
		this.activity = activity;
	}
		
	@Override  
      public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {  
      	if(isChecked){ 
      		SharedPreferences settings = activity.getSharedPreferences("configureIP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors = settings.edit();  
                // Clearing first leaves configureIP as the only key in the file; the editor is
                // then reused for the put and a second commit.
                editors.clear().commit();  
   
                editors.putString("configureIP", "http://server.example/test/json");
                editors.commit();  
                 
                activity.handler.obtainMessage(0, "修改为测试服务器").sendToTarget(); 
      	}else{  
      		SharedPreferences settings = activity.getSharedPreferences("configureIP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors = settings.edit();  
                editors.clear().commit();  
   
               editors.putString("configureIP", "http://server.example/json");
               editors.commit();
     
               activity.handler.obtainMessage(0, "修改为正式服务器").sendToTarget(); 
      	}   		
      }      
	
}
