/*
 * Gives Gson the PlanInfoBean type that PlanInfoCallback passes to fromJson.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.google.gson.reflect.TypeToken;

class PlanInfoTypeToken extends TypeToken<PlanInfoBean> {
    final PlanInfoCallback callback;

    PlanInfoTypeToken(PlanInfoCallback planInfoCallback) {
        this.callback = planInfoCallback;
    }
}
