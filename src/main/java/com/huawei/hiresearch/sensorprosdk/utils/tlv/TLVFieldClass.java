package com.huawei.hiresearch.sensorprosdk.utils.tlv;

/**
 * A bean field marked with TLVChild: the setter that takes its value, its data type, and whether
 * the setter takes the raw hex text (custom) instead of an int.
 */
public class TLVFieldClass {
    private final String fieldName;

    private final int type;

    private final boolean customMethod;

    /**
     * TLVFieldClass
     *
     * @param fieldName    name of the bean field
     * @param type         TLVChild data type value
     * @param customMethod true when the setter takes the hex text
     */
    public TLVFieldClass(String fieldName, int type, boolean customMethod) {
        this.fieldName = fieldName;
        this.type = type;
        this.customMethod = customMethod;
    }

    /**
     * The bean's setter for the field: "set" and the field name with its first letter in upper case.
     *
     * @return setter name
     */
    public String getMethodName() {
        return "set" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
    }

    public int getType() {
        return type;
    }

    public boolean isCustomMethod() {
        return customMethod;
    }
}
