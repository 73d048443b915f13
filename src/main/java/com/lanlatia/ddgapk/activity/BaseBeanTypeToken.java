/*
 * Subclassing Gson's TypeToken captures the generic type BaseBean<?>, so TranResultHandler can
 * hand Gson a full Type to parse into.
 */
package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.bean.BaseBean;
import com.google.gson.reflect.TypeToken;

class BaseBeanTypeToken extends TypeToken<BaseBean<?>> {
    final TranResultHandler handler;

    BaseBeanTypeToken(TranResultHandler tranResultHandler) {
        this.handler = tranResultHandler;
    }
}
