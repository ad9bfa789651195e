/*
 * Shared string constants for the bridge client: HTTP header names, the JSON content type, and API
 * path fragments, with JOINLIST collecting the four study-join paths.
 */
package com.huawei.hiresearch.bridge.util;

import java.util.ArrayList;
import java.util.List;

public class Consts {
    public static final String ACCEPT = "Accept";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String ACCEPT_LANGUAGE = "Accept-Language";

    /**
     * header 健康值
     */
    public static final String HEALTH_CODE = "Health-Code";

    public static final String HEALTH_ID = "Health-Id";

    public static final String ACCESS_TOKEN = "accessToken";

    public static final String USER_AGENT = "User-Agent";

    public static final String BRIDGE_API_STATUS_HEADER = "Bridge-Api-Status";

    /**
     * header
     */
    public static final String PROJECT_CODE = "Project-Code";

    /**
     * Determine the content-type
     */
    public static final String APPLICATION_JSON = "application/json";

    /**
     * Determine the api
     */
    public static final String REFRESH_TOKEN = "/auth/refresh";
    /**
     * Determine the quit path
     */
    public static final String QUIT_PATH = "/quit";
    /**
     * Determine the user-session
     */
    public static final String BRIDGE_SESSION = "Bridge-Session";
    /**
     * Determine the signOut
     */
    public static final String SIGN_OUT_PATH = "/signOut";
    /**
     * 注册相关api
     */
    public static final String STUDY_JOIN = "/join";
    public static final String STUDY_HW_JOIN = "/joinByHwAccount";
    public static final String STUDY_MOBILE_JOIN = "/joinByMobile";
    public static final String STUDY_MOBILE_JOINNOCODE = "/joinByHwAccountWithoutVerificationCode";

    /**
     * Filled by an instance initializer on an anonymous ArrayList subclass, in the order HW join,
     * no-code join, mobile join, plain join; one contains call checks a path against all four.
     */
    public static List<String> JOINLIST = new ArrayList<String>() {
        {
            add(STUDY_HW_JOIN);
            add(STUDY_MOBILE_JOINNOCODE);
            add(STUDY_MOBILE_JOIN);
            add(STUDY_JOIN);
        }
    };

    /**
     * 鉴权相关api
     */
    public static final String AUTH_PATH = "/auth/";

    /**
     * Spelled "healthCode" in lower camel case, unlike the hyphenated HEALTH_CODE header name, so
     * the two constants never match each other as strings.
     */
    public static final String HEALTH_CODE2 = "healthCode";
}
