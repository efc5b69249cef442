/*
 * Click handler for the upload screen's back control. It calls finish on BusinessUploadActivity
 * and does nothing else.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BusinessUploadActivity activity;
    
    BackClickListener(BusinessUploadActivity activity){
            this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.finish();

    }
}
