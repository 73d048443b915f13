/*
 * Handles the cancel tap on an in-transfer row by showing an input dialog for the pay password.
 * The entered text reaches PayPasswordCallback, which reads this listener's adapter and debt.
 */
package com.lanlatia.ddgapk.adapter;

import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.bean.DebtTransfering;

class TransferingClickListener implements View.OnClickListener {
	
	final DebtAdapter adapter;
	final DebtTransfering transfering;
	TransferingClickListener(DebtAdapter adapter, DebtTransfering transfering) {
		this.adapter = adapter;
		this.transfering = transfering;
	}

    @Override
    public void onClick(View v) {
		AppHelper.showInputDialog(adapter.activity, new PayPasswordCallback(this), R.string.safe_input_pay_pwd, R.string.service_cancel);
       
    }
}
