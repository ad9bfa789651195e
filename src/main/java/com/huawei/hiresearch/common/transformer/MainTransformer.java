/*
 * Moves an Observable's subscription work onto the RxJava io scheduler and delivers its emissions
 * on the Android main thread, for use with compose.
 */
package com.huawei.hiresearch.common.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainTransformer <T> implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable joinTask) {
        // A null upstream yields null instead of an exception.
        if (joinTask == null) {
            return null;
        }
        Observable subscribed = joinTask.subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return subscribed.observeOn(mainScheduler);
    }
}
