/*
 * Drives the account tab's record screens end to end. Each test gets a HomeActivity from
 * accountTab for a fresh mobile number and seeds records for UserUtils' current user on
 * ApiStubServer. It then opens a grid cell by index and reads what the screen renders from the
 * server's replies. Most lists sit in view pagers, so page and tab pick a pager page or segment
 * tab, while row and count read the adapter behind a pull-to-refresh list. Await covers replies
 * that land after a screen opens, and clicks are checked through the activity they start.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.net.URL;

/** U19-U21, U24-U27, U34, U35: the account area's record screens, opened from the account tab's grid. */
public class AccountListsTest extends AppTest {

	@Test
	public void myAssetsShowTheFiguresAndRefreshOnPull() throws Exception {
		// The balance is 1000, so after the 300 investment the screen should show 300 invested,
		// 700 available and 1000 in total.
		HomeActivity home = accountTab("13911900001", "135790", "李四", 1000);
		ApiStubServer.seedInvestment(UserUtils.getUid(), 300, 0);
		MyAccount my = cell(home, 0, MyAccount.class);
		// The figures arrive from the server after the activity opens, so the test waits for the
		// invested one before reading the other two.
		await(() -> text(my, R.id.txt_invest_my_money).equals("300.00"));
		assertEquals("700.00", text(my, R.id.txt_my_money));
		assertEquals("1000.00", text(my, R.id.txt_total_money));
		// A further 200 only shows after the pull refresh: available drops from 700.00 to 500.00.
		ApiStubServer.seedInvestment(UserUtils.getUid(), 200, 0);
		pull((PullToRefreshBase<?>) my.findViewById(R.id.pull_refresh_scrollview));
		await(() -> text(my, R.id.txt_my_money).equals("500.00"));
	}

	@Test
	public void investedProjectsListByStatusAndOpenThePlan() {
		HomeActivity home = accountTab("13912000001", "135790", "李四", 1000);
		ApiStubServer.seedInvestment(UserUtils.getUid(), 500, 0);
		InvestedProject p = cell(home, 1, InvestedProject.class);
		// The screen opens on page 1, whose list is empty like page 2; the investment appears only
		// on page 0.
		assertEquals(1, p.viewPager.getCurrentItem());
		empty(page(p, R.id.invest_projects_pager, 1, R.id.pull_refresh_list));
		empty(page(p, R.id.invest_projects_pager, 2, R.id.pull_refresh_list));
		tab(p, R.id.segment_view, 0);
		assertEquals(0, p.viewPager.getCurrentItem());
		PullToRefreshListView full = page(p, R.id.invest_projects_pager, 0, R.id.pull_refresh_list);
		assertTrue(row(full, 0).contains("稳盈计划 第8期"));

		// Position 1 is the first data row, since the list's adapter is a HeaderViewListAdapter
		// (as count shows) with a header ahead of the data; the detail screen gets that plan's id
		// and type 2.
		full.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = started(p, PlanDisperseDetailWebViewActivity.class);
		assertEquals("1002", detail.getStringExtra("plan_id"));
		assertEquals(2, detail.getIntExtra("type", 0));
	}

