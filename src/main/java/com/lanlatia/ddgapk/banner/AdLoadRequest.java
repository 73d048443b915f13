/*
 * Fetches the banner's ad list from the index/advertisingOperation path. Every outcome, whether a
 * response, an entity or an error, ends in AdBanner.refreshAds, so the banner shows either the ads
 * or its fallback images.
 */
package com.lanlatia.ddgapk.banner;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.crypto.KeyProvider;
import com.lanlatia.ddgapk.crypto.SignUtils;
import com.lanlatia.ddgapk.request.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class AdLoadRequest extends BaseRequest
{
    final AdBanner banner;

    AdLoadRequest(AdBanner banner)
    {
        this.banner = banner;
    }

    @Override
    public String getPath()
    {
        return "index/advertisingOperation";
    }

    @Override
    public void onError(VolleyError error)
    {
        super.onError(error);

        banner.refreshAds();
    }

    @Override
    public void onEntity(pamEntity entity)
    {
        banner.refreshAds();
    }

    @Override
    public void onResponse(String resText)
    {
        Gson gson = new Gson();
        // Parses the body as a JSON array of AdvertisingOperationBean; on the entity and error
        // paths, ads keeps its previous value.
        banner.ads = gson.fromJson(resText, new AdTypeToken(this).getType());
        banner.refreshAds();
    }

    @Override
    public Map<String, Object> getParams()
    {
        // The sign is computed from KeyProvider's key and sent with fixed resSrt and version
        // values.
        String sign = SignUtils.sign(KeyProvider.getKey());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("resSrt", "not");
        params.put("sign", sign);
        params.put("version", "v2.0.0");

        return params;
    }
}
