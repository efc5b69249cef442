/*
 * Background job that asks the server for address points matching a name and adds them to the
 * activity's list. It fills shared fields on AutoEditTextActivity (autoTextTb, autoParam, gson and
 * syncTb) and serializes the request to JSON. It posts the request, parses the reply back into
 * autoTextTb, and signals the activity handler with message 1 once the list has grown.
 */
package com.pritaza.msvendor.ui;

import com.google.gson.Gson;
import com.pritaza.msvendor.domain.AutoParam;
import com.pritaza.msvendor.domain.AutoTextTb;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.sync.AppHelper;

class AddressQueryTask implements Runnable {
	private final String name;
	final AutoEditTextActivity activity;
	     
	AddressQueryTask(AutoEditTextActivity activity, String name){
		this.activity = activity;
		this.name = name;
	}
     
	@Override
	public void run() {
		try { 
			activity.autoTextTb=new AutoTextTb();
			activity.autoTextTb.setAction("address_getPointByJson");
			activity.autoParam=new AutoParam();
			activity.autoParam.setName(name);
		
		    UserTb userTb = new UserTb();           		
		    // The account name and password come from the cached login of this activity.
		    userTb.setAccount(MSCache.getInstance().getLogin(activity).getUserName());
		    userTb.setPassword(MSCache.getInstance().getLogin(activity).getUserPasswd());   	
			
			activity.autoTextTb.setParam(activity.autoParam);
			activity.autoTextTb.setUser(userTb);
			activity.gson = new Gson();
			activity.syncTb.setUrl(StaticConfig.HTTP_URL(activity));
			activity.syncTb.setJsonStr(activity.gson.toJson(activity.autoTextTb));
			String result = AppHelper.postJson(activity.syncTb);
			activity.autoTextTb = activity.gson.fromJson(result,AutoTextTb.class);			
			// Adds the results without clearing the list, so a second query appends after the
			// first; the add happens before message 1, so the handler sees the new items.
			activity.addressList.addAll(activity.autoTextTb.getDomains()); 
			activity.handler.obtainMessage(1).sendToTarget();
			
	    } catch (Exception e) {
						// On any failure only the message is printed and no handler message is
						// sent.
						System.out.println("????????????"+e.getMessage());
					}
	}
}
