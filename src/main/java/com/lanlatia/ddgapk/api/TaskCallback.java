package com.lanlatia.ddgapk.api;

/**
 * ClassName:TaskCallback.java <br>
 * Description: 异步任务回调接口.<br>
 */
public interface TaskCallback {

    /**
     * 完成任务后回调
     */
    void onComplete();

}
