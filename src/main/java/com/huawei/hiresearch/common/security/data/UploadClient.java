/*
 * Streams metadata records into a filter output stream as a single JSON array, filling each
 * record's unique id before it is serialized. The constructor reads the class's remove-duplication
 * annotation and resolves its comma-separated primaryKey names to fields. Callers set the stream,
 * call beginWrite, add records one by one, then call finishWrite. The shared isFirstWrite flag
 * decides whether "[" or "," goes before each record. Subclasses supply queryAndZip.
 */
package com.huawei.hiresearch.common.security.data;

import org.apache.commons.lang3.StringUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.common.annotation.metadata.HiResearchRemoveDuplication;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class UploadClient {
    private Class hiResearchBaseMetadataClass;
    private String healthCode;
    private HiResearchRemoveDuplication removeDupAnno;
    /**
     * Fields whose values are joined into the unique id. They are kept in declaration order, the
     * class's own fields first and then the superclass's, not in primaryKey order. This stays null
     * when the class has no annotation.
     */
    private List<Field> fieldList;
    private FilterOutputStream zos;
    private boolean isFirstWrite = true;

    public UploadClient(String healthCode, Class hiResearchBaseMetadataClass){
        this.hiResearchBaseMetadataClass = hiResearchBaseMetadataClass;
        this.healthCode = healthCode;
        removeDupAnno = getRemoveDupAnno(hiResearchBaseMetadataClass);
        if(null != removeDupAnno){
            initFieldList(removeDupAnno.primaryKey());
        }
    }

    /**
     * Accepts either a Class or an instance. The constructor passes the class itself, so the
     * annotation is read from that class.
     */
    private <T> HiResearchRemoveDuplication getRemoveDupAnno(T metadata){
        if(null != metadata){
            // 传入的是类本身时直接读取该类的注解
            Class<?> clazz = metadata instanceof Class ? (Class<?>) metadata : metadata.getClass();
            Annotation[] fannos = clazz.getAnnotations();
            if(null != fannos){
                for(Annotation anno : fannos){
                    if(anno instanceof  HiResearchRemoveDuplication){
                        return (HiResearchRemoveDuplication)anno;
                    }
                }
            }
        }
        return null;
    }

    private void initFieldList(String primaryKey) {
        if(null == primaryKey){
            return;
        }
        Field[] baseFields = hiResearchBaseMetadataClass.getDeclaredFields();
        // Only the direct superclass is searched, so primary-key fields declared higher up the
        // hierarchy are never found.
        Field[] superBaseFields = hiResearchBaseMetadataClass.getSuperclass().getDeclaredFields();
        Field[] fields = new Field[baseFields.length + superBaseFields.length];
        System.arraycopy(baseFields,0,fields,0,baseFields.length);
        System.arraycopy(superBaseFields,0,fields,baseFields.length,superBaseFields.length);
        fieldList = new ArrayList<>();
        String[] primaryKeyArray = primaryKey.split(",");
        for(int i=0;i<fields.length;i++){
            Field field = fields[i];
            // Names are trimmed, so "a, b" matches fields a and b. The break stops a field from
            // being added twice when its name is repeated in primaryKey.
            for(String str : primaryKeyArray){
                if(field.getName().equals(str.trim())){
                    fieldList.add(field);
                    break;
                }
            }
        }
    }

    /**
     * If there is no annotation, the record is returned unchanged. An empty primaryKey makes the
     * health code the id. Otherwise the id is built from the listed fields.
     */
    private <T extends HiResearchBaseMetadata> T preprocessingData(T metadata){
        if(null == removeDupAnno){
            return metadata;
        }else if(StringUtils.isEmpty(removeDupAnno.primaryKey())) {
            return setPrimaryKeyWithData(metadata,healthCode);
        }else {
            return setPrimaryKeyWithField(metadata,removeDupAnno.useHealthCode());
        }
    }

    private <T extends HiResearchBaseMetadata> T setPrimaryKeyWithData(T metadata, String healthCode){
        if(null == metadata){
           return metadata;
        }
        // An id that is already set is never overwritten, in this method or in
        // setPrimaryKeyWithField.
        if(StringUtils.isEmpty(metadata.getUniqueid())){
            metadata.setUniqueid(healthCode);
        }
        return metadata;
    }

    private <T extends HiResearchBaseMetadata> T setPrimaryKeyWithField(T metadata, boolean isHealthCode){
        if(null == metadata || null == fieldList || fieldList.isEmpty()){
            return metadata;
        }else {
            if(StringUtils.isEmpty(metadata.getUniqueid())){
                try {
                    // Example: with useHealthCode true, healthCode "hc", a=1 and b=null, the id
                    // becomes "hc1null", because null values are appended as the text "null".
                    StringBuffer key = new StringBuffer();
                    if(isHealthCode){
                        key.append(healthCode);
                    }
                    for(Field field : fieldList){
                        field.setAccessible(true);
                        key.append(String.valueOf(field.get(metadata)));
                    }
                    // The key can still be empty when every field value is an empty string and the
                    // health code is not used. In that case the id stays unset.
                    if(key.length() > 0){
                        metadata.setUniqueid(key.toString());
                    }
                }catch(IllegalAccessException e){
                    // On failure the partial key is discarded and the record is written without an
                    // id.
                    Logger.e("UploadClient","setPrimaryKeyWithField",
                            "failed to get field value:" + e.toString(),e);
                }
            }
            return metadata;
        }
    }

    public <T extends HiResearchBaseMetadata> void addWriteJsonLineToZip(T data){
        // With no stream set, records are silently dropped.
        if(null != zos){
            try {
                if (isFirstWrite) {
                    // getBytes uses the platform default charset for the brackets, the commas and
                    // the JSON text.
                    zos.write("[".getBytes());
                    isFirstWrite = false;
                }else{
                    zos.write(",".getBytes());
                }
                zos.write(JSON.toJSONString(preprocessingData(data)).getBytes());
            }catch(IOException e){
                Logger.e("UploadClient","addWriteJsonLineToZip",
                        "failed to write record:" + e.toString(),e);
            }
        }
    }

    public void beginWrite(){
        // Must be called before writing a second array to the same client. Otherwise its first
        // record would be preceded by a comma instead of "[".
        isFirstWrite = true;
    }

    public void finishWrite(){
        if(null != zos){
            try {
                // When no record was written the array is opened first, which gives an empty
                // array.
                if (isFirstWrite) {
                    zos.write("[".getBytes());
                    isFirstWrite = false;
                }
                zos.write("]".getBytes());
            }catch(IOException e){
                Logger.e("UploadClient","finishWrite",
                        "failed to close array:" + e.toString(),e);
            }
        }
    }

    /**
     * Subclasses supply this method.
     */
    public abstract void queryAndZip();

    public Class getHiResearchBaseMetadataClass() {
        return hiResearchBaseMetadataClass;
    }

    public FilterOutputStream getZos() {
        return zos;
    }

    public void setFilterOutputStream(FilterOutputStream zos) {
        this.zos = zos;
    }
}
