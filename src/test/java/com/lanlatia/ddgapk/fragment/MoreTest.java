/*
 * Tests the More tab's rows on a fresh Home screen: help and about open their screens, the service
 * row dials the hotline or reports a missing SIM, feedback is validated and then sent for a
 * logged-in user, and a manual update check reports either no update or a new-version dialog.
 * Results are read from started intents, toasts, dialogs and the stub server's stored feedback.
 */
package com.lanlatia.ddgapk.fragment;

import static com.lanlatia.ddgapk.activity.SecuritySettingsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.AboutDdgActivity;
import com.lanlatia.ddgapk.activity.FeedbackActivity;
import com.lanlatia.ddgapk.activity.HelpWebViewActivity;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/** U44-U48: the More tab's rows. */
public class MoreTest extends AppTest {

	/**
	 * Switches the given Home to the More tab and returns it, so calls can be chained.
	 */
	static HomeActivity more(HomeActivity home) {
		home.findViewById(R.id.tab_more).performClick();
		return home;
	}

	/**
	 * A Home screen fully set up by Robolectric, turned to More.
	 */
	static HomeActivity more() {
		return more(Robolectric.buildActivity(HomeActivity.class).setup().get());
	}

	@Test
	public void helpLoadsTheFaqPage() throws Exception {
		HomeActivity home = more();
		home.findViewById(R.id.help_layout).performClick();
		HelpWebViewActivity help = next(home, HelpWebViewActivity.class);
		assertEquals(help.getString(R.string.title_help), text(help, R.id.txt_tip));
		String url = shadowOf((WebView) help.findViewById(R.id.id_webview)).getLastLoadedUrl();
		// The \A delimiter matches only at the input's start, so next() returns the whole page the
		// web view loaded.
		String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page, page.contains("常见问题") && page.contains("如何提现？"));
	}

	@Test
	public void aboutOpensItsScreen() {
		HomeActivity home = more();
		home.findViewById(R.id.about_layout).performClick();
		AboutDdgActivity about = next(home, AboutDdgActivity.class);
		assertEquals(about.getString(R.string.about), text(about, R.id.txt_tip));
	}

	@Test
	public void serviceCallDialsTheHotlineOrSaysThereIsNoSim() {
		HomeActivity home = more();
		TelephonyManager tm = (TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE);
		// With a ready SIM, the row opens a dialog whose button dials.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		home.findViewById(R.id.service_phone_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.make_service_call).performClick();
		Intent call = shadowOf(home).getNextStartedActivity();
		// ACTION_DIAL opens the dialer with the number filled in and places no call itself.
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		assertFalse(dialog.isShowing());

		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// Without a SIM, the same tap ends in this toast.
		home.findViewById(R.id.service_phone_layout).performClick();
		assertEquals(home.getString(R.string.message_has_no_sim_card), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsCheckedThenSent() {
		// Logged out, the feedback row is hidden.
		assertEquals(View.GONE, more().findViewById(R.id.feedback_layout).getVisibility());
		ApiStubServer.seedUser("13912120471", "pass1234", null, null, 0);
		HomeActivity home = more(login("13912120471", "pass1234"));
		home.findViewById(R.id.feedback_layout).performClick();
		FeedbackActivity f = next(home, FeedbackActivity.class);
		// The contact field starts with the logged-in phone number.
		assertEquals("13912120471", text(f, R.id.id_txt_contact));
		// Empty content is refused first.
		f.findViewById(R.id.id_txt_submit).performClick();
		assertEquals(f.getString(R.string.feedback_input_tips), ShadowToast.getTextOfLatestToast());
		type(f, R.id.id_input_content, "希望增加自动投标");
		// With content but an empty contact, the contact is asked for.
		type(f, R.id.id_txt_contact, "");
		f.findViewById(R.id.id_txt_submit).performClick();
		assertEquals(f.getString(R.string.feedback_call_tips), ShadowToast.getTextOfLatestToast());

		type(f, R.id.id_txt_contact, "qq 10001");
		f.findViewById(R.id.id_txt_submit).performClick();
		await(f::isFinishing);
		assertEquals(f.getString(R.string.feedback_succ), ShadowToast.getTextOfLatestToast());
		// The stub stores each message as phone, contact and content joined by "|".
		assertTrue(ApiStubServer.feedback().contains("13912120471|qq 10001|希望增加自动投标"));
	}

	@Test
	public void updateCheckByHand() {
		HomeActivity home = more();
		home.findViewById(R.id.share_layout).performClick();
		// The version answer comes back asynchronously, so its toast is awaited.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(home.getString(R.string.toast_system_update_lasted), ShadowToast.getTextOfLatestToast());

		// Once published on the stub, version 2.0 makes the next check find an update.
		ApiStubServer.publishVersion("2.0", 1);
		home.findViewById(R.id.share_layout).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到有新版本", text(dialog.getWindow().getDecorView(), R.id.tv_title));
		// Cancel closes the update dialog.
		dialog.findViewById(R.id.tv_cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
