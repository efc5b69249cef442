/*
 * Click handler that closes DialogActivity by calling finish on it.
 */
package com.pritaza.msvendor.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final DialogActivity activity;
    
    CloseClickListener(DialogActivity activity){
            this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
    }
}
