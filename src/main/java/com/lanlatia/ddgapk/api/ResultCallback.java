package com.lanlatia.ddgapk.api;

/**
 * ClassName:ResultCallback.java <br>
 * Description:一个只有一个结果参数的回调接口 .<br>
 */
public interface ResultCallback<T> {

    /**
     * 返回回调结果
     *
     * @param result
     *            回调结果参数
     */
    void onResult(T result);

}
