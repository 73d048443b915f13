/*
 * Captures the UserAssetsBean type for Gson parsing; the constructor argument is ignored.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.google.gson.reflect.TypeToken;

class UserAssetsTypeToken extends TypeToken<UserAssetsBean> {

    UserAssetsTypeToken(GetUserAssetsRequest getUserAssetsRequest) {

    }

}
