/*
 * Tests the financial tab's three lists: the plan list, the debt market and the Jin list, each
 * read through its adapter after the stub server's answer arrives. Helpers open the tab on the
 * right segment, find a row by a text and drag the list as a finger would. Rows are checked for
 * their figures and buttons, for a bid or buy that needs login first, and for the detail screen a
 * row click starts, identified by plan id and type. Adapters are also fed hand-made items to check
 * rate sums and amount formats, and the tab's fragment is rebuilt.
 */
package com.lanlatia.ddgapk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.PlanDisperseAdapter;
import com.lanlatia.ddgapk.adapter.PlanJinAdapter;
import com.lanlatia.ddgapk.bean.PlanDisperseListItem;
import com.lanlatia.ddgapk.activity.ConfirmBidAcitivity;
import com.lanlatia.ddgapk.activity.HomeActivity;
import com.lanlatia.ddgapk.activity.LoginAcitivity;
import com.lanlatia.ddgapk.activity.PlanDisperseDetailWebViewActivity;
import com.lanlatia.ddgapk.stub.ApiStubServer;
import com.lanlatia.ddgapk.widget.RoundProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U11-U13: the three lists of the financial tab. */
public class FinancialListsTest extends AppTest {

	/** The financial tab of a Home screen, turned to the segment showing the list of the given id, loaded. */
	public static ListView financialList(HomeActivity home, int id) {
		home.findViewById(R.id.tab_financial_manage).performClick();
		idle(0);
		// Segment 0 holds plan_list, segment 1 pull_refresh_list, and any other id segment 2.
		int segment = id == R.id.plan_list ? 0 : id == R.id.pull_refresh_list ? 1 : 2;
		((ViewGroup) home.findViewById(R.id.segmt_view)).getChildAt(segment).performClick();
		idle(0);
		ListView list = ((PullToRefreshListView) home.findViewById(id)).getRefreshableView();
		// More than two entries means at least one row besides the pull list's header and footer.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		return list;
	}

