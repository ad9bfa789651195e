/*
 * Applied through compose, both subscribes and observes on the RxJava newThread scheduler, so work
 * and emissions stay off the caller's thread; a null upstream yields null.
 */
package com.huawei.hiresearch.bridge.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

public class NewThreadTransformer<T> implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable upstream) {
        if (upstream == null) {
            return null;
        }
        Scheduler thread = Schedulers.newThread();
        return upstream.subscribeOn(thread).observeOn(thread);
    }
}
