/*
 * Contract for one paged request at a time: the implementation gives the path and the params for a
 * page number and size, and then receives the parsed entity and the raw text of the answer.
 */
package com.lanlatia.ddgapk.banner;

import com.lanlatia.ddgapk.bean.pamEntity;

import java.util.Map;

/**
 * Supplies PullRefreshHelper's page requests: their path and params, and what the answers do.
 */
public interface PullRefreshCallback {

    Map<String, Object> getPageParams(int page, int pageSize);

    void onPageEntity(pamEntity entity);

    void onPageResponse(String response);

    String getPath();
}
