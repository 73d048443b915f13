/*
 * Shared base for Robolectric tests of the app. It provides a @Before that resets global state,
 * and static helpers that run the main looper, wait for network answers, open and follow screens,
 * type and read text, and log in. Tests wait with await rather than fixed sleeps, since answers
 * from the server arrive on other threads.
 */
package com.lanlatia.ddgapk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the app's tests; TestLanlatiaApplication starts the API stand-in and points the app at it before it loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Each test starts logged out, on the current version and on a new Volley queue: Robolectric drops the main-looper
	 * tasks a test leaves behind, among them Volley's deliveries, so such a request never finishes and Volley holds every
	 * later request to its address behind it. The old queue's answers still on their way are cancelled.
	 */
	@Before
	public void fresh() throws Exception {
		// The static singleton is reached by reflection. Setting it to null afterwards means later
		// requests cannot reach the old queue through it.
		Field f = RequestManager.class.getDeclaredField("ourInstance");
		f.setAccessible(true);
		RequestManager old = (RequestManager) f.get(null);
		if (old != null) {
			// Every request is cancelled first, so stale answers from an earlier test cannot land
			// in this one; stop then ends the old queue's dispatcher threads.
			old.getRequestQueue().cancelAll(r -> true);
			old.getRequestQueue().stop();
		}
		f.set(null, null);
		// Logout and the AppState resets undo what an earlier test may have left in memory and
		// storage, such as a login, a pending gesture lock after screen off, or a count of wrong
		// tries.
		AppHelper.logout(RuntimeEnvironment.getApplication());
		AppState.isInGestureLockActivity = false;
		AppState.isScreenOffBefore = false;
		AppState.gestureTryTimes = 0;
		// The server then reports version 1.0 with code 1, so the app sees no newer version.
		ApiStubServer.publishVersion("1.0", 1);
	}

	/** Runs the main thread's queue (and its delayed tasks up to ms ahead). */
	public static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Runs the main thread until cond holds: answers come from the stand-in on other threads. */
	public static void await(BooleanSupplier cond) {
		// Gives up with an AssertionError after 30 seconds.
		long end = System.currentTimeMillis() + 30000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Each pass runs the queued main-thread work, then sleeps 20 ms so network threads can
			// post their answers.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One more idle runs whatever the step that made cond true posted after itself.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen `from` started last, created and resumed as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so a second call for the same start finds
		// nothing and fails the assertNotNull.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start, post-create, resume and visible in order.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Types phone and password into a login screen (the app's or the bind one), taps login and waits for it to close. */
	public static void logIn(Activity login, String phone, String pwd) {
		type(login, R.id.acct, phone);
		type(login, R.id.password, pwd);
		login.findViewById(R.id.login).performClick();
		// A successful login closes its own screen; if it does not, await fails after 30 seconds.
		await(login::isFinishing);
	}

	/** Seeds a user with the password abc12345 and logs in on a new login screen. */
	public static void loggedIn(String phone, String payPwd, String name, double money) {
		// The user is seeded on ApiStubServer first, so the login request finds the account.
		ApiStubServer.seedUser(phone, "abc12345", payPwd, name, money);
		logIn(open(LoginAcitivity.class, new Intent()), phone, "abc12345");
	}
}
