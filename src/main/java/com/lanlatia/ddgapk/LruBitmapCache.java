/*
 * Caches decoded bitmaps by URL for Volley's ImageLoader, evicting the least recently used entries
 * once their summed kilobyte sizes pass the budget.
 */
package com.lanlatia.ddgapk;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/** Image cache for Volley's ImageLoader: an eighth of the heap, sized in KB. */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	public LruBitmapCache() {
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Integer division rounds down, so a 100x100 ARGB_8888 bitmap costs 400 * 100 / 1024 = 39
		// KB.
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
