/*
 * Tests the account settings screen's gesture-lock toggle and log-out, plus a drag on
 * ToggleButtonView. Turning the lock off takes effect at once, but turning it on needs the login
 * password, which the server checks, so the test waits on the toggle or AppState. Log-out passes
 * results back in a chain: login returns RESULT_OK to settings, and settings returns 2 to home.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.activity.SecuritySettingsTest.security;
import static com.lanlatia.ddgapk.fragment.AccountTabTest.password;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;
import com.lanlatia.ddgapk.widget.ToggleButtonView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** AccountSetting: U42 turn the gesture lock off and on again, U10 log out and switch account. */
public class AccountSettingGestureTest extends AppTest {

	@Test
	public void turnOffThenOnWithTheLoginPassword() {
		// The user has a gesture pattern set, so the toggle starts checked.
		ActivityController<HomeActivity> home = GestureLockTest.withPattern("13900004201", 0, 4, 8, 7);
		AccountSetting s = security(home.get());
		ToggleButtonView toggle = (ToggleButtonView) s.findViewById(R.id.toggle_gesture);
		assertTrue(toggle.isChecked());

		// Turning the lock off asks for no password; it clears the stored answer and hides the
		// rl_5 row.
		toggle.performClick();
		assertFalse(AppState.isGestureLockEnabled);
		assertTrue(AppState.gestureAnswer.isEmpty());
		assertEquals(View.GONE, s.findViewById(R.id.rl_5).getVisibility());

		toggle.performClick();
		// A wrong login password leaves the lock off, and the toggle unchecked once the reply
		// arrives.
		password("wrong123");
		await(() -> !toggle.isChecked());
		assertFalse(AppState.isGestureLockEnabled);

		toggle.performClick();
		// The right password turns the lock on and starts GestureLockActivity with
		// is_set_gestruelock true, while the user stays logged in.
		password("abc12345");
		await(() -> AppState.isGestureLockEnabled);
		assertTrue(toggle.isChecked());
		Intent lock = shadowOf(s).getNextStartedActivity();
		assertEquals(GestureLockActivity.class.getName(), lock.getComponent().getClassName());
		assertTrue(lock.getBooleanExtra("is_set_gestruelock", false));
		assertTrue(UserUtils.isLogined());
	}

	/** A switch with no click listener of its own follows a drag to its far end. */
	@Test
	public void aSwitchTurnsOnWhenDraggedAcross() {
		Activity a = Robolectric.setupActivity(Activity.class);
		FrameLayout parent = new FrameLayout(a);
		ToggleButtonView toggle = new ToggleButtonView(a, null);
		parent.addView(toggle);
		a.setContentView(parent);
		// Lets layout run so the toggle has a width for the drag's end point.
		idle(0);
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		// Down at x 5, then move and up 5 pixels short of the right edge.
		for (int i = 0; i < 3; i++)
			parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i == 0 ? 5 : toggle.getWidth() - 5, 5, 0));
		assertTrue(toggle.isChecked());
	}

	@Test
	public void logOutAndSwitchAccount() {
		ApiStubServer.seedUser("13900001002", "xyz12345", null, null, 0);
		ActivityController<HomeActivity> home = GestureLockTest.loginAtHome("13900001001");
		home.get().findViewById(R.id.tab_account).performClick();
		home.get().findViewById(R.id.title_bar_secondary_text).performClick();
		Intent settingIntent = shadowOf(home.get()).getNextStartedActivity();
		AccountSetting s = Robolectric.buildActivity(AccountSetting.class, settingIntent).setup().get();
		// tv_1 logs out at once and starts the login screen.
		s.findViewById(R.id.tv_1).performClick();
		assertFalse(UserUtils.isLogined());
		Intent loginIntent = shadowOf(s).getNextStartedActivity();
		LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class, loginIntent).setup().get();
		logIn(login, "13900001002", "xyz12345");
		// Settings finishes with result code 2 only after login returns RESULT_OK; home then takes
		// code 2 back to its home fragment with the title bar hidden.
		shadowOf(s).receiveResult(loginIntent, Activity.RESULT_OK, null);
		assertTrue(s.isFinishing());
		assertEquals(2, shadowOf(s).getResultCode());
		assertEquals("13900001002", UserUtils.getMobile());
		shadowOf(home.get()).receiveResult(settingIntent, 2, null);
		idle(0);
		assertEquals(View.GONE, home.get().findViewById(R.id.title_bar).getVisibility());
		assertTrue(home.get().homeFragment.isVisible());
		home.get().findViewById(R.id.invest).performClick(); // the 投资 shortcut: 理财 without the account tab's link
		assertEquals(View.GONE, home.get().findViewById(R.id.title_bar_secondary_text).getVisibility());
	}
}
