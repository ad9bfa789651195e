/*
 * Maps status code strings to readable messages for the sensor service. A static block fills one
 * shared insertion-ordered map once, at class load. The lookup walks that map in order and returns
 * the first message whose key equals the code or, for longer keys, appears anywhere inside it.
 * Because a key can sit inside another key, the order of insertion decides which message wins.
 */
package com.huawei.hiresearch.sensor.service;

import app.util.AppHelpers;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomStatusCodes {
    /**
     * A LinkedHashMap is used because the lookup depends on iteration following insertion order. A
     * key that contains another key, such as "-50001" containing "50001", has to be inserted
     * before it.
     */
    public static final LinkedHashMap<String, String> HASH_MAP = new LinkedHashMap<>();

    static {
        // The negative "success" codes go in first so that a code like "-50002" matches its own
        // entry. If they came later, the substring test would return the message for "50002".
        HASH_MAP.put("-50000", "Success with no data collector");
        HASH_MAP.put("-50001", "Success with already recorded");
        HASH_MAP.put("-50002", "Success with no saved device");
        HASH_MAP.put("-50003", "Success with monitor not registered for fitness data updates");
        HASH_MAP.put("50000", "Application requires user authorization");
        HASH_MAP.put("50001", "The data type already exists");
        HASH_MAP.put("50002", "Data type does not match package name");
        HASH_MAP.put("50003", "Data type not exist");
        HASH_MAP.put("50004", "App mismatch");
        HASH_MAP.put("50005", "Unknown authorization error");
        HASH_MAP.put("50006", "Missing ble device permission");
        HASH_MAP.put("50007", "Unsupported platform");
        HASH_MAP.put("50008", "Temporary error");
        HASH_MAP.put("50009", "The activity record already has an end time");
        HASH_MAP.put("50010", "Application not enabled");
        HASH_MAP.put("50011", "Api exception, please retry later");
        HASH_MAP.put("50012", "Polymerize not supported");
        HASH_MAP.put("50013", "Unsupported account");
        HASH_MAP.put("50014", "Bluetooth is forbidden");
        HASH_MAP.put("50015", "Data collector does not match the application's package name");
        HASH_MAP.put("50018", "Data collector not found");
        HASH_MAP.put("50019", "Sample set timestamp inconsistent with update time range");
        HASH_MAP.put("50020", "Invalid activity record timestamps");
        HASH_MAP.put("50021", "Invalid sample point");
        HASH_MAP.put("50022", "Invalid timestamp");
        HASH_MAP.put("50023", "The data type is unsupported");
        HASH_MAP.put("50024", "Need application trust list");
        HASH_MAP.put("50025", "Data is too large,please check time range");
        HASH_MAP.put("50026", "Not support current system version");
        HASH_MAP.put(
            "50027", "Statistical aggregation data type, it is not allowed to directly use the inserted data");
        HASH_MAP.put("50028", "The dataType of  insert data has required field must be filled");
        HASH_MAP.put("50029", "unused data type");
        HASH_MAP.put("50030", "no internet access, please retry later");
        HASH_MAP.put("50031", "api input param missing");
        HASH_MAP.put("50032", "api function is unavailable.");
        HASH_MAP.put("50033", "health app not installed.");
        HASH_MAP.put("50034", "health app versionCode not match.");
        HASH_MAP.put("50035", "RealTime listener already exist.");
        HASH_MAP.put("50036", "RealTime listener not exist.");
        HASH_MAP.put("50037", "Health app not authorise to health kit.");
        HASH_MAP.put("50044", "The data type is not supported");
        HASH_MAP.put("50046", "The function does not have the required permission.");
        HASH_MAP.put("50045", "The Huawei account is not logged in.");
        HASH_MAP.put("50048", "The user of the beta application exceed the range.");
        HASH_MAP.put(
            "50049",
            "Invalid context. Currently, the service context cannot be transferred to trigger forcible upgrade."
                + " Please use the activity context.");
        HASH_MAP.put("50050", "Invalid healthRecordId. Enter an existing healthRecordId and try again.");
        HASH_MAP.put(
            "50051",
            "Invalid DataType. The current version supports tachycardia, bradycardia, health.record.sleep and"
                + " their associated data types. please check.");
        HASH_MAP.put(
            "50052",
            "An error occurs when the data dictionary is parsed. Please contact Huawei technical support.");
        HASH_MAP.put(
            "50053", "The device hardware may not support the step sensor. please try another device.");
        HASH_MAP.put(
            "50054",
            "invalid activityType filled in, may not support ActivityRecordsController API, please check.");
        HASH_MAP.put("50055", "JS Api exception, please retry later.");
        HASH_MAP.put("50056", "JS Api param error, please check the input params.");
        HASH_MAP.put("50057", "Activity summary not support this dataType");
        HASH_MAP.put("50058", "This interface is not supported in this region.");
        HASH_MAP.put("50059", "The query time in this api exceed the limit 30 days, please check it");
        HASH_MAP.put("50060", "The interface you called do not support on the device");
        HASH_MAP.put("50061", "Disable data reading and writing while screen locked");
        // Every five-digit key contains "0", and some contain "8". These single-character keys are
        // therefore matched only by equality, and they are put last so they cannot affect the
        // longer keys.
        HASH_MAP.put("0", "SUCCESS");
        HASH_MAP.put("8", "INTERNAL_ERROR");
    }

    /**
     * Matches by substring, not by equality, except that single-character keys such as "0" and "8"
     * only match a code equal to them. For example, a code "-50001" contains both "-50001"
     * and "50001", but it gets the message for "-50001" because that key comes first.
     */
    public static String getStatusCodeMessage(String errorCode) {
        // TextUtils.isEmpty treats null the same as "", so both return the bare prefix with no
        // code appended.
        if (TextUtils.isEmpty(errorCode)) {
            return "unknown status code: ";
        }
        // Iteration follows insertion order, so the first matching key wins even when a later key
        // would also match.
        for (Map.Entry<String, String> entry : HASH_MAP.entrySet()) {
            // Equality catches "0" and "8", and the length test keeps them out of the substring
            // branch. Otherwise, text that wraps a code still matches. For example, "code 50030"
            // contains "50030" and yields the no-internet message. A longer number like "150012"
            // also matches by substring: no earlier key occurs in it, so it resolves to "50012".
            if (errorCode.equals(entry.getKey())
                || (entry.getKey().length() > 1 && errorCode.contains(entry.getKey()))) {
                return entry.getValue();
            }
        }
        // A code that matches no key is not rejected. The same prefix and the code itself are
        // passed to AppHelpers.concat, so the caller still sees which value failed.
        return AppHelpers.concat("unknown status code: ", errorCode);
    }
}
