/*
 * Gson TypeToken subclass that captures UserPlanlogItemList as the target type for
 * InvestProjectFragment.
 */
package com.lanlatia.ddgapk.fragment;

import com.lanlatia.ddgapk.bean.UserPlanlogItemList;
import com.google.gson.reflect.TypeToken;

class InvestProjectListTypeToken extends TypeToken<UserPlanlogItemList>{

    final InvestProjectFragment host;

    InvestProjectListTypeToken(InvestProjectFragment host) {
        this.host = host;
    }

}