	@Test
	public void theFourDebtTransferListsShowTheirDebts() {
		HomeActivity home = accountTab("13912100001", "135790", "李四", 10000);
		// A second user lets seedDebtSale run both ways between the two users, with 1000 one way
		// and 3000 the other.
		String me = UserUtils.getUid(), other = ApiStubServer.seedUser("13912100002", "abc12345", "135790", "王五", 0);
		ApiStubServer.seedInvestment(me, 2000, 40);
		ApiStubServer.seedDebtSale(me, other, 1000);
		ApiStubServer.seedDebtSale(other, me, 3000);
		TransferDebt t = cell(home, 2, TransferDebt.class);
		// As with the invested list, the pager opens on page 1, which is empty here.
		assertEquals(1, t.viewPager.getCurrentItem());
		empty(page(t, R.id.viewpager_test, 1, R.id.listView));
		tab(t, R.id.segment_view, 0);
		assertEquals(0, t.viewPager.getCurrentItem());
		// Row 1, not row 0, must name the plan; the assertion message carries the row's text if it
		// fails.
		String r = row(page(t, R.id.viewpager_test, 0, R.id.listView), 1);
		assertTrue(r, r.contains("稳盈计划 第8期"));
		// Page 2's row and the total line below the lists must show the same 1012.05.
		assertTrue(row(page(t, R.id.viewpager_test, 2, R.id.listView), 0).contains("1012.05"));
		assertEquals(t.getString(R.string.transfer_debt_total, "1012.05"), text(t, R.id.textView_total));
		assertTrue(row(page(t, R.id.viewpager_test, 3, R.id.listView), 0).contains("新手专享 第1期"));
		// The title bar's right button opens a dialog that holds a web view.
		t.findViewById(R.id.right_install_button_layout).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.wv) != null);
	}

	@Test
	public void statementTabsFilterTheLedgerAndARowOpensItsDetail() {
		HomeActivity home = accountTab("13912400001", "135790", "李四", 1000);
		ApiStubServer.seedInvestment(UserUtils.getUid(), 100, 0);
		// Page 0 holds every entry, page 1 recharges, page 2 withdrawals (none here) and page 3
		// investments; tab 7 shows the segment has at least eight tabs.
		AccountStatementActivity s = cell(home, 4, AccountStatementActivity.class);
		PullToRefreshListView all = page(s, R.id.view_pager, 0, R.id.pull_refresh_list);
		assertTrue(row(all, 0).contains("投资 稳盈计划 第8期"));
		assertTrue(row(page(s, R.id.view_pager, 1, R.id.pull_refresh_list), 0).contains("充值"));
		empty(page(s, R.id.view_pager, 2, R.id.pull_refresh_list)); // 提现
		assertTrue(row(page(s, R.id.view_pager, 3, R.id.pull_refresh_list), 0).contains("投资"));
		tab(s, R.id.segment, 7);
		assertEquals(7, s.viewPager.getCurrentItem());

		// Position 1 again skips the header; the detail shows the entry as -100.0 and the balance
		// left, 1000 - 100 = 900.00.
		all.getRefreshableView().performItemClick(null, 1, 1);
		AccountStatementItemActivity item = next(s, AccountStatementItemActivity.class);
		assertEquals("-100.0", text(item, R.id.st_item_money_text));
		assertEquals("投资 稳盈计划 第8期", text(item, R.id.st_item_reason_text));
		assertEquals("900.00", text(item, R.id.st_remain_text));
	}

	@Test
	public void rechargeRecordsListTheOrdersAndLeadToRecharge() throws Exception {
		// The balance is 0, so the only recharge record is the 100 passed to bindCard, shown under
		// the bank's Chinese name with its success status.
		HomeActivity home = accountTab("13912500001", "135790", "李四", 0);
		bindCard(home, "ICBC", "6222020000000001", "100", "李四", "110101199001011234");
		RechargeQuery q = cell(home, 5, RechargeQuery.class);
		String r = row((PullToRefreshListView) q.findViewById(R.id.base_list_prl), 0);
		assertTrue(r, r.contains("工商银行") && r.contains("100.00") && r.contains("充值成功"));
		// The title bar's right text leads to RechargeActivity.
		q.findViewById(R.id.base_right_tv).performClick();
		started(q, RechargeActivity.class);
	}

	@Test
	public void withdrawRecordsHaveThreeTabsAndLeadToWithdrawOrToSetThePayPassword() {
		// The null second argument leaves the user with no pay password, so the action button
		// first leads to SetPayPwdActivity; once UserUtils records one, it leads to
		// WithdrawAcitivity.
		HomeActivity home = accountTab("13912600001", null, "李四", 1000);
		WithdrawQueryActivity w = cell(home, 6, WithdrawQueryActivity.class);
		// All three withdrawal pages are empty for a user who never withdrew.
		for (int i = 0; i < 3; i++) empty(page(w, R.id.withdraw_pager, i, R.id.listView));
		tab(w, R.id.segment_view, 2);
		assertEquals(2, w.viewPager.getCurrentItem());
		w.findViewById(R.id.common_btn_action).performClick();
		started(w, SetPayPwdActivity.class);
		UserUtils.setPayPwd(true);
		w.findViewById(R.id.common_btn_action).performClick();
		started(w, WithdrawAcitivity.class);
	}

	@Test
	public void bankCardsShowTheBoundCardsOrLeadToRecharge() throws Exception {
		HomeActivity home = accountTab("13912700001", "135790", "李四", 0);
		// With no card bound, the screen shows its image view once the reply arrives, and the
		// button leads to recharge.
		BankManagerAcitivity none = cell(home, 7, BankManagerAcitivity.class);
		await(() -> none.imageView.getVisibility() == View.VISIBLE);
		none.findViewById(R.id.submit_button).performClick();
		started(none, RechargeActivity.class);

		bindCard(home, "CMB", "6225880000000002", "50", "李四", "110101199001011234");
		// A fresh screen is opened after binding. Its adapter is set only when the card list
		// arrives, so the test waits, then renders row 0 itself and expects the card number's
		// first and last four digits.
		BankManagerAcitivity m = cell(home, 7, BankManagerAcitivity.class);
		await(() -> m.adapter != null);
		String r = texts(m.adapter.getView(0, null, m.listView));
		assertTrue(r, r.contains("招商银行") && r.contains("6225") && r.contains("0002"));
	}

	@Test
	public void referralBonusesListTheFriendsAndInviteSharesTheLink() {
		HomeActivity home = accountTab("13913400001", "135790", "李四", 0);
		// The friend has no pay password, is linked to this user through seedReferee and invests
		// 1000, which must give the bonus total of 5.0.
		String friend = ApiStubServer.seedUser("13913400002", "abc12345", null, "赵六", 0);
		ApiStubServer.seedReferee(UserUtils.getUid(), friend);
		ApiStubServer.seedInvestment(friend, 1000, 0);
		ReferralBonusesActivity r = cell(home, 8, ReferralBonusesActivity.class);
		// The friend's name shows masked, keeping only its last character.
		assertTrue(row((PullToRefreshListView) r.findViewById(R.id.base_list_prl), 0).contains("*六"));
		assertEquals(r.getString(R.string.bonus_total, "5.0"), text(r, R.id.card_valid_tv));

		// OnekeyShare.lastShown keeps what the share sheet was given. Calling its custom logo
		// listener by hand copies the link, and the link names the referrer by mobile number, not
		// by uid.
		r.findViewById(R.id.base_right_iv).performClick();
		assertEquals(r.getString(R.string.share_link), OnekeyShare.lastShown.get("customerLogoLabel"));
		((View.OnClickListener) OnekeyShare.lastShown.get("customerLogoListener")).onClick(null);
		assertEquals(r.getString(R.string.share_link_copy), toast());
		String url = ((ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
		assertTrue(url, url.endsWith("reg.html?referee=13913400001"));
	}

	/**
	 * Counts data rows only: the wrapped adapter leaves out the header and footer views the list
	 * adds.
	 */
	static int count(PullToRefreshListView list) {
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	@Test
	public void goldTradeRecordsListEachTabsTrades() throws Exception {
		accountTab("13913500001", "135790", "李四", 0);
		String me = UserUtils.getUid();
		// seedGoldTrade returns an id; the sale's id must later appear in its rent agreement page.
		ApiStubServer.seedGoldTrade(me, 0, 2, 0, 3); // bought 2 g
		int sold = ApiStubServer.seedGoldTrade(me, 1, 0.5, 0, 1);
		ApiStubServer.seedGoldTrade(me, 0, 5, 30, 40); // a 30-day deposit, ended
		ApiStubServer.seedGoldTrade(me, 0, 10, 90, 10); // a 90-day deposit, held
		// Cleared so the final assertNull proves neither screen showed a toast while loading.
		ShadowToast.reset();
		ActiveTrendLogActivity a = open(ActiveTrendLogActivity.class, new Intent().putExtra("title", "交易记录"));
		PullToRefreshListView all = page(a, R.id.view_pager, 0, R.id.pull_refresh_list);
		// The sale, seeded after the purchase, comes first in the all page; the bought page lists
		// only the plain 2 g purchase, not the deposits.
		assertTrue(row(all, 0).contains("|0.50|") && row(all, 1).contains("|2.00|") && row(all, 1).contains("|551.00|"));
		PullToRefreshListView bought = page(a, R.id.view_pager, 1, R.id.pull_refresh_list);
		assertTrue(row(bought, 0).contains("|2.00|") && count(bought) == 1);
		assertTrue(row(page(a, R.id.view_pager, 2, R.id.pull_refresh_list), 0).contains("|0.50|"));
		((HeaderViewListAdapter) all.getRefreshableView().getAdapter()).getWrappedAdapter().getView(0, null, all.getRefreshableView())
				.findViewById(R.id.ddg_item_trade_log2_get_rent_agreement).performClick();
		// Row 0's agreement link opens a web page; the test fetches that URL from the stub server
		// and looks for the sold trade's id in a table cell.
		String url = started(a, WebViewActivity.class).getStringExtra("url");
		assertTrue(url.contains("gold/rentXieyi") && new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<td>" + sold + "</td>"));

		// On the regular-trade screen, page 0 lists every deposit with the held 10 g first, page 1
		// only the held one and page 2 only the ended 5 g.
		RegularTrendLogActivity g = open(RegularTrendLogActivity.class, new Intent().putExtra("title", "定期记录"));
		String held = row(page(g, R.id.viewpager_test, 0, R.id.listView), 0);
		assertTrue(held, held.contains("|10.00|") && held.contains("交易中") && row(page(g, R.id.viewpager_test, 0, R.id.listView), 1).contains("|5.00|"));
		PullToRefreshListView holding = page(g, R.id.viewpager_test, 1, R.id.listView);
		assertTrue(row(holding, 0).contains("|10.00|") && count(holding) == 1);
		String ended = row(page(g, R.id.viewpager_test, 2, R.id.listView), 0);
		assertTrue(ended, ended.contains("|5.00|") && ended.contains("已成交"));
		assertNull(toast());
	}
}
