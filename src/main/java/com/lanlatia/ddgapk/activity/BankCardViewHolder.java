/*
 * Groups the bank name, card number and logo views of one bank card row on the recharge screen.
 */
package com.lanlatia.ddgapk.activity;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
    public TextView bankNameView;
    public TextView cardNumberView;
    public ImageView logoView;
    final RechargeActivity activity;

    BankCardViewHolder(RechargeActivity activity) {
        super();
        this.activity = activity;
    }

}
