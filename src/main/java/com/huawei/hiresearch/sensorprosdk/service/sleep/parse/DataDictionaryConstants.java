package com.huawei.hiresearch.sensorprosdk.service.sleep.parse;

/**
 * data dictionary constants
 *
 */
public class DataDictionaryConstants {
    /**
     * sleep data summary format type json
     */
    public static final int SUMMARY_FORMAT_TYPE_JSON = 1;

    /**
     * sleep data summary format type tlv
     */
    public static final int SUMMARY_FORMAT_TYPE_TLV = 2;

    /**
     * sleep data summary format type client private
     */
    public static final int SUMMARY_FORMAT_TYPE_PRIVATE = 3;

    /**
     * sleep data file header octet length
     */
    public static final int FILE_HEADER_OCTET = 32;

    /**
     * sleep data raw start time byte length
     */
    public static final int START_TIME_BYTE_LENGTH = 4;

    /**
     * sleep data raw end time byte length
     */
    public static final int END_TIME_BYTE_LENGTH = 4;

    /**
     * sleep data raw summary byte length
     */
    public static final int SUMMARY_RAW_BYTE_LENGTH = 2;

    /**
     * sleep data raw detail byte length
     */
    public static final int DETAIL_RAW_BYTE_LENGTH = 4;

    /**
     * sleep data size maximum byte
     */
    public static final int RAW_DATA_MAX_BYTE = 52428800;

    /**
     * sleep data summary flag byte length
     */
    public static final int SUMMARY_FLAG_BYTE_LENGTH = 1;

    /**
     * sleep data summary format byte length
     */
    public static final int SUMMARY_FORMAT_BYTE_LENGTH = 1;

    /**
     * sleep data file header reserved byte length
     */
    public static final int DATA_HEADER_RESERVED_BYTE_LENGTH = 16;

    /**
     * sleep data detail result flag value is 1
     */
    public static final int SUMMARY_DETAIL_FLAG_VALUE = 1;

    /**
     * the initial position
     */
    public static final int INIT_POSITION = 0;

    /**
     * data sequence summary key type
     */
    public static final int DATA_SEQUENCE_SUMMARY_KEY_TYPE = 3;

    /**
     * data sequence summary value type
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_TYPE = 5;

    /**
     * data sequence summary value format type
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_TYPE = 4;

    /**
     * uint8(1 byte) binary,data value format
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_UINT8 = 1;

    /**
     * int(4 bytes) binary,data value format
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_INT = 2;

    /**
     * long(8 bytes) binary,data value format
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_LONG = 3;

    /**
     * boolean(1 byte) hex8, 1 to true & 0 to false, data value format
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_BOOL = 4;

    /**
     * string
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_STRING = 5;

    /**
     * double
     */
    public static final int DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_DOUBLE = 6;

    /**
     * This class only holds constants and cannot be instantiated. RAW_DATA_MAX_BYTE is 52428800,
     * which is 50 * 1024 * 1024, the 50 MiB upper bound on raw data size. The summary format codes
     * 1 to 3 (JSON, TLV, private) and the value format codes 1 to 6 are separate sets of codes,
     * even where numbers overlap. For example, 3 means the private summary format but the long
     * value format. In the same way, DATA_SEQUENCE_SUMMARY_KEY_TYPE (3),
     * DATA_SEQUENCE_SUMMARY_VALUE_FORMAT_TYPE (4) and DATA_SEQUENCE_SUMMARY_VALUE_TYPE (5) are a
     * set of their own. The fixed widths are 4 bytes each for start and end time, 2 for the raw
     * summary, 4 for the raw detail, and 1 each for the summary flag and format.
     */
    private DataDictionaryConstants(){

    }
}
