/*
 * Picks the point-data or the set-data parser from the exact runtime class of one kit result and
 * returns that parser's records in a new list.
 */
package com.huawei.hiresearch.sensor.adapter.impl;

import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hiresearch.sensor.adapter.IHealthKitDataParse;
import com.huawei.hiresearch.sensor.adapter.impl.subimpl.HealthKitPointDataParseImpl;
import com.huawei.hiresearch.sensor.adapter.impl.subimpl.HealthKitSetDataParseImpl;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

import java.util.ArrayList;
import java.util.List;

public class HealthKitObjectDataParseImpl implements IHealthKitDataParse {
    public final IHealthKitDataParse setDataParse = new HealthKitSetDataParseImpl();

    public final IHealthKitDataParse pointDataParse = new HealthKitPointDataParseImpl();

    /**
     * Compares classes with equals, not instanceof, so a subclass of either kit type gets no
     * parser.
     */
    private IHealthKitDataParse getParseAdapter(Class<?> cls) {
        if (cls.equals(HiHealthPointData.class)) {
            return this.pointDataParse;
        }
        if (cls.equals(HiHealthSetData.class)) {
            return this.setDataParse;
        }
        return null;
    }

    @Override
    public <T extends InnerDeviceBasicData> List<T> parse(Object obj, Class<T> cls) {
        // Null input returns null, while an unsupported type returns an empty list; the list
        // parser checks for both.
        if (obj == null) {
            return null;
        }
        List<T> arrayList = new ArrayList<>();
        IHealthKitDataParse parseAdapter = getParseAdapter(obj.getClass());
        if (parseAdapter != null) {
            List<T> list = (List<T>) parseAdapter.parse(obj, cls);
            if (list != null) {
                arrayList.removeAll(list);
                arrayList.addAll(list);
            }
        }
        return arrayList;
    }
}
