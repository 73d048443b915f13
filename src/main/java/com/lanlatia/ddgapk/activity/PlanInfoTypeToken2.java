package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the PlanInfoBean type available to Gson at runtime.
 */
class PlanInfoTypeToken2 extends TypeToken<PlanInfoBean> {
    final PlanInfoCallback2 callback;

    PlanInfoTypeToken2(PlanInfoCallback2 callback) {
        super();
        this.callback = callback;
    }

}
