/*
 * Tests the account tab's asset figures and holds helpers the other account-area tests call:
 * logging in onto the tab, making a bank card through a paid recharge order, waiting until the
 * request queue drains, tapping grid cells, list rows and dialog items, and reading texts back.
 * Most helpers block through await until an asynchronous answer has changed the screen, so callers
 * can assert right after them. The test shows cached assets while the queue is stopped, then fresh
 * ones, then the figures after a seeded investment and a pull to refresh.
 */
package com.lanlatia.ddgapk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U18 the account tab, and the steps the account-area tests share. */
public class AccountTabTest extends AppTest {

	/** Seeds a user, logs in on the login screen and opens Home on the account tab. */
	public static HomeActivity accountTab(String phone, String payPwd, String name, double money) {
		loggedIn(phone, payPwd, name, money);
		HomeActivity home = open(HomeActivity.class, new Intent());
		home.findViewById(R.id.tab_account).performClick();
		return home;
	}

	/** A card exists once a recharge order (made by the app's own request) is reported paid by the payment service's notice. */
	public static void bindCard(Activity a, String bank, String card, String money, String name, String id) throws Exception {
		// A one-slot array lets the response lambda hand the order number out.
		String[] no = new String[1];
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestRechargeOrder(a, bank, money, null, card, o -> no[0] = o.getOrder_no()));
		await(() -> no[0] != null);
		// Posts the payment service's notice straight to the app server's callback, marking the
		// order paid for this name and id number.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ApiRequests.appUrl + "LlFinance/callBackPay").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("{\"no_order\":\"" + no[0] + "\",\"money_order\":\"" + money + "\",\"result_pay\":\"SUCCESS\",\"acct_name\":\""
				+ name + "\",\"id_no\":\"" + id + "\"}").getBytes("UTF-8"));
		assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("0000"));
	}

	/** Waits until every request sent has had its answer (screens ask for the same figures more than once). */
	static void settled() {
		await(() -> {
			int[] pending = {0};
			// The filter counts each request still in the queue and never matches, since the
			// counter stays non-negative, so nothing is cancelled.
			RequestManager.getInstance().getRequestQueue().cancelAll(r -> ++pending[0] < 0);
			return pending[0] == 0;
		});
	}

	/** Taps grid cell pos of the account tab; the screen it opens (the balance cell opens one after an answer). */
	public static <T extends Activity> T cell(HomeActivity home, int pos, Class<T> type) {
		GridView grid = (GridView) home.findViewById(R.id.icon_grid);
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
		return open(type, started(home, type));
	}

	/**
	 * A finger's pull released past the threshold: refreshing, then the refresh listener. The answers still on their way
	 * come in first: an older one would overwrite the new figures.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void pull(PullToRefreshBase v) throws Exception {
		settled();
		// Puts the view in its refreshing state without the scroll animation.
		v.setRefreshing(false);
		// The listener field is private, so it is read by reflection and called as the release of
		// a real pull would call it.
		java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		f.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener) f.get(v)).onRefresh(v);
	}

	public static PullToRefreshListView page(FragmentActivity a, int pager, int pos, int list) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
		// fragments.
		return (PullToRefreshListView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + pos).getView().findViewById(list);
	}

	/** Waits for the list's answer: no rows, the empty view installed. */
	public static void empty(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		await(() -> lv.getEmptyView() != null);
		// A count of two or fewer allows for the pull list's header and footer with no rows
		// between them.
		assertTrue(lv.getAdapter() == null || lv.getAdapter().getCount() <= 2);
	}

	public static void tab(Activity a, int segment, int i) {
		((ViewGroup) a.findViewById(segment)).getChildAt(i).performClick();
	}

	/** Taps what shows this text in the latest dialog (an option sheet's item, a button). */
	public static void pick(String text) {
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		assertTrue("no " + text, v != null);
		v.performClick();
	}

	public static View find(View v, String text) {
		// Depth-first search: the first TextView, in child order, whose text equals the given one.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	public static void password(String pwd) {
		// Types into the pay password dialog's field, then confirms.
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) d.findViewById(R.id.et_pay_pwd)).setText(pwd);
		d.findViewById(R.id.tv_dialog_ok).performClick();
	}

	/** The child's result, back to its parent. */
	public static void result(Activity parent, Intent started, Activity child) {
		// Results are not passed back on their own here, so the child's code and data are handed
		// to the parent.
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Waits until the last screen started is of this type (it may follow an answer) and takes its intent. */
	public static Intent started(Activity from, Class<?> type) {
		// Peeks until the next started screen is of the type, then takes it off the queue.
		await(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent().getClassName().equals(type.getName()));
		return shadowOf(from).getNextStartedActivity();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Row i's texts, once the list has rows. */
	public static String row(PullToRefreshListView list, int i) {
		ListView lv = list.getRefreshableView();
		await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
		// i indexes the wrapped adapter, so header rows are not counted.
		return texts(((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(i, null, lv));
	}

	public static String texts(View v) {
		// Texts of every TextView, depth-first, each followed by "|".
		String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void overviewShowsCachedAssetsThenFreshOnesAndRefreshesOnPull() throws Exception {
		// Seeded with a balance of 1000 and no investment.
		HomeActivity home = accountTab("13911800001", "135790", "张三", 1000);
		settled();
		assertEquals("1000.00", text(home, R.id.my_money));
		assertEquals("1000.00", text(home, R.id.total_money));
		assertEquals(home.getString(R.string.format_text_my_score, "0.00"), text(home, R.id.score));

		// A cached value no answer would bring shows that the reopened tab draws the cache first.
		UserAssetsBean cached = UserUtils.getUserAssets();
		cached.setMyMoney("1.00");
		UserUtils.setUserAssets(cached);
		// With the queue stopped, no fresh answer can overwrite the cached figure before it is
		// read.
		RequestManager.getInstance().getRequestQueue().stop();
		HomeActivity again;
		try {
			again = open(HomeActivity.class, new Intent());
			again.findViewById(R.id.tab_account).performClick();
			assertEquals("1.00", text(again, R.id.my_money));
		} finally {
			// Restarted in finally so a failed assertion does not leave the queue stopped for
			// later waits.
			RequestManager.getInstance().getRequestQueue().start();
		}
		await(() -> text(again, R.id.my_money).equals("1000.00"));

		// After this seeding, the pull must show a balance of 900 and an unchanged total of 1000.
		ApiStubServer.seedInvestment(UserUtils.getUid(), 100, 0);
		PullToRefreshBase<?> pull = null;
		for (Fragment f : again.getSupportFragmentManager().getFragments())
			if (f instanceof AccountFragment) pull = (PullToRefreshBase<?>) f.getView().findViewById(R.id.scroll_refresh_layout);
		pull(pull);
		await(() -> text(again, R.id.my_money).equals("900.00"));
		assertEquals("1000.00", text(again, R.id.total_money));
		// The refresh ends once its answer has been drawn.
		assertFalse(pull.isRefreshing());
	}
}
