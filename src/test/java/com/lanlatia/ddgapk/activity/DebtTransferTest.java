/*
 * Covers selling a debt from the account tab, cancelling a transfer, and the sale screen's
 * arithmetic, all against the stub server. action taps a row's action button. The sale test
 * follows the intent from the transferable list to DebtTransferDetail, checks the form's refusals
 * in order, and returns the result so the debt moves to the transferring page. The cancel test
 * drives the pay-password prompt through an empty, a wrong and a right password. The last test
 * opens the sale screen directly with a known debt and checks the computed labels and the amount
 * errors.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.UserUtils;
import com.lanlatia.ddgapk.bean.DebtTransferable;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** U22 sell a debt, U23 cancel a transfer, and the fee arithmetic of the sale screen. */
public class DebtTransferTest extends AppTest {

	/** Taps the action of row i of a debt list. */
	static void action(PullToRefreshListView list, int i) {
		// row is called before the click. The view is then built anew from the wrapped adapter, so
		// index i counts data items only, with no list header in front.
		row(list, i);
		ListView lv = list.getRefreshableView();
		((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(i, null, lv).findViewById(R.id.adapter_action).performClick();
	}

	@Test
	public void sellingADebtChecksTheFormThenMovesItToTheTransferringList() {
		HomeActivity home = accountTab("13912200001", "135790", "李四", 0);
		ApiStubServer.seedInvestment(UserUtils.getUid(), 1000, 40);
		// The third cell of the account tab opens the debt-transfer screen. Page 0 of its pager
		// lists debts that can be sold, page 1 those being transferred.
		TransferDebt t = cell(home, 2, TransferDebt.class);
		PullToRefreshListView available = page(t, R.id.viewpager_test, 0, R.id.listView);
		action(available, 0);
		// The started intent is reused for the activity and again to send the result back to the
		// exact request.
		Intent started = started(t, DebtTransferDetail.class);
		DebtTransferDetail d = Robolectric.buildActivity(DebtTransferDetail.class, started).setup().get();
		assertEquals("稳盈计划 第8期", text(d, R.id.id_txt_title));
		// 0.5 is the fee rate this screen shows for the seeded debt.
		assertEquals(d.getString(R.string.marked_fee, 0.5), text(d, R.id.id_txt_fee_rate));

		assertEquals("请输入折让金额（元）", d.amountInput.getHint().toString()); // what is sent: the discount
		d.amountInput.setText("100");
		// The 4.50 is 0.5% of the 900 left after a 100 discount on the 1000 seeded principal.
		assertEquals(d.getString(R.string.mony_formatter3, "4.50"), d.hintText.getText().toString());
		d.findViewById(R.id.id_txt_next).performClick();
		assertEquals(d.getString(R.string.input_pay_passw), toast());
		d.passwordInput.setText("135790");
		// The first tap on id_icon_clear unticks the protocol, so the next submit is refused with
		// un_read_protocol. The second tap below ticks it again.
		d.findViewById(R.id.id_icon_clear).performClick();
		d.findViewById(R.id.id_txt_next).performClick();
		assertEquals(d.getString(R.string.un_read_protocol), toast());
		d.findViewById(R.id.id_icon_clear).performClick();
		d.findViewById(R.id.id_txt_next).performClick();
		await(d::isFinishing);
		assertEquals(d.getString(R.string.transfer_application_success), toast());
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());

		// After the sale's RESULT_OK the pager is expected to switch to the transferring page,
		// show the debt there, and leave the sellable list empty.
		result(t, started, d);
		assertEquals(1, t.viewPager.getCurrentItem());
		assertTrue(row(page(t, R.id.viewpager_test, 1, R.id.listView), 0).contains("稳盈计划 第8期"));
		empty(available);
	}

	@Test
	public void cancellingATransferAsksThePayPasswordAndEmptiesTheList() {
		HomeActivity home = accountTab("13912300001", "135790", "李四", 0);
		// Seeds one debt already on sale, so the transferring list starts with one row.
		ApiStubServer.seedDebtSale(UserUtils.getUid(), null, 1000);
		TransferDebt t = cell(home, 2, TransferDebt.class);
		PullToRefreshListView transferring = page(t, R.id.viewpager_test, 1, R.id.listView);
		action(transferring, 0);
		// An empty password is refused on the device with a toast, without asking the server.
		password("");
		assertEquals(t.getString(R.string.error_login_pwd_empty), toast());
		password("000000");
		// A wrong password is awaited because the refusal comes back from the server. The row is
		// still there, so the action is tapped again.
		await(() -> "交易密码错误".equals(toast()));
		action(transferring, 0);
		password("135790");
		await(() -> t.getString(R.string.in_entering).equals(toast()));
		empty(transferring);
	}

	@Test
	public void theFeeIsTheRateOfThePrincipalLeftAfterTheDiscount() {
		// With 1000 principal, 12.5 earnings and a 0.5 rate, every label below can be worked out
		// by hand.
		DebtTransferable debt = new DebtTransferable();
		debt.oddCorpus = 1000;
		debt.earnings = 12.5;
		DebtTransferDetail d = open(DebtTransferDetail.class, new Intent().putExtra("debt_transferable", debt).putExtra("fee_rate", 0.5));
		d.amountInput.setText("100");
		// For a 100 discount: fee 0.5% × (1000 − 100) = 4.50, price 1000 + 12.5 − 100 = 912.50,
		// and net 912.50 − 4.50 = 908.00.
		assertEquals("4.50元", d.hintText.getText().toString());
		assertEquals("912.50元", d.feeLabelText.getText().toString());
		assertEquals("908.00元", d.tipText.getText().toString());
		d.amountInput.setText("0");
		// A zero discount leaves the whole 1000 as the base: 0.5% × 1000 = 5.00.
		assertEquals("5.00元", d.hintText.getText().toString());
		// A negative discount gets through to submit and is refused there with amount_error, since
		// the password is set.
		d.amountInput.setText("-1");
		d.passwordInput.setText("135790");
		d.findViewById(R.id.id_txt_next).performClick();
		assertEquals(d.getString(R.string.amount_error), toast());
		d.amountInput.setText("100");
		d.amountInput.setText("."); // no amount, whatever was typed before
		// Clearing the toasts makes sure the next assertion sees the toast from this tap and not
		// the earlier amount_error.
		ShadowToast.reset();
		d.findViewById(R.id.id_txt_next).performClick();
		assertEquals(d.getString(R.string.amount_error), toast());
		// An empty field gives a different message, none_amount, from an amount that cannot be
		// used.
		d.amountInput.setText("");
		d.findViewById(R.id.id_txt_next).performClick();
		assertEquals(d.getString(R.string.none_amount), toast());
	}
}
