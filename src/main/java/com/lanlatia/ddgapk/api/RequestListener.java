/*
 * Receives the outcome of an asynchronous request: a typed result on success, a Volley error on
 * failure, or a pamEntity.
 */
package com.lanlatia.ddgapk.api;

import com.android.volley.VolleyError;
import com.lanlatia.ddgapk.bean.pamEntity;

/**
 * ClassName:RequestListener.java <br>
 * Description: 异步请求回调接口.<br>
 *
 * @param <T>
 *            泛型标记
 */
public interface RequestListener<T> {

    /**
     * 回调成功结果
     *
     * @param result
     *            回调的结果
     */
    void onSuccess(T result);

    void onError(VolleyError error);

    void onEntity(pamEntity pamEntity);

}
