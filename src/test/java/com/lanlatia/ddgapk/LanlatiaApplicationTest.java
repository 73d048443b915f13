/*
 * Simulates a process restart. Stored state is produced through real flows, the SharedPreferences
 * files are snapshotted, logout clears memory, the snapshots are written back, and the
 * application's onCreate runs again. The assertions then check what was reloaded.
 */
package com.lanlatia.ddgapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatia.ddgapk.activity.GestureLockTest;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.bean.UserInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

/** B1: a new start of the app restores the login, the gesture pattern and its retry count from storage. */
public class LanlatiaApplicationTest extends AppTest {

	@Test
	public void initRestoresLoginAndGesture() {
		// Pattern 2,4,6,7 is set for a logged-in user. Once the lock screen appears after screen
		// off, drawing 0,1,2,3 counts as one wrong try, so the saved count is 1.
		ActivityController<HomeActivity> home = GestureLockTest.withPattern("13900000111", 2, 4, 6, 7);
		GestureLockTest.draw(GestureLockTest.lockAfterScreenOff(home), 0, 1, 2, 3);

		LanlatiaApplication app = (LanlatiaApplication) RuntimeEnvironment.getApplication();
		Map<String, ?> login = app.getSharedPreferences("login_info", Context.MODE_PRIVATE).getAll();
		Map<String, ?> gesture = app.getSharedPreferences("gestruelock", Context.MODE_PRIVATE).getAll();
		AppHelper.logout(app); // what the process held in memory is gone; storage is as it was
		// Reset by hand, so that the asserted 1 can only come from storage.
		AppState.gestureTryTimes = 0;
		// Writing the snapshots back after logout hands onCreate exactly the stored state from
		// before.
		restore(app, "login_info", login);
		restore(app, "gestruelock", gesture);
		app.onCreate();

		assertTrue(UserUtils.isLogined());
		assertEquals("13900000111", UserUtils.getLoginBean().getMobile());
		assertEquals(Arrays.asList(2, 4, 6, 7), AppState.gestureAnswer);
		// The one wrong drawing from earlier, read back from storage.
		assertEquals(1, AppState.gestureTryTimes);
		assertTrue(AppState.isGestureLockEnabled);
	}

	@Test
	public void initRestoresTheSavedProfileAndAssets() {
		Gson gson = new Gson();
		// The snapshots below read the user_info and user_asset files that these calls are
		// expected to have written.
		UserUtils.setUserInfo(gson.fromJson("{realName:'',mobile:'13900000121',userName:'13900000121',idcard:'',email:'',refereeid:'',"
				+ "status:1,isPay:2,reg_time:'1700000000',certification:1,is_balance:'0'}", UserInfo.class));
		UserUtils.setUserAssets(gson.fromJson("{totalMoney:'1',myMoney:'1',incomeMoney:'0',dayMoney:'0',czMoney:'0',cashMoney:'0',daiShouLiXi:'0',"
				+ "balance:'1',investMoney:'0',estimateMoney:'12.50',withdrawMoney:'300.00'}", UserAssetsBean.class));

		LanlatiaApplication app = (LanlatiaApplication) RuntimeEnvironment.getApplication();
		Map<String, ?> profile = app.getSharedPreferences("user_info", Context.MODE_PRIVATE).getAll();
		Map<String, ?> money = app.getSharedPreferences("user_asset", Context.MODE_PRIVATE).getAll();
		AppHelper.logout(app);
		restore(app, "user_info", profile);
		restore(app, "user_asset", money);
		app.onCreate();

		// Money values are compared as strings, so a format such as 12.50 must come back exactly.
		assertEquals("1700000000", UserUtils.getUserInfo().getReg_time());
		assertEquals(1, UserUtils.getUserInfo().getCertification());
		assertEquals("12.50", UserUtils.getUserAssets().getEstimateMoney());
		assertEquals("300.00", UserUtils.getUserAssets().getWithdrawMoney());
	}

	/**
	 * Rebuilds a preferences file from a snapshot. clear() drops any key written since the
	 * snapshot; Booleans are put back as Booleans and every other value as a String. commit()
	 * writes synchronously, so onCreate sees the result.
	 */
	static void restore(Context ctx, String file, Map<String, ?> values) {
		SharedPreferences.Editor e = ctx.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear();
		for (Map.Entry<String, ?> v : values.entrySet()) {
			if (v.getValue() instanceof Boolean) {
				e.putBoolean(v.getKey(), (Boolean) v.getValue());
			} else {
				e.putString(v.getKey(), (String) v.getValue());
			}
		}
		e.commit();
	}
}
