/*
 * Closes AutoEditTextActivity without calling setResult, so the caller gets whatever result was
 * set earlier, or the default cancel with no data.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final AutoEditTextActivity activity;
    
    CancelClickListener(AutoEditTextActivity activity){
            this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();        
    }
}
