/*
 * Turns one kit point record into a list with one element. A new instance of the target class gets
 * the record's device and time data. Then every field annotated with id 131 receives the record's
 * value, and every field with id 132 receives its point unit.
 */
package com.huawei.hiresearch.sensor.adapter.impl.subimpl;

import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hiresearch.common.utli.AnnoUtils;
import com.huawei.hiresearch.common.utli.ClassUtil;
import com.huawei.hiresearch.sensor.adapter.IHealthKitDataParse;
import com.huawei.hiresearch.sensor.adapter.impl.HealthKitDataParse;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HealthKitPointDataParseImpl extends HealthKitDataParse implements IHealthKitDataParse {
    @Override
    public <T extends InnerDeviceBasicData> List<T> parse(Object obj, Class<T> cls) {
        if (obj == null) {
            return null;
        }
        List<T> arrayList = new ArrayList<>();
        HiHealthPointData hiHealthPointData = (HiHealthPointData) obj;
        Field[] allFields = ClassUtil.getAllFields(cls);
        // A class with no fields yields an empty list rather than a bare instance.
        if (allFields == null || allFields.length < 1) {
            return arrayList;
        }
        int value = hiHealthPointData.getValue();
        int pointUnit = hiHealthPointData.getPointUnit();
        try {
            T newInstance = cls.newInstance();
            copy(hiHealthPointData, newInstance);
            for (Field field : allFields) {
                KitDataField kitDataField = (KitDataField) AnnoUtils.getAnno(field.getAnnotations(), KitDataField.class);
                if (kitDataField != null) {
                    field.setAccessible(true);
                    int id = kitDataField.id();
                    // Other ids are ignored. setInt throws IllegalArgumentException if the
                    // annotated field cannot take an int, for example a String field.
                    if (id != 131) {
                        if (id == 132) {
                            field.setInt(newInstance, pointUnit);
                        }
                    } else {
                        field.setInt(newInstance, value);
                    }
                }
            }
            arrayList.add(newInstance);
            return arrayList;
        } catch (InstantiationException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Lets an InstantiationException or IllegalAccessException, as from a class without an
        // accessible no-arg constructor, leave parse without a throws clause.
        throw (E) thrown;
    }
}
