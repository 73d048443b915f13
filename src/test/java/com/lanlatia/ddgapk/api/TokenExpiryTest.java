/*
 * Logs a user in, swaps their token for one the server does not know, and opens a screen whose
 * requests then come back expired. That screen must end with a toast and the login screen started,
 * except Home, which stays open.
 */
package com.lanlatia.ddgapk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.activity.AccountSetting;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.LoginAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B6: a request answered 499 (the server no longer knows the token) logs out and opens login; only Home stays open. */
public class TokenExpiryTest extends AppTest {

	/** Logs in through the login screen, then the server forgets the session. */
	static void loggedInWithExpiredToken(String phone) {
		loggedIn(phone, null, null, 0);
		AppHelper.saveGestureLockEnabled(RuntimeEnvironment.getApplication(), false);
		// The next request sent with this token gets the expiry answer.
		UserUtils.getLoginBean().setToken("expired-token");
		// Clears earlier toasts so the latest one read is the expiry message.
		ShadowToast.reset();
	}

	@Test
	public void expiredTokenLogsOutAndOpensLogin() {
		loggedInWithExpiredToken("13900000662");
		AccountSetting setting = Robolectric.buildActivity(AccountSetting.class).setup().get();
		await(() -> !UserUtils.isLogined());
		next(setting, LoginAcitivity.class);
		assertTrue(setting.isFinishing());
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

		// The same steps from Home, which must not finish.
		loggedInWithExpiredToken("13900000661");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		await(() -> !UserUtils.isLogined());
		next(home, LoginAcitivity.class);
		assertFalse(home.isFinishing());
	}
}
