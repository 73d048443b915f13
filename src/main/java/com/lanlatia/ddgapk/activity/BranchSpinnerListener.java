package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.IndexCallback;

/**
 * index must lie within items. mode and the fee text follow the same index.
 */
class BranchSpinnerListener implements IndexCallback {
	final Calculator calculator;
	final String[] items;
	BranchSpinnerListener(Calculator calculator, String[] items) {
		this.calculator = calculator;
		this.items = items;
	}
	
	@Override
	public void onIndexSelected(int index) {
		calculator.mode = index;
		calculator.feeInput.setText(items[index]);
	}
}
