/*
 * Notified by AdBanner at the start of every refreshAds call.
 */
package com.lanlatia.ddgapk.banner;

public interface AdsUpdateCallback
{
    public void onAdsUpdated();
}
