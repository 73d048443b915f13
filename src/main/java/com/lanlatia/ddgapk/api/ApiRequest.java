/*
 * Declares what a request supplies (path, parameters, token need, encryption type) and the
 * callbacks it receives for errors, entities, raw entities and string responses.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.pamEntity;
import com.lanlatia.ddgapk.request.EncryptType;

import java.util.Map;

public interface ApiRequest {

    String getPath();

    void onError(VolleyError error);

    void onEntity(pamEntity pamEntity);

    void onResponse(String response);

    Map<String, Object> getParams();

    void onRawEntity(pamEntity entity);

    boolean handlesRawEntity();
    
    boolean needsToken();

    EncryptType getRequestType();
	
}
