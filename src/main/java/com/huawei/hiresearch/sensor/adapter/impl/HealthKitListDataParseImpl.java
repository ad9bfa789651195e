/*
 * Parses a list of kit results by running each element through the single-object parser and
 * merging the outputs into one new list.
 */
package com.huawei.hiresearch.sensor.adapter.impl;

import com.huawei.hiresearch.sensor.adapter.IHealthKitDataParse;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

import java.util.ArrayList;
import java.util.List;

public class HealthKitListDataParseImpl implements IHealthKitDataParse {
    public final IHealthKitDataParse singleObjectParse = new HealthKitObjectDataParseImpl();

    @Override
    public <T extends InnerDeviceBasicData> List<T> parse(Object obj, Class<T> cls) {
        List<T> arrayList = new ArrayList<>();
        // obj must be a List, or the cast fails. Null or empty input gives an empty list, never
        // null.
        if (obj == null || ((List) obj).size() < 1) {
            return arrayList;
        }
        for (Object obj2 : (List) obj) {
            List<T> list = (List<T>) this.singleObjectParse.parse(obj2, cls);
            if (list != null && list.size() > 0) {
                // Removing equal elements before adding means a repeated element, judged by its
                // equals, ends up once, at its latest position.
                arrayList.removeAll(list);
                arrayList.addAll(list);
            }
        }
        return arrayList;
    }
}
