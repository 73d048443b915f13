package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.PlanDisperseList;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps PlanDisperseList as a runtime Type for Gson parsing.
 */
class PlanDisperseListTypeToken extends TypeToken<PlanDisperseList>{

    final PlanDisperse host;

    PlanDisperseListTypeToken(PlanDisperse host) {
        this.host = host;
    }
}
