/*
 * Adapts an RxJava Consumer so that one class can route the values or errors of several streams to
 * nine handler methods on ArtrialTaskServiceImpl. The integer fixed at construction picks the
 * handler, and accept casts the untyped value to the type that handler takes.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

import com.study.heart.model.bean.HeartRateAlgResultBeanTest;

import io.reactivex.functions.Consumer;

/**
 * Forwards a consumed result to the ArtrialTaskServiceImpl handler selected by the case index.
 */
public final class ArtrialTaskDispatcher implements Consumer {
    /**
     * Set once in the constructor. The values 0 through 7 each select one handler, and any other
     * value, negative ones included, falls through to handleProcessError.
     */
    public final int caseIndex;
    public final ArtrialTaskServiceImpl taskService;

    public ArtrialTaskDispatcher(ArtrialTaskServiceImpl taskService, int caseIndex) {
        this.caseIndex = caseIndex;
        this.taskService = taskService;
    }

    @Override
    public final void accept(Object result) {
        // Each cast must match what the subscribed stream emits. Cases 0, 5 and 7 expect a Byte,
        // case 3 a HeartRateAlgResultBeanTest, and every other case a Throwable. A mismatched
        // value throws ClassCastException here and never reaches the service.
        switch (caseIndex) {
            case 0: {
                taskService.handleOnDataErrorResult((Byte) result);
                break;
            }
            case 1: {
                taskService.handleOnDataSetError((Throwable) result);
                break;
            }
            case 2: {
                taskService.handleCheckDataError((Throwable) result);
                break;
            }
           case 3: {
                taskService.handleRstTestResult((HeartRateAlgResultBeanTest) result);
                break;
            }
            case 4: {
                taskService.handleRstTestError((Throwable) result);
                break;
            }
            case 5: {
                taskService.handleFinishAtrialResult((Byte) result);
                break;
            }
            case 6: {
                taskService.handleFinishAtrialMeasureError((Throwable) result);
                break;
            }
            case 7: {
                taskService.handleProcessResult((Byte) result);
                break;
            }
            default: {
                taskService.handleProcessError((Throwable) result);
                break;
            }

        }
    }
}
