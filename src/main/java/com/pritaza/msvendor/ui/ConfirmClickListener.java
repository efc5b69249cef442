/*
 * Returns whatever is typed in AutoEditTextActivity's text field as the address extra, with result
 * code 0 and no pointId, then closes the screen.
 */
package com.pritaza.msvendor.ui;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final AutoEditTextActivity activity;
    
    ConfirmClickListener(AutoEditTextActivity activity){
            this.activity = activity;
    }

    @Override
    public void onClick(View v){
            Intent data=new Intent();
            data.putExtra("address", ""+activity.addressText.getText());
            activity.setResult(0,data);
            activity.finish();
    }
}
