// Stand-in for the mobile health kit's status code table (an outside SDK that no registry serves):
// the messages of the codes this stand-in answers.
package com.huawei.hms.hihealth;

public class HiHealthStatusCodes {
    public static final int INVALID_TIMESTAMP = 50022;

    public static String getStatusCodeMessage(int statusCode) {
        if (statusCode == INVALID_TIMESTAMP) {
            return "Invalid timestamp";
        }
        return "unknown status code: " + statusCode;
    }
}
