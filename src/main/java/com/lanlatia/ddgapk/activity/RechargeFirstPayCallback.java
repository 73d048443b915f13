package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.api.DdgLog;
import com.lanlatia.ddgapk.api.ResultCallback;
import com.lanlatia.ddgapk.bean.LlRechargeOrder;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;

class RechargeFirstPayCallback implements ResultCallback<LlRechargeOrder> {
    final RechargeFirstActivity activity;
    final String amount;
    final String noAgree;
    final String extraInfo;

    RechargeFirstPayCallback(RechargeFirstActivity activity, String amount, String noAgree, String extraInfo) {
        super();
        this.activity = activity;
        this.amount = amount;
        this.noAgree = noAgree;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onResult(LlRechargeOrder order) {
        // The order number comes from the server, while the amount, agreement number and extra
        // info come from this screen.
        String str = BaseHelper.toJSONString(this.activity.createPayOrder(order.getOrder_no(), this.amount, this.noAgree, this.extraInfo));
        DdgLog.info(RechargeFirstActivity.class.getSimpleName(), str);
        // Code 1 is the only message code the first-recharge handler acts on.
        boolean paid = new MobileSecurePayer().pay(str, this.activity.handler, 1, this.activity, false);
        DdgLog.info(RechargeFirstActivity.class.getSimpleName(), String.valueOf(paid));
    }
}
