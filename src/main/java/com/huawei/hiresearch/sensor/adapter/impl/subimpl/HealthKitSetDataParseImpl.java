/*
 * Turns one kit set record into at most one target instance. It maps each annotated field of the
 * target class to a lookup key, then hands both maps to createKitData, which fills the fields from
 * the record's map.
 */
package com.huawei.hiresearch.sensor.adapter.impl.subimpl;

import app.parcel.StringUtils;

import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hiresearch.common.utli.AnnoUtils;
import com.huawei.hiresearch.common.utli.ClassUtil;
import com.huawei.hiresearch.sensor.adapter.IHealthKitDataParse;
import com.huawei.hiresearch.sensor.adapter.impl.HealthKitDataParse;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthKitSetDataParseImpl extends HealthKitDataParse implements IHealthKitDataParse {
    @Override
    public <T extends InnerDeviceBasicData> List<T> parse(Object obj, Class<T> cls) {
        List<T> arrayList = new ArrayList<>();
        Field[] allFields = ClassUtil.getAllFields(cls);
        // Null input or a null field array gives an empty list. An empty field array still yields
        // an instance, carrying only device and time data when the record's map is non-empty.
        if (!(obj == null || allFields == null)) {
            HashMap<String, Field> hashMap = new HashMap<>();
            HashMap<String, KitDataField> hashMap2 = new HashMap<>();
            for (Field field : allFields) {
                KitDataField kitDataField = (KitDataField) AnnoUtils.getAnno(field.getAnnotations(), KitDataField.class);
                if (kitDataField != null) {
                    // Fall back to the numeric id when no key is set
                    String key = StringUtils.isEmpty(kitDataField.key()) ? String.valueOf(kitDataField.id()) : kitDataField.key();
                    // When two fields resolve to the same key, the later field in the array
                    // replaces the earlier one in both maps; for example, an empty key with id 12
                    // collides with an explicit key "12".
                    hashMap.put(key, field);
                    hashMap2.put(key, kitDataField);
                }
            }
            T createKitData = createKitData(cls, hashMap, hashMap2, (HiHealthSetData) obj);
            if (createKitData != null) {
                arrayList.add(createKitData);
            }
        }
        return arrayList;
    }
}
