/*
 * Forwards each UserInfo result unchanged to the wrapped ResultCallback; UserUtils.fetchUserInfo
 * uses it to pass results along.
 */
package com.lanlatia.ddgapk.api;

import com.lanlatia.ddgapk.bean.UserInfo;

final class UserInfoCallback implements ResultCallback<UserInfo> {

    final ResultCallback delegate;

    UserInfoCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(UserInfo response) {
        delegate.onResult(response);
    }
}
