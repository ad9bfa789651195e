/*
 * Lists the kinds of audio recording and gives each constant a schema value string that stands for
 * it in place of the constant name. Each constant uses the no-argument constructor, which derives
 * that string from the name. getSchemaValue, toString and the serializer hook all return or write
 * the same string, and every constant shares one schema id.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/**
 * 音频类型枚举
 */
public enum AudioType implements SchemaEnumValue, SchemaSupport {
    /**
     * 咳嗽声
     */
    Cough_Sound,

    /**
     * 平静呼吸音
     */
    Normal_Breathing_Sound,

    /**
     * 用力呼吸音
     */
    Forced_Breathing_Sound,

    /**
     * 用力吹气
     */
    Blowing_Sound;

    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration",
            "schemaValueAudioType");

    private String schemaValueAudioType;

    AudioType() {
        // Lower-cases the name and turns underscores into spaces, so Forced_Breathing_Sound
        // becomes "forced breathing sound"; renaming a constant changes its serialized value.
        this.schemaValueAudioType = this.name().toLowerCase().replace('_', ' ');
    }

    AudioType(String schemaValueAudioType) {
        this.schemaValueAudioType = schemaValueAudioType;
    }

    /**
     * SchemaId 不参与序列化
     * @return SchemaId
     */
    @JSONField(serialize = false)
    @Override
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueAudioType;
    }

    @Override
    public String toString() {
        return schemaValueAudioType;
    }

    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(this.schemaValueAudioType);
        }
    }
}
