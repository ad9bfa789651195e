/*
 * Describes one examination item as three strings, the item name, its abbreviation and its value,
 * settable by constructor or by setters.
 */
package com.huawei.hiresearch.bridge.model.ocr;

public class SubPhysicalExaminationIndex {
    public String checkItem;

    public String abbreviation;

    /**
     * Held as text, so any number or unit stays unparsed here.
     */
    public String value;

    /**
     * Leaves all three fields null for a caller or deserializer to fill through setters.
     */
    public SubPhysicalExaminationIndex() {
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCheckItem() {
        return checkItem;
    }

    public String getValue() {
        return value;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Assigns the arguments as given, with no null or blank checks.
     */
    public SubPhysicalExaminationIndex(String checkItem, String abbreviation, String value) {
        this.checkItem = checkItem;
        this.abbreviation = abbreviation;
        this.value = value;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field prints as null inside them.
        return "SubPhysicalExaminationIndex{"
                + "checkItem='"
                + checkItem
                + '\''
                + ", abbreviation='"
                + abbreviation
                + '\''
                + ", value='"
                + value
                + '\''
                + '}';
    }
}
