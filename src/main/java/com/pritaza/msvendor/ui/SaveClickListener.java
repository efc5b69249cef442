/*
 * Save handler. When checkInput returns anything but -1, it runs saveData and then sendData on the
 * upload activity, in that order; when it returns -1, nothing happens.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final BusinessUploadActivity activity;
    
    SaveClickListener(BusinessUploadActivity activity){
            this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            if(activity.checkInput() != -1){
                    activity.saveData();                    
                    activity.sendData();                  	                
            }
    }
}
