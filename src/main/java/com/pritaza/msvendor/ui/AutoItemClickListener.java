/*
 * Handles a tap on an address suggestion. It records the pick in the local link-address store,
 * fills the text field, and returns the name and point id to the caller before closing. A name
 * already stored has its touch count read, raised by one and written back; a new name is inserted
 * together with its id.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.pritaza.msvendor.domain.AutoParam;

@SuppressWarnings("rawtypes")
class AutoItemClickListener implements AdapterView.OnItemClickListener {
    final AutoEditTextActivity activity;
    
    AutoItemClickListener(AutoEditTextActivity activity){
            this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int arg2, long id) {
		String tempContent=null;
		AutoParam tempParam=activity.addressList.get(arg2);
		String pid=null;
		if(tempParam!=null){
			tempContent=tempParam.getName();
			pid=tempParam.getId();
			Log.e(activity.TAG,"id===="+pid);
			Log.e(activity.TAG,"tempContent==="+tempContent);
			// known address: bump its touch count, otherwise store it
			if(activity.dbHelper.queryLinkAddressForPointName(tempContent)){
				Log.e(activity.TAG,"============="+activity.dbHelper.queryLinkAddress().size());
				// Example: a stored count of 3 is read here, becomes 4 and is written back for
				// this name.
				int i=activity.dbHelper.queryLinkAddressForTouchNum(tempContent);
				i++;
				Log.e(activity.TAG,"i===="+i);
				activity.dbHelper.updateLinkAddress(i, tempContent);
			}else{
				AutoParam p1 = new AutoParam();
				p1.setId(pid);
				p1.setName(tempContent);
				int i1=activity.dbHelper.insertLinkAddress(p1);
				Log.e(activity.TAG,"insert into ===="+i1);
				Log.e(activity.TAG,"linkaddress====="+activity.dbHelper.queryLinkAddress().size());
			}  
		}		
        // If the list item was null, tempContent is still null, String.valueOf shows the text
        // null, and both extras carry null.
        activity.addressText.setText(String.valueOf(tempContent));
        Intent data=new Intent();
        data.putExtra("address", tempContent);
        data.putExtra("pointId", pid);
        // Result code 0 equals Activity.RESULT_CANCELED; the pick travels in the address and
        // pointId extras.
        activity.setResult(0,data);
        activity.finish();
	}
}
