/*
 * Builds a ViewFlipper of five scrollable announcement pages and wires swipe and close handling.
 * onCreate inflates the layout first so that setupAnnouncements can find the flipper and the OK
 * button. Each page is a fixed-height TextView inside a ScrollView: the ScrollView's touches go to
 * SwipeTouchListener, and the text's own touch listener records the last touch Y in scrollOffset.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pritaza.msvendor.R;

public class DialogActivity extends Activity{
	/**
	 * Y coordinate of the latest touch on any announcement text; every page's listener writes to
	 * this one shared field.
	 */
	float scrollOffset = 0;
	ViewFlipper announcementFlipper;
	private Button okButton;
	private String tag = "msd_Cy_DialogActivity";

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_act);
		setupAnnouncements();
	}
	
	@SuppressWarnings("deprecation")
	private void setupAnnouncements() {
		announcementFlipper = (ViewFlipper) findViewById(R.id.flipper_announcement);
		for(int i = 0; i < 5; ++i){
			TextView tempText = new TextView(this);
			tempText.setText("测试公告内容好长好长，测试公告内容好长好长，测试公告内容好长好长，测试公告内容好长好长，测试公告内容好长好长，测试公告内容好长好长");
			// setHeight takes pixels, so each page's text is exactly 600 pixels tall whatever its
			// content.
			tempText.setHeight(600);

			ScrollView tempView = new ScrollView(this);
		
			tempText.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					scrollOffset = event.getY();
					// Returning false leaves the event unconsumed, so the TextView's default touch
					// handling still runs after the Y value is stored.
					return false;
				}
				
			});
			tempView.addView(tempText);
			tempView.setOnTouchListener(new SwipeTouchListener(this));
			announcementFlipper.addView(tempView);
			okButton = (Button)findViewById(R.id.btn_ok);
			okButton.setOnClickListener(new CloseClickListener(this));
		}
	}
	

}
