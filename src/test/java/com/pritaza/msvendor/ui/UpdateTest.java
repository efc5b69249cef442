/*
 * Drives the main screen's update check through the update-service stub, which takes the offered
 * version from the stub.update system property as "versionCode,versionName,notes". A code above
 * the installed one makes the screen show an update dialog. Its update button downloads with
 * progress and then starts an installer activity; a download that cannot be written ends in a
 * failure toast. The ignore link only closes the dialog.
 */
package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pritaza.msvendor.AppTestBase;
import com.pritaza.msvendor.R;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the update check when the main screen starts (the app is versionCode 1, "1.0"). */
public class UpdateTest extends AppTestBase {

	@Test
	public void newerVersionShowsDialogDownloadsAndInstalls() throws Exception {
		// Code 2 is above the installed 1, so a dialog is expected.
		System.setProperty("stub.update", "2,2.0,修复若干问题<br>新增语音播报");
		final MainActivity main = MainScreenTest.openMain(null);
		// The check's answer is posted to the main looper, so the dialog appears only later and is
		// polled for.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.builder != null && main.builder.isShowing();
			}
		});
		View dialog = main.builder.getWindow().getDecorView();
		assertEquals("商家端", text(dialog, R.id.tv_update_name));
		assertEquals("1.0----->2.0", text(dialog, R.id.tv_update_code));
		// Each <br> in the notes shows as a full stop and a line break.
		assertEquals("修复若干问题。\n新增语音播报", text(dialog, R.id.tv_update_info));

		main.builder.findViewById(R.id.btn_update_update).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !main.builder.isShowing();
			}
		});
		// The stub reports every percent from 0 to 100, so the bar ends full.
		assertEquals(100, main.mProgressBarDialog.getProgress());
		assertFalse(main.mProgressDialog.isShowing());
		// The installer is started only after the download completes.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void failedDownloadClosesTheSpinnerAndSaysSo() throws Exception {
		System.setProperty("stub.update", "2,2.0,修复若干问题");
		final MainActivity main = MainScreenTest.openMain(null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.builder != null && main.builder.isShowing();
			}
		});
		// the download cannot be written
		new File(main.getCacheDir(), main.getPackageName() + "-2.0.apk").mkdirs();
		// A directory now sits at the package file's path, so opening it for writing fails and the
		// download reports a failure.
		main.builder.findViewById(R.id.btn_update_update).performClick();
		waitToast("更新下载失败");
		assertFalse(main.mProgressDialog.isShowing());
	}

	@Test
	public void ignoreClosesDialogAndNoNewerVersionShowsNone() throws Exception {
		final MainActivity current = MainScreenTest.openMain(null);
		// With no offer set, running the posted check gives no newer version, so no dialog is
		// built.
		shadowOf(current.getMainLooper()).idle();
		assertNull(current.builder);

		System.setProperty("stub.update", "2,2.0,修复若干问题");
		// The main screen is opened with the intent the splash produced.
		final MainActivity main = start(MainActivity.class, nextScreen(start(SplashActivity.class, null)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.builder != null && main.builder.isShowing();
			}
		});
		main.builder.findViewById(R.id.tv_update_hulue).performClick();
		assertFalse(main.builder.isShowing());
		// Ignoring starts no installer.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
