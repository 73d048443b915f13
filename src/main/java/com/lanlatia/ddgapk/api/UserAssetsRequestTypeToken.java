/*
 * Gives Gson the UserAssetsBean type for parsing; the constructor argument is ignored.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.UserAssetsBean;
import com.google.gson.reflect.TypeToken;

class UserAssetsRequestTypeToken extends TypeToken<UserAssetsBean> {

    UserAssetsRequestTypeToken(UserAssetsRequest userAssetsRequest) {
    }

}
