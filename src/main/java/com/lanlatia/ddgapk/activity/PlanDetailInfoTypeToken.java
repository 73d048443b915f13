/*
 * Subclassing TypeToken with a fixed argument lets getType return PlanInfoBean, which
 * PlanDetailInfoCallback passes to Gson.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the PlanInfoBean type available to Gson at runtime.
 */
class PlanDetailInfoTypeToken extends TypeToken<PlanInfoBean> {
    final PlanDetailInfoCallback callback;

    PlanDetailInfoTypeToken(PlanDetailInfoCallback callback) {
        super();
        this.callback = callback;
    }

}
