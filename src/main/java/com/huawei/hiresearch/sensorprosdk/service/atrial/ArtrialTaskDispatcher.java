package com.huawei.hiresearch.sensorprosdk.service.atrial;

import com.study.heart.model.bean.HeartRateAlgResultBeanTest;

import functions.ResultConsumer;

/**
 * Forwards a consumed result to the ArtrialTaskServiceImpl handler selected by the case index.
 */
public final class ArtrialTaskDispatcher implements ResultConsumer {
    /**
     * Indices 0 to 7 each select a handler. Any other index falls through to handleProcessError.
     */
    public final int caseIndex;
    public final ArtrialTaskServiceImpl taskService;

    public ArtrialTaskDispatcher(ArtrialTaskServiceImpl taskService, int caseIndex) {
        this.caseIndex = caseIndex;
        this.taskService = taskService;
    }

    @Override
    public final void accept(Object result) {
        switch (caseIndex) {
            case 0: {
                ArtrialTaskServiceImpl.handleOnDataErrorResult(taskService, (Byte) result);
                break;
            }
            case 1: {
                ArtrialTaskServiceImpl.handleOnDataSetError(taskService, (Throwable) result);
                break;
            }
            case 2: {
                ArtrialTaskServiceImpl.handleCheckDataError(taskService, (Throwable) result);
                break;
            }
           case 3: {
                ArtrialTaskServiceImpl.handleRstTestResult(taskService, (HeartRateAlgResultBeanTest) result);
                break;
            }
            case 4: {
                ArtrialTaskServiceImpl.handleRstTestError(taskService, (Throwable) result);
                break;
            }
            case 5: {
                ArtrialTaskServiceImpl.handleFinishAtrialResult(taskService, (Byte) result);
                break;
            }
            case 6: {
                ArtrialTaskServiceImpl.handleFinishAtrialMeasureError(taskService, (Throwable) result);
                break;
            }
            case 7: {
                ArtrialTaskServiceImpl.handleProcessResult(taskService, (Byte) result);
                break;
            }
            default: {
                ArtrialTaskServiceImpl.handleProcessError(taskService, (Throwable) result);
                break;
            }

        }
    }
}
