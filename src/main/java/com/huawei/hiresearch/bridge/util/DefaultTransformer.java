/*
 * Applied through compose, makes an Observable subscribe on the RxJava io scheduler and deliver
 * its items on the Android main thread; a null upstream yields null.
 */
package com.huawei.hiresearch.bridge.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class DefaultTransformer<T> implements ObservableTransformer {
    @Override
    public ObservableSource apply(Observable upstream) {
        if (upstream == null) {
            return null;
        }
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
