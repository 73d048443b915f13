/*
 * Applies a pick from the repayment type list to the calculator. An index outside items throws on
 * items[index], after mode has already been set to it.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.IndexCallback;

/**
 * index must lie within items. mode and the repayment type text follow the same index.
 */
class RepaymentTypeSelectListener implements IndexCallback {
	final Calculator calculator;
	final String[] items;
	RepaymentTypeSelectListener(Calculator calculator, String[] items) {
		this.calculator = calculator;
		this.items = items;
	}
	
	@Override
	public void onIndexSelected(int index) {
		calculator.mode = index;
		calculator.repaymentTypeText.setText(items[index]);
	}
}
