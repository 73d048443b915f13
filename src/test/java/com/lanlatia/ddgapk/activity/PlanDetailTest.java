/*
 * Drives the plan and debt detail screen, which loads its page by posting to a URL from a WebView.
 * The PostingWebView shadow captures that post, and page() replays it over HTTP so the tests can
 * read the HTML the stub server returns. detail() opens the screen directly with plan_id, title
 * and type extras. The first test reaches the screen from the home plan list and walks login, set
 * pay password and confirm back into it. The second checks how the bid button follows a full plan,
 * a plan not yet open, a type 3 plan and a debt on sale.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.FinancialListsTest.financialList;
import static com.lanlatia.ddgapk.fragment.FinancialListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** U14: plan and debt detail. */
@Config(shadows = PlanDetailTest.PostingWebView.class)
public class PlanDetailTest extends AppTest {

	/** Keeps what a WebView posts (Robolectric's WebView loads nothing). */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * Static, so every WebView shares it; each post overwrites it, and page() therefore has to
		 * run right after the screen whose page is wanted has been opened.
		 */
		static String url;
		static byte[] body;

		/**
		 * Takes the place of WebView.postUrl under Robolectric: it records the URL and body and
		 * loads nothing.
		 */
		@Implementation
		protected void postUrl(String u, byte[] b) {
			url = u;
			body = b;
		}
	}

	/** The page the stand-in serves for the WebView's last post. */
	static String page() throws Exception {
		// Sends the captured body back as a POST, since asking HttpURLConnection for an output
		// stream turns the request into a POST.
		HttpURLConnection c = (HttpURLConnection) new URL(PostingWebView.url).openConnection();
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write(PostingWebView.body);
		}
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// response as one token.
		return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	/**
	 * Opens the screen without a list tap; in these tests type 3 posts to htmlQyPlanInfo and type
	 * 4 to htmlDebtInfo.
	 */
	static PlanDisperseDetailWebViewActivity detail(String id, String title, int type) {
		Intent i = new Intent().putExtra("plan_id", id).putExtra("title", title).putExtra("type", type);
		return open(PlanDisperseDetailWebViewActivity.class, i);
	}

	@Test
	public void planDetailLogsInSetsThePayPasswordThenConfirms() throws Exception {
		ApiStubServer.seedUser("13900010014", "abc12345", null, "李四", 1000);
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.plan_list);
		android.view.View row = row(list, R.id.ddg_item_plan_title, "新手专享 第1期");
		// The row's position is read from its R.id.title tag, the same value the list's click
		// handler receives.
		list.performItemClick(row, (Integer) row.getTag(R.id.title), 0);
		PlanDisperseDetailWebViewActivity detail = next(home, PlanDisperseDetailWebViewActivity.class);
		// The page URL ends with a bare "?", because the parameters travel in the post body.
		assertTrue(PostingWebView.url.endsWith("/app/plan/htmlPlanInfo?"));
		assertTrue(page().contains("<h2>新手专享 第1期</h2>"));
		TextView button = (TextView) detail.findViewById(R.id.btn_bid);
		// The button only gets its listener once the plan's data has loaded, which happens
		// asynchronously.
		await(button::hasOnClickListeners);

		button.performClick();
		LoginAcitivity login = next(detail, LoginAcitivity.class);
		logIn(login, "13900010014", "abc12345");
		// Robolectric does not deliver activity results by itself, so the login result is passed
		// in by hand; the user was seeded with no pay password, so the detail screen opens
		// SetPayPwdActivity next.
		shadowOf(detail).receiveResult(new Intent(detail, LoginAcitivity.class), Activity.RESULT_OK, null);
		SetPayPwdActivity setPay = next(detail, SetPayPwdActivity.class);
		type(setPay, R.id.pay_pwd_edit, "123456");
		type(setPay, R.id.confirm_pay_pwd_edit, "123456");
		setPay.findViewById(R.id.next_step_button).performClick();
		await(setPay::isFinishing);
		// Once the pay password is set, the detail screen starts the bid confirm screen with the
		// plan's id and title.
		shadowOf(detail).receiveResult(new Intent(detail, SetPayPwdActivity.class), Activity.RESULT_OK, null);
		Intent confirm = shadowOf(detail).getNextStartedActivity();
		assertEquals(ConfirmBidAcitivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals("1001", confirm.getStringExtra("plan_id"));
		assertEquals("新手专享 第1期", confirm.getStringExtra("plan_title"));
		// A successful confirm makes the detail screen finish with RESULT_OK, which the home
		// screen can act on.
		shadowOf(detail).receiveResult(confirm, Activity.RESULT_OK, null);
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void buttonFollowsThePlanOrDebtState() throws Exception {
		// Both screens use type 2; the button text comes from each plan's state on the server,
		// with 1002 full and 1004 not yet open.
		TextView full = (TextView) detail("1002", "稳盈计划 第8期", 2).findViewById(R.id.btn_bid);
		TextView trailer = (TextView) detail("1004", "稳盈计划 第9期", 2).findViewById(R.id.btn_bid);
		PlanDisperseDetailWebViewActivity qy = detail("2001", "散金计划 A期", 3);
		// Of the three posts, only the last one (type 3) is still held by the shadow.
		assertTrue(PostingWebView.url.endsWith("/app/Plan/htmlQyPlanInfo?"));
		String qyPage = page();
		assertTrue(qyPage.contains("<h2>散金计划 A期</h2>") && qyPage.contains("<td>30天</td>"));
		await(() -> full.getText().toString().equals("已满标") && trailer.getText().toString().endsWith(" 开抢"));
		// The open time is printed as date and time before the suffix; the message argument shows
		// the real text if the match fails.
		assertTrue(trailer.getText().toString(), trailer.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d 开抢"));
		// Neither a full plan nor one that has not opened yet accepts taps.
		assertTrue(!full.hasOnClickListeners() && !trailer.hasOnClickListeners());

		// a debt on sale, for a user with a pay password
		loggedIn("13900020014", "123456", "王五", 0);
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.pull_refresh_list);
		// Picks the first debt row whose action reads 购买, then takes the debt's id from its name
		// up to the 号 character.
		String name = text(row(list, R.id.text_debt_action, "购买"), R.id.text_item_list_debt_name);
		String id = name.substring(0, name.indexOf('号'));
		PlanDisperseDetailWebViewActivity debt = detail(id, "稳盈计划 第8期", 4);
		assertTrue(PostingWebView.url.endsWith("/app/Debt/htmlDebtInfo?"));
		assertTrue(page().contains("<td>稳盈计划 第8期</td>"));
		TextView buy = (TextView) debt.findViewById(R.id.btn_bid);
		await(buy::hasOnClickListeners);
		assertEquals("立即购买", buy.getText().toString());
		buy.performClick();
		// This user already has a pay password, so buying goes straight to the bond transfer
		// confirm screen with no login or set-password step.
		Intent confirm = shadowOf(debt).getNextStartedActivity();
		assertEquals(ConfirmBondsTranActivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals(id, confirm.getStringExtra("plan_id"));
	}
}
