/*
 * Checks the interest AppHelper.calculateInterest expects for three repayment modes, each at 1 %
 * for every 30-day term.
 */
package com.lanlatia.ddgapk.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lanlatia.ddgapk.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** AppHelper.calculateInterest, the expected interest of a bid (U15). */
public class InterestTest extends AppTest {

	@Test
	public void eachRepaymentModeHasItsOwnFormula() {
		Context c = RuntimeEnvironment.getApplication();
		// 12 % a year over 30-day terms is 1 % a term
		assertEquals(24, AppHelper.calculateInterest(c, "等额本金", 1200, 3, 30, 12), 1e-9); // 12 + 8 + 4
		// Two equal payments of 507.5124 each (1000 · 0.01 · 1.01² / (1.01² − 1)) repay 1015.0249
		// in all, so the interest is 15.0249.
		assertEquals(15.0249, AppHelper.calculateInterest(c, "等额本息", 1000, 2, 30, 12), 1e-4);
		assertEquals(30, AppHelper.calculateInterest(c, "按月付息，到期还本", 1000, 3, 30, 12), 1e-9);
	}
}
