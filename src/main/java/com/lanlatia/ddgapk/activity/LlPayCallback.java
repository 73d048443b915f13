/*
 * Turns a recharge order returned by the server into a payment call. It builds the pay order from
 * the server's order number, the typed amount and the card's agreement number, logs it as JSON and
 * starts MobileSecurePayer.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;

class LlPayCallback implements ResultCallback<LlRechargeOrder> {
    final String amount;
    final BankCardClickListener parent;
    final String noAgree;

    LlPayCallback(BankCardClickListener parent, String amount, String noAgree) {
        super();
        this.parent = parent;
        this.amount = amount;
        this.noAgree = noAgree;
    }

    @Override
    public void onResult(LlRechargeOrder order) {
        String str = BaseHelper.toJSONString(this.parent.callback.activity.createPayOrder(order.getOrder_no(), this.amount, this.noAgree));
        DdgLog.info(RechargeActivity.class.getSimpleName(), str);
        // The returned boolean is only logged here, and nothing else in this method waits on the
        // payment.
        boolean paid = new MobileSecurePayer().pay(str, this.parent.callback.activity.handler, 1, this.parent.callback.activity, false);
        DdgLog.info(RechargeActivity.class.getSimpleName(), String.valueOf(paid));
    }
}
