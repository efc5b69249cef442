/*
 * Click handler that calls the upload screen's upload method and makes no checks of its own.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class UploadClickListener implements View.OnClickListener {
	final BusinessUploadActivity activity;
    
    UploadClickListener(BusinessUploadActivity activity){
            this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		
		activity.upload(); 
	}    
}
