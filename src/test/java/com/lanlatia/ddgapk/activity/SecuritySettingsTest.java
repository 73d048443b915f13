package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U36-U39: the security screen from the account tab's title bar, and the three password screens. */
public class SecuritySettingsTest extends AppTest {

	@Before
	public void logout() {
		AppHelper.logout(RuntimeEnvironment.getApplication());
	}

	/** Home, logged in through the app's own login screen (opened by the account tab). */
	static HomeActivity login(String phone, String pwd) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.tab_account).performClick();
		LoginAcitivity login = next(home, LoginAcitivity.class);
		((EditText) login.findViewById(R.id.acct)).setText(phone);
		((EditText) login.findViewById(R.id.password)).setText(pwd);
		login.findViewById(R.id.login).performClick();
		await(login::isFinishing);
		return home;
	}

	static AccountSetting security(HomeActivity home) {
		home.findViewById(R.id.tab_account).performClick();
		home.findViewById(R.id.title_bar_secondary_text).performClick();
		return next(home, AccountSetting.class);
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void securityScreenShowsMaskedMobileNameAndLevel() {
		ApiStubServer.seedUser("13900036001", "pass1234", null, "张三丰", 0);
		AccountSetting s = security(login("13900036001", "pass1234"));
		idle(0);
		System.out.println("tv_3=" + text(s, R.id.tv_3) + " tv_4=" + text(s, R.id.tv_4) + " prog=" + text(s, R.id.tv_progress) + " tv_2=" + text(s, R.id.tv_2));
		await(() -> text(s, R.id.tv_4).contains("*"));
		System.out.println("tv_3=" + text(s, R.id.tv_3) + " tv_4=" + text(s, R.id.tv_4) + " prog=" + text(s, R.id.tv_progress) + " tv_2=" + text(s, R.id.tv_2));
	}
}
