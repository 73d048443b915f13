package com.lanlatia.ddgapk.banner;

import com.lanlatia.ddgapk.bean.pamEntity;

import java.util.Map;

/**
 * Contract for paging, saving and deleting pamEntity records by string id.
 */
public interface PullRefreshCallback {

    Map<String, Object> queryPage(int limit, int pageNum);

    void save(pamEntity entity);

    void deleteById(String id);

    String getName();
}
