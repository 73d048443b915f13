/*
 * Covers recharge started from the account tab's title bar, both with a card already bound and on
 * first use, where name, id card and bank are entered. Each path creates an order on the stub
 * server. The app shows the server's payment answer in its failure dialog, and the new record then
 * appears as unpaid. The third test runs the amount and form checks one at a time and uses
 * lastOrderNo to show that none of them creates an order. accountTab, bindCard, cell and row come
 * from AccountTabTest.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** U28 recharge with a bound card, U29 first recharge, and their amount and card checks. */
public class RechargeTest extends AppTest {

	/** Waits for the payment stand-in's answer shown in the app's own failure dialog: its title and message. */
	static String payDialog() {
		// The dialog only appears after the order request returns. Callers reset ShadowAlertDialog
		// beforehand so that an older dialog is not picked up.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Title and message are joined with "|" so a single string can be checked for both.
		return d.getTitle() + "|" + d.getMessage();
	}

	/** The newest recharge record, as the recharge records screen shows it. */
	static String lastRecord(HomeActivity home) {
		RechargeQuery q = cell(home, 5, RechargeQuery.class);
		// Row 0 of the records list is the newest record.
		return row((PullToRefreshListView) q.findViewById(R.id.base_list_prl), 0);
	}

	@Test
	public void rechargeWithABoundCardCreatesTheOrderAndShowsTheUnpaidAnswer() throws Exception {
		HomeActivity home = accountTab("13912800001", "135790", "李四", 0);
		bindCard(home, "ICBC", "6222020000000028", "100", "李四", "110101199001011234");
		home.findViewById(R.id.title_bar_right_text).performClick();
		RechargeActivity r = next(home, RechargeActivity.class);
		// One child is added for each bound card.
		await(() -> r.contentLayout.getChildCount() == 1);
		// The balance and the card list load separately, so each one is awaited.
		await(() -> text(r, R.id.balance_num_tv).equals("100.00"));
		// The card row shows the bank's display name rather than the code passed to bindCard.
		assertEquals("工商银行", texts(r.contentLayout.getChildAt(0)).split("\\|")[0]);
		// Kept so the rejected attempts below can be shown to leave the last order unchanged.
		String before = ApiStubServer.lastOrderNo();
		r.contentLayout.getChildAt(0).performClick();
		assertEquals("金额不能为空", toast());
		// "." and "0" are both refused with the same no-zero message as an amount of zero.
		r.amountInput.setText(".");
		r.contentLayout.getChildAt(0).performClick();
		assertEquals(r.getString(R.string.recharge_no_zero), toast());
		r.amountInput.setText("0");
		r.contentLayout.getChildAt(0).performClick();
		assertEquals(r.getString(R.string.recharge_no_zero), toast());
		assertEquals(before, ApiStubServer.lastOrderNo());
		// Clears older dialogs so that payDialog waits for the one from this order.
		ShadowAlertDialog.reset();
		r.amountInput.setText("200");
		r.contentLayout.getChildAt(0).performClick();
		String d = payDialog();
		// The stub server's payment answer appears under the app's tip title, and the recharge
		// screen stays open.
		assertTrue(d, d.startsWith(r.getString(R.string.tip) + "|") && d.contains("9999"));
		assertFalse(r.isFinishing());
		String rec = lastRecord(home);
		// The order is recorded even though payment did not complete, so it shows as 待支付.
		assertTrue(rec, rec.contains("工商银行") && rec.contains("200.00") && rec.contains("待支付"));
	}

	@Test
	public void firstRechargeTakesNameIdCardAndBankThenCreatesTheOrder() {
		// A user with no name has no real-name data, so the recharge screen shows btn_auth, which
		// leads to the first-recharge form.
		HomeActivity home = accountTab("13912900001", "135790", null, 0);
		home.findViewById(R.id.title_bar_right_text).performClick();
		RechargeActivity r = next(home, RechargeActivity.class);
		await(() -> r.findViewById(R.id.btn_auth).getVisibility() == View.VISIBLE);
		r.amountInput.setText("300");
		r.findViewById(R.id.btn_auth).performClick();
		RechargeFirstActivity f = next(r, RechargeFirstActivity.class);
		type(f, R.id.username_et, "王五");
		type(f, R.id.id_card_number_et, "110101199001011234");
		type(f, R.id.card_num_tv, "6227000000000029");
		f.findViewById(R.id.choose_bank_rl).performClick();
		// Chooses the bank from the dialog that choose_bank_rl opens.
		pick("建设银行");
		assertEquals("建设银行", text(f, R.id.choose_bank_name_tv));
		ShadowAlertDialog.reset();
		f.findViewById(R.id.btn_next).performClick();
		String d = payDialog();
		// The first-recharge path shows the same answer, under the literal 提示 title.
		assertTrue(d, d.startsWith("提示|") && d.contains("9999"));
		String rec = lastRecord(home);
		assertTrue(rec, rec.contains("建设银行") && rec.contains("300.00") && rec.contains("待支付"));
	}

	@Test
	public void amountAndCardChecksComeBeforeAnyOrder() {
		HomeActivity home = accountTab("13913000001", "135790", null, 0);
		String before = ApiStubServer.lastOrderNo();
		home.findViewById(R.id.title_bar_right_text).performClick();
		RechargeActivity r = next(home, RechargeActivity.class);
		await(() -> r.findViewById(R.id.btn_auth).getVisibility() == View.VISIBLE);
		r.findViewById(R.id.btn_auth).performClick();
		assertEquals(r.getString(R.string.error_amount_required), toast());
		r.amountInput.setText(".");
		r.findViewById(R.id.btn_auth).performClick();
		assertEquals(r.getString(R.string.error_amount_small), toast());
		r.amountInput.setText("0");
		r.findViewById(R.id.btn_auth).performClick();
		assertEquals(r.getString(R.string.error_amount_small), toast());
		r.amountInput.setText("50");
		r.findViewById(R.id.btn_auth).performClick();
		RechargeFirstActivity f = next(r, RechargeFirstActivity.class);
		// Each click fails on the first unmet check, and then the matching field is filled: empty
		// form gives id card required, then name required, then card required; 13 digits gives
		// card too short; 14 digits passes length and stops at the unchecked agreement. The fifth
		// toast has no field, so the box is never checked.
		int[] fields = {R.id.id_card_number_et, R.id.username_et, R.id.card_num_tv, R.id.card_num_tv};
		String[] values = {"110101199001011234", "王五", "6227000000000", "62270000000000"};
		int[] toasts = {R.string.error_id_card_number_required, R.string.error_username_required, R.string.error_card_required,
				R.string.card_num_short, R.string.error_agree_not_checked};
		for (int i = 0; i < toasts.length; i++) {
			f.findViewById(R.id.btn_next).performClick();
			assertEquals(f.getString(toasts[i]), toast());
			// The guard skips filling after the last toast, because it has no field.
			if (i < fields.length) type(f, fields[i], values[i]);
		}
		// None of the five attempts reached the server.
		assertEquals(before, ApiStubServer.lastOrderNo());
	}
}
