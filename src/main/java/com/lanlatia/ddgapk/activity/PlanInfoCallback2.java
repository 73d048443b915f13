package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.PlanInfoBean;
import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;
import com.google.gson.Gson;

class PlanInfoCallback2 extends ResponseCallbackAdapter {
    final PlanDisperseDetailWebViewActivity activity;

    PlanInfoCallback2(PlanDisperseDetailWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Parses the response body into the activity's plan info, then rebuilds the page from it
     * through initData.
     */
    @Override
    public void onResponse(String json) {
        Gson gson = new Gson();
        this.activity.planInfo = (PlanInfoBean)gson.fromJson(json, new PlanInfoTypeToken2(this).getType());
        this.activity.initData();
    }
}
