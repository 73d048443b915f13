/*
 * Opens WebViewActivity for a tapped ad, passing the title and URL that refreshAds stored as tags
 * on the image view.
 */
package com.lanlatia.ddgapk.banner;

import android.content.Intent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.activity.WebViewActivity;
import com.lanlatia.ddgapk.api.DdgLog;

class AdClickListener implements View.OnClickListener
{
    final AdBanner banner;

    AdClickListener(AdBanner banner)
    {
        this.banner = banner;
    }

    @Override
	public void onClick(View v)
    {
    	DdgLog.error(AdBanner.TAG, "ad click， v = " + v);
		Intent intent = new Intent(banner.context, WebViewActivity.class);
		// The extras are named title and url, and both values come from the tags set on each ad
		// view.
		intent.putExtra("title", (String) v.getTag(R.id.tag_ad_title));
		intent.putExtra("url", (String) v.getTag(R.id.tag_ad_url));
		banner.context.startActivity(intent);
    }
}
