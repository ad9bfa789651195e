package com.huawei.hiresearch.sensorproalg;

/**
 * auto generate
 *
 */
public final class R {
    private R() {
    }

    /**
     * auto generate string
     */
    public static final class string {
        /**
         * app_name_alg
         */
        public static int app_name_alg = 2131820701;

        private string() {
        }
    }
}
