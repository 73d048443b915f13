/*
 * Opens the Jin plan list screen on its own and checks the two rows the stub server returns. It
 * then follows a row tap to the detail screen, and a buy tap made while logged out through login
 * to the bid confirm screen. Finally it empties the adapter and delivers the confirm result, which
 * shows that a successful bid loads the list again.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.FinancialListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.adapter.PlanJinAdapter;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;

/** U13: PlanJinActivity, the Jin plan list as a screen of its own (nothing opens it; it takes no extras). */
public class PlanJinActivityTest extends AppTest {

	@Test
	public void listsJinPlansOpensDetailAndBuysAfterLogin() {
		PlanJinActivity jin = open(PlanJinActivity.class, new Intent());
		ListView list = ((PullToRefreshListView) jin.findViewById(R.id.pull_refresh_plan_jin)).getRefreshableView();
		// The count of 4 is the two plan rows plus the header and footer views that
		// PullToRefreshListView wraps around them.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 2);
		View a = row(list, R.id.tv_loan_name, "散金计划 A期");
		assertEquals("9.0", text(a, R.id.tv_product_rate));
		assertEquals("30天", text(a, R.id.tv_product_day_type)); // a one-month plan, in days as its page says
		assertEquals("已结束", text(row(list, R.id.tv_loan_name, "散金计划 B期"), R.id.tv_buy));

		// The position comes from the row's R.id.title tag, as the list's click handler expects.
		list.performItemClick(a, (Integer) a.getTag(R.id.title), 0);
		Intent detail = shadowOf(jin).getNextStartedActivity();
		assertEquals(PlanDisperseDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2001", detail.getStringExtra("plan_id"));
		assertEquals(3, detail.getIntExtra("type", 0));

		// buy while logged out: log in, then the confirm screen opens for the plan tapped
		a.findViewById(R.id.tv_buy).performClick();
		// The buy button first sends a logged-out user to the login screen.
		LoginAcitivity login = next(jin, LoginAcitivity.class);
		// The user is seeded after the login screen opens but before logging in, and with a pay
		// password, so no set-password step comes between login and confirm.
		ApiStubServer.seedUser("13900010013", "abc12345", "123456", "周八", 1000);
		logIn(login, "13900010013", "abc12345");
		shadowOf(jin).receiveResult(new Intent(jin, LoginAcitivity.class), Activity.RESULT_OK, null);
		Intent confirm = shadowOf(jin).getNextStartedActivity();
		assertEquals(ConfirmBidAcitivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals("2001", confirm.getStringExtra("plan_id"));
		// is_jin marks a bid that started from this list.
		assertTrue(confirm.getBooleanExtra("is_jin", false));

		// after a bid the list is loaded again
		PlanJinAdapter rows = (PlanJinAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Emptying the rows first means the wait below can only pass if the list really is fetched
		// again.
		rows.setItems(null);
		shadowOf(jin).receiveResult(confirm, Activity.RESULT_OK, null);
		await(() -> rows.getCount() == 2);
	}
}
