package com.huawei.hiresearch.common;

public final class R {
    private R() {
    }

    public static final class string {
        public static int isCheckJoinResearch = 2131820821;
        public static int app_name_common = 2131820702;

        private string() {
        }
    }
}
