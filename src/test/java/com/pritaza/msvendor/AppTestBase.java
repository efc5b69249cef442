/*
 * Gives every test a freshly reset app plus helpers that drive its screens. freshApp starts and
 * resets StubServer, sets the app's cached static fields and the AppState fields to null, and
 * records the threads alive at that point. workersDone then waits until no new default-named
 * thread is left, so answers from this test's workers arrive before the next test resets anything.
 * waitFor is the shared polling loop: each round idles the main looper so posted work runs, then
 * checks its condition. nextScreen, waitToast and waitCount are conditions built on waitFor, and
 * swipe sends a three-event touch straight to a view.
 */
package com.pritaza.msvendor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.db.DBHelper;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.MSCache;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Runs each test on a fresh app: stand-in server reseeded, the app's static singletons cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Threads alive when the test began; any default-named thread outside this set counts as one
	 * this test started.
	 */
	private Set<Thread> before;

	@Before
	public void freshApp() throws Exception {
		StubServer.start();
		StubServer.reset();
		// Each static field is set to null by reflection, so an object one test kept there is not
		// seen by the next. A renamed field makes getDeclaredField throw NoSuchFieldException,
		// which fails every test.
		clear(MsLogic.class, "logic");
		clear(MSCache.class, "cache");
		clear(DBHelper.class, "DBRankHelper");
		clear(com.pritaza.msvendor.ui.FloatingWindowManager.class, "floatingView");
		AppState.user = null;
		AppState.day = null;
		AppState.mainActivity = null;
		AppState.cityName = null;
		// These two properties are cleared so that a value set by one test does not carry over
		// into the next.
		System.clearProperty("stub.location");
		System.clearProperty("stub.update");
		// The snapshot is taken last, after the reset, so threads started by the setup itself are
		// not waited for afterwards.
		before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
	}

	/** Lets the app's worker threads of this test finish and deliver, so none answers into the next test. */
	@After
	public void workersDone() throws Exception {
		// Java gives unnamed threads names such as Thread-0 and Thread-1, so the regex picks out
		// the plain worker threads started during the test. Each check idles the looper first, so
		// what those workers posted is run.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Thread thread : Thread.getAllStackTraces().keySet())
					if (!before.contains(thread) && thread.getName().matches("Thread-\\d+"))
						return false;
				return true;
			}
		});
		// One more idle runs anything the last workers posted after the condition was last
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clear(Class<?> type, String name) throws Exception {
		// getDeclaredField finds only a field declared by that class itself, not an inherited one.
		// setAccessible lets a private static field be written.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Lets worker threads and the main looper run until the condition holds (at most 10 s). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds of wall-clock time. The condition is checked before the
		// deadline on each round, so a condition that holds just in time still passes.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached in 10 s");
			// The 50 ms sleep gives background threads real time to run between looper idles.
			Thread.sleep(50);
		}
	}

	/** Starts a screen as the system would. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup runs create, start, post-create, resume and visible, so the returned screen is
		// ready for clicks.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for the screen to start another one and returns that intent. */
	public static Intent nextScreen(final Activity activity) throws Exception {
		// The one-element array lets the anonymous Callable hand the found intent back to this
		// method.
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity takes the intent off the queue it returns it from, so a
				// second call for the same start gives null.
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	public static void waitToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so a matching toast that another toast has
				// replaced does not count.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	public static void waitCount(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// This counts adapter items, not drawn rows, so it can hold before the list lays
				// out. A list with no adapter throws NullPointerException here.
				return list.getAdapter().getCount() == count;
			}
		});
	}

	/** A finger moving from (x0, y0) to (x1, y1). */
	public static void swipe(View v, float x0, float y0, float x1, float y1) {
		// All three events share the down time t, and both the move and the up are at the end
		// point, so the path is a single jump of y1 - y0 vertically and x1 - x0 horizontally.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
	}
}
