/*
 * Captures List<AdvertisingOperationBean> as a Gson type, so the ad JSON array parses into a list.
 */
package com.lanlatia.ddgapk.banner;

import com.lanlatia.ddgapk.bean.AdvertisingOperationBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AdTypeToken extends TypeToken<List<AdvertisingOperationBean>>
{
    final AdLoadRequest owner;

    AdTypeToken(AdLoadRequest owner)
    {
        this.owner = owner;
    }
}
