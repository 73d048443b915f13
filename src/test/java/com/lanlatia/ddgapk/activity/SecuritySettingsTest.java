/*
 * Tests the security screen opened from the account tab's title bar, and the set pay, change login
 * and change pay password screens reached from it. login() logs in through the app's own flow and
 * waits for user info, security() opens the screen, and modify() drives the three-field password
 * forms. Each test seeds its own user, so the masked fields and the level reflect that seed.
 * Password changes are confirmed against the server, either by logging in again or by the old
 * password being refused.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** U36-U39: the security screen from the account tab's title bar, and the three password screens on it. */
public class SecuritySettingsTest extends AppTest {

	/** Home, logged in through the app's own login screen (the account tab opens it when logged out), user info loaded. */
	public static HomeActivity login(String phone, String pwd) {
		// A fresh HomeActivity; tapping the account tab while logged out starts the login screen.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.tab_account).performClick();
		logIn(next(home, LoginAcitivity.class), phone, pwd);
		// The login call returns before user info is fetched, so this wait lets later screens see
		// the loaded mobile number.
		await(() -> phone.equals(UserUtils.getUserInfo().getMobile()));
		return home;
	}

	/** The account tab, then its title bar's "personal_info". */
	static AccountSetting security(HomeActivity home) {
		// The tab is tapped again so that the account tab, whose title bar holds the secondary
		// text, is the one showing.
		home.findViewById(R.id.tab_account).performClick();
		home.findViewById(R.id.title_bar_secondary_text).performClick();
		return next(home, AccountSetting.class);
	}

	/** Fills old/new/confirm, taps confirm and waits for the screen to close or a toast. */
	static void modify(Activity a, String old, String pwd, String confirm) {
		// Reset so that a toast left over from an earlier call cannot satisfy the wait below.
		ShadowToast.reset();
		type(a, R.id.edit_old_pwd, old);
		type(a, R.id.edit_new_pwd, pwd);
		type(a, R.id.edit_confirm_pwd, confirm);
		a.findViewById(R.id.tv_confirm).performClick();
		// Returns on whichever comes first, the screen finishing or a toast; the caller asserts
		// which one it expected.
		await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void securityScreenShowsMaskedMobileNameAndLevel() {
		ApiStubServer.seedUser("13912120361", "pass1234", null, "张三丰", 0);
		AccountSetting s = security(login("13912120361", "pass1234"));
		// The mobile number keeps its first three and last four digits; the name has its first
		// character replaced by *.
		assertEquals("139****0361", text(s, R.id.tv_3));
		assertEquals("*三丰", text(s, R.id.tv_4));
		// With a name but no pay password the level is 75%; the next test gets 50% with neither
		// and 100% with both, so each of the two adds 25%.
		assertEquals("75%", text(s, R.id.tv_progress));
		assertEquals("未设置", text(s, R.id.tv_2));
	}

	@Test
	public void securityLevelCountsPayPasswordAndRealName() {
		ApiStubServer.seedUser("13912120362", "pass1234", null, null, 0);
		AccountSetting s = security(login("13912120362", "pass1234"));
		assertEquals("未实名", text(s, R.id.tv_4));
		assertEquals("50%", text(s, R.id.tv_progress));

		// Logs out so that login() finds the account tab opening the login screen again.
		AppHelper.logout(s);
		ApiStubServer.seedUser("13912120363", "pass1234", "pay12345", "李四", 0);
		s = security(login("13912120363", "pass1234"));
		assertEquals("100%", text(s, R.id.tv_progress));
		// With a pay password set, the row offers 修改 instead of 未设置.
		assertEquals("修改", text(s, R.id.tv_2));
	}

	@Test
	public void setPayPassword() {
		ApiStubServer.seedUser("13912120371", "pass1234", null, null, 0);
		AccountSetting s = security(login("13912120371", "pass1234"));
		s.findViewById(R.id.rl_2).performClick();
		SetPayPwdActivity set = next(s, SetPayPwdActivity.class);
		type(set, R.id.pay_pwd_edit, "pay12345");
		type(set, R.id.confirm_pay_pwd_edit, "pay12346");
		set.findViewById(R.id.next_step_button).performClick();
		// The mismatch is caught on the device right away, so no wait is needed before reading the
		// toast.
		assertEquals(set.getString(R.string.pwd_not_match), ShadowToast.getTextOfLatestToast());

		type(set, R.id.confirm_pay_pwd_edit, "pay12345");
		set.findViewById(R.id.next_step_button).performClick();
		await(set::isFinishing);
		assertEquals("设置交易密码成功", ShadowToast.getTextOfLatestToast());
		// The pay password flag is already updated when the screen closes.
		assertTrue(UserUtils.isPayed());
		// A freshly built screen reads the state again, so rl_2 now leads to the modify screen.
		s = Robolectric.buildActivity(AccountSetting.class).setup().get();
		assertEquals("修改", text(s, R.id.tv_2));
		s.findViewById(R.id.rl_2).performClick();
		next(s, ModifyPayPwdAcitivity.class);
	}

	@Test
	public void changeLoginPassword() {
		ApiStubServer.seedUser("13912120381", "pass1234", null, null, 0);
		AccountSetting s = security(login("13912120381", "pass1234"));
		s.findViewById(R.id.rl_1).performClick();
		ModifyLoginPwdAcitivity m = next(s, ModifyLoginPwdAcitivity.class);
		modify(m, "pass1234", "word5678", "word5678");
		assertTrue(m.isFinishing());

		AppHelper.logout(s);
		// login() waits for the mobile number to load, so getting past it proves the new password
		// was accepted.
		login("13912120381", "word5678");
		assertTrue(UserUtils.isLogined());
	}

	@Test
	public void passwordChangeChecksInOrderAndTheServerAnswer() {
		ApiStubServer.seedUser("13912120382", "pass1234", "pay12345", null, 0);
		AccountSetting s = security(login("13912120382", "pass1234"));
		s.findViewById(R.id.rl_1).performClick();
		ModifyLoginPwdAcitivity m = next(s, ModifyLoginPwdAcitivity.class);
		// Traces the check order: a four-character new password fails the format check even when
		// the old one is empty; a valid new password then exposes the empty old one; next comes a
		// mismatched confirm; only after that does the server refuse a wrong old password.
		modify(m, "", "word", "word");
		assertEquals(m.getString(R.string.pwd_format_error), ShadowToast.getTextOfLatestToast());
		modify(m, "", "word5678", "word5678");
		assertEquals(m.getString(R.string.input_) + ":" + m.getString(R.string.password_), ShadowToast.getTextOfLatestToast());
		modify(m, "pass1234", "word5678", "pass1234");
		assertEquals(m.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
		modify(m, "wrong1234", "word5678", "word5678");
		assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());
		// A refusal from the server keeps the screen open.
		assertFalse(m.isFinishing());
	}

	@Test
	public void changePayPassword() {
		ApiStubServer.seedUser("13912120391", "pass1234", "pay12345", null, 0);
		AccountSetting s = security(login("13912120391", "pass1234"));
		s.findViewById(R.id.rl_2).performClick();
		ModifyPayPwdAcitivity m = next(s, ModifyPayPwdAcitivity.class);
		modify(m, "pay12345", "pay67890", "pay67890");
		assertTrue(m.isFinishing());
		assertTrue(UserUtils.isPayed());

		// A fresh screen shows that the server now refuses the old pay password.
		m = Robolectric.buildActivity(ModifyPayPwdAcitivity.class).setup().get();
		modify(m, "pay12345", "pay24680", "pay24680");
		assertEquals("原交易密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
	}
}
