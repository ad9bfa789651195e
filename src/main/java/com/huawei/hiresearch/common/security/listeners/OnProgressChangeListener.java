/*
 * Callback contract for a long task: counts through onProgress, then the outcome through onSuccess
 * or onFail.
 */
package com.huawei.hiresearch.common.security.listeners;

/**
 * 进度监听：打包等长任务的进度、完成与失败
 *
 * @param <T> 完成时交回的结果
 */
public interface OnProgressChangeListener<T> {
    void onProgress(int current, int total);

    void onSuccess(T result);

    void onFail(Throwable throwable);
}
