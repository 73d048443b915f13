/*
 * Starts the first recharge payment once the server has created an order. It builds a pay order
 * that carries the cardholder's name, ID number and card number, logs it as JSON and hands it to
 * MobileSecurePayer. The activity's handler is passed in for the outcome.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;

class RechargeFirstPayCallback implements ResultCallback<LlRechargeOrder> {
    final RechargeFirstActivity activity;
    final String acctName;
    final String idNo;
    final String cardNo;

    RechargeFirstPayCallback(RechargeFirstActivity activity, String acctName, String idNo, String cardNo) {
        super();
        this.activity = activity;
        this.acctName = acctName;
        this.idNo = idNo;
        this.cardNo = cardNo;
    }

    @Override
    public void onResult(LlRechargeOrder order) {
        // The order number comes from the server, while the account name, ID number and card
        // number come from this screen.
        String str = BaseHelper.toJSONString(this.activity.createPayOrder(order.getOrder_no(), this.acctName, this.idNo, this.cardNo));
        DdgLog.info(RechargeFirstActivity.class.getSimpleName(), str);
        // The returned boolean is only logged, and nothing else here waits on the payment.
        boolean paid = new MobileSecurePayer().pay(str, this.activity.handler, 1, this.activity, false);
        DdgLog.info(RechargeFirstActivity.class.getSimpleName(), String.valueOf(paid));
    }
}
