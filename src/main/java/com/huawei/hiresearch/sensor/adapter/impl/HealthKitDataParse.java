/*
 * Holds the shared reflection helpers that the point and set parsers extend. copy moves device and
 * time data from a kit record onto a target. createKitData builds a target and fills its annotated
 * fields from a set record's key/value map, using setValue to convert each value to the field's
 * declared type. Reflection failures are rethrown unchecked.
 */
package com.huawei.hiresearch.sensor.adapter.impl;

import com.huawei.hihealth.device.HiHealthDeviceInfo;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hiresearch.common.convertor.Convert;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

import java.lang.reflect.Field;
import java.util.Map;

public class HealthKitDataParse {
    /**
     * The annotation's dataType picks the conversion: 0 string, 1 int, 2 long, 3 double, 4 float;
     * any other code leaves the field alone. A null value, or a null result from Convert, also
     * leaves the field as it was.
     */
    private <T> void setValue(T object, Field field, KitDataField anno, Object value) throws IllegalAccessException {
        if (value == null) {
            return;
        }
        field.setAccessible(true);
        int dataType = anno.dataType();
        if (dataType != 4) {
            switch (dataType) {
                case 0:
                    field.set(object, String.valueOf(value));
                    return;
                case 1:
                    Integer intVal = Convert.toInt(value);
                    if (intVal != null) {
                        field.setInt(object, intVal);
                        return;
                    }
                    return;
                case 2:
                    Long longVal = Convert.toLong(value);
                    if (longVal != null) {
                        field.setLong(object, longVal);
                        return;
                    }
                    return;
                case 3:
                    Double doubleVal = Convert.toDouble(value);
                    if (doubleVal != null) {
                        field.setDouble(object, doubleVal);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            Float floatVal = Convert.toFloat(value);
            if (floatVal != null) {
                field.setFloat(object, floatVal);
            }
        }
    }

    /**
     * Returns null if either argument is null; otherwise it changes and returns the same target.
     * Device info is set only when the record names a source device, while start and end times are
     * copied each time.
     */
    public <T extends InnerDeviceBasicData> T copy(HiHealthData data, T t) {
        if (data == null || t == null) {
            return null;
        }
        HiHealthDeviceInfo deviceInfo = data.getSourceDevice();
        if (deviceInfo != null) {
            t.setDeviceInfo(new InnerDeviceInfo(deviceInfo.getDeviceUniqueCode(), deviceInfo.getDeviceName(), deviceInfo.getDeviceModel()));
        }
        t.setDataStartTime(data.getStartTime());
        t.setDataEndTime(data.getEndTime());
        return t;
    }

    /**
     * map and map2 share keys, mapping one key to the field and to its annotation. A null or empty
     * set map still yields a new blank instance with no times copied. Record keys go through
     * String.valueOf, so an Integer key 7 matches a field registered under "7"; keys with no field
     * are skipped.
     */
    public <T extends InnerDeviceBasicData> T createKitData(Class<T> cls, Map<String, Field> map, Map<String, KitDataField> map2, HiHealthSetData hiHealthSetData) {
        if (cls == null || map == null || map2 == null) {
            return null;
        }
        try {
            T newInstance = cls.newInstance();
            if (!(hiHealthSetData == null || hiHealthSetData.getMap() == null || hiHealthSetData.getMap().size() < 1)) {
                copy(hiHealthSetData, newInstance);
                Map<String, Object> map3 = hiHealthSetData.getMap();
                for (Object obj : map3.keySet()) {
                    String valueOf = String.valueOf(obj);
                    if (map.containsKey(valueOf)) {
                        setValue(newInstance, map.get(valueOf), map2.get(valueOf), map3.get(obj));
                    }
                }
            }
            return newInstance;
        } catch (InstantiationException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site, so the checked exception escapes
        // without a throws clause; the return type only lets callers write throw.
        throw (E) thrown;
    }
}
