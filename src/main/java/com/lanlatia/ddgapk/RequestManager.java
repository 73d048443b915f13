/*
 * Holds one lazily created instance that owns a single Volley RequestQueue, built from the
 * application context, and one ImageLoader that uses the same queue with an LruBitmapCache. Each
 * added request is tagged with the class name, so Volley's cancelAll(TAG) can drop all of them
 * together.
 */
package com.lanlatia.ddgapk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private static RequestManager ourInstance = null;
	private static final String TAG = RequestManager.class.getSimpleName();

	private RequestManager() {
	}

	public synchronized static RequestManager getInstance() {
		if (ourInstance == null)
			ourInstance = new RequestManager();

		return ourInstance;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// A null request is ignored rather than queued.
		if (null != req) {
			req.setTag(TAG);
			getRequestQueue().add(req);
		}
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(LanlatiaApplication
					.getInstance().getApplicationContext());
		}
		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		// This ensures requestQueue is built, because the ImageLoader below reads the field
		// directly.
		getRequestQueue();
		if (imageLoader == null) {
			imageLoader = new ImageLoader(requestQueue, new LruBitmapCache());
		}
		return imageLoader;
	}
}
