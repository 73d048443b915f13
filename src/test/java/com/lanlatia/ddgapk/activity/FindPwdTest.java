/*
 * Follows a password reset across three screens: login, the phone step, and the
 * code-and-new-password step. The SMS code is read back from the stub server. The verify screen's
 * RESULT_OK is handed back to the phone step, which then finishes, and the login screen still
 * underneath logs in with the new password.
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
import org.robolectric.shadows.ShadowToast;

/** U6: reset a forgotten login password from the login screen; the new one then logs in. */
public class FindPwdTest extends AppTest {

	@Test
	public void resetWithTheSmsCodeThenLogInWithTheNewPassword() {
		ApiStubServer.seedUser("13900000601", "old12345", null, null, 0);
		LoginAcitivity login = open(LoginAcitivity.class, new Intent());
		login.findViewById(R.id.forgot_password).performClick();
		FindPwdActivity find = next(login, FindPwdActivity.class);
		type(find, R.id.id_input_phone, "13900000601");
		find.findViewById(R.id.id_txt_next).performClick();
		// peek leaves the intent in the queue for next to take, and keeps it to route the verify
		// result back to the right request.
		Intent step2 = shadowOf(find).peekNextStartedActivity();
		FindPwdVerifyActivity verify = next(find, FindPwdVerifyActivity.class);
		verify.findViewById(R.id.id_txt_send_code).performClick();
		// The code is produced by the stub once the send request is handled, so the test waits for
		// it to appear.
		await(() -> ApiStubServer.lastSmsCode("13900000601") != null);
		type(verify, R.id.id_input_code, ApiStubServer.lastSmsCode("13900000601"));
		type(verify, R.id.id_input_password, "new12345");
		verify.findViewById(R.id.id_txt_next).performClick();
		await(verify::isFinishing);
		assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
		// Passing the result back by hand is what lets the phone step finish, so the user lands
		// back on the login screen.
		shadowOf(find).receiveResult(step2, Activity.RESULT_OK, null);
		assertTrue(find.isFinishing());

		// The login screen opened at the start is still there and is reused for the final login.
		logIn(login, "13900000601", "new12345");
		assertTrue(UserUtils.isLogined());
	}
}
