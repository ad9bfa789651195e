/*
 * Groups int constants by kind into nested holder classes, so they can be read as
 * SensorResources.string.name and similar without creating any object.
 */
package com.huawei.hiresearch.sensor;

/**
 * Private constructors here and in each nested class stop these holders from being instantiated.
 * The fields are static but not final, so code can reassign them at run time.
 */
public final class SensorResources {
    private SensorResources() {

    }

    public static final class color {
        public static int emui_color_gray_1 = 2131099712;

        public static int emui_color_gray_10 = 2131099713;

        public static int emui_color_gray_7 = 2131099714;

        private color() {

        }
    }

    public static final class id {
        public static int enable_service_text = 2131361892;

        public static int tag_image_loader = 2131362054;

        private id() {

        }
    }

    public static final class layout {
        public static int activity_endisable_service = 2131558428;

        private layout() {

        }
    }

    public static final class string {
        public static int abc_action_bar_home_description_format = 2131820665;

        public static int abc_action_bar_home_subtitle_description_format = 2131820666;

        public static int hms_apk_not_installed_hints = 2131820814;

        public static int hms_bindfaildlg_message = 2131820815;

        public static int hms_bindfaildlg_title = 2131820816;

        public static int hms_confirm = 2131820817;

        public static int hms_is_spoof = 2131820818;

        public static int hms_spoof_hints = 2131820820;

        public static int msg_6701 = 2131820834;

        public static int msg_6702 = 2131820835;

        public static int msg_6703 = 2131820836;

        private string() {

        }
    }

    public static final class style {
        public static int Base_Translucent = 2131886245;

        private style() {

        }
    }
}
