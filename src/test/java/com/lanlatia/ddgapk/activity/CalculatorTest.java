/*
 * Tests the income calculator through calculate, which returns the latest toast, or null when the
 * inputs pass. Results are read from the two totals and the schedule table, whose children are a
 * header, a summary row and one row a month. The worked figures use 1200 at 12% a year for 12
 * months, so 1% a month.
 */
package com.lanlatia.ddgapk.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.AppTest;
import com.lanlatia.ddgapk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U17: the income calculator. */
public class CalculatorTest extends AppTest {

	/** Fills the fields, picks repayment mode `mode` (0-3, -1 for none) from the sheet and taps calculate. */
	static String calculate(Calculator calc, String amount, String rate, String months, int mode) {
		// Reset so that a null return means this call showed no toast.
		ShadowToast.reset();
		type(calc, R.id.et_loan_amount, amount);
		type(calc, R.id.rate_input, rate);
		type(calc, R.id.et_loan_period, months);
		// With mode -1 the sheet is left alone and the earlier choice stays, so the range checks
		// below pass or fail on the fields alone.
		if (mode >= 0) {
			calc.findViewById(R.id.flay_repayment_type).performClick();
			Dialog sheet = ShadowDialog.getLatestDialog();
			((ViewGroup) sheet.findViewById(R.id.lyContainer)).getChildAt(mode).performClick();
		}
		calc.findViewById(R.id.submit_button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void equalPrincipalFromTheFinancialTab() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		home.findViewById(R.id.tab_financial_manage).performClick();
		home.findViewById(R.id.title_bar_right_image_layout).performClick();
		Calculator calc = next(home, Calculator.class);
		// No mode has been chosen yet, so the repayment toast comes first.
		assertEquals(calc.getString(R.string.empty_repayment), calculate(calc, "1200", "12", "12", -1));
		assertEquals(null, calculate(calc, "1200", "12", "12", 0));
		assertEquals("等额本金", text(calc, R.id.fee_input));
		// Equal principal: 100 a month plus 1% of what is still owed, 12 in month 1 down to 1 in
		// month 12, so interest is 12 + 11 + ... + 1 = 78.
		assertEquals("78.00元", text(calc, R.id.interest_result_text));
		assertEquals("1278.00元", text(calc, R.id.total_result_text));
		ViewGroup table = (ViewGroup) calc.findViewById(R.id.schedule_container_layout);
		assertEquals(View.VISIBLE, calc.findViewById(R.id.schedule_layout).getVisibility());
		assertEquals(1 + 1 + 12, table.getChildCount()); // header, summary, one row a month
		View first = table.getChildAt(2), last = table.getChildAt(13);
		// Month 1 pays 100 + 12 = 112, leaving 1278 - 112 = 1166 still to pay; month 12 pays 100 +
		// 1 and leaves 0.
		assertEquals("112.00 100.00 12.00 1166.00", text(first, R.id.content_text_b) + " " + text(first, R.id.content_text_c) + " "
				+ text(first, R.id.rate_input) + " " + text(first, R.id.content_text_e));
		assertEquals("101.00 0.00", text(last, R.id.content_text_b) + " " + text(last, R.id.content_text_e));
	}

	@Test
	public void otherModesAndRangeChecks() {
		Calculator calc = open(Calculator.class, new Intent());
		View screen = calc.getWindow().getDecorView();
		ViewGroup table = (ViewGroup) calc.findViewById(R.id.schedule_container_layout);
		calculate(calc, "1200", "12", "12", 1); // equal instalments
		// Equal instalments: 1200 x 0.01 x 1.01^12 / (1.01^12 - 1) is about 106.6185 a month, and
		// 12 of them total 1279.42; month 1 repays 106.62 - 12 = 94.62 of principal.
		assertEquals("79.42元", text(screen, R.id.interest_result_text));
		assertEquals("1279.42元", text(screen, R.id.total_result_text));
		assertEquals("106.62", text(table.getChildAt(2), R.id.content_text_b));
		assertEquals("94.62", text(table.getChildAt(2), R.id.content_text_c));
		calculate(calc, "1200", "12", "12", 2); // all at the end
		// All at the end: 1200 x 12% = 144 interest, and no schedule is shown.
		assertEquals("144.00元", text(screen, R.id.interest_result_text));
		assertEquals("1344.00元", text(screen, R.id.total_result_text));
		assertEquals(View.GONE, calc.findViewById(R.id.schedule_layout).getVisibility());
		calculate(calc, "1200", "12", "12", 3); // monthly interest, principal at the end
		// Interest is 12 each month, with the 1200 principal paid in the last; after month 1, 1344
		// - 12 = 1332 is left.
		assertEquals("1344.00元", text(screen, R.id.total_result_text));
		assertEquals(View.VISIBLE, calc.findViewById(R.id.schedule_layout).getVisibility());
		assertEquals("12.00", text(table.getChildAt(2), R.id.rate_input));
		assertEquals("1332.00", text(table.getChildAt(2), R.id.content_text_e));
		assertEquals("1212.00", text(table.getChildAt(13), R.id.rate_input)); // the principal with the last interest

		assertEquals(calc.getString(R.string.empty_amount), calculate(calc, "", "12", "12", -1));
		assertEquals(calc.getString(R.string.empty_income_rate), calculate(calc, "1200", "", "12", -1));
		assertEquals(calc.getString(R.string.empty_period), calculate(calc, "1200", "12", "", -1));
		// The amount must be above 0 and at most 1000000, the rate at most 100, and the period a
		// whole number of months from 1 to 36; 1000000 at 100% for 36 months passes, using the
		// mode kept from before.
		assertEquals(calc.getString(R.string.amount_out_limit), calculate(calc, "1000001", "12", "12", -1));
		assertEquals(calc.getString(R.string.amount_out_limit), calculate(calc, "0", "12", "12", -1));
		assertEquals(null, calculate(calc, "1000000", "100", "36", -1));
		assertEquals(calc.getString(R.string.rate_out_limit), calculate(calc, "1200", "100.5", "12", -1));
		assertEquals(calc.getString(R.string.period_out_limit), calculate(calc, "1200", "12", "37", -1));
		assertEquals(calc.getString(R.string.period_out_limit), calculate(calc, "1200", "12", "0", -1));
		// text that is no number gets its field's range toast
		assertEquals(calc.getString(R.string.amount_out_limit), calculate(calc, ".", "12", "12", -1));
		assertEquals(calc.getString(R.string.rate_out_limit), calculate(calc, "1200", ".", "12", -1));
		assertEquals(calc.getString(R.string.period_out_limit), calculate(calc, "1200", "12", "1.5", -1));
	}
}
