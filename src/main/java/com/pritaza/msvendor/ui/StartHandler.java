/*
 * On the message from the start delay, reads the cached login. A user of type 2 opens
 * BusinessUploadActivity, no user opens LoginActivity, and a logged-in user of any other type
 * opens nothing. The start activity is finished in every case.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.os.Handler;

import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.UserTb;

class StartHandler extends Handler {
       final  StartActivity activity;
    
        StartHandler(StartActivity activity){
	   this.activity = activity;
   }
	
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		MSCache ms = MSCache.getInstance();
		 UserTb user = ms.getLogin(activity);
		if(user!=null){//有
			if(user.getUserType()==2){//商家
				Intent intent = new Intent();
				intent.setClass(activity, BusinessUploadActivity.class);
				activity.startActivity(intent);
			}
			
		}else{//没有，到登陆界面
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
