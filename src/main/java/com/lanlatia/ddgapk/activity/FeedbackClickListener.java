/*
 * On a submit click this validates the feedback form, and it passes content and contact to
 * FeedbackActivity.submitFeedback only when both are filled.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.ToastUtils;

class FeedbackClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String content = activity.contentInput.getText().toString();
        final String contact = activity.contactInput.getText().toString();
        // Content is checked first, so when both fields are empty only the content hint shows;
        // TextUtils.isEmpty counts whitespace-only text as filled.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity.getApplicationContext(), R.string.feedback_input_tips, false);
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtils.show(activity.getApplicationContext(), R.string.feedback_call_tips, false);
        } else {
            activity.submitFeedback(content, contact);
        }
    }
}
