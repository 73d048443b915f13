/*
 * Volley image listener that puts a circular crop of the loaded bitmap, made by
 * ImageUtils.toCircleBitmap, into one ImageView, and shows def_head when loading fails.
 */
package com.lanlatia.ddgapk.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.lanlatia.ddgapk.R;

final class ImageLoadCallback implements ImageListener {
    final ImageView imageView;

    ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        imageView.setImageResource(R.drawable.def_head);
    }

    @Override
    public void onResponse(ImageContainer ic, boolean isImmediate) {
        // Both branches come down to one rule: a non-null bitmap is shown round and a null one
        // shows def_head. An immediate call without a bitmap, such as a cache miss, therefore gets
        // the placeholder until a later call brings the image.
        if (isImmediate || ic.getBitmap() != null) {
            Bitmap bitmap = ic.getBitmap();
            if (bitmap != null) {
                Bitmap roundBitmap = ImageUtils.toCircleBitmap(bitmap);
                imageView.setImageBitmap(roundBitmap);
            } else {
                imageView.setImageResource(R.drawable.def_head);
            }
        } else {
            imageView.setImageResource(R.drawable.def_head);
        }
    }
}
