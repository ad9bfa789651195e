package com.huawei.hiresearch.sensorprosdk.datatype;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * base data, other data extend this class
 */
public abstract class BaseBTResult {
    /**
     * set value
     */
    private <T> void setFieldValueByName(String fieldName, T value) {
        // Any reflection failure is swallowed, so a missing or non-matching setter leaves the
        // object unchanged and the caller gets no signal.
        try {
            // Builds the setter name by upper-casing the first character, so a field "rate" maps
            // to "setRate"; an empty field name would throw and be swallowed here.
            String setMethodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
            // The lookup is by name with the field's type as the parameter, through getMethod, so only
            // public methods are found.
            Method method = this.getClass().getMethod(setMethodName, this.getClass().getField(fieldName).getType());
            method.invoke(this, value);
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * set value
     */
    public <T> void setValue(int resultType, T value) {
        // getFields returns public fields only, including inherited ones; private fields are never
        // matched.
        Field[] declaredFields = this.getClass().getFields();
        for (Field field : declaredFields) {
            // Only annotations declared directly on the field are examined.
            Annotation[] annotations = field.getDeclaredAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation.annotationType().equals(BTResultType.class)) {
                    int save = ((BTResultType) annotation).value();
                    // The first field whose annotation value equals resultType wins; later fields
                    // carrying the same value are never set.
                    if (save == resultType) {
                        setFieldValueByName(field.getName(), value);
                        // Stops after one attempt whether or not the setter call succeeded; if
                        // nothing matches, the method returns without any effect.
                        return;
                    }
                }
            }
        }
    }
}
