/*
 * Turns a response carrying a list of one item type into a new response of class classRt, wrapped
 * in an RxJava Observable.
 */
package com.huawei.hiresearch.sensor.utils;

import io.reactivex.Observable;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.interfaces.IConvert;

import java.util.ArrayList;
import java.util.List;

public class ResponseUtil {
    public static <RT extends MessageDataResponse<List<T>>, T, IT> Observable convert(MessageDataResponse<List<IT>> response, Class<RT> classRt) {
        // Null arguments return null rather than an Observable, so callers must check before
        // subscribing.
        if(response == null || classRt == null) {
            return null;
        }
        try {
            // classRt needs an accessible no-argument constructor. If creation fails, the
            // exception is delivered through Observable.error below.
            RT localResponse = classRt.newInstance();
            localResponse.setSuccess(response.getSuccess());
            localResponse.setCode(response.getCode());
            localResponse.setMessage(response.getMessage());
            // On failure only success, code and message are copied, and the data keeps the new
            // instance's default.
            if(localResponse.getSuccess()
            ) {
                List<T> list = new ArrayList<T>();
                for(Object it : response.getData()) {
                    // Items that do not implement IConvert are dropped, so the output list can be
                    // shorter than the input.
                    if(it instanceof IConvert) {
                        list.add((T) ((IConvert) it).convert());
                    }
                }
                localResponse.setData(list);
            }
            return Observable.just(localResponse);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
