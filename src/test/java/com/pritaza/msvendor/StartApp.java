/*
 * Walks the app from its launch screen through each screen it opens on its own, without any input,
 * printing each screen's visible texts and saving a PNG of it. start builds SplashActivity, passes
 * it to show, and then polls up to 40 times, 50 ms apart (about 2 s), for the next started
 * activity. It builds that class with its intent and repeats, and it stops when a screen starts
 * nothing within that time. Native graphics mode and the fixed w360dp-h640dp-xhdpi qualifiers make
 * draw render into a real bitmap of a set size.
 */
package com.pritaza.msvendor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritaza.msvendor.ui.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * The app's start (README): starts the stand-in server and SplashActivity as the launcher would, lets it run,
 * and for each screen shown prints its texts and writes target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer.start();
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// n numbers the screens from 1 and also names each PNG. The loop ends once screen becomes
		// null.
		for (int n = 1; screen != null; n++) {
			show(screen, n);
			Intent next = null;
			for (int i = 0; i < 40 && next == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(screen).getNextStartedActivity();
			}
			// The next screen's class is loaded by its component name and built with the same
			// intent the app sent. asSubclass throws ClassCastException if that class is not an
			// Activity.
			screen = next == null ? null : (Activity) Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	private static void show(Activity screen, int n) throws Exception {
		String name = screen.getClass().getSimpleName();
		System.out.println("Screen " + n + ": " + name);
		View root = screen.getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
		// height is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = "target/screen-" + n + "-" + name + ".png";
		// The target directory must already exist. try-with-resources closes the stream even when
		// compress fails.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  screenshot: " + file);
	}

	private static void print(View view) {
		// Returning here skips the whole subtree, so text inside a hidden or gone layout is never
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty TextView that has a hint prints the hint in brackets, so empty input fields
			// still show up. An empty one without a hint prints nothing.
			if (text.getText().length() > 0)
				System.out.println("  " + text.getText());
			else if (text.getHint() != null)
				System.out.println("  [" + text.getHint() + "]");
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
