/*
 * Tests the invest screen, opened from a plan row on the financial tab and directly with a plan
 * id. Local checks give toasts in a fixed order. Server checks come back as a toast or dialog
 * after a wait. A successful bid finishes the screen, and its result makes Home refresh the plan
 * list.
 */
package com.lanlatia.ddgapk.activity;

import static com.lanlatia.ddgapk.fragment.FinancialListsTest.financialList;
import static com.lanlatia.ddgapk.fragment.FinancialListsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.widget.RoundProgressBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U15: invest in a plan. */
public class ConfirmBidTest extends AppTest {

	/** Types the amount and the pay password and taps confirm; returns the latest toast. */
	static String submit(ConfirmBidAcitivity bid, String amount, String pwd) {
		ShadowToast.reset();
		type(bid, R.id.et_loan_amount, amount);
		type(bid, R.id.et_password, pwd);
		bid.findViewById(R.id.submit_button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void investFromThePlanListRefreshesIt() {
		loggedIn("13900010015", "123456", "张三", 5000);
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView list = financialList(home, R.id.plan_list);
		View row = row(list, R.id.ddg_item_plan_title, "新手专享 第1期");
		// Progress is a percentage of a 100000 plan, so the remaining amount shown must equal
		// 100000 x (100 - progress) / 100.
		double before = ((RoundProgressBar) row.findViewById(R.id.ddg_item_plan_progress_bar)).getProgress();
		row.findViewById(R.id.ddg_item_plan_bid).performClick();
		ConfirmBidAcitivity bid = next(home, ConfirmBidAcitivity.class);
		assertEquals("新手专享 第1期", text(bid, R.id.title_text));
		await(() -> text(bid, R.id.balance_text).equals("5000.00元") && text(bid, R.id.balance_label).length() > 0);
		double remaining = Double.parseDouble(text(bid, R.id.balance_label).replace("元", ""));
		assertEquals(100000 * (100 - before) / 100, remaining, 0.01);
		type(bid, R.id.et_loan_amount, "1000");
		assertEquals("27.50", text(bid, R.id.interest_result_text)); // 1000 x 11% / 360 x 30 x 3

		assertEquals(null, submit(bid, "1000", "123456"));
		await(bid::isFinishing);
		assertEquals("投资成功", ShadowToast.getTextOfLatestToast());
		// Home is handed the bid's result code by hand; the 1000 invested is 1% of 100000, so the
		// row's progress rises by exactly 1.
		shadowOf(home).receiveResult(new Intent(home, ConfirmBidAcitivity.class), shadowOf(bid).getResultCode(), null);
		await(() -> progress(list, "新手专享 第1期") == before + 1);
	}

	static double progress(ListView list, String title) {
		return ((RoundProgressBar) row(list, R.id.ddg_item_plan_title, title).findViewById(R.id.ddg_item_plan_progress_bar)).getProgress();
	}

	@Test
	public void checksRunInOrderAndTheServerRefusesAWrongPassword() {
		loggedIn("13900020015", "123456", "赵六", 500);
		ConfirmBidAcitivity bid = open(ConfirmBidAcitivity.class, new Intent().putExtra("plan_id", "1003").putExtra("plan_title", "安心计划 第3期"));
		await(() -> text(bid, R.id.balance_text).equals("500.00元") && text(bid, R.id.balance_label).length() > 0);
		// The max button fills in the whole 500 balance.
		bid.findViewById(R.id.max_button).performClick();
		assertEquals("500", text(bid, R.id.et_loan_amount));
		// Each call supplies what the one before lacked, so the toasts show the order: amount
		// empty, password empty, password format, amount too low. "." counts as too low and leaves
		// the interest text empty.
		assertEquals("投资金额不能为空", submit(bid, "", "123456"));
		assertEquals(bid.getString(R.string.empty_password), submit(bid, "100", ""));
		assertEquals(bid.getString(R.string.pwd_format_error), submit(bid, "100", "123"));
		assertEquals(bid.getString(R.string.amount_too_low), submit(bid, "0.5", "123456"));
		assertEquals(bid.getString(R.string.amount_too_low), submit(bid, ".", "123456"));
		assertEquals("", text(bid, R.id.interest_result_text));
		// 600 passes the local checks but exceeds the 500 balance, so a dialog offers a recharge
		// instead of a toast.
		assertEquals(null, submit(bid, "600", "123456"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(bid.getString(R.string.dialog_msg_balance_less), text(dialog.getWindow().getDecorView(), R.id.message_text));
		dialog.findViewById(R.id.recharge_text).performClick();
		next(bid, RechargeActivity.class);
		// 654321 is not the seeded pay password; the server's refusal arrives as a toast and the
		// screen stays open.
		submit(bid, "100", "654321");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(!bid.isFinishing());

		// the server asks a user without a real name to recharge first
		loggedIn("13900030015", "123456", null, 500);
		// Reopened with the same intent for a user who has no real name.
		ConfirmBidAcitivity unnamed = open(ConfirmBidAcitivity.class, bid.getIntent());
		await(() -> text(unnamed, R.id.balance_text).equals("500.00元"));
		submit(unnamed, "100", "123456");
		// Waits for a dialog other than the earlier balance one before reading its message.
		await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.message_text) != null);
		assertEquals("您还未实名认证，充值一笔即可完成实名认证", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message_text));
	}
}
