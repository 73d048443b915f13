/*
 * Callback given a pamEntity on success and completion, and raw response text.
 */
package com.lanlatia.ddgapk.callback;

import com.lanlatia.ddgapk.bean.pamEntity;

public interface ResponseCallback {
	void onSuccess(pamEntity entity);
	void onResponse(String response);
	void onComplete(pamEntity entity);
}
