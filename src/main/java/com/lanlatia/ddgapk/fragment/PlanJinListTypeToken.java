/*
 * Gson TypeToken subclass that captures PlanJinList as the target type for PlanJinFragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.PlanJinList;
import com.google.gson.reflect.TypeToken;

class PlanJinListTypeToken extends TypeToken<PlanJinList>{
    final PlanJinFragment host;

    PlanJinListTypeToken(PlanJinFragment host) {
        this.host = host;
    }
}
