package com.lanlatia.ddgapk.api;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.R;

final class ApiErrorListener implements Response.ErrorListener {
	final ApiRequest request;
	final Context context;

	ApiErrorListener(ApiRequest request, Context context) {
		this.request = request;
		this.context = context;
	}

	/**
	 * The shared dialog is closed and a toast shown before request.onError. Every request gets
	 * this handling even when its onError is empty.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		DdgLog.error(ApiRequests.TAG, request.getPath() + ",  onErrorResponse : "
				+ error.getMessage());
		//网络请求异常错误，取消全局的自己展示的等待对话框
		if (ApiRequests.loadingDialog != null && ApiRequests.loadingDialog.isShowing()) {
			ApiRequests.loadingDialog.cancel();
			DdgLog.error(ApiRequests.TAG, request.getPath() + "==onErrorResponse====取消自己的  dialog======");
		}
		ToastUtils.show(context, R.string.str_requst_network_error, false);
		request.onError(error);
	}
}
