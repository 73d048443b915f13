package com.lanlatia.ddgapk.activity;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.callback.ResponseCallback;
import com.lanlatia.ddgapk.api.ToastUtils;

class FeedbackCallback implements ResponseCallback {

    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(pamEntity entity) {

    }

    /**
     * On any error the user is told of a network failure and the feedback screen closes,
     * discarding the typed text.
     */
    @Override
    public void onError(String error) {
        ToastUtils.show(activity.getApplication(), R.string.net_connect_error, false);
        activity.finish();
    }

    @Override
    public void onComplete(pamEntity entity) {

    }
}
