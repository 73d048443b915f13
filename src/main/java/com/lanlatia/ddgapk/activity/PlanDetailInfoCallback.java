/*
 * Handles the plan detail request's response by turning its JSON into a PlanInfoBean stored on the
 * activity, and then has the activity rebuild its page from that bean.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.callback.ResponseCallbackAdapter;
import com.google.gson.Gson;

class PlanDetailInfoCallback extends ResponseCallbackAdapter {
    final PlanDisperseDetailWebViewActivity activity;

    PlanDetailInfoCallback(PlanDisperseDetailWebViewActivity activity) {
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
        // The type token gives Gson PlanInfoBean as the target type. A body that is not valid JSON
        // makes fromJson throw before initData runs.
        this.activity.planInfo = gson.fromJson(json, new PlanDetailInfoTypeToken(this).getType());
        this.activity.initData();
    }
}
