/*
 * Serializes a metadata object to JSON with Gson's streaming writer, using a list of field
 * descriptors to decide which reflected fields appear, under which JSON names and as which JSON
 * value kind. The constructor indexes the descriptors by original field name and by serialized
 * name. write walks the fields declared on the metadata class and its direct superclass, skips any
 * without a descriptor, and passes each remaining field to a scalar or array writer chosen by the
 * descriptor's type code. Values are read by reflection, and objects that are not plain text are
 * turned into JSON text by fastjson.
 */
package com.huawei.hiresearch.common.serialize;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiResearchMetadataTypeAdapter extends TypeAdapter {

    private static final String TAG = "HiResearchMetadataTypeAdapter";

    /**
     * Its declared fields and those of its direct superclass are scanned in write, so it must be
     * non-null whenever the descriptor list is.
     */
    private Class<? extends HiResearchBaseMetadata> metadataClass;

    private List<HiReseaerchMetadataSerializeField> fields;

    // origin name--field
    private Map<String, HiReseaerchMetadataSerializeField> mapOrigin = new HashMap();

    // serialize name--field
    private Map<String, HiReseaerchMetadataSerializeField> mapSerialize = new HashMap();

    /**
     * When names repeat, the first descriptor in list order wins in each map; a null list leaves
     * both maps empty and makes write return without output.
     */
    public HiResearchMetadataTypeAdapter(List<HiReseaerchMetadataSerializeField> fields,
            Class<? extends HiResearchBaseMetadata> metadataClazz) {
        this.fields = fields;
        this.metadataClass = metadataClazz;
        if (fields != null) {
            for (HiReseaerchMetadataSerializeField field : fields) {
                if (!mapOrigin.containsKey(field.getFieldName())) {
                    mapOrigin.put(field.getFieldName(), field);
                }
                if (!mapSerialize.containsKey(field.getSerializeFieldName())) {
                    mapSerialize.put(field.getSerializeFieldName(), field);
                }
            }
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (writer == null || fields == null) {
            return;
        }
        // Only the class and its immediate superclass are scanned, so fields declared higher up
        // the hierarchy are never written.
        Field[] declaredFieldList = metadataClass.getDeclaredFields();
        Field[] declaredSuperFieldList = metadataClass.getSuperclass().getDeclaredFields();
        // Subclass fields come first, so keys appear in the order reflection returns them, with
        // subclass fields before superclass fields.
        Field[] totalFieldList = new Field[declaredFieldList.length + declaredSuperFieldList.length];
        System.arraycopy(declaredFieldList, 0, totalFieldList, 0, declaredFieldList.length);
        System.arraycopy(declaredSuperFieldList, 0, totalFieldList, declaredFieldList.length,
                declaredSuperFieldList.length);
        writer.beginObject();
        for (int i = 0; i < totalFieldList.length; i++) {
            Field field = totalFieldList[i];
            String fieldName = field.getName();
            // Fields with no descriptor are left out of the output entirely.
            if (!mapOrigin.containsKey(fieldName)) {
                continue;
            }
            // Required for private fields; without it the value getters hit IllegalAccessException
            // and write their default values.
            field.setAccessible(true);
            HiReseaerchMetadataSerializeField filedSigle = mapOrigin.get(fieldName);
            // name returns the same writer, so the one value written next becomes the value for
            // this key.
            JsonWriter subJsonWriter = writer.name(filedSigle.getSerializeFieldName());

            // array 单独处理，其余按规格处理
            if (filedSigle.getFieldType() == 8) {
                writeArray(filedSigle, field, subJsonWriter, value);
            } else {
                write(filedSigle, field, subJsonWriter, value);
            }
        }
        writer.endObject();
    }

    /**
     * Type 3 writes a long, 5 a double, 4 a boolean and 6 the descriptor's fixed value; every
     * other code writes text. For example, type 3 on an int field holding 42 writes 42, because
     * Field.getLong widens an int.
     */
    private void write(HiReseaerchMetadataSerializeField filedSigle, Field field, JsonWriter subJsonWriter,
            Object value) throws IOException {
        int type = filedSigle.getFieldType();
        if (type == 3) {
            subJsonWriter.value(getLong(field, value));
        } else if (type == 5) {
            subJsonWriter.value(getDouble(field, value));
        } else if (type == 4) {
            subJsonWriter.value(getBoolean(field, value));
        } else if (type == 6) {
            // writes the configured field value instead of the object's own field
            subJsonWriter.value(filedSigle.getFieldValue());
        } else {
            subJsonWriter.value(getString(field, value));
        }
    }

    /**
     * For subtypes 1 to 5 and 7 the whole field goes through getString, so a list is written as
     * fastjson text inside a JSON string rather than as a JSON array.
     */
    private void writeArray(HiReseaerchMetadataSerializeField filedSigle, Field field, JsonWriter subJsonWriter,
            Object value) throws IOException {
        int type = filedSigle.getSubType();
        if (type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5
                || type == 7) {
            subJsonWriter.value(getString(field, value));
        } else if (type == 6) {
            // writes the configured field value instead of the object's own field
            subJsonWriter.value(filedSigle.getFieldValue());
        }
    }

    @Override
    public Object read(JsonReader in) {
        return null;
    }

    /**
     * On an access failure this logs the class and field name and returns 0, so an unreadable
     * field is written as 0 instead of aborting the object.
     */
    private long getLong(Field field, Object value) {
        try {
            return field.getLong(value);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "get value(long) failed:" + metadataClass.toString() + "." + field.getName());
            return 0;
        }
    }

    /**
     * Same fallback as getLong: an access failure is logged and written as 0.0.
     */
    private double getDouble(Field field, Object value) {
        try {
            return field.getDouble(value);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "get value(double) failed:" + metadataClass.toString() + "." + field.getName());
            return 0.0D;
        }
    }

    /**
     * Same fallback as getLong: an access failure is logged and written as false.
     */
    private boolean getBoolean(Field field, Object value) {
        try {
            return field.getBoolean(value);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "get value(boolean) failed:" + metadataClass.toString() + "." + field.getName());
            return false;
        }
    }

    /**
     * A null value becomes an empty string, and a String or SchemaEnumValue uses its own text.
     * Anything else, including boxed primitives, lists and nested objects, is serialized by
     * fastjson; for example, a list of 1 and 2 gives the text [1,2].
     */
    private String getString(Field field, Object value) {
        try {
            Object ret = field.get(value);
            if (ret == null) {
                return "";
            }
            if (ret instanceof String) {
                return String.valueOf(ret);
            }
            if (ret instanceof SchemaEnumValue) {
                return ret.toString();
            }

            // json对象不走adapter，直接走fastjson序列化
            return JSON.toJSONString(ret);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "get value(String) failed:" + metadataClass.toString() + "." + field.getName());
            return "";
        }
    }
}
