/*
 * Captures the ReferralBonuseList type so Gson can parse referral bonus JSON for
 * ReferralBonusesActivity.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.ReferralBonuseList;
import com.google.gson.reflect.TypeToken;

class ReferralBonusesTypeToken extends TypeToken<ReferralBonuseList> {
    final ReferralBonusesActivity activity;

    ReferralBonusesTypeToken(ReferralBonusesActivity activity) {
        super();
        this.activity = activity;
    }

}
