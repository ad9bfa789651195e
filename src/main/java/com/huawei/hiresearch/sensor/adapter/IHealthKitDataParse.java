/*
 * Declares parsing of a raw kit result object into a list of records of a subtype of
 * InnerDeviceBasicData that the caller chooses.
 */
package com.huawei.hiresearch.sensor.adapter;

import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

import java.util.List;

public interface IHealthKitDataParse {
    <T extends InnerDeviceBasicData> List<T> parse(Object obj, Class<T> cls);
}