	/** The row (as the list's adapter draws it) whose text view `textId` reads `text`, or null. */
	public static View row(ListView list, int textId, String text) {
		// Index 0 and the last index are the header and footer, so only the rows between them are
		// drawn.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (text.equals(text(v, textId))) {
				// The row's adapter position is kept in its tag under R.id.title, for the
				// performItemClick calls that follow.
				v.setTag(R.id.title, i);
				return v;
			}
		}
		return null;
	}

	@Test
	public void planListShowsPreviewOpenAndFullPlansAndPages() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.plan_list);
		// Four plans plus header and footer.
		assertEquals(4 + 2, list.getAdapter().getCount());
		View preview = row(list, R.id.ddg_item_plan_title, "稳盈计划 第9期");
		assertTrue(text(preview, R.id.ddg_item_plan_bid).endsWith(" 开抢"));
		View open = row(list, R.id.ddg_item_plan_title, "新手专享 第1期");
		assertEquals("11.0", text(open, R.id.ddg_item_plan_annual_yeild));
		assertEquals("10.0万元", text(open, R.id.ddg_item_plan_amount));
		assertEquals("投标", text(open, R.id.ddg_item_plan_bid));
		View full = row(list, R.id.ddg_item_plan_title, "稳盈计划 第8期");
		assertEquals("已满标", text(full, R.id.ddg_item_plan_bid));
		assertFalse(full.findViewById(R.id.ddg_item_plan_bid).isClickable());

		// pulling down reloads page 1; pulling up a list shorter than a page reloads it too
		PullToRefreshListView plans = (PullToRefreshListView) home.findViewById(R.id.plan_list);
		PlanDisperseAdapter rows = (PlanDisperseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (boolean down : new boolean[] {true, false}) {
			// Emptying the rows first makes a count of 4 prove that the answer really reloaded
			// them.
			rows.setItems(null);
			pull(plans, down);
			animate(() -> !plans.isRefreshing() && rows.getCount() == 4);
		}
		// No last-page toast: the list of 4 rows is shorter than a page, so pulling up reloads
		// page 1.
		assertNull(ShadowToast.getTextOfLatestToast());

		// a row opens the plan's detail; a logged-out bid logs in first, then confirms
		open.findViewById(R.id.ddg_item_plan_bid).performClick();
		// Login is started but not yet finished; the row click below goes to the detail screen
		// meanwhile.
		LoginAcitivity login = next(home, LoginAcitivity.class);
		list.performItemClick(open, (Integer) open.getTag(R.id.title), 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(PlanDisperseDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("plan_id"));
		// Plan-list rows send type 2; debt rows send 4 and Jin rows 3.
		assertEquals(2, detail.getIntExtra("type", 0));
		ApiStubServer.seedUser("13900010011", "abc12345", "123456", "吴九", 0);
		logIn(login, "13900010011", "abc12345");
		// The login result is handed back by hand; an OK result makes Home go on to the bid
		// confirmation for the same plan.
		shadowOf(home).receiveResult(new Intent(home, LoginAcitivity.class), Activity.RESULT_OK, null);
		ConfirmBidAcitivity bid = next(home, ConfirmBidAcitivity.class);
		assertEquals("1001", bid.getIntent().getStringExtra("plan_id"));
	}

	/** Like await, with the clock running so that the list's scroll animations move. */
	static void animate(java.util.function.BooleanSupplier cond) {
		await(() -> {
			// Runs idle(20) before each check so timed animation steps can run.
			idle(20);
			return cond.getAsBoolean();
		});
	}

	/** Drags the list down from its top or up from its end, as a finger would. */
	static void pull(PullToRefreshListView view, boolean down) {
		ListView list = view.getRefreshableView();
		// Up drags start from count − 2, the last row before the footer.
		list.setSelection(down ? 0 : list.getAdapter().getCount() - 2);
		idle(100);
		// The finger starts 10 px inside the dragged edge and moves 60 px per step.
		int x = view.getWidth() / 2, y = down ? 10 : view.getHeight() - 10, d = down ? 60 : -60;
		// Event 0 is the press, events 1 to 10 are moves ending 600 px away, and event 11 releases
		// at that same point, all 10 ms apart.
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, x, y + Math.min(i, 10) * d, 0));
		}
	}

	@Test
	public void debtMarketShowsDebtsAndRoutesBuy() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.pull_refresh_list);
		View debt = row(list, R.id.text_debt_action, "购买");
		String name = text(debt, R.id.text_item_list_debt_name);
		// The name is digits, 号, then the plan title; the digits are the plan id checked below.
		assertTrue(name, name.matches("\\d+号 稳盈计划 第8期"));
		assertTrue(text(debt, R.id.text_item_list_debt_days_left).startsWith("剩余"));
		assertEquals("按月付息，到期还本", text(debt, R.id.text_item_list_debt_style));
		debt.findViewById(R.id.text_debt_action).performClick();
		next(home, LoginAcitivity.class);
		list.performItemClick(debt, (Integer) debt.getTag(R.id.title), 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(name.substring(0, name.indexOf('号')), detail.getStringExtra("plan_id"));
		assertEquals(4, detail.getIntExtra("type", 0));
	}

	/** A plan's progress ring whose max is set to zero still draws. */
	@Test
	public void aProgressRingWithZeroMaxDraws() {
		RoundProgressBar bar = new RoundProgressBar(RuntimeEnvironment.getApplication());
		// Draw is only required not to throw.
		bar.setMax(0);
		bar.setProgress(0);
		bar.layout(0, 0, 40, 40);
		bar.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void jinListShowsPlansAndOpensDetail() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.listView);
		View a = row(list, R.id.tv_loan_name, "散金计划 A期");
		assertEquals("立即购买", text(a, R.id.tv_buy));
		assertEquals("5万元", text(a, R.id.tv_product_money_type));
		assertEquals("已结束", text(row(list, R.id.tv_loan_name, "散金计划 B期"), R.id.tv_buy));
		a.findViewById(R.id.tv_buy).performClick();
		next(home, LoginAcitivity.class);
		list.performItemClick(a, (Integer) a.getTag(R.id.title), 0);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals("2001", detail.getStringExtra("plan_id"));
		assertEquals(3, detail.getIntExtra("type", 0));
	}

	/** Rates add as decimals (8.10 + 1.2 reads 9.3); Jin amounts keep their fraction of 万 in any locale. */
	@Test
	public void planRowsShowCleanRatesAndWholeAmounts() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		PlanDisperseListItem open = new PlanDisperseListItem(), preview = new PlanDisperseListItem();
		for (PlanDisperseListItem p : new PlanDisperseListItem[] {open, preview}) {
			p.title = "t";
			// The same rate, bonus and amount on both items, so only typeyugao differs between the
			// two plan rows.
			p.annualYield = "8.10";
			p.jiangli = 1.2;
			p.totalMoney = 25000;
			p.startTime = "0";
		}
		preview.typeyugao = 1;
		PlanDisperseAdapter plans = new PlanDisperseAdapter(home, java.util.List.of(open, preview), null, null);
		// 8.10 + 1.2, with the trailing zero dropped, reads 9.3 on both the open row and the
		// preview row.
		assertEquals("9.3", text(plans.getView(0, null, null), R.id.ddg_item_plan_annual_yeild));
		assertEquals("9.3", text(plans.getView(1, null, null), R.id.ddg_item_plan_annual_yeild));
		PlanDisperseListItem whole = new PlanDisperseListItem();
		whole.annualYield = "9";
		whole.totalMoney = 50000;
		PlanJinAdapter jin = new PlanJinAdapter(home, java.util.List.of(open, whole), null);
		assertEquals("9.3", text(jin.getView(0, null, null), R.id.tv_product_rate));
		// 25000 over 10000 is 2.5, shown in units of 万.
		assertEquals("2.5万元", text(jin.getView(0, null, null), R.id.tv_product_money_type));
		java.util.Locale locale = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.GERMANY); // a comma for the decimal point
		try {
			// 50000 is a whole 5万, so no decimal separator appears in either locale.
			assertEquals("5万元", text(jin.getView(1, null, null), R.id.tv_product_money_type));
		} finally {
			// Restored even on failure so later tests keep the original default locale.
			java.util.Locale.setDefault(locale);
		}
	}

	/** The financial tab's view, rebuilt on the same fragment (detach and attach), keeps its three pages. */
	@Test
	public void financialTabKeepsThreePagesWhenItsViewIsRebuilt() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		financialList(home, R.id.plan_list);
		android.support.v4.app.FragmentManager fm = home.getSupportFragmentManager();
		for (android.support.v4.app.Fragment f : fm.getFragments()) {
			if (f instanceof ManagerFinancial) {
				// Detaching and reattaching destroys and recreates the fragment's view while the
				// fragment instance stays.
				fm.beginTransaction().detach(f).commit();
				fm.executePendingTransactions();
				fm.beginTransaction().attach(f).commit();
				fm.executePendingTransactions();
			}
		}
		idle(0);
		// The rebuilt view's pager must still report the three segments' pages.
		assertEquals(3, ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
	}
}
