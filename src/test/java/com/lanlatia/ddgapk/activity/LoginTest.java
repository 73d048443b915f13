/*
 * Logs in against the stub server with a wrong password and then the right one, using the AppTest
 * logIn helper. It then checks the saved login state, the session key length, the RESULT_OK and
 * the login-success broadcast.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U4: log in with phone and password. */
public class LoginTest extends AppTest {

	@Test
	public void wrongPasswordIsRefusedThenTheRightOneLogsIn() {
		ApiStubServer.seedUser("13900000401", "abc12345", null, null, 0);
		LoginAcitivity login = open(LoginAcitivity.class, new Intent());
		type(login, R.id.acct, "13900000401");
		type(login, R.id.password, "wrong123");
		login.findViewById(R.id.login).performClick();
		// The refusal comes from the server, so the test waits for a toast before reading it.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertTrue(!UserUtils.isLogined());

		// Retried on the same screen, which must still be open after the refused attempt.
		logIn(login, "13900000401", "abc12345");
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(UserUtils.isLogined());
		assertEquals("13900000401", UserUtils.getLoginBean().getMobile());
		assertEquals(16, UserUtils.getDynamicKey().length()); // the session key fills the whole 16-byte AES key
		// Robolectric records every broadcast sent through the application, so the check is only
		// that one had this action.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.lanlatia.client.login.success".equals(i.getAction())));
	}
}
