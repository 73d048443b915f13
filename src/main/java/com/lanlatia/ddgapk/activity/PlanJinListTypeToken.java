/*
 * Captures the PlanJinList type so Gson can parse plan list JSON for PlanJinActivity.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.PlanJinList;
import com.google.gson.reflect.TypeToken;

class PlanJinListTypeToken extends TypeToken<PlanJinList> {
    final PlanJinActivity activity;

    PlanJinListTypeToken(PlanJinActivity activity) {
        super();
        this.activity = activity;
    }

}
