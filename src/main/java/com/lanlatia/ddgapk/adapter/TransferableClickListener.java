/*
 * Opens DebtTransferDetail for one transferable debt, passing the bean and the adapter's fee rate
 * as extras. It starts the screen for a result with request code 1, so the result comes back to
 * the adapter's activity.
 */
package com.lanlatia.ddgapk.adapter;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.activity.DebtTransferDetail;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.bean.DebtTransferable;

class TransferableClickListener implements View.OnClickListener {
	
	final DebtAdapter adapter;
	final DebtTransferable transferable;
	TransferableClickListener(DebtAdapter adapter, DebtTransferable transferable) {
		this.adapter = adapter;
		this.transferable = transferable;
	}

    @Override
    public void onClick(View v) {
        DdgLog.info(DebtAdapter.TAG, "onClick ==  thread = " + Thread.currentThread().getName());
        Intent intent = new Intent(adapter.activity, DebtTransferDetail.class);
        intent.putExtra("debt_transferable", transferable);
        intent.putExtra("fee_rate", adapter.feeRate);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
