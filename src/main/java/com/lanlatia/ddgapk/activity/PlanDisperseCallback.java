/*
 * Result callback that hands the loaded bond-transfer item info straight to the activity's
 * bindBondsInfo, with no checks of its own.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;

class PlanDisperseCallback implements ResultCallback<BondsTransferItemInfo> {
	private final PlanDisperseDetailWebViewActivity activity;

	PlanDisperseCallback(PlanDisperseDetailWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BondsTransferItemInfo info) {
		this.activity.bindBondsInfo(info);
	}

}
