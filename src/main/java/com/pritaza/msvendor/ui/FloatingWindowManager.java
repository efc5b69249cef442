/*
 * Adds a full-width bar at the top of the screen as a system window while the device reports no
 * active network, and makes a tap on it open the wireless settings. The bar view is static and
 * shared by every instance, so it is inflated and added at most once. The WindowManager and the
 * layout params stay on whichever instance added the bar.
 */
package com.pritaza.msvendor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pritaza.msvendor.R;

public class FloatingWindowManager {
  // one bar for the whole app, added once however many screens call show
  private static View floatingView;

  private WindowManager windowManager;

  private WindowManager.LayoutParams layoutParams;

  // shows a floating bar at the top of the screen when no network is active
  public void show(Context context, Intent intent) {
     ConnectivityManager connectivity = (ConnectivityManager) context
             .getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo info = connectivity.getActiveNetworkInfo();
     // Both checks must hold: if a network is active, or a bar was already added, nothing new is
     // created.
     if (info == null && floatingView == null) {
             floatingView = LayoutInflater.from(context).inflate(
                             R.layout.floating, null);


             windowManager = (WindowManager) context
                             .getSystemService(Context.WINDOW_SERVICE);


             layoutParams = new WindowManager.LayoutParams();

             layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

             // FLAG_NOT_FOCUSABLE leaves key input with the window beneath the bar.
             layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

             layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

             layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;

             layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;



             layoutParams.format = PixelFormat.RGBA_8888;

             windowManager.addView(floatingView, layoutParams);

     }

     // This runs even when a network is active, binding the click handler again with the latest
     // context.
     if (floatingView != null) {
             floatingView.setOnClickListener(new FloatingViewClickListener(this, context));
     }

  }
}
