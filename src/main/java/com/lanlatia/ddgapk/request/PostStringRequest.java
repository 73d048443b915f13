/*
 * A Volley POST string request whose form body comes from a caller-supplied parameter map.
 */
package com.lanlatia.ddgapk.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanlatia.ddgapk.api.DdgLog;

import java.util.Map;

public class PostStringRequest extends StringRequest {
	private Map<String, String> params;
	private String mUrl;

	public PostStringRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		super(Method.POST, url, listener, errorListener);
		this.params = params;
		mUrl = url;
	}

	@Override
	protected Map<String, String> getParams() {
		DdgLog.error("StringRequestPost", "mUrl = " + mUrl + ",    参数 = "
				+ params.keySet());
		return params;
	}

}
