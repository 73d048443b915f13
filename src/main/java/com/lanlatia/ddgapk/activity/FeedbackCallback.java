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
     * The request layer reports the server's answer here: the user is told the feedback was sent
     * and the feedback screen closes.
     */
    @Override
    public void onResponse(String error) {
        ToastUtils.show(activity.getApplication(), R.string.feedback_succ, false);
        activity.finish();
    }

    @Override
    public void onComplete(pamEntity entity) {

    }
}
