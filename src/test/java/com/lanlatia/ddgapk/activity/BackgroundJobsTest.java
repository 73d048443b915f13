/*
 * Tests work the app does outside a single screen. This covers Home's version check at start, the
 * receivers and push alias set on login and cleared on a forced logout, and the SMS observer that
 * fills in a code. ApiStubServer supplies the version, the download, the users and the sent codes.
 * Robolectric shadows record the started installer and the registered receivers, and replace the
 * SMS provider's query.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.activity.SecuritySettingsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/** B2 version check and update, B4 broadcasts, B5 push alias, B7 user info, B8 SMS auto-fill. */
public class BackgroundJobsTest extends AppTest {

	/** Home's start check finds a newer version; 下载 fetches it from the stand-in and opens the installer. */
	@Test
	public void updateAtStartIsDownloadedAndInstalled() {
		// The second argument 1 gives the optional path, with a dialog first; the next test passes
		// 2 for the forced one.
		ApiStubServer.publishVersion("2.0", 1);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到有新版本", text(dialog.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("版本2.0：优化使用体验，修复已知问题。", text(dialog.getWindow().getDecorView(), R.id.tv_show_msg));
		// 下载 replaces the dialog with a progress dialog, which stays up until the install intent
		// is started.
		dialog.findViewById(R.id.tv_ok).performClick();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress.isShowing());
		await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file on disk must have the length of the package the stub server serves, and must be
		// named ddgapk-2.0.apk.
		assertEquals(22, new File(install.getData().getPath()).length());
		assertTrue(install.getData().getPath().endsWith("/ddgapk-2.0.apk"));
		assertFalse(progress.isShowing());
		// The new version is kept in the version preferences under ver.
		assertEquals("2.0", home.getSharedPreferences("version", 0).getString("ver", null));
	}

	/** A forced update downloads at once; giving up its install closes Home. */
	@Test
	public void forcedUpdateClosesHomeWhenItsInstallIsCancelled() {
		ApiStubServer.publishVersion("2.1", 2);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		await(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The install is started for result with request code 1; Home finishes only once that
		// request comes back cancelled.
		ShadowActivity.IntentForResult install = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1, install.requestCode);
		assertFalse(home.isFinishing());
		shadowOf(home).receiveResult(install.intent, Activity.RESULT_CANCELED, null);
		assertTrue(home.isFinishing());
	}

	/** Login and a forced logout (the token expired) reach Home and More; the push alias and user info follow. */
	@Test
	public void loginAndLogoutReachHomeAndMore() {
		String uid = ApiStubServer.seedUser("13912120041", "pass1234", null, "王五", 0);
		Application app = RuntimeEnvironment.getApplication();
		HomeActivity home = login("13912120041", "pass1234");
		// Login registers a receiver for each of the five com.lanlatia.client actions.
		for (String a : new String[] {"login.success", "login.out", "recharge", "withdraw", "invest"})
			assertFalse(a, shadowOf(app).getReceiversForIntent(new Intent("com.lanlatia.client." + a)).isEmpty());
		assertEquals(uid, JPushInterface.alias);
		assertEquals("王五", UserUtils.getUserInfo().getRealName());
		assertEquals(View.VISIBLE, home.findViewById(R.id.feedback_layout).getVisibility());

		// With an expired token the account tab's request fails, and the app logs out, clears the
		// push alias to an empty string and hides the feedback row and title bar.
		UserUtils.getLoginBean().setToken("expired");
		home.findViewById(R.id.tab_account).performClick();
		await(() -> !UserUtils.isLogined());
		assertEquals("", JPushInterface.alias);
		assertEquals(View.GONE, home.findViewById(R.id.feedback_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.title_bar).getVisibility());
	}

	/** The code in the SMS the stand-in "sent" fills the find-password code field. */
	@Test
	public void smsCodeFillsTheCodeField() {
		ApiStubServer.seedUser("13912120081", "pass1234", null, null, 0);
		FindPwdVerifyActivity v = open(FindPwdVerifyActivity.class, new Intent().putExtra("phone_num", "13912120081"));
		v.findViewById(R.id.id_txt_send_code).performClick();
		await(() -> ApiStubServer.lastSmsCode("13912120081") != null);
		String code = ApiStubServer.lastSmsCode("13912120081");
		// The Sms cursor answers queries on the SMS inbox; notifying the change runs the
		// activity's observer, which takes the code out of the message body.
		shadowOf(v.getContentResolver()).setCursor(Uri.parse("content://sms/inbox"), new Sms("【平台】验证码" + code + "，10分钟内有效。"));
		v.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		idle(0);
		assertEquals(code, text(v, R.id.id_input_code));
	}

	/**
	 * A one-row cursor: moveToFirst always succeeds and every column reads as the body, so the
	 * reader gets the text whatever column index it asks for.
	 */
	static class Sms extends BaseCursor {
		final String body;

		Sms(String body) {
			this.body = body;
		}

		@Override
		public boolean moveToFirst() {
			return true;
		}

		@Override
		public String getString(int column) {
			return body;
		}

		@Override
		public void close() {
		}
	}
}
