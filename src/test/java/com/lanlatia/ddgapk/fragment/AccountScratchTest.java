package com.lanlatia.ddgapk.fragment;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountScratchTest extends AppTest {
	@Test
	public void scratch() {
		ApiStubServer.seedUser("13900000001", "abc12345", "123456", "张三", 1000);
		LoginAcitivity login = open(LoginAcitivity.class, new android.content.Intent());
		((EditText) login.findViewById(R.id.acct)).setText("13900000001");
		((EditText) login.findViewById(R.id.password)).setText("abc12345");
		login.findViewById(R.id.login).performClick();
		try { await(() -> login.isFinishing()); } catch (AssertionError e) { System.out.println("toast: " + ShadowToast.getTextOfLatestToast()); throw e; }
		assertTrue(UserUtils.isLogined());
		HomeActivity home = open(HomeActivity.class, new android.content.Intent());
		home.findViewById(R.id.tab_account).performClick();
		await(() -> !((TextView) home.findViewById(R.id.my_money)).getText().toString().isEmpty());
		System.out.println("money: " + ((TextView) home.findViewById(R.id.my_money)).getText() + " total " + ((TextView) home.findViewById(R.id.total_money)).getText()+ " score " + ((TextView) home.findViewById(R.id.score)).getText());
	}
}
