/*
 * A Gson TypeToken subclass whose type is Province. ProvinceListRequest uses it to parse its
 * response.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.Province;
import com.google.gson.reflect.TypeToken;

class ProvinceTypeToken extends TypeToken<Province> {

    final ProvinceListRequest owner;

    ProvinceTypeToken(ProvinceListRequest owner) {
        this.owner = owner;
    }
}
