/*
 * Holds fixed integer resource ids, grouped into nested string and id classes shaped like
 * Android's generated R class; private constructors keep every class from being instantiated.
 */
package com.huawei.hiresearch.research;

/**
 * Resource ids used by the library.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * R.string
     */
    public static final class string {
        /**
         * These fields are public static but not final, so other code can reassign them at run
         * time.
         */
        public static int msg_4401 = 2131820827;

        public static int msg_5100 = 2131820828;

        public static int msg_5101 = 2131820829;

        public static int msg_5102 = 2131820830;

        public static int url_production = 2131820849;

        public static int url_beta = 2131820848;

        public static int msg_5103 = 2131820831;

        public static int msg_5104 = 2131820832;

        public static int msg_5105 = 2131820833;

        private string() {
        }
    }

    /**
     * R.id
     */
    public static final class id {
        /**
         * tag_image_loader
         */
        public static int tag_image_loader = 2131362054;

        private id() {
        }
    }
}
