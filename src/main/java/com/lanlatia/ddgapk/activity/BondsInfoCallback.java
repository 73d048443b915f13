/*
 * Receives a bond transfer item, stores it on ConfirmBondsTranActivity and fills the amount,
 * earnings and action text from it. Status 1 turns the hint text into a button that submits the
 * transfer. Any other status shows the hint as already transferred, grayed and inert.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.BondsTransferItemInfo;
import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;

import java.text.DecimalFormat;

class BondsInfoCallback implements ResultCallback<BondsTransferItemInfo> {
    final ConfirmBondsTranActivity activity;

    BondsInfoCallback(ConfirmBondsTranActivity confirmBondsTranActivity) {
        this.activity = confirmBondsTranActivity;
    }

    @Override
    public void onResult(BondsTransferItemInfo item) {
        activity.itemInfo = item;
        // "##.00" keeps two decimals but drops a lone leading zero: 1234.5 gives "1234.50" and 0.5
        // gives ".50".
        DecimalFormat dnumberFormat = new DecimalFormat("##.00");
        activity.confirmLabelText.setText(activity.getString(R.string.purchase_balance, dnumberFormat.format(activity.itemInfo.transAmt)));
        activity.feeText.setText(activity.getString(R.string.purchase_balance, activity.itemInfo.nperEarnings));
        if (activity.itemInfo.status == 1) {
            DdgLog.debug("ConfirmBondsTranActivity", "发起转让中-- ");
            activity.hintText.setClickable(true);
            activity.hintText.setText(R.string.transfer_bonds);
            activity.hintText.setTextColor(activity.getResources().getColor(R.color.app_bg_color));
            activity.hintText.setOnClickListener(new BondsTransferClickListener(this));
        } else {
            DdgLog.debug("ConfirmBondsTranActivity", "已转让-- ");
            activity.hintText.setClickable(false);
            // The listener is removed as well as the clickable flag, so a view that was set up for
            // status 1 no longer submits.
            activity.hintText.setOnClickListener(null);
            activity.hintText.setText(R.string.transfered);
            activity.hintText.setTextColor(activity.getResources().getColor(R.color.fb_text_gray));
        }
    }
}
