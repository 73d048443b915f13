/*
 * Exercises the gesture lock: setting a pattern after login, locking again after the screen goes
 * off, and unlocking with its countdown. Helpers build on each other. loginAtHome logs in from
 * Home's account tab and brings Home back. withPattern also completes the setting lock.
 * lockAfterScreenOff broadcasts screen-off and cycles Home to get the unlock lock. draw turns cell
 * indexes into touch events at each cell's centre. State is checked through AppState.gestureAnswer
 * and gestureTryTimes, and through UserUtils.isLogined.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.GestureLockKeys;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** U40 set the pattern after login, B3 the lock on resume after screen-off, U41 unlock (countdown; five failures log out). */
public class GestureLockTest extends AppTest {

	/** Home, logged in through its account tab; back on Home, the lock asks for a new pattern (B3). */
	public static ActivityController<HomeActivity> loginAtHome(String phone) {
		// The same fixed password is used here and again for logIn.
		ApiStubServer.seedUser(phone, "abc12345", null, null, 0);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.tab_account).performClick();
		LoginAcitivity login = next(home.get(), LoginAcitivity.class);
		// Home is paused and stopped by hand while the login screen covers it, then restarted and
		// resumed after the login, as a device would do.
		home.pause().stop();
		logIn(login, phone, "abc12345");
		home.restart().resume();
		return home;
	}

	/** loginAtHome, with this pattern set on the lock that asks for one. */
	public static ActivityController<HomeActivity> withPattern(String phone, int... cells) {
		ActivityController<HomeActivity> home = loginAtHome(phone);
		GestureLockActivity set = next(home.get(), GestureLockActivity.class);
		// Drawn twice because setting asks for the pattern again and takes it only when the two
		// drawings match.
		draw(set, cells);
		draw(set, cells);
		return home;
	}

	/** Draws through the cells (0-8, row by row) with one finger. */
	public static void draw(GestureLockActivity lock, int... cells) {
		ViewGroup group = (ViewGroup) lock.findViewById(R.id.id_gestureLockViewGroup);
		for (int i = 0; i < cells.length; i++) {
			View cell = group.getChildAt(cells[i]);
			// Each touch lands at the centre of the cell's own layout box, so the lock can tell
			// which cell it is over.
			float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
			// The first cell gets ACTION_DOWN and every later one ACTION_MOVE, so all cells form
			// one stroke. ACTION_UP follows at the last cell's centre.
			group.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == cells.length - 1) {
				group.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		// Waits 1000 before returning, so each call begins after the previous stroke's follow-up
		// work has had its time.
		idle(1000);
	}

	/** Turns the screen off and on again while Home is shown: the lock asks for the pattern. */
	public static GestureLockActivity lockAfterScreenOff(ActivityController<HomeActivity> home) {
		// idle(0) then delivers the broadcast before Home goes through the stop and resume that
		// bring up the lock.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle(0);
		home.pause().stop().restart().resume();
		return next(home.get(), GestureLockActivity.class);
	}

	@Test
	public void setAfterLoginThenUnlockAfterScreenOff() {
		ActivityController<HomeActivity> home = loginAtHome("13900004001");
		GestureLockActivity set = next(home.get(), GestureLockActivity.class);
		draw(set, 0, 1, 2);
		// Three cells are below the minimum of four, so nothing is taken and the same lock asks
		// again.
		assertEquals("至少连接4个点，请重新绘制", ShadowToast.getTextOfLatestToast());
		draw(set, 0, 1, 2, 5);
		assertEquals("请再次绘制手势密码", ShadowToast.getTextOfLatestToast());
		draw(set, 0, 1, 2, 5, 8);
		// A second drawing that differs from the first starts setting over, so the matching pair
		// that follows both have to be drawn.
		assertEquals("两次绘制的手势不一致，请重新设置", ShadowToast.getTextOfLatestToast());
		draw(set, 0, 1, 2, 5);
		draw(set, 0, 1, 2, 5);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(set.isFinishing());
		assertEquals(Arrays.asList(0, 1, 2, 5), AppState.gestureAnswer);

		GestureLockActivity unlock = lockAfterScreenOff(home);
		assertEquals("请绘制手势密码解锁", text(unlock, R.id.id_txt_tip));
		draw(unlock, 0, 3, 6, 7);
		// One wrong pattern leaves 4 tries of 5, and the counter goes back to 0 after the right
		// one.
		assertEquals("密码错误，您还有4次机会", ShadowToast.getTextOfLatestToast());
		draw(unlock, 0, 1, 2, 5);
		assertTrue(unlock.isFinishing());
		assertEquals(0, AppState.gestureTryTimes);
		assertTrue(UserUtils.isLogined());
	}

	@Test
	public void fiveWrongPatternsLogOutAndGoHome() throws Exception {
		ActivityController<HomeActivity> home = withPattern("13900004101", 4, 5, 8, 7);
		GestureLockActivity unlock = lockAfterScreenOff(home);
		// Five wrong strokes in a row use up every try. The pattern was set to 4-5-8-7, so 0-1-2-3
		// never matches.
		for (int i = 1; i <= 5; i++) {
			draw(unlock, 0, 1, 2, 3);
		}
		assertEquals("手势密码错误次数过多，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(UserUtils.isLogined());
		// After logging out, the lock sends the user to Home with FROM_GESTURE_LOCK_KEY set. The
		// false default means the extra has to be there and true.
		Intent back = shadowOf(unlock).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra(GestureLockKeys.FROM_GESTURE_LOCK_KEY, false));
		assertTrue(unlock.isFinishing());
		// The one Home there is takes the intent (onNewIntent) rather than a second Home being stacked on it.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.get().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
	}

	@Test
	public void lockOnResumeOnlyAfterTheAppWasInTheBackground() {
		ActivityController<HomeActivity> home = withPattern("13900004301", 3, 4, 5, 8);
		// A stop and resume with the app not in the background starts no lock, so the lock does
		// not come up on every resume.
		home.pause().stop().restart().resume();
		assertNull(shadowOf(home.get()).getNextStartedActivity());

		ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(home.get().getPackageName(), 1, null);
		// Reporting the app's only process as IMPORTANCE_CACHED makes it count as having been in
		// the background.
		app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(app));
		home.pause().stop().restart().resume();
		Intent lock = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(GestureLockActivity.class.getName(), lock.getComponent().getClassName());
		// The default of true means the assertion needs the extra present and false, that is, a
		// lock that asks to unlock rather than to set.
		assertFalse(lock.getBooleanExtra(GestureLockKeys.SET_KEY, true));
	}
}
