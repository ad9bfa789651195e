package com.huawei.hiresearch.common.transformer;

import rx.FrameParser;
import rx.JoinTask;
import rx.RxSource;

import scheduling.MainSchedulers;
import scheduling.Scheduler;

import ioscheduling.IoSchedulers;

/**
 * Runs the upstream work on the IO scheduler and delivers results on the main scheduler.
 */
public class MainTransformer <T> implements FrameParser {
    @Override
    public RxSource apply(JoinTask joinTask) {
        if (joinTask == null) {
            // A null task yields null rather than an exception.
            return null;
        }
        JoinTask subscribed = joinTask.subscribeOn(IoSchedulers.IO);
        Scheduler mainScheduler = MainSchedulers.MAIN;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return subscribed.observeOn(mainScheduler);
    }
}
