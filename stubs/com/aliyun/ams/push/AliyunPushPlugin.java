// Stand-in for the bundled Aliyun push plugin (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package com.aliyun.ams.push;

import java.util.Map;

public class AliyunPushPlugin {
    public static void a(AliyunPushPlugin plugin, String method, Map arguments) {
    }
}
