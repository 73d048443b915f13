/*
 * Drives the screen for buying a transferred debt through the AppTest helpers and the stub server.
 * buyFirst is the shared entry point for both tests: it taps the buy action of the first market
 * row still on sale, takes the purchase screen that starts, and waits until that screen's details
 * are in. One test completes a purchase, hands the result back to Home, and waits for the bought
 * row to read 已售罄. The other buys as a user with no real name and follows the dialog to the
 * recharge screen.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.FinancialListsTest.financialList;
import static com.lanlatia.ddgapk.fragment.FinancialListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U16: buy a transferred debt. */
public class ConfirmBondsTranTest extends AppTest {

	/** The first debt of the market still on sale, opened from its buy button. */
	static ConfirmBondsTranActivity buyFirst(HomeActivity home, ListView list) {
		// row picks the first row whose action text is 购买, so rows already sold out are passed
		// over.
		row(list, R.id.text_debt_action, "购买").findViewById(R.id.text_debt_action).performClick();
		ConfirmBondsTranActivity buy = next(home, ConfirmBondsTranActivity.class);
		await(buy.findViewById(R.id.id_txt_next)::hasOnClickListeners); // the debt's details have arrived
		return buy;
	}

	@Test
	public void buyADebtFromTheMarket() {
		loggedIn("13900010016", "bond16pw", "孙七", 50000);
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.pull_refresh_list);
		ConfirmBondsTranActivity buy = buyFirst(home, list);
		// The plan id from the intent is used later to find this debt's row again, as the prefix
		// of "号 稳盈计划 第8期".
		String id = buy.getIntent().getStringExtra("plan_id");
		// Awaited because the balance arrives after the screen opens; it is shown to two decimals
		// of the 50000 given to loggedIn.
		await(() -> text(buy, R.id.id_txt_balance).equals("50000.00元"));
		String price = text(buy, R.id.id_txt_confirm_label);
		// The price label is checked only for its format, digits with exactly two decimals
		// followed by 元, not for an amount.
		assertEquals(true, price.matches("\\d+\\.\\d\\d元"));

		// With nothing typed, the first tap is refused with the confirm-amount toast and the
		// screen stays open.
		buy.findViewById(R.id.id_txt_next).performClick();
		assertEquals(buy.getString(R.string._tip_bond_confirm_amount), ShadowToast.getTextOfLatestToast());
		// The field id_input_amount takes the same password that loggedIn set for this user.
		type(buy, R.id.id_input_amount, "bond16pw");
		buy.findViewById(R.id.id_txt_next).performClick();
		await(buy::isFinishing);
		assertEquals(buy.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
		// Activity results are not passed back automatically here, so Home is handed the RESULT_OK
		// by hand before its list is checked.
		shadowOf(home).receiveResult(new Intent(home, ConfirmBondsTranActivity.class), Activity.RESULT_OK, null);
		await(() -> row(list, R.id.text_item_list_debt_name, id + "号 稳盈计划 第8期") != null
				&& text(row(list, R.id.text_item_list_debt_name, id + "号 稳盈计划 第8期"), R.id.text_debt_action).equals("已售罄"));
	}

	@Test
	public void aBuyerWithoutARealNameIsSentToVerify() {
		// A null name gives a logged-in user without a real name, which the purchase then runs
		// into.
		loggedIn("13900020016", "123456", null, 50000);
		HomeActivity home = open(HomeActivity.class, new Intent());
		ConfirmBondsTranActivity buy = buyFirst(home, financialList(home, R.id.pull_refresh_list));
		type(buy, R.id.id_input_amount, "123456");
		buy.findViewById(R.id.id_txt_next).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info) != null); // past the loading dialog
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message is read from the dialog window's decor view because the dialog is not part
		// of the activity's own views.
		assertEquals(buy.getString(R.string.need_real_name), text(dialog.getWindow().getDecorView(), R.id.tv_dialog_info));
		// Confirming the dialog is expected to start the recharge screen from the buy screen, not
		// from Home.
		dialog.findViewById(R.id.tv_dialog_ok).performClick();
		next(buy, RechargeActivity.class);
	}
}
