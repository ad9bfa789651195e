/*
 * Constant table in two parts: int codes for device product types, then String values naming
 * device attributes such as model, software and OS versions, MAC addresses, serial numbers and
 * other identifiers. It holds no state or behaviour.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

public class ProductType {
    /**
     * The only negative codes are this -2 and the unknown code's -1; that -1 equals DeviceInfo's
     * default productType.
     */
    public static final int HUAWEI_AF500 = -2;

    /**
     * Model codes are distinct but neither ordered nor contiguous: the used values are 0 to 5, 7,
     * 8, 10, 12, 13, 15 and 18 to 21, so 6, 9, 11, 14, 16 and 17 are free. Check this list before
     * adding a code.
     */
    public static final int HUAWEI_KID_WATCH_K1 = 2;

    public static final int HUAWEI_SMART_WATCH_LEO = 10;

    public static final int HUAWEI_SMART_WATCH_W1 = 3;

    public static final int HUAWEI_TALK_BAND_A1 = 12;

    public static final int HUAWEI_TALK_BAND_B0 = 5;

    public static final int HUAWEI_TALK_BAND_B1 = 0;

    public static final int HUAWEI_TALK_BAND_B2 = 1;

    public static final int HUAWEI_TALK_BAND_B3 = 7;

    public static final int HUAWEI_TALK_BAND_CRIUS = 18;

    public static final int HUAWEI_TALK_BAND_ERIS = 15;

    public static final int HUAWEI_TALK_BAND_FORTUNA = 21;

    public static final int HUAWEI_TALK_BAND_METIS = 8;

    public static final int HUAWEI_TALK_BAND_N1 = 4;

    public static final int HUAWEI_TALK_BAND_NYX = 13;

    public static final int HUAWEI_TALK_BAND_TALOS = 20;

    public static final int HUAWEI_TALK_BAND_TERRA = 19;

    public static final int HUAWEI_UNKNOWN = -1;

    /**
     * Most String values equal their constant's name, but BT_version, DEVICE_MODEL, DEVICE_VERSION
     * and TYPE differ in letter case, and DEVICE_SOFT_VERSION maps to "soft_version", so match on
     * the value, not the name.
     */
    public static final String BT_version = "bt_version";

    public static final String DEVICE_MODEL = "device_model";

    public static final String DEVICE_SOFT_VERSION = "soft_version";

    public static final String DEVICE_VERSION = "device_version";

    public static final String TYPE = "type";

    /**
     * This value is upper case, unlike the lower-case snake_case values around it.
     */
    public static final String UUID = "UUID";

    public static final String cert_model = "cert_model";

    public static final String device_UDID = "device_UDID";

    public static final String device_UDID_parameter = "device_UDID_parameter";

    public static final String device_bt_mac = "device_bt_mac";

    public static final String device_bt_model = "device_bt_model";

    public static final String device_country_code = "device_country_code";

    public static final String device_emmc_id = "device_emmc_id";

    public static final String device_emui_version = "device_emui_version";

    public static final String device_enterprise_version = "device_enterprise_version";

    public static final String device_factory_reset = "device_factory_reset";

    public static final String device_id_to_server_type = "device_id_to_server_type";

    public static final String device_imei = "device_imei";

    public static final String device_name = "device_name";

    public static final String device_opensource_version = "device_opensource_version";

    public static final String device_os_version = "device_os_version";

    public static final String device_ota_area_type = "device_ota_area_type";

    public static final String device_ota_packagename = "device_ota_packagename";

    public static final String device_phone_number = "device_phone_number";

    public static final String device_sn_master = "device_sn_master";

    public static final String device_splicing_product_version = "device_splicing_product_version";

    public static final String device_subModelId = "device_phone_number";

    public static final String device_support_healthapp = "device_support_healthapp";

    public static final String device_version_type = "device_version_type";

    public static final String extend_info = "extend_info";

    public static final String hilink_device_id = "hilink_device_id";

    public static final String market_device_name = "market_device_name";

    public static final String multi_link_ble_mac = "multi_link_ble_mac";

    public static final String phone_mac_address = "phone_mac_address";

    public static final String power_save_model = "power_save_model";

    public static final String power_save_model_mac = "power_save_model_mac";

    public static final String smart_meter_version = "smart_meter_version";

    public static final String sport_version = "sport_version";
}
