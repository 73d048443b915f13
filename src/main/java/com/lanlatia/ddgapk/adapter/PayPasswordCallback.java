/*
 * Receives the pay password typed into the dialog. It builds the cancel request for the listener's
 * debt through the adapter and adds it to the shared request queue.
 */
package com.lanlatia.ddgapk.adapter;

import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.StringCallback;

class PayPasswordCallback implements StringCallback {
	
	final TransferingClickListener parent;
	PayPasswordCallback(TransferingClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStringResult(String payPassword) {
		RequestManager.getInstance().addToRequestQueue(parent.adapter.buildCancelTransferRequest(parent.transfering.debtId, payPassword));
	}

}
