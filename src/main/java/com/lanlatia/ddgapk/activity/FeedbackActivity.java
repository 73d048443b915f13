/*
 * Collects user feedback and a contact and queues a guestbook write. initViews prefills the
 * contact field with the user's mobile number when one is known, and wires the submit button to a
 * FeedbackClickListener. submitFeedback queues the request, and its reply goes to a
 * FeedbackCallback.
 */
package com.lanlatia.ddgapk.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.RequestManager;
import com.lanlatia.ddgapk.api.AppHelper;
import com.lanlatia.ddgapk.api.ApiRequests;
import com.lanlatia.ddgapk.api.UserUtils;

/**
 * 反馈 意见
 * 
 */
public class FeedbackActivity extends BaseActivity {

	EditText contentInput;
	EditText contactInput;

	private TextView submitButton;

	private final String TAG = "FeedbackActivity";

	final void submitFeedback(String content, String contact) {
		// requestWriteGuestbook takes the contact before the content, the reverse of
		// submitFeedback's parameter order.
		RequestManager.getInstance().addToRequestQueue(ApiRequests.requestWriteGuestbook(
				FeedbackActivity.this, contact, content, true,
				new FeedbackCallback(FeedbackActivity.this)));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initViews() {
		contentInput = (EditText) findViewById(R.id.id_input_content);
		contactInput = (EditText) findViewById(R.id.id_txt_contact);

		// Prefills only a non-empty mobile number, so the contact field stays blank for users
		// without one.
		if (!TextUtils.isEmpty(UserUtils.getMobile())) {
			contactInput.setText(UserUtils.getMobile());
		}

		submitButton = (TextView) findViewById(R.id.id_txt_submit);
		submitButton.setOnClickListener(new FeedbackClickListener(
				FeedbackActivity.this));

	}

	@Override
	public void initData() {
		AppHelper.showTipText(FeedbackActivity.this, R.string._tip_feedback);
	}

}
