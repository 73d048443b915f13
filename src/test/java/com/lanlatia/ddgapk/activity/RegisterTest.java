/*
 * Registers new users in two ways: through the one-screen form reached from login, and through the
 * verify-code screen followed by the set-password screen. Both read the SMS code the stub server
 * recorded for the number. Both end with the screen finishing with RESULT_OK and the user logged
 * in under that mobile number.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** U5: register, on the one-screen form and on the two-step verify / set-password screens. */
public class RegisterTest extends AppTest {

	@Test
	public void registerFromLoginWithTheSmsCode() {
		LoginAcitivity login = open(LoginAcitivity.class, new Intent());
		login.findViewById(R.id.signup).performClick();
		RegisterAcitivity reg = next(login, RegisterAcitivity.class);
		type(reg, R.id.et_userphone, "13900000501");
		reg.findViewById(R.id.sent_auth).performClick();
		// The code request is asynchronous, and lastSmsCode stays null until the stub server has
		// received it.
		await(() -> ApiStubServer.lastSmsCode("13900000501") != null);
		type(reg, R.id.et_auth, ApiStubServer.lastSmsCode("13900000501"));
		type(reg, R.id.login_password_et, "abc12345");
		((CheckBox) reg.findViewById(R.id.agree_cb)).setChecked(true);
		reg.findViewById(R.id.btn_auth).performClick();
		await(reg::isFinishing);
		// Success is reported by a toast while the screen finishes.
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		// Registering also logs the user in, with no separate login step.
		assertTrue(UserUtils.isLogined());
		assertEquals("13900000501", UserUtils.getLoginBean().getMobile());
	}

	@Test
	public void registerThroughVerifyAndSetPassword() {
		// The verify screen takes the number from its phone_num extra, not from an input field.
		Intent start = new Intent().putExtra("phone_num", "13900000502");
		RegisterVerifyAcitivity verify = open(RegisterVerifyAcitivity.class, start);
		verify.findViewById(R.id.get_code_button).performClick();
		await(() -> ApiStubServer.lastSmsCode("13900000502") != null);
		type(verify, R.id.verify_code_edit, ApiStubServer.lastSmsCode("13900000502"));
		verify.findViewById(R.id.next_step_button).performClick();
		RegisterSetPwdAcitivity setPwd = next(verify, RegisterSetPwdAcitivity.class);
		type(setPwd, R.id.name_edit, "abc12345");
		type(setPwd, R.id.confirm_pwd_edit, "abc12345");
		// The first tap turns masking on, so the field starts unmasked; the second tap turns it
		// off again.
		setPwd.findViewById(R.id.eye_icon).performClick();
		assertTrue(setPwd.pwdEdit.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
		setPwd.findViewById(R.id.eye_icon).performClick();
		assertTrue(!(setPwd.pwdEdit.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod));
		// The confirm field matches, so this submits the registration.
		setPwd.findViewById(R.id.next_step_button).performClick();
		await(setPwd::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(setPwd).getResultCode());
		assertEquals("13900000502", UserUtils.getLoginBean().getMobile());
	}
}
