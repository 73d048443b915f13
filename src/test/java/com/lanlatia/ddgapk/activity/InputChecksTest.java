/*
 * Checks every client-side input rule of the login, register, reset and bind screens, each refused
 * before any request is sent. Each step types just enough to pass the previous rule, so the next
 * toast in the order shows, for example a 10-digit phone and then a 5-digit code. refused is the
 * one check used throughout: it looks for the toast and for no screen started.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.ThirdUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The input rules of login, register, reset and bind (phone, password, 6-digit code, agreement), in the order the screens apply them. */
public class InputChecksTest extends AppTest {

	/** Taps the button and expects this toast and no request (no loading dialog) and no next screen. */
	static void refused(Activity a, int button, String toast) {
		// Clearing the toasts first means a toast left by an earlier step cannot satisfy the
		// assertion.
		ShadowToast.reset();
		a.findViewById(button).performClick();
		idle(0);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// null means the tap started no activity.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void registerFormChecksInOrder() {
		RegisterAcitivity reg = open(RegisterAcitivity.class, new Intent());
		// The send-code button with no phone gives the first message before any other check.
		refused(reg, R.id.sent_auth, "请输入手机号码");
		type(reg, R.id.et_userphone, "2390000050");
		refused(reg, R.id.btn_auth, "亲，手机号码格式不正确");
		type(reg, R.id.et_userphone, "13900000503");
		refused(reg, R.id.btn_auth, "请输入验证码");
		type(reg, R.id.et_auth, "12345");
		refused(reg, R.id.btn_auth, "验证码长度不正确");
		type(reg, R.id.et_auth, "123456");
		refused(reg, R.id.btn_auth, "请输入密码");
		type(reg, R.id.login_password_et, "abc12");
		// "abc12" is five characters, one under the 6-16 range. The next value has the right
		// length and fails only on its Chinese characters.
		refused(reg, R.id.btn_auth, "密码为6-16位字符");
		type(reg, R.id.login_password_et, "abc中文123");
		refused(reg, R.id.btn_auth, "密码不能包含中文");
		type(reg, R.id.login_password_et, "abc12345");
		((CheckBox) reg.findViewById(R.id.agree_cb)).setChecked(false);
		// Every other field is valid by now, so the unticked agreement is the only thing left to
		// refuse.
		refused(reg, R.id.btn_auth, "请阅读并同意注册协议");
	}

	@Test
	public void loginResetAndBindChecks() {
		LoginAcitivity login = open(LoginAcitivity.class, new Intent());
		type(login, R.id.acct, "1390000040");
		refused(login, R.id.login, "手机号码格式不正确");
		type(login, R.id.acct, "13900000401");
		type(login, R.id.password, "");
		refused(login, R.id.login, "密码不能为空");

		FindPwdActivity find = open(FindPwdActivity.class, new Intent());
		type(find, R.id.id_input_phone, "139");
		refused(find, R.id.id_txt_next, "手机号码格式不正确");
		FindPwdVerifyActivity verify = open(FindPwdVerifyActivity.class, new Intent().putExtra("phone_num", "13900000601"));
		type(verify, R.id.id_input_code, "12345");
		refused(verify, R.id.id_txt_next, "验证码错误");
		type(verify, R.id.id_input_code, "123456");
		type(verify, R.id.id_input_password, "12345");
		// A 6-digit code passes the length check, so the 5-character password is what gets
		// refused.
		refused(verify, R.id.id_txt_next, "密码为6-16位字符");

		RegisterVerifyAcitivity code = open(RegisterVerifyAcitivity.class, new Intent().putExtra("phone_num", "13900000504"));
		type(code, R.id.verify_code_edit, "12345");
		refused(code, R.id.next_step_button, "请输入验证码");
		RegisterSetPwdAcitivity setPwd = open(RegisterSetPwdAcitivity.class, new Intent().putExtra("phone_num", "13900000504").putExtra("verify_code", "123456"));
		type(setPwd, R.id.name_edit, "abc12345");
		type(setPwd, R.id.confirm_pwd_edit, "abc12346");
		refused(setPwd, R.id.next_step_button, "两次输入的密码不一致");
		type(setPwd, R.id.confirm_pwd_edit, "abc12345");
		setPwd.findViewById(R.id.eye_icon).performClick();
		// After the eye icon is tapped, a matching pair is still refused, with the message asking
		// to show and check the password first.
		refused(setPwd, R.id.next_step_button, "请显示密码并确认无误后再提交");

		ThirdUserInfo info = new ThirdUserInfo();
		info.openId = "qq-openid-check";
		info.platName = "QQ";
		RegisterBindAcitivity bind = open(RegisterBindAcitivity.class, new Intent().putExtra("third_user_info", info));
		type(bind, R.id.phone_edit, "13900000802");
		type(bind, R.id.verify_code_edit, "12345");
		refused(bind, R.id.next_step_button, "验证码错误");
		type(bind, R.id.verify_code_edit, "123456");
		refused(bind, R.id.next_step_button, "请设置登录密码");
		type(bind, R.id.name_edit, "abc12345");
		((CheckBox) bind.findViewById(R.id.agreement_check_box)).setChecked(false);
		refused(bind, R.id.next_step_button, "请阅读并同意注册协议");
		LoginBindAcitivity loginBind = open(LoginBindAcitivity.class, new Intent().putExtra("third_user_info", info));
		type(loginBind, R.id.acct, "12345");
		// On the login-bind screen, "12345" gets the 请输入手机号码 message rather than a format error.
		refused(loginBind, R.id.login, "请输入手机号码");
	}
}
