/*
 * Background job that asks the server for the charge of one shop order by id, using the given
 * account and password. It builds a RequestJson with the action name, user and param, and posts it
 * as JSON to the configured URL. It parses the reply into the activity's resultMessage and then
 * sends msgUpdate to the activity handler. Any exception sends msgToast with a fixed notice text
 * instead.
 */
package com.pritaza.msvendor.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.pritaza.msvendor.domain.Param;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.ResultAllMessage;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.sync.AppHelper;

class ShopOrderChargeTask implements Runnable {
   private final Integer id;
   private final String account;
   private final String password;
   final VendorControlActivity activity;
   
   ShopOrderChargeTask(VendorControlActivity activity, String account,
		   String password, Integer id){
	   this.activity = activity;
	   this.account = account;
	   this.password = password;
	   this.id = id;
    }

	@Override
	public void run() {
		try { 
    		UserTb userTb = new UserTb();           		
    		userTb.setAccount(account);
    		userTb.setPassword(password);   	
			Param param =new Param();
		    param.setId(id);		    
			RequestJson requestjson = new RequestJson();
			requestjson.setAction("android_getShopOrderCharge");
			requestjson.setUser(userTb);
			requestjson.setParam(param);
			Gson gson = new Gson();
			SyncTb syncTb = new SyncTb();
			syncTb.setUrl(StaticConfig.HTTP_URL(activity));
			syncTb.setJsonStr(gson.toJson(requestjson));
			String result = AppHelper.postJson(syncTb);

			Log.e(activity.TAG, "result......" + result);
			// resultMessage is assigned before msgUpdate is sent, so the handler reads the new
			// reply.
			activity.resultMessage = gson.fromJson(result,
					ResultAllMessage.class);
			activity.handler.obtainMessage(activity.msgUpdate).sendToTarget();

		} catch (Exception e) {
			Log.e(activity.TAG, "error......" + e.getMessage());
			activity.handler.obtainMessage(activity.msgToast, "请您检查网络连接").sendToTarget();
		}  
	}
}
