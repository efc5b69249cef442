/*
 * Canvas transformer for the sliding menu that scales the drawing about its centre. The scale runs
 * from 0.75 when closed to 1.0 when fully open; half open gives 0.875.
 */
package com.pritaza.msvendor.ui;

import android.graphics.Canvas;

import com.slidingmenu.lib.SlidingMenu;

class SlidingScaleTransformer implements SlidingMenu.CanvasTransformer { 
	final BusinessUploadActivity activity;
 
	SlidingScaleTransformer(BusinessUploadActivity activity){
		this.activity = activity;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {  
		float scale = (float) (percentOpen*0.25 + 0.75);
		canvas.scale(scale, scale, canvas.getWidth()/2, canvas.getHeight()/2);
	}
}
