/*
 * JPush alias callback for AppHelper.setPushAlias that ignores the response code, alias and tags.
 */
package com.lanlatia.ddgapk.api;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class EmptyAliasCallback implements TagAliasCallback {
    EmptyAliasCallback() {
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
    }
}
