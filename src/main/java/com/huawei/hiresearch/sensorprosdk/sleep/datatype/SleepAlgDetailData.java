/*
 * Holds one sleep-algorithm result: an int error code, a list of AlgErrorCode entries, and lists
 * of statistic and sample records. Every field is set and read through plain accessors that store
 * and return the given references without checks.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.datatype;

import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.AlgErrorCode;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgSampleData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgStatisticData;

import java.util.List;

/**
 * 算法生成的底层数据
 */
public class SleepAlgDetailData {
    private int errorCode;

    private List<AlgErrorCode> errCodeArr;

    private List<SleepAlgStatisticData> sleepAlgStatisticDataArray;
    private List<SleepAlgSampleData> sleepAlgSampleDataArray;

    public int getErrorCode()
    {
        return errorCode;
    }

    public List<AlgErrorCode> getErrCodeArr()
    {
        return errCodeArr;
    }

    public List<SleepAlgStatisticData> getSleepAlgStatisticDataArray()
    {
        return sleepAlgStatisticDataArray;
    }

    public List<SleepAlgSampleData> getSleepAlgSampleDataArray()
    {
        return sleepAlgSampleDataArray;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrCodeArr(List<AlgErrorCode> errCodeArr)
    {
        this.errCodeArr = errCodeArr;
    }

    public void setSleepAlgSampleDataArray(List<SleepAlgSampleData> sleepAlgSampleDataArray)
    {
        this.sleepAlgSampleDataArray = sleepAlgSampleDataArray;
    }

    public void setSleepAlgStatisticDataArray(List<SleepAlgStatisticData> sleepAlgStatisticDataArray)
    {
        this.sleepAlgStatisticDataArray = sleepAlgStatisticDataArray;
    }

    @Override
    public String toString()
    {
        // toString labels the statistic list statusInDayArr and the sample list statusInMinuteArr,
        // so log output uses those names rather than the field names.
        return "DetailSleep{" +
            "errorCode=" +
            errorCode +
            ", errCodeArr=" +
            arrayToString(errCodeArr) +
            ", statusInDayArr=" +
            arrayToString(sleepAlgStatisticDataArray) +
            ", statusInMinuteArr=" +
            arrayToString(sleepAlgSampleDataArray) +
            "}";
    }

    /**
     * Joins each element's toString inside brackets with no separator, so two elements A and B
     * print as [AB]. A null list prints as [].
     */
    private <T> String arrayToString(List<T> array)
    {
        StringBuilder item = new StringBuilder("[");
        if (array != null)
        {
            for (T itemT : array)
            {
                item.append(itemT.toString());
            }
        }
        item.append("]");
        return item.toString();
    }
}
